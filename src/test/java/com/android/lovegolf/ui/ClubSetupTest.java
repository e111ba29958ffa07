package com.android.lovegolf.ui;

import static com.android.lovegolf.ui.ClubTest.centre;
import static com.android.lovegolf.ui.ClubTest.click;
import static com.android.lovegolf.ui.ClubTest.count;
import static com.android.lovegolf.ui.ClubTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.AppRun;
import com.android.lovegolf.untils.HorizontalListView;

import backend.BackendStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** 球场中心的订单、球场设置和练习场设置 */
@RunWith(RobolectricTestRunner.class)
public class ClubSetupTest {
	@Before
	public void serve() throws Exception {
		BackendStub.start(AppRun.fixtures("area7-club"));
	}

	/** 点列表的第 position 项 */
	static View clickItem(AdapterView<?> list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		list.performItemClick(row, position, position);
		return row;
	}

	/** 让后台请求和主线程跑完一会儿（等一个不该来的请求时用） */
	static void settle() throws InterruptedException {
		for (int i = 0; i < 5; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
	}

	/** 在横向列表的第 index 个子视图上点一下（longPress 时按住不放） */
	static View tap(HorizontalListView list, int index, boolean longPress) throws Exception {
		AppRun.until(() -> list.getChildCount() > index);
		View child = list.getChildAt(index);
		int[] at = new int[2];
		child.getLocationOnScreen(at);
		float x = at[0] + child.getWidth() / 2f;
		float y = at[1] + child.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(longPress ? 1000 : 10));
		list.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return child;
	}

	@Test
	public void ordersByDateArePagedAndSplitByTab() throws Exception {
		ClubOrderActivity orders = click(centre(), R.id.ll_dd, ClubOrderActivity.class);
		ListView list = (ListView) orders.findViewById(R.id.listView1);
		assertTrue(AppRun.until(() -> list.getCount() == 2));
		assertEquals(2, orders.periods.size());
		BackendStub.Request first = BackendStub.last("/api/Fieldbase/checkorders");
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), first.params.get("subdate"));
		assertEquals("1", first.params.get("payway"));
		assertEquals("1", first.params.get("pages"));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("****1234", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
		assertEquals("A场", ((TextView) row.findViewById(R.id.tv_cd)).getText().toString());

		// 滚到底加载第 2 页；已是最后一页时不再请求
		orders.onScroll(list, 0, 2, 2);
		orders.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertTrue(AppRun.until(() -> list.getCount() == 4));
		assertEquals("2", BackendStub.last("/api/Fieldbase/checkorders").params.get("pages"));
		orders.onScroll(list, 2, 2, 4);
		orders.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		assertEquals(2, count("/api/Fieldbase/checkorders"));

		// 日期：第一天有 2 个未读，选中后角标消失，按该日期重新加载
		View day = tap((HorizontalListView) orders.findViewById(R.id.listview), 0, false);
		assertEquals(View.GONE, day.findViewById(R.id.unread_msg_number).getVisibility());
		assertEquals("0", orders.periods.get(0).getNum());
		assertTrue(AppRun.until(() -> count("/api/Fieldbase/checkorders") == 3));
		assertTrue(BackendStub.last("/api/Fieldbase/checkorders").params.get("subdate").endsWith("-06-01"));

		orders.findViewById(R.id.btn_qc).performClick();
		assertTrue(AppRun.until(() -> "2".equals(BackendStub.last("/api/Fieldbase/checkorders").params.get("payway"))));
		assertEquals("1", BackendStub.last("/api/Fieldbase/checkorders").params.get("pages"));
		assertTrue(AppRun.until(() -> list.getCount() == 2));

		clickItem(list, 1);
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}
}
