/*
 * Holds a single date string for a detail entry, with a getter and a setter.
 */
package com.velmerio.friendgain.bean;

/**
 * 明细日期
 */
public class Deail_date {

	private String date;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
