/*
 * Shows the earning tutorial page; its title button opens S00Home and finishes this page, and
 * onResume and onPause report the page's visible time to MobclickAgent.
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
import com.umeng.analytics.MobclickAgent;

/**
 * 赚钱教程
 */
public class S10Course extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s10course);
		ExitApplication.getInstance().addActivity(this);
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText("赚钱教程");

		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starting home before finish means pressing back from home skips this page.
				startActivity(new Intent(S10Course.this, S00Home.class));
                finish();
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
