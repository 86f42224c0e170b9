/*
 * Starts Welcome against the backend and checks the user id and balance it stores and which screen
 * follows. A second start checks what changes once the device is known.
 */
package com.velmerio.friendgain;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.velmerio.friendgain.scrrens.S00Home;
import com.velmerio.friendgain.scrrens.S00ViewPager;
import com.velmerio.friendgain.scrrens.Welcome;
import com.velmerio.friendgain.server.Backend;
import com.velmerio.friendgain.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	private Backend backend;

	@After
	public void stop() {
		backend.stop();
	}

	/**
	 * The one-element array hands the SharedPreferencesUtil built after the activity back to the
	 * caller, alongside the next activity.
	 */
	private Activity welcome(SharedPreferencesUtil[] preferences) throws Exception {
		Activity welcome = Robolectric.buildActivity(Welcome.class).setup().get();
		preferences[0] = new SharedPreferencesUtil(welcome);
		// On a second start the balance is already stored, so this returns at once. The second
		// balance request is made while idling below.
		Host.await(() -> !preferences[0].getString("balance", "").isEmpty());
		Host.idleFor(2000);
		return Host.next(welcome);
	}

	@Test
	public void newDeviceIsRegisteredAndSeesTheGuideOnlyOnTheFirstStart() throws Exception {
		// The IMEI differs from Host.IMEI, so the device is unknown and must be registered; the
		// test expects user 10003 with 0.00.
		backend = Host.backend(Host.seed(), "860000000000009");
		SharedPreferencesUtil[] preferences = new SharedPreferencesUtil[1];
		assertEquals(S00ViewPager.class, welcome(preferences).getClass());
		assertEquals("10003", preferences[0].getString("user_id", null));
		assertEquals("0.00", preferences[0].getString("balance", null));

		// The second start goes straight to home. login.json is asked only once, so the stored
		// user id is reused and sent with the later balance request.
		assertEquals(S00Home.class, welcome(preferences).getClass());
		assertEquals(1, backend.requests("login.json").size());
		assertEquals("10003", backend.requests("balance.json").get(1).get("user_id"));
	}

	@Test
	public void knownDeviceKeepsItsUserId() throws Exception {
		backend = Host.backend(Host.seed(), Host.IMEI);
		SharedPreferencesUtil[] preferences = new SharedPreferencesUtil[1];
		welcome(preferences);
		assertEquals("10001", preferences[0].getString("user_id", null));
		assertEquals("3.00", preferences[0].getString("balance", null));
		// The login request must say device_type ANDROID.
		assertEquals("ANDROID", backend.requests("login.json").get(0).get("device_type"));
	}
}
