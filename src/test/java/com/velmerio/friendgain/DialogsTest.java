/*
 * Checks the shared dialog helpers in one Robolectric run: CustomDialog's standard, left-aligned,
 * popup, image and progress dialogs, and MyEdDialog with and without arguments. Every CustomDialog
 * button goes to one listener that records its which code, and the final assertions fix the order
 * of those clicks. MyEdDialog click IDs go to a second list, which the no-argument instance never
 * adds to.
 */
package com.velmerio.friendgain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.util.CustomDialog;
import com.velmerio.friendgain.util.MyEdDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void dialogsShowWhatTheyAreGivenAndTheirButtonsReachTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<Integer> clicked = new ArrayList<Integer>();
		DialogInterface.OnClickListener listener = (dialog, which) -> clicked.add(which);

		Dialog dialog = CustomDialog.getDialog(activity, "标题", "内容", "确定", listener, "取消", listener);
		dialog.show();
		assertEquals("标题", text(dialog, R.id.global_dialog_title));
		assertEquals("内容", text(dialog, R.id.global_dialog_text));
		dialog.findViewById(R.id.global_dialog_buttonNeg).performClick();
		// The click must also dismiss the dialog, not only notify the listener.
		assertFalse(dialog.isShowing());

		// An empty title and a null negative label both hide their views, as the GONE checks below
		// show.
		Dialog left = CustomDialog.getLeftDialog(activity, "", "左对齐", "确定", listener, null, null);
		left.show();
		assertEquals(View.GONE, left.findViewById(R.id.global_dialog_title).getVisibility());
		assertEquals(View.GONE, left.findViewById(R.id.global_dialog_buttonNeg).getVisibility());
		// Masking with HORIZONTAL_GRAVITY_MASK drops the vertical part, so only the left alignment
		// is compared.
		assertEquals(Gravity.LEFT, ((TextView) left.findViewById(R.id.global_dialog_text)).getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		left.findViewById(R.id.global_dialog_buttonPos).performClick();

		AlertDialog popup = CustomDialog.getPopup(activity, "提示", "弹框内容", listener, listener);
		popup.show();
		assertEquals("弹框内容", text(popup, R.id.global_popup_content));
		assertEquals("取消", popup.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idleFor(0);

		// A blank 4x4 bitmap is enough to prove that the image view received a drawable.
		AlertDialog image = CustomDialog.getIV(activity, "图片", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null, null);
		image.show();
		assertEquals("图片", text(image, R.id.global_popup_title));
		assertNotNull(((ImageView) image.findViewById(R.id.global_popup_content)).getDrawable());

		Dialog progress = CustomDialog.getProgressDialog(activity, "加载中", false, null);
		progress.show();
		assertEquals("加载中", shadowOf((ProgressDialog) progress).getMessage().toString());

		List<Integer> ids = new ArrayList<Integer>();
		MyEdDialog ed = new MyEdDialog(activity, 0, "话费", "请输入手机号码", "确定", "取消", v -> ids.add(v.getId()));
		ed.show();
		assertEquals("话费", text(ed, R.id.title));
		assertEquals("请输入手机号码", ((TextView) ed.findViewById(R.id.et_input)).getHint().toString());
		ed.findViewById(R.id.bt_negative).performClick();
		ed.findViewById(R.id.bt_positive).performClick();
		// Built with the no-argument constructor; its positive click must add nothing to either
		// list.
		MyEdDialog bare = new MyEdDialog(activity);
		bare.show();
		bare.findViewById(R.id.bt_positive).performClick();

		// The order is negative, positive, positive, one click from each of the three dialogs
		// given the listener; the image and progress dialogs are never clicked.
		assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE), clicked);
		// Only the two MyEdDialog clicks from the dialog with a listener appear, in the order they
		// were pressed.
		assertEquals(List.of(R.id.bt_negative, R.id.bt_positive), ids);
	}
}
