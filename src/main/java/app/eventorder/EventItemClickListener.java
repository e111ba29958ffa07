/*
 * Opens the detail screen for the event at the tapped row, reading it straight from the fragment's
 * events list by position and sending it as JSON with type "1".
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.HomeEventDetailsActivity;

class EventItemClickListener implements AdapterView.OnItemClickListener {
    final EventFragment fragment;

    EventItemClickListener(EventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Uses the position unadjusted, so list rows match event indexes one to one and position 0
        // is the first event.
        Event event = fragment.events.get(position);
        Intent intent = new Intent(fragment.getActivity(),
                HomeEventDetailsActivity.class);
        intent.putExtra(EventFragment.EXTRA_DATA_KEY, JSON.toJSONString(event));
        intent.putExtra("type", "1");
        fragment.startActivity(intent);
    }
}
