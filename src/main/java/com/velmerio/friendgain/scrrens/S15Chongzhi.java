/*
 * The same question page, with the top-up title and its answer.
 */
package com.velmerio.friendgain.scrrens;

import com.velmerio.friendgain.R;

/**
 * 充值问题
 */
public class S15Chongzhi extends S14Question {

	public S15Chongzhi() {
		title = "充值问题";
		answer = R.string.s15_answer;
	}
}
