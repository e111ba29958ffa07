/*
 * Handles a tap on a bank card row. It broadcasts a label made of the bank name and the card's
 * last four digits, plus the card id, then closes the popup.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.UserBank;

class BankItemClickListener
		implements AdapterView.OnItemClickListener {
	final BankCardPopup owner;

	BankItemClickListener(BankCardPopup owner) {
		this.owner = owner;

	}

	@Override
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		UserBank userbank = (UserBank) this.owner.bankCards
				.get(position);
		Intent intent = new Intent();
		// Example: a card ending in 1234 gives "(尾号1234)". A card number shorter than four
		// characters makes substring throw.
		intent.putExtra(
				"DATA",
				userbank.getBank_name()
						+ "  (尾号"
						+ userbank.getBankcard().substring(
								userbank.getBankcard().length() - 4,
								userbank.getBankcard().length()) + ")");
		intent.putExtra("DATA1", userbank.getId());
		intent.setAction("com.android.lovegolf.action.ACTION_MESSAGE");
		this.owner.activity.sendBroadcast(intent);
		this.owner.dismiss();
	}
}
