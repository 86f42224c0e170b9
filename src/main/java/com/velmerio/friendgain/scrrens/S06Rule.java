/*
 * Shows a static rules page: onCreate loads the layout, registers the activity with
 * ExitApplication, sets the title bar icon and text, and makes the title button close the page.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.util.ExitApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 小伙伴赚钱规则
 */
public class S06Rule extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s06_rule);
		ExitApplication.getInstance().addActivity(this);
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("小伙伴赚钱规则");

		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	

@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause, so analytics sees each visible stretch of
		// this page.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
