/*
 * Click handler for a stadium row's call button. It opens a PhoneContactPopup with the stadium's
 * phone and name and "1" as the third argument, shown over the clicked view.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.Stadium;
import com.android.lovegolf.widgets.PhoneContactPopup;

class StadiumPhoneClickListener implements android.view.View.OnClickListener 
{
	final StadiumListAdapter adapter;
    private final Stadium stadium;

    StadiumPhoneClickListener(StadiumListAdapter stadiumlistadapter, Stadium stadium1)
    {
        adapter = stadiumlistadapter;
        stadium = stadium1;
    }

    public void onClick(View view)
    {
    	PhoneContactPopup phonecontactpopup = new PhoneContactPopup(adapter.activity,stadium.getPhone(),"1",stadium.getName());
    	phonecontactpopup.showAtLocation(view, 17, 0, 0);
        
    }
}
