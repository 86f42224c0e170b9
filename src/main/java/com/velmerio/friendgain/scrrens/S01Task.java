/*
 * Task tab: shows the cached balance and user ID, opens the offer wall, and refreshes the balance
 * from the server. The balance is read from shared preferences first so a value appears at once.
 * onResumeFragment runs from onCreateView and again when the host switches back to this tab, and
 * it requests the live value. success writes that value into both preferences and the TextView.
 * Failures are ignored, which leaves the cached value on screen.
 */
package com.velmerio.friendgain.scrrens;

import a.b.c.DynamicSdkManager;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.imp.Login;
import com.velmerio.friendgain.util.CWIPHelper;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.SharedPreferencesUtil;

import org.apache.http.Header;

/**
 * 任务
 */
public class S01Task extends Fragment implements S00Home.FragmentLifecycle, CWIPHelper.CWIPHelpe {

	private TextView balanceText;
	private SharedPreferencesUtil mPreferencesUtil;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.s01_task, container, false);
		mPreferencesUtil = new SharedPreferencesUtil(getActivity());
		// The thin font is loaded from the app's assets, and the same typeface is applied to the
		// balance and the currency symbol.
		Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Thin.ttf");
		balanceText = (TextView) view.findViewById(R.id.balance);
		balanceText.setTypeface(typeFace);
		balanceText.setText(mPreferencesUtil.getString("balance", ""));
		((TextView) view.findViewById(R.id.s01_tv_fuhao)).setTypeface(typeFace);
		((TextView) view.findViewById(R.id.user_id)).setText("ID:" + mPreferencesUtil.getString("user_id", ""));
		view.findViewById(R.id.s01_offerwall).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DynamicSdkManager.getInstance(getActivity()).showOfferWall(getActivity());
			}
		});
		// This runs only after mPreferencesUtil and balanceText exist, because the request reads
		// the user ID and the reply writes to balanceText.
		onResumeFragment();
		return view;
	}

	// 获取余额
	@Override
	public void onResumeFragment() {
		// The stored user ID is appended as a raw query value. If no ID is stored, the request
		// still goes out, with an empty user_id.
		String newUrl = Constant.BALANCE_URL + "?user_id=" + mPreferencesUtil.getString("user_id", "");
		CWIPHelper.getHttp(this, newUrl, Constant.BALANCE_FLAG, 0);
	}

	@Override
	public void success(int statusCode, Header[] headers, byte[] responseBody, int flag, int openFlag) {
		// Only the reply carrying the balance flag passed by onResumeFragment is handled; replies
		// with any other flag are ignored.
		if (flag == Constant.BALANCE_FLAG) {
			Login login = new Login();
			login.getBalance(new String(responseBody));
			// Storing the balance lets the withdrawal tab, which only reads preferences, show the
			// new value.
			mPreferencesUtil.setString("balance", login.balance);
			balanceText.setText(login.balance);
		}
	}

	@Override
	public void failure(int statusCode, Header[] headers, byte[] responseBody, Throwable error, int flag, int openFlag) {
	}
}
