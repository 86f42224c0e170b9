/*
 * Keeps one lazily created holder that lists opened activities; screens add themselves in
 * onCreate, and this code never removes them.
 */
package com.velmerio.friendgain.util;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 保存打开的Activity
 */
public class ExitApplication {

	private static ExitApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	/**
	 * Synchronized so that two threads cannot each create a separate holder.
	 */
	public static synchronized ExitApplication getInstance() {
		if (instance == null) {
			instance = new ExitApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}
}
