/*
 * Sums up partner earnings: a numeric total, a daily income kept as text, and a partner count.
 * S03Partner shows all three, turning the two number fields into text by string concatenation.
 */
package com.velmerio.friendgain.bean;

/**
 * 小伙伴收入汇总
 */
public class GetFriend {

	private double sum_income;
	private String daily_income;
	private int number;

	public double getSum_income() {
		return sum_income;
	}

	public void setSum_income(double sum_income) {
		this.sum_income = sum_income;
	}

	public String getDaily_income() {
		return daily_income;
	}

	public void setDaily_income(String daily_income) {
		this.daily_income = daily_income;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
