/*
 * Handles the server reply to the number-insert request sent by LxcInsertPopup. A 200 status
 * broadcasts the popup's prepared intent under the insert action, closes the popup and shows the
 * server's reason text. Any other status only shows that text, and a null parsed response does
 * nothing.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class LxcInsertCallback extends AjaxCallback<String> {

    /**
     * Blank intent created by the popup's click handler; this class gives it its action, and sends
     * it, only on a 200 reply.
     */
    private final Intent resultIntent;
    final LxcInsertPopup lxcInsertPopup;
    LxcInsertCallback(LxcInsertPopup lxcInsertPopup, Intent resultIntent) {
        this.lxcInsertPopup = lxcInsertPopup ;
        this.resultIntent = resultIntent ;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
        super.callback(url, json, status);
        CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        if (resp != null && resp.getStatus() == 200) {
            resultIntent.setAction("com.android.golf.ACTION_INSERT") ;
            lxcInsertPopup.activity.sendBroadcast(resultIntent) ;
            
            lxcInsertPopup.dismiss() ;
            Toast.makeText(lxcInsertPopup.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }else if(resp != null){
            Toast.makeText(lxcInsertPopup.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }
}
