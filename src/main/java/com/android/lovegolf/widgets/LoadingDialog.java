/*
 * A centered dialog in the UCDialog style with one line of text that can be changed at any time,
 * since its view is built in the constructor.
 */
package com.android.lovegolf.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.lovegolf.ui.R;

/**
 * 遮罩层弹消息框
 * 
 */
public class LoadingDialog extends Dialog {
	/** 显示框的上下文 */
	private Context context;

	/** 上下文的布局填充器 */
	private LayoutInflater inflater;

	/** 显示消息的文本视图 */
	private TextView messageView;

	/** 显示框的布局参数 */
	private WindowManager.LayoutParams layoutParams;

	/**
	 * 创建遮罩层弹消息框
	 * 
	 * @param context
	 *            上下文
	 */
	public LoadingDialog(Context context) {
		super(context, R.style.UCDialog);
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = this.inflater.inflate(R.layout.dialog_loading, null);
		messageView = (TextView) view.findViewById(R.id.tv_loading_text);
		this.setContentView(view);
		// The window's attributes are edited and then written back, because only setAttributes
		// applies them; a dim of 0 leaves the screen behind undarkened and alpha 1 keeps the
		// dialog opaque.
		layoutParams = getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER; // 设置显示框的位置
		layoutParams.dimAmount = 0f; // 背景变暗程度
		layoutParams.alpha = 1f; // 透明度
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * 改变显示框中的消息
	 * 
	 * @param message
	 *            要显示的消息文本
	 */
	public void setMessage(String message) {
		// Works before or after show, because messageView exists from construction onward.
		messageView.setText(message);
	}
}
