/*
 * Describes one day's income and withdrawals as filled from JSON: three income totals kept as
 * strings, plus lists of task incomes, activity incomes and withdrawals. There are only getters,
 * so the values come from the parser that fills the fields, not from callers.
 */
package com.velmerio.friendgain.bean;

import java.util.List;

/**
 * 某一天的收支（Gson解析）
 */
public class Task_Date {

	private String channel_income;
	private String invitation_income;
	private String share_income;
	private List<Task_Income> task_income;
	private List<Activity_Income> activity_income;
	private List<Withdraw> withdraw;

	public String getChannel_income() {
		return channel_income;
	}

	public String getInvitation_income() {
		return invitation_income;
	}

	public String getShare_income() {
		return share_income;
	}

	public List<Task_Income> getTask_income() {
		return task_income;
	}

	public List<Activity_Income> getActivity_income() {
		return activity_income;
	}

	public List<Withdraw> getWithdraw() {
		return withdraw;
	}
}
