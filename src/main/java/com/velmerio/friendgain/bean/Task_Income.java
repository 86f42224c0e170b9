/*
 * One task-income entry: the platform, the ad name and its price, all strings with getters only.
 */
package com.velmerio.friendgain.bean;

/**
 * 任务收入
 */
public class Task_Income {

	private String platform;
	private String ad_name;
	private String price;

	public String getPlatform() {
		return platform;
	}

	public String getAd_name() {
		return ad_name;
	}

	public String getPrice() {
		return price;
	}
}
