/*
 * Partner tab: asks the server for the partner count, total reward and daily reward of the stored
 * user ID, and has an invite button that opens the link-copying screen. The inflated view is kept
 * in a field because success fills its text views later, once the request returns. Each return to
 * this tab repeats the request, and failures leave the previous values in place.
 */
package com.velmerio.friendgain.scrrens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.bean.GetFriend;
import com.velmerio.friendgain.imp.GetFriend_json;
import com.velmerio.friendgain.util.CWIPHelper;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.CopyLink;
import com.velmerio.friendgain.util.SharedPreferencesUtil;

import org.apache.http.Header;

/**
 * 小伙伴赚钱
 */
public class S03Partner extends Fragment implements S00Home.FragmentLifecycle, CWIPHelper.CWIPHelpe {

	private View view;
	private SharedPreferencesUtil mPreferencesUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.s03_partner, container, false);
		mPreferencesUtil = new SharedPreferencesUtil(getActivity());
		view.findViewById(R.id.s03_invite).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(), CopyLink.class));
			}
		});
		// The first request runs once the preferences helper exists, because it reads the user ID.
		onResumeFragment();
		return view;
	}

	// 获取小伙伴数量和奖励
	@Override
	public void onResumeFragment() {
		// The user ID goes into the query string as stored; an empty ID still sends a request.
		String newUrl = Constant.GET_FRIEND + "?user_id=" + mPreferencesUtil.getString("user_id", "");
		CWIPHelper.getHttp(this, newUrl, Constant.GET_FRIEND_FLAG, 0);
	}

	@Override
	public void success(int statusCode, Header[] headers, byte[] responseBody, int flag, int openFlag) {
		if (flag == Constant.GET_FRIEND_FLAG) {
			// The count is an int and the total a double, so both become text by concatenation; a
			// total of 3 shows as "3.0", while the daily income is shown as the server sent it.
			GetFriend friend = new GetFriend_json().getFriend(new String(responseBody));
			((TextView) view.findViewById(R.id.s03_count)).setText(friend.getNumber() + "");
			((TextView) view.findViewById(R.id.s03_sum_income)).setText(friend.getSum_income() + "");
			((TextView) view.findViewById(R.id.s03_daily_income)).setText(friend.getDaily_income());
		}
	}

	@Override
	public void failure(int statusCode, Header[] headers, byte[] responseBody, Throwable error, int flag, int openFlag) {
	}
}
