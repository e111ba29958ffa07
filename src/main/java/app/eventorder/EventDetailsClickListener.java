/*
 * Opens HomeEventDetailsActivity for one Event captured when the row was bound. The Event is sent
 * as a fastjson string under "data", with "type" set to "2". These are the same extras the list's
 * item click sends.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.HomeEventDetailsActivity;

class EventDetailsClickListener implements View.OnClickListener {
	final EventAdapter2 adapter;
	private final Event data;

	EventDetailsClickListener(EventAdapter2 adapter, Event data) {
		this.adapter = adapter;
		this.data = data;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(adapter.fragment.getActivity(),
				HomeEventDetailsActivity.class);
		intent.putExtra("data", JSON
				.toJSONString(data));
		intent.putExtra("type", "2");
		adapter.fragment.startActivity(intent);
	}
}
