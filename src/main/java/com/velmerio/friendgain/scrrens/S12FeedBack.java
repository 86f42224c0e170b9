/*
 * Feedback screen: the user types text, and the send button posts it with the stored user ID to
 * the feedback endpoint. Empty input is refused with a prompt, and nothing is sent. When the reply
 * parses to "true", a thank-you dialog appears whose button closes the screen. Any network failure
 * shows a try-later message, and a reply that is not "true" shows nothing.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.velmerio.friendgain.util.ExitApplication;
import com.velmerio.friendgain.util.SharedPreferencesUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 意见反馈
 */
public class S12FeedBack extends Activity implements CWIPHelper.CWIPHelpe {

	private EditText edt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s12_feedback);
		// Adds this screen to the shared list of opened activities.
		ExitApplication.getInstance().addActivity(this);
		edt = (EditText) findViewById(R.id.s12_ed);
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("意见反馈");
		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// length() counts the raw text, so input made only of spaces is still sent.
				if (edt.length() == 0) {
					CustomDialog.getDialog(S12FeedBack.this, null, "请输入反馈内容", "确定", null, null, null).show();
				} else {
					RequestParams requestParams = new RequestParams();
					requestParams.put("user_id", new SharedPreferencesUtil(S12FeedBack.this).getString("user_id", ""));
					// The content is the fixed prefix followed by the input as typed; input v0 is
					// sent as "android--意见反馈：v0".
					requestParams.put("content", "android--意见反馈：" + edt.getText());
					CWIPHelper.postHttp(S12FeedBack.this, Constant.FEED_BACK, requestParams, Constant.FEED_BACK_FLAG, 0);
				}
			}
		});
	}

	@Override
	public void success(int statusCode, Header[] headers, byte[] responseBody, int flag, int openFlag) {
		// The flag is tested first, so the parser only sees replies to the feedback request.
		if (flag == Constant.FEED_BACK_FLAG && new Login().getFeedBack(new String(responseBody)).equals("true")) {
			// The empty negative label leaves only the confirm button, and confirming finishes the
			// screen.
			CustomDialog.getDialog(this, null, "感谢您的支持，您的反馈是我们改进的动力", "确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}, "", null).show();
		}
	}

	@Override
	public void failure(int statusCode, Header[] headers, byte[] responseBody, Throwable error, int flag, int openFlag) {
		CustomDialog.getDialog(S12FeedBack.this, null, "提交失败，请稍后再试", "确定", null, null, null).show();
	}
}
