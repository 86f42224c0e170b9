/*
 * The same question page, with the title and answer for a top-up that has not arrived.
 */
package com.velmerio.friendgain.scrrens;

import com.velmerio.friendgain.R;

/**
 * 充值未到账怎么办
 */
public class S17DidnotArrive extends S14Question {

	public S17DidnotArrive() {
		title = "充值未到账";
		answer = R.string.s17_answer;
	}
}
