/*
 * Shows the order count from the reply on the activity's unreadMsgNumberView1 badge. The parsed
 * SeenoreAdorderNum is also kept on the activity. A non-200 reply toasts the server's reason.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderCountCallback2 extends AjaxCallback<String> {
	final CoachAccountActivity activity;

	OrderCountCallback2(CoachAccountActivity activity) {
          this.activity = activity;
	}

	@Override
	public void callback(String url, String object, AjaxStatus status) {
		final CallResponse response = HttpResponseHelper.parseResponse(url,
				object, status);

		if (response != null && response.getStatus() == 200) {
			activity.orderNum = response.getResult(SeenoreAdorderNum.class);
			// A null result or an empty allnum leaves the badge exactly as it was.
			if (activity.orderNum != null && !activity.orderNum.getAllnum().equals("")) {
				// "0" still writes the text but hides the badge. Any other value, e.g. "3", is
				// shown.
				if (activity.orderNum.getAllnum().equals("0")) {
					activity.unreadMsgNumberView1.setText(activity.orderNum.getAllnum());
					activity.unreadMsgNumberView1.setVisibility(View.GONE);
				} else {
					activity.unreadMsgNumberView1.setText(activity.orderNum.getAllnum());
					activity.unreadMsgNumberView1.setVisibility(View.VISIBLE);
				}
			}
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
