/*
 * Steps through a three-level region pick. Each tap stores the tapped region's id and name into
 * activity fields chosen by parentRegionId. It then loads the next level or, at the last level,
 * broadcasts all three picks and closes.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.DqAddress;

class NewsAddressItemClickListener implements AdapterView.OnItemClickListener {
    final NewsAddressActivity act;

    NewsAddressItemClickListener(NewsAddressActivity activity) {
        this.act = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DqAddress addr = act.regions.get(position);
        // level "1" -> load the next level, "2" -> load the last level, "3" -> broadcast the chosen region and close
        if (act.parentRegionId.equals("1")) {
            // Ids and names go into fields that don't pair by name: provinceId gets the id and
            // townId the name, then cityId with villageId, then districtId with streetId.
            act.provinceId = addr.getId();
            act.townId = addr.getName();
            act.loadCities();
        } else if (act.parentRegionId.equals("2")) {
            act.cityId = addr.getId();
            act.villageId = addr.getName();
            act.loadTowns();
        } else if (act.parentRegionId.equals("3")) {
            act.districtId = addr.getId();
            act.streetId = addr.getName();
            // name1 to name3 carry the three ids and value1 to value3 the three names; value2, for
            // example, is the name tapped at the second step.
            Intent it = new Intent();
            it.putExtra("name1", act.provinceId);
            it.putExtra("name2", act.cityId);
            it.putExtra("name3", act.districtId);
            it.putExtra("value1", act.townId);
            it.putExtra("value2", act.villageId);
            it.putExtra("value3", act.streetId);
            it.setAction("com.android.golf.ACTION_DATA");
            act.sendBroadcast(it);
            act.finish();
        }

    }
}
