/*
 * Puts the SMS text from the order SMS-info reply into StadiumOrderPopup.
 */
package com.android.lovegolf.widgets;

import android.widget.Toast;

import com.android.lovegolf.model.Alllbank;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class StadiumOrderCallback extends AjaxCallback<String> {

    final StadiumOrderPopup stadiumOrderPopup ;

    StadiumOrderCallback(StadiumOrderPopup stadiumOrderPopup) {
        this.stadiumOrderPopup = stadiumOrderPopup ;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
        CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        // On 200 the result is read as Alllbank and its smsstr replaces smsView's text; with no
        // parsed result the layout text remains. A non-200 reply shows its reason text, and a null
        // response changes nothing.
        if (resp != null && resp.getStatus() == 200) {
            
            final Alllbank order = resp.getResult(Alllbank.class);
            if(null != order){
                stadiumOrderPopup.smsView.setText(order.getSmsstr());
            }
            
        }else if(resp != null){
            Toast.makeText(stadiumOrderPopup.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();

        }
    }

}
