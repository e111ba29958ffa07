/*
 * Handles the order-count reply for the members screen. On status 200 it stores the parsed count
 * on the activity and updates the first badge: "0" hides it, and any other count is shown. A
 * non-200, non-null reply toasts the status reason.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderCountCallback3 extends AjaxCallback<String> {
	final MembersActivity activity;

	OrderCountCallback3(MembersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(String url, String html, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url, html,
				status);
		if (response != null && response.getStatus() == 200) {//成功
			activity.orderNum = response.getResult(SeenoreAdorderNum.class);//解析
			// A null parse result or an empty allnum leaves the badge unchanged. For example, "5"
			// shows 5 and makes the badge visible.
			if (activity.orderNum != null && !activity.orderNum.getAllnum().equals("")) {
				if (activity.orderNum.getAllnum().equals("0")) {
					activity.unreadMsgNumber1.setText(activity.orderNum.getAllnum());
					activity.unreadMsgNumber1.setVisibility(View.GONE);
				} else {
					activity.unreadMsgNumber1.setText(activity.orderNum.getAllnum());
					activity.unreadMsgNumber1.setVisibility(View.VISIBLE);
				}
			}
		} else if (response != null){//解析异常返回msg
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
