/*
 * Left sliding menu attached to the S00Home activity. The constructor sets up the drawer and makes
 * the activity's title button toggle it. While the menu is open it shows the s01_container view,
 * and on close it hides it again. It also prints the stored user id and listens for clicks on four
 * entries. A click opens the schedule, about or help screen, or runs a version check through the
 * activity.
 */
package com.velmerio.friendgain.scrrens;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.util.CustomDialog;
import com.velmerio.friendgain.util.SharedPreferencesUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class FriendSlidingMenu extends SlidingMenu implements
		View.OnClickListener {

	private S00Home act;
	private TextView foreground;
	private SharedPreferencesUtil mPreferencesUtil;

	/**
	 * behindWidth is the open menu's width in pixels; S00Home passes 80% of the screen width.
	 */
	public FriendSlidingMenu(final S00Home activity, int behindWidth) {
		super(activity);
		act = activity;
		mPreferencesUtil = new SharedPreferencesUtil(act);
		this.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		this.setShadowWidthRes(R.dimen.shadow_width);
		this.setFadeDegree(0.35f);
		this.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
		this.setMenu(R.layout.s00_home_slidingmenu);
		this.setMode(SlidingMenu.LEFT);
		// This replaces the TOUCHMODE_MARGIN set above, so the menu opens only through toggle()
		// and not by swiping.
		this.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		this.setBehindWidth(behindWidth);
		
		act.findViewById(R.id.title_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						toggle();
					}
				});
		// Looked up in the activity's layout; the open and close listeners below only toggle its
		// visibility.
		foreground = (TextView) act.findViewById(R.id.s01_container);
		this.setOnOpenListener(new OnOpenListener() {

			@Override
			public void onOpen() {
				foreground.setVisibility(View.VISIBLE);
			}
		});
		this.setOnCloseListener(new OnCloseListener() {

			@Override
			public void onClose() {
				foreground.setVisibility(View.GONE);
			}
		});

		// Read from shared preferences under user_id; when absent, the label reads just "ID:".
		String userId = mPreferencesUtil.getString("user_id", "");
		// Searched in the menu's own view tree, which holds the layout inflated by setMenu, not in
		// the activity's layout.
		TextView view = (TextView) this.findViewById(R.id.menu_user_id);
		view.setText("ID:" + userId);
		findViewById(R.id.s00_schedule).setOnClickListener(this);
		findViewById(R.id.s00_about).setOnClickListener(this);
		findViewById(R.id.s00_help).setOnClickListener(this);
		findViewById(R.id.s00_checkupdate).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.s00_schedule:

			Intent scheduleIntent = new Intent(act, S07Schedule.class);
			act.startActivity(scheduleIntent);
			break;

		case R.id.s00_about:
			Intent intentAbout = new Intent(act, S08About.class);
			act.startActivity(intentAbout);
			break;
		case R.id.s00_help:
			Intent intentHelp = new Intent(act, S09Help.class);
			act.startActivity(intentHelp);
			break;
		case R.id.s00_checkupdate:
			// getHttpVersion starts a new request but returns the activity's checkUpdate flag as
			// it stands. That flag comes from the last version reply already handled in
			// S00Home.success. The dialog appears only when that comparison found no update
			// needed.
			boolean checkUpdate=act.getHttpVersion(act, "360");
			if (checkUpdate) {
				CustomDialog.getDialog(act, "版本更新", "已是最新版本", "确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}, "", null).show();
			}
			
			
			break;
		default:
			break;
		}
	}
}
