/*
 * Handles the reply to an event list request. On status 200 it replaces the list for page 1 or
 * appends for later pages, stores the paging info used by checkLoadMore, and refreshes the
 * adapter; any other parsed status shows its reason as a toast.
 */
package app.eventorder;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class EventResponseCallback extends AjaxCallback<String> {
    final EventFragment fragment;

    EventResponseCallback(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(String url, String response,
                         AjaxStatus status) {
        super.callback(url, response, status);
        CallResponse cr = HttpResponseHelper.parseResponse(url,
                response, status);
        if (cr != null && cr.getStatus() == 200) {
            // Clearing only for page 1 makes a refresh replace old rows, while page 2 and up
            // append.
            if (fragment.page == 1) {
                fragment.events.clear();
            }
            fragment.pageInfo = cr.getPagingInfo();
            List<Event> tempList = cr.getResultList("gene",
                    Event.class);
            // A missing result list leaves the rows as they were, though pageInfo is still updated
            // above.
            if (tempList != null) {
                fragment.events.addAll(tempList);
                fragment.adapter.notifyDataSetChanged();
            }
        } else if (cr != null) {
            Toast.makeText(fragment.getActivity(), cr.getStatusReson(),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
