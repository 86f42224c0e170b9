/*
 * One withdrawal record: the channel and the amount, both strings with getters only.
 */
package com.velmerio.friendgain.bean;

/**
 * 取现记录
 */
public class Withdraw {

	private String channel;
	private String amount;

	public String getChannel() {
		return channel;
	}

	public String getAmount() {
		return amount;
	}
}
