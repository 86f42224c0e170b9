/*
 * Shows the help center menu: the title button starts S00Home and finishes this page, while three
 * rows open the course, common questions and feedback pages.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.util.ExitApplication;

/**
 * 帮助
 */
public class S09Help extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s09_help);
		ExitApplication.getInstance().addActivity(this);
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("帮助中心");
		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// finish runs after startActivity, so the help page leaves the back stack and
				// pressing back from home does not reopen it.
				startActivity(new Intent(S09Help.this, S00Home.class));
				finish();
			}
		});
		findViewById(R.id.s10_course).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A row does not finish the help page when it opens its page, so pressing back
				// from S10Course, S11Question or S12FeedBack returns here.
				startActivity(new Intent(S09Help.this, S10Course.class));
			}
		});
		findViewById(R.id.s10_question).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(S09Help.this, S11Question.class));
			}
		});
		findViewById(R.id.s10_feedback).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(S09Help.this, S12FeedBack.class));
			}
		});
	}

	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
}
