/*
 * Handles the reply to EventHistoryFragment's record request. When the parsed status is 200, it
 * stores the paging info, merges the "gene" events into the fragment's list and refreshes the
 * adapter. When a reply is parsed with any other status, it toasts the reply's status reason.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class EventHistoryCallback extends AjaxCallback<String> {

	EventHistoryCallback(final EventHistoryFragment historyFragment) {

		this.historyFragment = historyFragment;
	}

	@Override
	public void callback(String url, String jsonString, AjaxStatus status) {
		super.callback(url, jsonString, status);

		CallResponse result = HttpResponseHelper.parseResponse(url, jsonString,
				status);

		// A null result matches neither branch, so the list stays as it was and nothing is shown.
		if (result != null
				&& result.getStatus() == 200) {
			// Page 1 marks a first load or a broadcast refresh, so the old rows are dropped; for
			// later pages the new rows are appended after them.
			if (historyFragment.page == 1)
				historyFragment.events.clear();
			// Stored even when the list is missing, because loadNextPageIfNeeded reads it to know
			// whether more pages exist.
			historyFragment.pageInfo = result.getPagingInfo();
			List<Event> list = result.getResultList("gene", Event.class);
			if (list != null) {
				historyFragment.events.addAll(list);
				int size = historyFragment.events.size();
				historyFragment.adapter.notifyDataSetChanged();
			}

		} else if (result != null) {
			Toast.makeText(historyFragment.getActivity(),
					result.getStatusReson(), Toast.LENGTH_SHORT).show();
		}

	}

	final EventHistoryFragment historyFragment;

}
