/*
 * Shows one FAQ answer under a title bar with a back button. Subclasses set the protected title
 * and answer in their constructors. Those run before onCreate reads the fields, so one layout
 * serves every question.
 */
package com.velmerio.friendgain.scrrens;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmerio.friendgain.R;

/**
 * 常见问题的解答页：任务问题（S15Chongzhi、S16Reason、S17DidnotArrive只换标题和解答）
 */
public class S14Question extends Activity {

	protected String title = "任务问题";
	/**
	 * A string resource ID, so setText(int) loads the text from resources.
	 */
	protected int answer = R.string.s14_answer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.s14_question);
		((ImageView) findViewById(R.id.title_btn)).setImageResource(R.drawable.icon_02_1);
		((TextView) findViewById(R.id.title_text)).setText(title);
		((TextView) findViewById(R.id.s14_answer)).setText(answer);
		findViewById(R.id.title_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
