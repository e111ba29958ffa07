/*
 * Handles a stadium info response for StadiumDetailsActivity. On HTTP 200 it stores the lxtime
 * list on the activity, writes the first entry's times into timeText2, and hands the lxinfo and
 * oncach lists to showLxInfo. Any other parsed status shows the server's reason as a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.LxInfo;
import com.android.lovegolf.model.LxTime;
import com.android.lovegolf.model.OnCach;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import org.apache.http.HttpStatus;

import java.util.List;

class StadiumDetailsInfoCallback extends AjaxCallback<String> {
	final StadiumDetailsActivity activity;

	StadiumDetailsInfoCallback(
			StadiumDetailsActivity stadiumdetailsactivity) {
		activity = stadiumdetailsactivity;
	}

	@Override
	public void callback(final String url, final String content,
			final AjaxStatus status) {
		// The superclass callback runs before any parsing.
		super.callback(url, content, status);
		CallResponse response = HttpResponseHelper.parseResponse(url, content,
				status);

		if ((response != null)
				&& (response.getStatus() == HttpStatus.SC_OK)) {
			// lxTimes is replaced even when the key is absent, so later readers of the field see
			// this response's value.
			activity.lxTimes = response.getResultList("lxtime", LxTime.class);
			if (activity.lxTimes != null) {
				// Only the first lxtime entry is shown, as start, "~", end; for example "08:00"
				// and "18:00" give "08:00~18:00".
				activity.timeText2.setText((new StringBuilder(String
						.valueOf(((LxTime) activity.lxTimes.get(0)).getStarttime()))).append("~")
						.append(((LxTime) activity.lxTimes.get(0)).getEndtime()).toString());
			}
			List<LxInfo> lxInfolist = response.getResultList("lxinfo",
					LxInfo.class);
			List<OnCach> ocList = response.getResultList("oncach",
					OnCach.class);

			// Runs only with at least one lxinfo entry, which showLxInfo reads.
			if (lxInfolist != null && !lxInfolist.isEmpty())
				activity.showLxInfo(lxInfolist, ocList);
		} else if (response != null) {
			Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
