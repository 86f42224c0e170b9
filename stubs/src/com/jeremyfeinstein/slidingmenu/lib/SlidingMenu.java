/*
 * Stand-in for the SlidingMenu library (not served by any registry): a small working replacement
 * with only what the app calls. The activity's content moves into this view; the menu lies over
 * it on the left, hidden until toggle() shows it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_NONE = 2;

	private View menu;
	private int mode;
	private int touchModeAbove;
	private int shadowWidthRes;
	private float fadeDegree;
	private OnOpenListener openListener;
	private OnCloseListener closeListener;

	public interface OnOpenListener {
		void onOpen();
	}

	public interface OnCloseListener {
		void onClose();
	}

	public SlidingMenu(Activity activity) {
		super(activity);
	}

	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = parent.getChildAt(0);
		parent.removeView(content);
		addView(content, 0);
		parent.addView(this);
	}

	public void setMenu(int res) {
		menu = LayoutInflater.from(getContext()).inflate(res, this, false);
		menu.setVisibility(View.GONE);
		addView(menu);
	}

	public void setBehindWidth(int width) {
		menu.getLayoutParams().width = width;
		menu.requestLayout();
	}

	/**
	 * Unlike the library, which slides the content aside, this stub shows or hides the menu at
	 * once.
	 */
	public void toggle() {
		if (menu.getVisibility() == View.VISIBLE) {
			menu.setVisibility(View.GONE);
			if (closeListener != null) {
				closeListener.onClose();
			}
		} else {
			menu.setVisibility(View.VISIBLE);
			if (openListener != null) {
				openListener.onOpen();
			}
		}
	}

	public void setOnOpenListener(OnOpenListener listener) {
		openListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		closeListener = listener;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Only stored: unlike the library, no swipe ever opens the menu here.
	 */
	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setShadowWidthRes(int res) {
		shadowWidthRes = res;
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}
}
