/*
 * Handles the reply to EventRecordFragment's record request. When the parsed status is 200, it
 * stores the paging info, adds the "gene" events to the fragment's list and notifies the adapter.
 * When a reply is parsed with any other status, it toasts the reply's status reason.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class EventRecordCallback extends AjaxCallback<String> {

    EventRecordCallback(final EventRecordFragment eventFragment) {

        this.eventFragment = eventFragment;
    }

    @Override
    public void callback(String url, String jsonString, AjaxStatus status) {
        super.callback(url, jsonString, status);

        CallResponse result = HttpResponseHelper.parseResponse(url, jsonString, status);

        // When parsing gives null, neither branch runs, so the list is left unchanged and no
        // message appears.
        if (result != null && result.getStatus() == 200) {
            // Page 1 means a first load or a refresh after the broadcast, so the old rows go; for
            // any later page the new rows are appended.
            if (eventFragment.page == 1)
                eventFragment.events.clear();
            // Set before the list is checked, so loadNextPageIfNeeded learns whether more pages
            // exist even when the reply carries no list.
            eventFragment.pageInfo = result.getPagingInfo();
            List<Event> list = result.getResultList("gene", Event.class);
            if (list != null) {
                eventFragment.events.addAll(list);
                int size = eventFragment.events.size();
                eventFragment.adapter.notifyDataSetChanged();
            }

        } else if (result != null) {
            Toast.makeText(eventFragment.getActivity(), result.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }

	final EventRecordFragment eventFragment;

}
