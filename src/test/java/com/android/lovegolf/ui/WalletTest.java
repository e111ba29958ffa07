/*
 * Drives the wallet screen, AplyActivity, against canned backend answers with a signed-in session
 * preset on LoveGolfApplication. The first test checks the header filled from the member index,
 * the coloured record rows, the reload after a transfer-in, and the two buttons that start
 * withdrawal and recharge. The second test checks that reaching the end of the list after a failed
 * record load asks for no further page.
 */
package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.TeamsTest.count;
import static com.android.lovegolf.ui.TeamsTest.sent;
import static com.android.lovegolf.ui.TeamsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.base.LoveGolfApplication;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	/**
	 * Each preset is checked later: id 7 must reach the server, balance 120 must be replaced by
	 * the served 150, and everytx 100 shows as the per-transfer limit.
	 */
	@Before
	public void signIn() throws Exception {
		LoveGolfApplication.setId("7");
		LoveGolfApplication.setTel("13800000001");
		LoveGolfApplication.setToken("tk-7");
		LoveGolfApplication.setLove("30");
		LoveGolfApplication.setBalance("120");
		LoveGolfApplication.setEverytx("100");
		BackendStub.start(AppRun.fixtures("area9-wallet"));
	}

	@Test
	public void walletRecordsTransferAndEntries() throws Exception {
		AplyActivity wallet = Robolectric.buildActivity(AplyActivity.class).setup().get();
		ListView list = (ListView) wallet.findViewById(R.id.listView1);
		// Row 0 of the adapter is the header holding the balance and the buttons, so the records
		// start at row 1.
		View header = list.getAdapter().getView(0, null, list);
		assertEquals("每次可转入100元", text(header, R.id.tv_zr));
		assertEquals("7", sent("/api/Membase/memloginindex").get("id"));
		// The header's money and tv_yh come from the member-index answer, so they are awaited; 150
		// and 35 differ from the preset 120 and 30, which shows the answer overwrote them.
		assertTrue(AppRun.until(() -> text(header, R.id.tv_money).equals("150")));
		assertEquals("35", text(header, R.id.tv_yh));
		assertEquals("150", LoveGolfApplication.getBalance());

		// 表头之后三条记录：收入、支出，以及没有金额的一条（不着色）
		assertTrue(AppRun.until(() -> list.getAdapter().getCount() == 4));
		assertEquals("1", sent("/api/Index/tradingRecord").get("pages"));
		// Income is coloured golf_3a9a and spending golf_ff78; the row with an empty amount keeps
		// a plain TextView's default colour.
		TextView income = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_money);
		TextView spent = (TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_money);
		TextView open = (TextView) list.getAdapter().getView(3, null, list).findViewById(R.id.tv_money);
		assertEquals("50", income.getText().toString());
		assertEquals(wallet.getResources().getColor(R.color.golf_3a9a), income.getCurrentTextColor());
		assertEquals(wallet.getResources().getColor(R.color.golf_ff78), spent.getCurrentTextColor());
		assertEquals("", open.getText().toString());
		assertEquals(new TextView(wallet).getCurrentTextColor(), open.getCurrentTextColor());
		assertEquals("充值", text(list.getAdapter().getView(1, null, list), R.id.tv_notice));

		// 转入余额：成功后表头和记录重新加载
		header.findViewById(R.id.btn_zr).performClick();
		assertEquals("7", sent("/api/Index/changeBalance").get("mid"));
		assertTrue(AppRun.until(() -> count("/api/Index/tradingRecord") >= 2 && count("/api/Membase/memloginindex") >= 2));
		assertEquals("已转入余额", ShadowToast.getTextOfLatestToast());

		header.findViewById(R.id.btn_tx).performClick();
		// Each click starts an activity, read back in order: withdrawal with type 2, recharge with
		// type 1. By the end of both clicks, the wallet itself is finishing.
		Intent withdraw = AppRun.nextStarted();
		assertEquals("com.android.lovegolf.ui.WithdrawalActivity", withdraw.getComponent().getClassName());
		assertEquals("2", withdraw.getStringExtra("type"));
		header.findViewById(R.id.btn_cz).performClick();
		Intent recharge = AppRun.nextStarted();
		assertEquals(AplyDetailsActivity.class.getName(), recharge.getComponent().getClassName());
		assertEquals("1", recharge.getStringExtra("type"));
		assertTrue(wallet.isFinishing());
	}

	/** 记录没读到（服务器不通）时滚到底：不闪退，也不去读下一页 */
	@Test
	public void scrollingToTheEndWithoutRecordsLoadsNoMore() throws Exception {
		BackendStub.start(AppRun.fixtures("area9-wallet").resolve("missing"));
		AplyActivity wallet = Robolectric.buildActivity(AplyActivity.class).setup().get();
		ListView list = (ListView) wallet.findViewById(R.id.listView1);
		assertTrue(AppRun.until(() -> count("/api/Index/tradingRecord") == 1));
		ClubSetupTest.settle();
		// With first visible 0, one visible and one in total, the last row is on screen. Going
		// idle there exercises the next-page path, and with no records read the request count must
		// stay at 1.
		wallet.onScroll(list, 0, 1, 1);
		wallet.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		ClubSetupTest.settle();
		assertEquals(1, count("/api/Index/tradingRecord"));
	}
}
