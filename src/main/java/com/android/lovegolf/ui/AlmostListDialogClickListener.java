/*
 * Routes a dialog choice to the activity: index 0 calls takePhoto, index 1 calls pickPhoto, and
 * any other index does nothing, so the dialog's item order must match.
 */
package com.android.lovegolf.ui;

import android.content.DialogInterface;

class AlmostListDialogClickListener implements
DialogInterface.OnClickListener {
    final AlmostListActivity activity;

    AlmostListDialogClickListener(AlmostListActivity almostlistactivity)
    {
    	activity = almostlistactivity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        switch(i)
        {
        case 0:
        	activity.takePhoto();
        	break;
        case 1:
        	activity.pickPhoto();
        }
    }
}
