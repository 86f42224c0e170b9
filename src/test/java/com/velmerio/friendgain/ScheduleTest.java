/*
 * Opens S07Schedule for a logged-in user against the seeded backend and checks the rows its list
 * adapter builds. Each test calls schedule() first, which also assigns the backend that stop()
 * ends.
 */
package com.velmerio.friendgain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velmerio.friendgain.scrrens.S07Schedule;
import com.velmerio.friendgain.server.Backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

	private Backend backend;

	@After
	public void stop() {
		backend.stop();
	}

	private S07Schedule schedule(String userId) throws Exception {
		backend = Host.backend(Host.seed(), Host.IMEI);
		// Balance 3.00 is stored before the screen starts, and the header is asserted to show it.
		Host.login(userId, "3.00");
		S07Schedule schedule = Robolectric.buildActivity(S07Schedule.class).setup().get();
		ListView list = (ListView) schedule.findViewById(R.id.s07_listview);
		// The adapter is set only once the details have arrived, so the test waits for it before
		// reading rows.
		Host.await(() -> list.getAdapter() != null);
		return schedule;
	}

	@Test
	public void detailsListTheSeededDaysNewestFirst() throws Exception {
		S07Schedule schedule = schedule("10001");
		assertEquals("3.00", Host.text(schedule, R.id.balance));
		assertEquals("ID:10001", Host.text(schedule, R.id.user_id));
		// The balance is drawn in a typeface other than the default one.
		assertNotEquals(Typeface.DEFAULT, ((TextView) schedule.findViewById(R.id.balance)).getTypeface());
		ListView list = (ListView) schedule.findViewById(R.id.s07_listview);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing a null convertView builds every row fresh, so rows cannot share views.
			View row = adapter.getView(i, null, list);
			TextView price = (TextView) row.findViewById(R.id.s07_item_price);
			// Date headers are plain TextViews without s07_item_price. Detail rows join the ad
			// name and the price with a space.
			rows.add(price == null ? ((TextView) row).getText().toString()
					: ((TextView) row.findViewById(R.id.s07_item_ad_name)).getText() + " " + price.getText());
		}
		// the day with only "0" and "-0" amounts is dropped; a share income of "0" makes no row
		assertEquals(List.of(LocalDate.now().toString(), "小伙伴做任务带来的收入： +1.50元", "邀请小伙伴带来的收入： +0.50元",
				"完成：一区-记账本 +2.00元", "充值：手机费 -1元", LocalDate.now().minusDays(2).toString(),
				"完成：三区-三区应用 +0.30元", "完成：翻牌赚大奖 一区 +0.20元", "充值：支付宝 -0.50元"), rows);
		// The empty view stays GONE when there are rows.
		assertEquals(View.GONE, schedule.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void noRowsShowsTheEmptyViewWhichCloses() throws Exception {
		// The test expects user 99999 to have no detail rows.
		S07Schedule schedule = schedule("99999");
		View empty = schedule.findViewById(R.id.empty);
		assertEquals(View.VISIBLE, empty.getVisibility());
		// Clicking the empty view must finish the activity.
		empty.performClick();
		assertTrue(schedule.isFinishing());
	}
}
