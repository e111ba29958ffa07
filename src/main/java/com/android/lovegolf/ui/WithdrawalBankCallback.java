/*
 * On a 200 response, stores the user's bank list on the activity. When the list has entries, it
 * shows the bank selector and preselects the first card: its id goes to bindId, and its bank name
 * with the card's last four characters goes to bankView. Other responses change nothing and show
 * no message.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.UserBank;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class WithdrawalBankCallback extends AjaxCallback<String> {
    final WithdrawalActivity activity;

    WithdrawalBankCallback(WithdrawalActivity withdrawalactivity)
    {
    	activity = withdrawalactivity;
    }

    @Override
    public void callback(String url, String content, AjaxStatus ajaxstatus)
    {
        CallResponse callresponse = HttpResponseHelper.parseResponse(url, content, ajaxstatus);
        if(callresponse != null && callresponse.getStatus() == 200)
        {
            activity.userBanks = callresponse.getResultList("list", UserBank.class);
            if(activity.userBanks != null && activity.userBanks.size()>0)
            {
                if(activity.userBanks.size()>0)
                {
                	activity.bankSelectLayout.setVisibility(View.VISIBLE);
                }
                // Only the first entry is used, and bindId keeps its previous value when the list
                // is empty or missing. Example: a card "1234567890" gives substring(6, 10), so
                // "7890" appears after the bank name, two spaces and the fixed bracketed prefix,
                // followed by a closing bracket.
                activity.bindId = ((UserBank)activity.userBanks.get(0)).getId();
                // Shows the bank name followed by the last four digits of the card
                activity.bankView.setText((new StringBuilder(String.valueOf(((UserBank)activity.userBanks.get(0)).getBank_name()))).append("  (尾号").append(((UserBank)activity.userBanks.get(0)).getBankcard().substring(((UserBank)activity.userBanks.get(0)).getBankcard().length() - 4, ((UserBank)activity.userBanks.get(0)).getBankcard().length())).append(")").toString());
            }
        }
    }
}
