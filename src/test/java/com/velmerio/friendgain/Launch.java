/*
 * The steps must run in order because each depends on the last. Welcome must first store a
 * balance, its delay then opens the guide, the guide's start button is pressed on its last page,
 * and home fills its balance from a later reply. The backend stops only after the last read.
 */
package com.velmerio.friendgain;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;

import com.velmerio.friendgain.scrrens.Welcome;
import com.velmerio.friendgain.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, not a test: starts the backend replacement, gives the device an IMEI, launches the
 * launcher activity, runs its delay and prints what opened, through the guide to home.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		Backend backend = Host.backend(Host.seed(), Host.IMEI);
		Activity welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		// This waits until Welcome has stored a non-empty balance. Host.await idles the looper
		// while it waits.
		Host.await(() -> !welcome.getSharedPreferences("balance", Context.MODE_PRIVATE).getString("balance", "").isEmpty());
		// Advancing the clock 2000 ms runs Welcome's delayed step, which records the intent that
		// Host.next then takes.
		Host.idleFor(2000);
		Activity guide = Host.next(welcome);
		System.out.println("Welcome opened " + guide.getClass().getSimpleName());
		((ViewPager) guide.findViewById(R.id.s00_pager)).setCurrentItem(2);
		// Page index 2 is the one expected to hold guide_start. Idling lets the pager settle
		// before the click.
		Host.idleFor(0);
		guide.findViewById(R.id.guide_start).performClick();
		Activity home = Host.next(guide);
		Host.await(() -> !Host.text(home, R.id.balance).isEmpty());
		System.out.println("The guide opened " + home.getClass().getSimpleName() + ": " + Host.text(home, R.id.title_text)
				+ ", balance ¥" + Host.text(home, R.id.balance) + ", " + Host.text(home, R.id.user_id));
		// Stopping the backend frees the server for any later run in the same JVM.
		backend.stop();
	}
}
