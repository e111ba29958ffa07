/*
 * Opens HomeEventDetailsActivity for the event of an EventHistoryAdapter row when its details text
 * is tapped. The event is sent as fastjson text under "data", with "1" under "type".
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.HomeEventDetailsActivity;

class EventHistoryDetailClickListener implements View.OnClickListener {
	private final Event event;

	EventHistoryDetailClickListener(final EventHistoryAdapter adapter,
			Event event) {
		this.adapter = adapter;
		this.event = event;
	}

	@Override
	public void onClick(final View v) {

		Intent intent = new Intent(adapter.historyFragment.getActivity(),
				HomeEventDetailsActivity.class);
		// The JSON is built at tap time, so it includes the "is" value that bindView set.
		intent.putExtra("data", JSON.toJSONString(event));
		intent.putExtra("type", "1");
		adapter.historyFragment.startActivity(intent);
	}

	final EventHistoryAdapter adapter;

}
