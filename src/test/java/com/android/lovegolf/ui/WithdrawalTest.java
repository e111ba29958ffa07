/*
 * Exercises the withdrawal screen, opened from the club account centre with type 2, against the
 * club fixtures. It covers choosing one of two bound cards, refusing amounts over the balance or
 * not numeric, and sending saveCarry for a valid amount. It also covers binding a new card through
 * BankSmsActivity, after which the card list is fetched again.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.ClubSetupTest.clickItem;
import static com.android.lovegolf.ui.ClubSetupTest.popup;
import static com.android.lovegolf.ui.ClubSetupTest.settle;
import static com.android.lovegolf.ui.ClubTest.centre;
import static com.android.lovegolf.ui.ClubTest.click;
import static com.android.lovegolf.ui.ClubTest.count;
import static com.android.lovegolf.ui.ClubTest.open;
import static com.android.lovegolf.ui.ClubTest.text;
import static com.android.lovegolf.ui.ClubTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.android.lovegolf.AppRun;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 提现：钱包（AplyActivity）以 type "2" 打开 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area7-club"));
	}

	/**
	 * Shared opener. It waits until tv_bank has text, because the bound cards arrive
	 * asynchronously and later steps read and change the chosen card.
	 */
	static WithdrawalActivity withdrawal() throws Exception {
		ClubAccountActivity club = centre();
		WithdrawalActivity withdrawal = open(new Intent(club, WithdrawalActivity.class).putExtra("type", "2"),
				WithdrawalActivity.class);
		assertTrue(AppRun.until(() -> text(withdrawal, R.id.tv_bank).length() > 0));
		return withdrawal;
	}

	@Test
	public void withdrawsToTheChosenCardWithinTheBalance() throws Exception {
		WithdrawalActivity withdrawal = withdrawal();
		assertEquals("300", text(withdrawal, R.id.tv_money));
		assertEquals("招商银行  (尾号2222)", text(withdrawal, R.id.tv_bank));
		assertEquals(View.VISIBLE, withdrawal.findViewById(R.id.ll_one).getVisibility());
		// The card list is requested for user g5; the card shown at first ends in 2222, and the
		// balance is 300.
		assertEquals("g5", BackendStub.last("/api/Pay/getUserBindBank").params.get("user_id"));

		withdrawal.findViewById(R.id.ll_one).performClick();
		ListView cards = (ListView) popup().findViewById(R.id.listView1);
		assertEquals(2, cards.getCount());
		clickItem(cards, 1);
		assertTrue(AppRun.until(() -> text(withdrawal, R.id.tv_bank).equals("工商银行  (尾号4444)")));

		// The balance of 300 sets the limit. 500 is over it and "." is not a number, so neither
		// sends saveCarry. 200 passes, finishes the screen and sends the chosen card's bind id,
		// k2.
		type(withdrawal, R.id.ed_money, "500");
		withdrawal.findViewById(R.id.btn_ok).performClick();
		settle();
		assertEquals(0, count("/api/Pay/saveCarry"));
		type(withdrawal, R.id.ed_money, ".");
		withdrawal.findViewById(R.id.btn_ok).performClick();
		settle();
		assertEquals(0, count("/api/Pay/saveCarry"));
		type(withdrawal, R.id.ed_money, "200");
		withdrawal.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> withdrawal.isFinishing()));
		BackendStub.Request carry = BackendStub.last("/api/Pay/saveCarry");
		assertEquals("k2", carry.params.get("bind_id"));
		assertEquals("200", carry.params.get("money"));
		assertEquals("tk-5", carry.params.get("token"));
	}

	@Test
	public void bindsANewCardAndReloadsTheCards() throws Exception {
		WithdrawalActivity withdrawal = withdrawal();
		BankSmsActivity bind = click(withdrawal, R.id.ll_two, BankSmsActivity.class);
		Spinner banks = (Spinner) bind.findViewById(R.id.sp_bank);
		assertTrue(AppRun.until(() -> banks.getCount() == 2));
		// Index 1 of the two loaded banks goes out as bank_id 2. With the card field still empty,
		// the name alone is refused.
		banks.setSelection(1);
		type(bind, R.id.ed_name, "王芳");
		bind.findViewById(R.id.btn_ok).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		type(bind, R.id.ed_card, "6227001234567890");
		// The card field shows the digits in groups of four, 6227 0012 3456 7890, yet saveBindBank
		// receives them without spaces.
		assertEquals("6227 0012 3456 7890", text(bind, R.id.ed_card));
		bind.findViewById(R.id.btn_ok).performClick();
		assertTrue(AppRun.until(() -> bind.isFinishing()));
		BackendStub.Request saved = BackendStub.last("/api/Pay/saveBindBank");
		assertEquals("2", saved.params.get("bank_id"));
		assertEquals("6227001234567890", saved.params.get("bankcard"));
		assertEquals("王芳", saved.params.get("name"));
		// More than one getUserBindBank request shows the withdrawal screen reloaded its cards
		// after the bind finished.
		assertTrue(AppRun.until(() -> count("/api/Pay/getUserBindBank") > 1));
	}
}
