/*
 * Exercises the home screen and the screens around it against a local backend. home() starts the
 * backend with a given seed, logs in user 10001 and waits until S00Home.isUpDate is true, so each
 * test begins after the startup version check. The tests cover the guide's last page, tab
 * switching and refresh, the side menu, the three update outcomes, and the rule and about screens.
 */
package com.velmerio.friendgain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.velmerio.friendgain.scrrens.S00Home;
import com.velmerio.friendgain.scrrens.S00ViewPager;
import com.velmerio.friendgain.scrrens.S06Rule;
import com.velmerio.friendgain.scrrens.S07Schedule;
import com.velmerio.friendgain.scrrens.S08About;
import com.velmerio.friendgain.scrrens.S09Help;
import com.velmerio.friendgain.server.Backend;
import com.velmerio.friendgain.util.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private Backend backend;

	@After
	public void stop() {
		backend.stop();
	}

	private S00Home home(String seed) throws Exception {
		backend = Host.backend(seed, Host.IMEI);
		Host.login("10001", "3.00");
		// Reset first because the flag is static and may still be true from an earlier test, which
		// would make the wait return at once.
		S00Home.isUpDate = false;
		S00Home home = Robolectric.buildActivity(S00Home.class).setup().get();
		Host.await(() -> S00Home.isUpDate);
		return home;
	}

	private S00Home home() throws Exception {
		return home(Host.seed());
	}

	@Test
	public void guideReachesHome() throws Exception {
		backend = Host.backend(Host.seed(), Host.IMEI);
		S00ViewPager guide = Robolectric.buildActivity(S00ViewPager.class).setup().get();
		((ViewPager) guide.findViewById(R.id.s00_pager)).setCurrentItem(2);
		Host.idleFor(0);
		guide.findViewById(R.id.guide_start).performClick();
		assertEquals(S00Home.class.getName(), Host.opened(guide));
		assertTrue(guide.isFinishing());
	}

	@Test
	public void tabsSwitchAndComingBackRefreshes() throws Exception {
		S00Home home = home();
		assertEquals("朋友赚", Host.text(home, R.id.title_text));
		int[] tabs = { R.id.tab_enchashment_layout, R.id.tab_partner_layout, R.id.tab_safety_layout };
		String[] titles = { "取现", "小伙伴赚钱", "安全" };
		int[] shown = { R.id.s02_amount, R.id.s03_invite, R.id.s19_darkbuckle };
		for (int i = 0; i < tabs.length; i++) {
			home.findViewById(tabs[i]).performClick();
			Host.idleFor(0);
			assertEquals(titles[i], Host.text(home, R.id.title_text));
			// The selected tab must turn #f35b5c while the task tab, now unselected, stays
			// #3e484b.
			assertEquals(Color.parseColor("#f35b5c"), ((ColorDrawable) home.findViewById(tabs[i]).getBackground()).getColor());
			assertEquals(Color.parseColor("#3e484b"), ((ColorDrawable) home.findViewById(R.id.tab_task_layout).getBackground()).getColor());
			assertTrue(Host.tab(home, shown[i]) != null);
		}
		// Counted before returning to the task tab, so exactly one new balance request proves that
		// the refresh happened.
		int asked = backend.requests("balance.json").size();
		home.findViewById(R.id.tab_task_layout).performClick();
		Host.idleFor(0);
		Host.await(() -> backend.requests("balance.json").size() == asked + 1);
		assertEquals("3.00", ((TextView) Host.tab(home, R.id.balance)).getText().toString());

		home.findViewById(R.id.title_right_tv).performClick();
		assertEquals(S06Rule.class.getName(), Host.opened(home));
	}

	@Test
	public void menuOpensAndItsRowsOpenTheirScreens() throws Exception {
		S00Home home = home();
		View foreground = home.findViewById(R.id.s01_container);
		home.findViewById(R.id.title_btn).performClick();
		// Opening the menu leaves the foreground container visible, and closing it at the end
		// hides it.
		assertEquals(View.VISIBLE, foreground.getVisibility());
		assertEquals("ID:10001", Host.text(home, R.id.menu_user_id));
		int[] rows = { R.id.s00_schedule, R.id.s00_about, R.id.s00_help };
		Class<?>[] screens = { S07Schedule.class, S08About.class, S09Help.class };
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), Host.opened(home));
		}
		home.findViewById(R.id.s00_checkupdate).performClick();
		// With the default seed, the version check finds nothing newer.
		assertEquals("已是最新版本", Host.dialogText());
		home.findViewById(R.id.title_btn).performClick();
		assertEquals(View.GONE, foreground.getVisibility());
	}

	@Test
	public void updateCheck() throws Exception {
		S00Home current = home();
		assertNull(Host.dialogText());
		// A reply whose current_version object is empty must not open any dialog.
		current.success(200, null, "{\"current_version\": {}}".getBytes(), Constant.VERSION_FLAG, 0);
		assertNull(Host.dialogText());

		// Raising the current version from 1 to 2 in the seed gives the optional update, with a
		// "later" button and a download intent for the seed's link.
		S00Home home = home(Host.seed().replace("\"version\": \"1\"", "\"version\": \"2\""));
		View later = ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_buttonNeg);
		assertEquals("以后再说", ((TextView) later).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_buttonPos).performClick();
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:8799/friendgain.apk", download.getDataString());

		// Adding a forced version 2 turns the prompt into the must-update dialog, with no negative
		// button.
		home(Host.seed().replace("\"current_version\"", "\"lasted_force_version\": {\"device\": \"ANDROID\", \"version\": \"2\","
				+ " \"force\": \"1\", \"channel\": \"360\", \"download_link\": \"x\"}, \"current_version\""));
		assertEquals("发现新版本，请立即更新", Host.dialogText());
		assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_buttonNeg).getVisibility());

		// With current version 2 and a forced record at version 1, the optional dialog appears
		// instead of the forced one.
		home(Host.seed().replace("\"version\": \"1\"", "\"version\": \"2\"").replace("\"current_version\"", "\"lasted_force_version\": {\"device\": \"ANDROID\","
				+ " \"version\": \"1\", \"force\": \"1\", \"channel\": \"360\", \"download_link\": \"x\"}, \"current_version\""));
		assertEquals("发现新版本，是否更新？", Host.dialogText());
	}

	@Test
	public void ruleAndAboutShowTheirTextAndClose() throws Exception {
		backend = Host.backend(Host.seed(), Host.IMEI);
		Activity rule = Robolectric.buildActivity(S06Rule.class).setup().get();
		assertEquals("小伙伴赚钱规则", Host.text(rule, R.id.title_text));
		rule.findViewById(R.id.title_btn).performClick();
		assertTrue(rule.isFinishing());
		Activity about = Robolectric.buildActivity(S08About.class).setup().get();
		assertEquals("当前版本V1.0", Host.text(about, R.id.textView1));
		about.findViewById(R.id.title_btn).performClick();
		assertTrue(about.isFinishing());
	}
}
