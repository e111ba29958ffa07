/*
 * Opens CertificationActivity when a list row is tapped and passes that row's Almost picture value
 * under the "pic" extra.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Almost;

class AlmostItemClickListener implements AdapterView.OnItemClickListener {
    final AlmostActivity act;

    AlmostItemClickListener(AlmostActivity activity) {
        this.act = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes act.almosts directly, so the list must show almosts in the same order
        // as that list.
        Almost alm = act.almosts.get(position);
        Intent it = new Intent(act, CertificationActivity.class);
        it.putExtra("pic", alm.getAlpic());
        act.startActivity(it);
    }
}
