/*
 * The same question page, with the unpaid task reward title and its answer.
 */
package com.velmerio.friendgain.scrrens;

import com.velmerio.friendgain.R;

/**
 * 任务奖励未到账的原因
 */
public class S16Reason extends S14Question {

	public S16Reason() {
		title = "任务奖励未到账";
		answer = R.string.s16_answer;
	}
}
