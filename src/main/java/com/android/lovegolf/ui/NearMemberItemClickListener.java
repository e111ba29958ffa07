/*
 * Opens MemberDetailsActivity for a tapped member and passes the whole NearMember, turned into
 * JSON by fastjson, under the "data" extra.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.NearMember;

class NearMemberItemClickListener implements AdapterView.OnItemClickListener {
    final NearMemberActivity act;

    NearMemberItemClickListener(NearMemberActivity activity) {
        this.act = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position maps straight into act.members, so the list order must match the adapter's.
        NearMember nearmember = act.members.get(position);
        Intent intent = new Intent(act, MemberDetailsActivity.class);
        intent.putExtra("data", JSON.toJSONString(nearmember));
        act.startActivity(intent);
    }
}
