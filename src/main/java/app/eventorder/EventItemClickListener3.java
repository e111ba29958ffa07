/*
 * Opens HomeEventDetailsActivity for the tapped row of EventRecordFragment's list. It serialises
 * that row's event with fastjson under "data" and adds "1" under "type", the same extras
 * EventDetailClickListener2 sends.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.Event;
import com.android.lovegolf.ui.HomeEventDetailsActivity;

class EventItemClickListener3 implements AdapterView.OnItemClickListener {

    EventItemClickListener3(final EventRecordFragment eventFragment) {
        this.eventFragment = eventFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes eventFragment.events directly, so rows and list entries must stay
        // in the same order with no header rows in front.
        Event event = eventFragment.events.get(position);
        Intent intent = new Intent(eventFragment.getActivity(), HomeEventDetailsActivity.class);
        intent.putExtra("data", JSON.toJSONString(event));
        intent.putExtra("type", "1");
        eventFragment.startActivity(intent);
    }

	final EventRecordFragment eventFragment;

}
