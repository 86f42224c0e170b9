/*
 * Logs in user 10001 with an empty stored balance, opens S00Home, switches tabs and acts on each
 * tab through Host.tab, so only the visible tab's views are used. A withdrawal goes amount field,
 * channel row, account dialog, positive button. Backend.requests then shows what actually reached
 * the server.
 */
package com.velmerio.friendgain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.velmerio.friendgain.scrrens.S00Home;
import com.velmerio.friendgain.scrrens.S21Darkbuckle;
import com.velmerio.friendgain.scrrens.S22HandingOver;
import com.velmerio.friendgain.server.Backend;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.MyEdDialog;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

	private Backend backend;
	private S00Home home;

	@After
	public void stop() {
		backend.stop();
	}

	private void open(int tab) throws Exception {
		backend = Host.backend(Host.seed(), Host.IMEI);
		// The empty balance means any balance shown must come from the backend reply, which is why
		// the tests await it.
		Host.login("10001", "");
		home = Robolectric.buildActivity(S00Home.class).setup().get();
		home.findViewById(tab).performClick();
		// Idling runs the work posted by the tab click, so the chosen tab is attached and visible
		// before it is read.
		Host.idleFor(0);
	}

	private String shown(int id) {
		return ((TextView) Host.tab(home, id)).getText().toString();
	}

	@Test
	public void taskTabShowsTheBalanceAndOpensTheOfferWall() throws Exception {
		open(R.id.tab_task_layout);
		Host.await(() -> shown(R.id.balance).equals("3.00"));
		assertEquals("ID:10001", shown(R.id.user_id));
		Host.tab(home, R.id.s01_offerwall).performClick();
		// The offer wall only shows a toast, and the test checks its prefix.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("任务墙"));
	}

	private void withdraw(int row, String amount, String account) {
		((TextView) Host.tab(home, R.id.s02_amount)).setText(amount);
		Host.tab(home, row).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The account is typed only when the row opened a MyEdDialog. With an empty amount the
		// latest dialog is a message dialog instead, so it is left alone.
		if (dialog instanceof MyEdDialog) {
			((TextView) dialog.findViewById(R.id.et_input)).setText(account);
			dialog.findViewById(R.id.bt_positive).performClick();
		}
	}

	@Test
	public void withdrawalWithinTheBalanceLowersItAndOthersAreRefused() throws Exception {
		open(R.id.tab_enchashment_layout);
		withdraw(R.id.s02_tel, "", "13800000000");
		// An empty amount is refused with a message before any account dialog.
		assertEquals("请输入取现金额", Host.dialogText());
		withdraw(R.id.s02_alipay, "1", "");
		assertEquals("请输入账号", Host.dialogText());

		withdraw(R.id.s02_qq, "1", "12345");
		Host.await(() -> "取现成功".equals(Host.dialogText()));
		assertEquals("2.00", shown(R.id.balance));
		// There is exactly one request: the two refused attempts above never reached
		// withdraw.json.
		assertEquals(1, backend.requests("withdraw.json").size());
		assertEquals(Map.of("user_id", "10001", "channel", "qq", "account", "12345", "amount", "1"), backend.requests("withdraw.json").get(0));

		// Five exceeds the new 2.00 balance. The refusal must leave the shown balance unchanged.
		withdraw(R.id.s02_tel, "5", "13800000000");
		Host.await(() -> "余额不足".equals(Host.dialogText()));
		assertEquals("2.00", shown(R.id.balance));
	}

	@Test
	public void partnerTabShowsFriendsAndTheInviteCopiesTheLink() throws Exception {
		open(R.id.tab_partner_layout);
		Host.await(() -> shown(R.id.s03_count).equals("1"));
		// The sum keeps one decimal and the daily income two; both are pinned as the tab shows
		// them.
		assertEquals("2.0", shown(R.id.s03_sum_income));
		assertEquals("2.00", shown(R.id.s03_daily_income));
		Host.tab(home, R.id.s03_invite).performClick();
		Activity link = Host.next(home);
		ClipboardManager clipboard = (ClipboardManager) link.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copied link is Constant.WEI_XIN followed by the user id.
		assertEquals(Constant.WEI_XIN + "10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertTrue(Host.text(link, R.id.global_popup_title).startsWith("用来邀请小伙伴的链接已复制"));
	}

	@Test
	public void safetyRowsOpenTheComplaintForms() throws Exception {
		open(R.id.tab_safety_layout);
		Host.tab(home, R.id.s19_darkbuckle).performClick();
		// opened removes the intent it reads, so the next check sees the second click's intent.
		assertEquals(S21Darkbuckle.class.getName(), Host.opened(home));
		Host.tab(home, R.id.s19_handingover).performClick();
		assertEquals(S22HandingOver.class.getName(), Host.opened(home));
	}
}
