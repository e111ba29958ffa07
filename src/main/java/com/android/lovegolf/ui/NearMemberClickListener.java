/*
 * Opens MemberDetailsActivity for a tapped row and passes the member at that position, serialized
 * by fastjson, under the "data" extra.
 */
package com.android.lovegolf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.model.NearMember;

class NearMemberClickListener implements AdapterView.OnItemClickListener{
	final NumActivity activity;
	NearMemberClickListener(NumActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is used directly as the index into members, so this matches only while the list
		// adds no header rows.
		NearMember member= activity.members.get(position);
		Intent intent=new Intent(activity,MemberDetailsActivity.class);
		String value=JSON.toJSONString(member);
		intent.putExtra("data", value);
		activity.startActivity(intent);		
	}

}
