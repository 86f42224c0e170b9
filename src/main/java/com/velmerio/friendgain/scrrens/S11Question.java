/*
 * Shows the common questions menu. The title button simply finishes the page, and four rows each
 * open one answer page without closing this one; their view ids reuse the s10_ names also used in
 * the help screen. onResume and onPause report visibility to MobclickAgent.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 常见问题
 */
public class S11Question extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s11_question);

		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("常见问题");
		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The id s10_course here leads to S14Question, not to the course page, so these id names
		// do not match their targets.
		findViewById(R.id.s10_course).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(S11Question.this, S14Question.class));
			}
		});
		findViewById(R.id.s10_question).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(S11Question.this, S15Chongzhi.class));
			}
		});
		findViewById(R.id.s10_feedback).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(S11Question.this, S16Reason.class));
			}
		});
		// s10_chongzhi opens S17DidnotArrive, while the row with id s10_question opens
		// S15Chongzhi.
		findViewById(R.id.s10_chongzhi).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(S11Question.this, S17DidnotArrive.class));
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
