/*
 * Base for payment screens. run() downloads a transaction number from TN_URL and posts it to a
 * Handler created in onCreate. handleMessage then shows either a network-error dialog or calls the
 * subclass's launchPayment with that number and version "01". The payment result returns through
 * onActivityResult as a pay_result extra and is shown in a dialog.
 */
package com.android.lovegolf.base;


import app.endpoints.ApiEndpoints;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 支付功能的抽象类，支付界面初始化，按键监听事件，
 */
public abstract class YLBaseActivity extends Activity implements Handler.Callback, Runnable
{
	// 日志标识
	public static final String LOG_TAG = "PayDemo";

	Context context = null;
	private final String payVersion = "01";
	int retryCount = 0;
	private final View.OnClickListener clickListener=new PayButtonListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		// The Handler binds to the looper of the thread running onCreate, the main thread, so the
		// message posted from run() is handled there.
		handler = new Handler(this);
	}

	/**
	 * 设置参数以及初始化界面
	 */
	public abstract void showPayInfo(TextView tv);

	/**
	 * 拉起银联支付进行支付操作
	 * @param context 当前的Context，即Activity
	 * @param tradeNo 获取的交易流水号
	 * @param payVersion 版本号
	 */
	public abstract void launchPayment(Activity context, String tradeNo,String payVersion);

	/**
	 * 处理消息之后的回调函数
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		Log.e("PayDemo", " " + msg.obj);
		// progressDialog must have been assigned before this runs, because this class never
		// creates it.
		if (progressDialog.isShowing())
		{
			progressDialog.dismiss();
		}
		// msg.obj is null when the download failed and empty when the server sent nothing; both
		// cases get the error dialog.
		if (msg.obj == null || ((String) msg.obj).length() == 0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("错误提示");
			builder.setMessage("网络连接失败,请重试!");
			builder.setNegativeButton("确定", new ErrorDialogListener(this));
			builder.create().show();
		}
		else
		{
			launchPayment(this, (String) msg.obj, payVersion);
		}
		// Returning false lets the Handler also call its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (data == null)
		{
			return;
		}
		String str = "";
		// 获取交易结果
		String payResult = data.getExtras().getString("pay_result");
		if (payResult.equalsIgnoreCase("success"))
		{
			str = "支付成功！";
		}
		else if (payResult.equalsIgnoreCase("fail"))
		{
			str = "支付失败！";
		}
		else if (payResult.equalsIgnoreCase("cancel"))
		{
			// Any other value leaves str empty, so the dialog shows no message.
			str = "用户取消了支付";
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("支付结果通知");
		builder.setMessage(str);
		builder.setInverseBackgroundForced(true);
		builder.setNegativeButton("确定", new PayResultDialogListener(this));
		builder.create().show();
	}

	/**
	 * 线程异步处理交易流程
	 */
	@Override
	public void run() 
	{
		String resultStr = null;
		InputStream is = null;
		try
		{
			// The network I/O here blocks, so run() must execute off the main thread, where
			// Android throws NetworkOnMainThreadException. The connect timeout of 120000 ms is two
			// minutes.
			URL url = new URL(TN_URL);  
	        URLConnection ucon = url.openConnection();
	        //setting the timeout time
	        ucon.setConnectTimeout(120000);
	        
			is = ucon.getInputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			while (true)
			{
				int ch = is.read();
				if (ch == -1)
				{
					break;
				}
				baos.write(ch);
			}
			// Decodes the collected bytes with the platform default charset.
			resultStr = baos.toString();
			baos.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		// A message is sent even after a failure, carrying null, so handleMessage still runs and
		// closes the progress dialog.
		Message msg = handler.obtainMessage();
		msg.obj = resultStr;
		handler.sendMessage(msg);
	}

	int launchPayDefault(Activity activity,String tn,int type)
	{
		return 0;
	}

	/**
	 * 状态：成功
	 */
	public static final int STATUS_OK = 0;
	/**
	 * 状态：失败
	 */
	public static final int STATUS_FAIL = -1;
	/**
	 * 状态：处理中
	 */
	public static final int STATUS_PROCESSING = 2;
	// 显示对话框
	ProgressDialog progressDialog = null;
	private static final String TN_URL = ApiEndpoints.UNIONPAY_TN_URL;
	/**
	 * 异步处理消息变量
	 */
	private Handler handler=null;
}
