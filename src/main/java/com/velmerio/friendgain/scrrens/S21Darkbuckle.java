/*
 * Collects four required text fields for a complaint, checks them in order, and posts them as one
 * feedback message under the stored user id. Tapping the submit image runs the checks, and the
 * first empty field stops the chain with a prompt dialog. Otherwise the fields are joined and sent
 * through CWIPHelper.postHttp, which reports back to success or failure on this activity. A reply
 * whose parsed feedback value is "true" shows a thank-you dialog that closes the screen, and any
 * failure shows a retry message.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.imp.Login;
import com.velmerio.friendgain.util.CWIPHelper;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.CustomDialog;
import com.velmerio.friendgain.util.LogUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 暗扣投诉
 * 
 * 
 */
public class S21Darkbuckle extends Activity implements CWIPHelper.CWIPHelpe {

	/**
	 * Assigned in find(), which only works after setContentView so the ids resolve against the
	 * s21darkbuckle layout.
	 */
	private EditText edt1;
	private EditText edt2;
	private EditText edt3;
	private EditText edt4;
	private ImageView btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s21darkbuckle);
		// Must run before the listener at btn is set below, since btn is still null until find()
		// assigns it.
		find();
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("暗扣投诉");

		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				S21Darkbuckle.this.finish();
			}
		});

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The checks run top to bottom and stop at the first empty field, so only one
				// prompt appears even when several are empty; length() counts characters, so a
				// field holding only spaces passes.
				if (edt1.length() == 0) {
					CustomDialog.getDialog(S21Darkbuckle.this, null, "请输入扣费任务区", "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}, null, null).show();
				} else if (edt2.length() == 0) {
					CustomDialog.getDialog(S21Darkbuckle.this, null, "请输入扣费任务", "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}, null, null).show();
				} else if (edt3.length() == 0) {
					CustomDialog.getDialog(S21Darkbuckle.this, null, "请输入手机IMEI", "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}, null, null).show();
				} else if (edt4.length() == 0) {
					CustomDialog.getDialog(S21Darkbuckle.this, null, "请输入联系人QQ", "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}, null, null).show();
				} else {
					// Fields are joined with "---" separators, so inputs a, b, c, d give the
					// prefix followed by "a---b---c---d" as one string.
					String content = "android--暗扣投诉：" + edt1.getText() + "---" + edt2.getText() + "---" + edt3.getText() + "---" + edt4.getText();
					LogUtil.logYang(content);
					sentText(content);
				}
			}
		});

	}

	/**
	 * The flag FEED_BACK_FLAG comes back to success so it can pick the right branch, and the
	 * trailing 0 returns as openFlag.
	 */
	public void sentText(String content) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("user_id", getSP());
		requestParams.put("content", content);
		CWIPHelper.postHttp(S21Darkbuckle.this, Constant.FEED_BACK, requestParams, Constant.FEED_BACK_FLAG, 0);
	}

	private void find() {
		edt1 = (EditText) findViewById(R.id.s21_ed1);
		edt2 = (EditText) findViewById(R.id.s21_ed2);
		edt3 = (EditText) findViewById(R.id.s21_ed3);
		edt4 = (EditText) findViewById(R.id.s21_ed4);
		btn = (ImageView) findViewById(R.id.btn);

	}

	/**
	 * Reads the id from the private "user_id" preferences file and falls back to an empty string,
	 * in which case the request is still sent.
	 */
	public String getSP() {
		SharedPreferences sharedPreferences = getSharedPreferences("user_id", MODE_PRIVATE);
		return sharedPreferences.getString("user_id", "");
	}

	@Override
	public void success(int statusCode, Header[] headers, byte[] responseBody, int flag, int openFlag) {
		switch (flag) {
		case Constant.FEED_BACK_FLAG:
			Login login = new Login();
			// Only an exact "true" from getFeedBack shows the thank-you dialog; any other value
			// leaves the screen open with no message.
			if (login.getFeedBack(new String(responseBody)).equals("true")) {
				CustomDialog.getDialog(S21Darkbuckle.this, null, "感谢您的支持，您的反馈是我们改进的动力", "确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						S21Darkbuckle.this.finish();
					}
				}, "", null).show();
			}
			break;
		}
	}

	@Override
	public void failure(int statusCode, Header[] headers, byte[] responseBody, Throwable error, int flag, int openFlag) {
		// Shown for every failed request regardless of flag, and the screen stays open so the user
		// can resubmit.
		CustomDialog.getDialog(S21Darkbuckle.this, null, "提交失败，请稍后再试", "确定", null, null, null).show();
	}

}
