/*
 * Holds the reply to a withdrawal. S02Enchashment compares success with the string "true", then
 * shows balance on success or error_msg otherwise. error_code can be set but has no getter.
 */
package com.velmerio.friendgain.bean;

/**
 * 取现结果
 */
public class Enchsahment_bean {

	private String success;
	private String balance;
	private String error_code;
	private String error_msg;

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	public String getError_msg() {
		return error_msg;
	}

	public void setError_msg(String error_msg) {
		this.error_msg = error_msg;
	}
}
