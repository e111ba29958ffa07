/*
 * Handles a tap on a list row by opening HomeEventDetailsActivity for that row's Event. The Event
 * is sent as a JSON string under "data", with "type" "2".
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.HomeEventDetailsActivity;

class EventItemClickListener2 implements AdapterView.OnItemClickListener {
	final HomeEventFragment fragment;

	EventItemClickListener2(HomeEventFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes straight into fragment.events, which is the same list the adapter
		// shows, so rows and events line up one to one.
		Event data = fragment.events.get(position);
		Intent intent = new Intent();
		intent.setClass(fragment.getActivity(),
				HomeEventDetailsActivity.class);
		intent.putExtra("data", JSON.toJSONString(data));
		intent.putExtra("type", "2");
		fragment.startActivity(intent);
	}
}
