/*
 * Handles the event-list response for HomeEventFragment. It parses the reply, and on status 200 it
 * stores the paging info and adds the "gene" list to the fragment's events.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class EventListCallback extends AjaxCallback<String> {
	final HomeEventFragment fragment;

	EventListCallback(HomeEventFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callback(String url, String result, AjaxStatus status) {
		super.callback(url, result, status);
		CallResponse response = HttpResponseHelper
				.parseResponse(url, result, status);
		if (response != null && response.getStatus() == 200) {
			// On page 1 the list is cleared first, so a refresh replaces the old rows; later pages
			// append to them.
			if (fragment.page == 1) {
				fragment.events.clear();
			}
			// Stored before the list is checked, so checkLoadMore sees the newest paging state
			// even when the list is null.
			fragment.pageInfo = response.getPagingInfo();
			List<Event> hbaGenes = response.getResultList("gene",
					Event.class);
			if (hbaGenes != null) {
				fragment.events.addAll(hbaGenes);
				fragment.adapter.notifyDataSetChanged();

			}
		} else if (response != null) {
			// When the response is parsed but its status is not 200, its reason is shown in a
			// toast; when it is null, nothing happens.
			Toast.makeText(fragment.getActivity(),
					response.getStatusReson(), Toast.LENGTH_SHORT)
					.show();
		}
	}
}
