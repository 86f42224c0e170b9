/*
 * Drives the help screens against a local test backend that is started before each test and
 * stopped after it. send() presses submit once per field, checks each time the prompt for the
 * first field still empty, and then fills that field. Only after every field is filled does it
 * expect a single feedback.json request, whose content is a screen-specific prefix followed by the
 * values joined with "---". The last test walks the help and question menus and checks that each
 * row opens the expected screen with the expected title.
 */
package com.velmerio.friendgain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velmerio.friendgain.scrrens.S09Help;
import com.velmerio.friendgain.scrrens.S10Course;
import com.velmerio.friendgain.scrrens.S11Question;
import com.velmerio.friendgain.scrrens.S12FeedBack;
import com.velmerio.friendgain.scrrens.S21Darkbuckle;
import com.velmerio.friendgain.scrrens.S22HandingOver;
import com.velmerio.friendgain.server.Backend;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	private static final String THANKS = "感谢您的支持，您的反馈是我们改进的动力";
	private Backend backend;

	@Before
	public void start() throws Exception {
		backend = Host.backend(Host.seed(), Host.IMEI);
		// Logs in user 10001; every request checked below must carry that ID.
		Host.login("10001", "3.00");
	}

	@After
	public void stop() {
		backend.stop();
	}

	/** Fills the fields one by one, checking what the form asks for each time, then sends it. */
	private void send(Activity form, int[] fields, String[] asks, String content) throws Exception {
		for (int i = 0; i < fields.length; i++) {
			form.findViewById(R.id.btn).performClick();
			assertEquals(asks[i], Host.dialogText());
			((TextView) form.findViewById(fields[i])).setText("v" + i);
		}
		// Proves that none of the refused presses reached the server.
		assertTrue(backend.requests("feedback.json").isEmpty());
		form.findViewById(R.id.btn).performClick();
		// The request is asynchronous, so the test waits for the thank-you dialog instead of
		// checking at once.
		Host.await(() -> THANKS.equals(Host.dialogText()));
		assertEquals(Map.of("user_id", "10001", "content", content), backend.requests("feedback.json").get(0));
		ShadowDialog.getLatestDialog().findViewById(R.id.global_dialog_buttonPos).performClick();
		// Pressing the thank-you button must finish the form.
		assertTrue(form.isFinishing());
	}

	@Test
	public void feedbackIsRefusedWhenEmptyThenSent() throws Exception {
		send(Robolectric.buildActivity(S12FeedBack.class).setup().get(), new int[] { R.id.s12_ed },
				new String[] { "请输入反馈内容" }, "android--意见反馈：v0");
	}

	@Test
	public void darkbuckleAsksForItsFourFieldsThenSendsThem() throws Exception {
		send(Robolectric.buildActivity(S21Darkbuckle.class).setup().get(),
				new int[] { R.id.s21_ed1, R.id.s21_ed2, R.id.s21_ed3, R.id.s21_ed4 },
				new String[] { "请输入扣费任务区", "请输入扣费任务", "请输入手机IMEI", "请输入联系人QQ" }, "android--暗扣投诉：v0---v1---v2---v3");
	}

	@Test
	public void handingOverAsksForItsTwoFieldsThenSendsThem() throws Exception {
		send(Robolectric.buildActivity(S22HandingOver.class).setup().get(), new int[] { R.id.s21_ed1, R.id.s21_ed2 },
				new String[] { "请输入朋友赚ID", "请输入联系QQ" }, "android--盗号投诉：v0---v1");
	}

	private void opens(Activity from, int row, Class<?> screen, String title) {
		from.findViewById(row).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// A null title skips the check for a screen whose title is not tied to the row that opened
		// it.
		if (title != null) {
			assertEquals(title, Host.text(Host.open(intent), R.id.title_text));
		}
	}

	@Test
	public void helpAndQuestionRowsOpenTheirScreens() throws Exception {
		Activity help = Robolectric.buildActivity(S09Help.class).setup().get();
		assertEquals("帮助中心", Host.text(help, R.id.title_text));
		opens(help, R.id.s10_course, S10Course.class, "赚钱教程");
		opens(help, R.id.s10_feedback, S12FeedBack.class, "意见反馈");
		opens(help, R.id.s10_question, S11Question.class, null);
		Activity question = Robolectric.buildActivity(S11Question.class).setup().get();
		assertEquals("常见问题", Host.text(question, R.id.title_text));
		// The question rows reuse IDs from the help layout. The i-th row must open the i-th class,
		// and the expected title is the row's own label.
		int[] rows = { R.id.s10_course, R.id.s10_question, R.id.s10_feedback, R.id.s10_chongzhi };
		String[] classes = { "S14Question", "S15Chongzhi", "S16Reason", "S17DidnotArrive" };
		for (int i = 0; i < rows.length; i++) {
			String title = Host.text(question, rows[i]);
			// The classes are loaded by name because the four question screens are not imported
			// here.
			opens(question, rows[i], Class.forName("com.velmerio.friendgain.scrrens." + classes[i]), title);
		}
	}
}
