/*
 * Opens HomeEventDetailsActivity for the tapped row of EventHistoryFragment's list. It sends the
 * same extras as the details-text listener: the event as fastjson text under "data" and "1" under
 * "type".
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.HomeEventDetailsActivity;

class EventHistoryItemClickListener implements AdapterView.OnItemClickListener {

	EventHistoryItemClickListener(final EventHistoryFragment historyFragment) {
		this.historyFragment = historyFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row position is used directly as an index into the fragment's events list, which
		// holds only while the list view has no header rows.
		Event event = historyFragment.events.get(position);
		Intent intent = new Intent(historyFragment.getActivity(),
				HomeEventDetailsActivity.class);
		intent.putExtra("data", JSON.toJSONString(event));
		intent.putExtra("type", "1");
		historyFragment.startActivity(intent);
	}

	final EventHistoryFragment historyFragment;

}
