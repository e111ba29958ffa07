/*
 * Click handler tied to one address: a tap asks the adapter's activity to delete that address by
 * its id.
 */
package com.android.lovegolf.ui;

import android.view.View;

import com.android.lovegolf.model.Address;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressAdapter adapter;

    AddressDeleteClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The address id is passed to the activity's deleteAddress.
        adapter.activity.deleteAddress(this.address.getId());
    }

    /**
     * Set once in the constructor, so each listener deletes the address it was built with; its id
     * is read only when the click fires.
     */
    private final Address address;
}
