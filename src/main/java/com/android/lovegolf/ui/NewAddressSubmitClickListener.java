/*
 * Checks the address form before saving. Name, detail and phone must be non-empty; otherwise a
 * coach_null toast is shown and nothing is sent.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.widget.Toast;

class NewAddressSubmitClickListener implements View.OnClickListener {
    final NewAddressActivity act;

    NewAddressSubmitClickListener(NewAddressActivity act) {
        this.act = act;
    }

    @Override
    public void onClick(View view) {
        // Postcode and region are not checked, and text of only spaces counts as filled.
        if (act.nameEdit.getText().toString().equals("") || act.detailEdit.getText().toString().equals(""
        ) || act.phoneEdit.getText().toString().equals("")) {
            Toast.makeText(act, act.getBaseContext().getResources().getString(R.string.coach_null),
                    Toast.LENGTH_SHORT).show();
        } else {
            act.saveAddress();
        }

    }
}
