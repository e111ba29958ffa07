/*
 * Parses an order-count response into the activity's orderNum and drives three unread badges from
 * it: love_num feeds unreadMsgNumber, kuaile_num feeds unreadMsgNumber1 and my_sale_num feeds
 * unreadMsgNumber2. Each badge follows the same rule. A parsed non-200 response shows its reason
 * as a short toast instead.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class WeiShopOrderNumCallback extends AjaxCallback<String>
{
    final WeiShopOrderActivity activity;

    WeiShopOrderNumCallback(WeiShopOrderActivity weishoporderactivity)
    {
    	activity = weishoporderactivity;
    }

    @Override
    public void callback(String url, String content, AjaxStatus ajaxstatus)
    {
        
        CallResponse callresponse = HttpResponseHelper.parseResponse(url, content, ajaxstatus);
        if(callresponse != null && callresponse.getStatus() == 200)
        {
            // orderNum is replaced by each successful response; a null result skips all three
            // badges.
            activity.orderNum = (SeenoreAdorderNum)callresponse.getResult(SeenoreAdorderNum.class);
            if(activity.orderNum != null)
            {
                // For each count, an empty string leaves the badge untouched, "0" hides it, and
                // any other value is written and shown. For example, "3" shows "3", "0" hides the
                // badge, and "" keeps whatever it showed before.
                if(!activity.orderNum.getLove_num().equals(""))
                    if(!activity.orderNum.getLove_num().equals("0"))
                    {
                    	activity.unreadMsgNumber.setText(activity.orderNum.getLove_num());
                    	activity.unreadMsgNumber.setVisibility(View.VISIBLE);
                    } else
                    {
                    	activity.unreadMsgNumber.setVisibility(View.GONE);
                    }
               
                // The three checks are independent, so one empty count does not stop the others
                // from updating.
                if(!activity.orderNum.getKuaile_num().equals(""))
                    if(!activity.orderNum.getKuaile_num().equals("0"))
                    {
                    	activity.unreadMsgNumber1.setText(activity.orderNum.getKuaile_num());
                    	activity.unreadMsgNumber1.setVisibility(View.VISIBLE);
                    } else
                    {
                    	activity.unreadMsgNumber1.setVisibility(View.GONE);
                    }
                if(!activity.orderNum.getMy_sale_num().equals(""))
                    if(!activity.orderNum.getMy_sale_num().equals("0"))
                    {
                    	activity.unreadMsgNumber2.setText(activity.orderNum.getMy_sale_num());
                    	activity.unreadMsgNumber2.setVisibility(View.VISIBLE);
                    } else
                    {
                    	activity.unreadMsgNumber2.setVisibility(View.GONE);
                    }
                
            }
        } else
        if(callresponse != null)
            Toast.makeText(activity, callresponse.getStatusReson(), Toast.LENGTH_SHORT).show();
    }
}
