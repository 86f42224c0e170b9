/*
 * Holds one activity-income entry: its name and price, both strings with getters only.
 */
package com.velmerio.friendgain.bean;

/**
 * 活动收入
 */
public class Activity_Income {

	private String act_name;
	private String price;

	public String getAct_name() {
		return act_name;
	}

	public String getPrice() {
		return price;
	}
}
