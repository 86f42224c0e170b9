/*
 * Feeds the app's JSON reply parsers and its carrier lookup with inline input and checks what they
 * return. No backend is started here.
 */
package com.velmerio.friendgain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.velmerio.friendgain.bean.Shard_Time;
import com.velmerio.friendgain.imp.Login;
import com.velmerio.friendgain.imp.ShardTime_json;
import com.velmerio.friendgain.util.GetPhoneInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	@Test
	public void shareAndFriendRepliesAreRead() {
		Shard_Time time = new ShardTime_json().ShardTimeJson(
				"{\"next_share_time\":{\"weibo\":\"1\",\"renren\":\"2\",\"qzone\":\"3\",\"weixin\":\"4\"}}");
		assertEquals("1 2 3 4", time.getWeibo() + " " + time.getRenren() + " " + time.getQzone() + " " + time.getWeixin());
		assertEquals("2026-12-16 10:00", new ShardTime_json().Tg_Time("{\"TURNOVER_GAME\":\"2026-12-16 10:00\"}"));
		// An empty next_share_time object must give null getters rather than throw.
		assertNull(new ShardTime_json().ShardTimeJson("{\"next_share_time\":{}}").getWeibo());
		// Input that is not JSON gives null instead of an exception, and the same holds for
		// getShard below.
		assertNull(new ShardTime_json().Tg_Time("not json"));

		Login login = new Login();
		assertEquals("true", login.getShard("{\"success\":\"true\"}"));
		assertEquals("false", login.getAddFriend("{\"success\":\"false\"}"));
		// A reply without success gives null, not "false".
		assertNull(login.getAddFriend("{}"));
		assertNull(login.getShard("<html>"));
	}

	@Test
	public void carrierComesFromTheImsiPrefix() {
		Context app = RuntimeEnvironment.getApplication();
		// The carrier is decided by the IMSI prefix. 46000 and 46002 must give the same name, and
		// 310260 matches none of the four, so the expected result is null.
		String[][] cases = { { "460001234567890", "中国移动" }, { "460021234567890", "中国移动" },
				{ "460011234567890", "中国联通" }, { "460031234567890", "中国电信" }, { "310260000000000", null } };
		for (String[] c : cases) {
			// The one telephony shadow is overwritten before each new GetPhoneInfo, so every
			// instance sees a single case. c[0] is the assertion message, so a failure names the
			// IMSI.
			shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(c[0]);
			assertEquals(c[0], c[1], new GetPhoneInfo(app).getProvidersName());
		}
	}
}
