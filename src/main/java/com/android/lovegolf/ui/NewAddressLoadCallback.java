/*
 * Fills the address form from a loaded Address. On status 200 with a parsed result, it copies
 * acceptor, address, mobile and postcode into the edit fields, shows the combined region and
 * address text, and then disables every field so the form can't be edited. A null result leaves
 * the form unchanged and editable. A parsed non-200 response shows its reason in a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.Address;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class NewAddressLoadCallback extends AjaxCallback<String> {
    final NewAddressActivity act;

    NewAddressLoadCallback(NewAddressActivity activity) {
        this.act = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        super.callback(url, object, status);
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            Address address = response.getResult(Address.class);
            if (address != null) {
                act.nameEdit.setText(address.getAcceptor());
                act.detailEdit.setText(address.getAddress());
                act.phoneEdit.setText(address.getMobile());
                act.postcodeEdit.setText(address.getPostcode());
                // Sheng_name, Shi_name, Xian_name and the address are joined with no separators,
                // and a null part appears as the text "null".
                StringBuilder sb = new StringBuilder(String.valueOf(address.getSheng_name()));
                sb.append(address.getShi_name());
                sb.append(address.getXian_name());
                sb.append(address.getAddress());
                act.addressView.setText(sb.toString());
                act.detailEdit.setEnabled(false);
                act.nameEdit.setEnabled(false);
                act.phoneEdit.setEnabled(false);
                act.postcodeEdit.setEnabled(false);
                act.addressView.setEnabled(false);
            }
        } else if (response != null) {
            Toast.makeText(act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }
}
