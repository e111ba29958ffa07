/*
 * Opens the detail screen for one event when its details label is tapped. It passes the event
 * serialized to JSON under the fragment's data key, together with a type of "1", the same extras
 * the row click sends.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.HomeEventDetailsActivity;

class EventDetailClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    private final Event event;

    EventDetailClickListener(EventAdapter eventAdapter, Event event) {
        this.adapter = eventAdapter;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(),
                HomeEventDetailsActivity.class);
        intent.putExtra(EventFragment.EXTRA_DATA_KEY,
                JSON.toJSONString(event));
        intent.putExtra("type", "1");
        adapter.fragment.startActivity(intent);
    }
}
