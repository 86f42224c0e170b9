/*
 * Shared helpers for Launch and the tests. The seed resource is loaded with its dates made
 * relative to today, and the device id is set on the telephony shadow before the backend starts.
 * The main looper is driven until a condition holds, started intents are followed into new
 * activities, and views and the latest dialog are read. Screens get backend replies through the
 * main looper, so after an action callers must use await or idleFor before they assert.
 * Robolectric's application holds the state these calls share: shared preferences, the telephony
 * shadow and each activity's record of started intents.
 */
package com.velmerio.friendgain;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmerio.friendgain.server.Backend;
import com.velmerio.friendgain.util.SharedPreferencesUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The host's part for the start and the tests: the backend on loopback, the device, the looper. */
public class Host {

	/**
	 * The device id for the known-device runs. WelcomeTest passes a different one to force a new
	 * registration.
	 */
	public static final String IMEI = "860000000000001";

	/** The seed, with DAYn as the date n days before today. */
	public static String seed() throws Exception {
		// getResourceAsStream gives null when /seed.json is not on the test classpath, so
		// readAllBytes would then throw NullPointerException.
		try (InputStream in = Host.class.getResourceAsStream("/seed.json")) {
			String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// Only DAY0 to DAY2 are replaced. For n = 2, DAY2 becomes the ISO date two days back,
			// which ScheduleTest expects as its second date header.
			for (int n = 0; n < 3; n++) {
				seed = seed.replace("DAY" + n, LocalDate.now().minusDays(n).toString());
			}
			return seed;
		}
	}

	public static Backend backend(String seed, String imei) {
		Context app = RuntimeEnvironment.getApplication();
		// The IMEI must be on the shadow before any activity reads it, so this runs before the
		// screen is built.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(imei);
		return Backend.start(seed);
	}

	/** Runs the main looper until the condition holds: replies from the backend arrive there. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		// There are at most 250 rounds of 20 ms, about five seconds. Each sleep gives the request
		// real time, and each idle runs whatever has been posted to the main looper by then.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked again so that one met during the last round still passes.
		if (!done.getAsBoolean()) {
			throw new AssertionError("timed out");
		}
	}

	public static void idleFor(long millis) {
		// This advances the paused looper's clock and runs messages due within the span, without
		// waiting real time. idleFor(0) runs only what is due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Starts the activity that the given one opened last. */
	public static Activity next(Activity from) {
		// getNextStartedActivity removes the intent it returns, so a second call on the same
		// activity sees a different intent or null.
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** The class name of the activity that the given one opened last. */
	public static String opened(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	public static Activity open(Intent intent) {
		try {
			// The class is taken from the intent's component, so only explicit intents work. The
			// intent itself is passed so its extras reach the new screen, and setup() runs it
			// through resume.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Saves the user as Welcome does after logging in. */
	public static void login(String userId, String balance) {
		// This writes the same preferences the screens read, so it must run before the activity is
		// built.
		SharedPreferencesUtil preferences = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		preferences.setString("user_id", userId);
		preferences.setString("balance", balance);
	}

	/** A view of the tab that home shows now (hidden tabs keep their views). */
	public static View tab(Activity home, int id) {
		// findViewById on the whole activity could return a hidden tab's view with the same id, so
		// the search starts from the first visible child of content.
		ViewGroup content = (ViewGroup) home.findViewById(R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
				return content.getChildAt(i).findViewById(id);
			}
		}
		throw new AssertionError("no tab shown");
	}

	public static String text(Activity activity, int id) {
		// A missing id gives NullPointerException, and a view that is not a TextView gives
		// ClassCastException.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String dialogText() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// This gives null when no dialog was shown or the latest one is dismissed, so await
		// conditions compare with a constant's equals.
		return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.global_dialog_text)).getText().toString();
	}
}
