/*
 * Withdrawal tab: the user types an amount, picks phone credit, Alipay or Q coins, enters an
 * account in a dialog, and the request is posted to the server. The amount is only checked for
 * being non-empty; its value and format are sent as typed. A successful reply replaces the cached
 * balance shared with the task tab, and an error reply shows the server's message. Network
 * failures are ignored without notice.
 */
package com.velmerio.friendgain.scrrens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.bean.Enchsahment_bean;
import com.velmerio.friendgain.imp.Enchashment;
import com.velmerio.friendgain.util.CWIPHelper;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.CustomDialog;
import com.velmerio.friendgain.util.MyEdDialog;
import com.velmerio.friendgain.util.SharedPreferencesUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 取现：话费、支付宝、Q币
 */
public class S02Enchashment extends Fragment implements S00Home.FragmentLifecycle, CWIPHelper.CWIPHelpe,
		View.OnClickListener {

	private TextView balanceText;
	private EditText amountEdit;
	private SharedPreferencesUtil mPreferencesUtil;
	/**
	 * Kept as a field so the dialog's own listener can read its input and dismiss it. Each channel
	 * tap replaces it with a new dialog.
	 */
	private MyEdDialog accountDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.s02_enchashment, container, false);
		mPreferencesUtil = new SharedPreferencesUtil(getActivity());
		balanceText = (TextView) view.findViewById(R.id.balance);
		amountEdit = (EditText) view.findViewById(R.id.s02_amount);
		view.findViewById(R.id.s02_tel).setOnClickListener(this);
		view.findViewById(R.id.s02_alipay).setOnClickListener(this);
		view.findViewById(R.id.s02_qq).setOnClickListener(this);
		onResumeFragment();
		return view;
	}

	@Override
	public void onResumeFragment() {
		// Only reads the cached balance. This tab makes no balance request of its own, so it shows
		// whatever the task tab or the last withdrawal stored.
		balanceText.setText(mPreferencesUtil.getString("balance", ""));
	}

	@Override
	public void onClick(View v) {
		// The amount is checked before the channel, so no account dialog opens without one.
		if (amountEdit.length() == 0) {
			CustomDialog.getDialog(getActivity(), null, "请输入取现金额", "确定", null, null, null).show();
			return;
		}
		// Each button maps to one channel code sent to the server, plus the dialog title and the
		// hint for that account type.
		switch (v.getId()) {
		case R.id.s02_tel:
			askAccount("tel", "话费", "请输入手机号码");
			break;
		case R.id.s02_alipay:
			askAccount("alipay", "支付宝", "请输入支付宝账号");
			break;
		case R.id.s02_qq:
			askAccount("qq", "Q币", "请输入QQ号码");
			break;
		}
	}

	// 输入账号后提交取现
	private void askAccount(final String channel, String title, String hint) {
		accountDialog = new MyEdDialog(getActivity(), 0, title, hint, "确定", "取消", new MyEdDialog.LeaveMeetingDialogListener() {

			@Override
			public void onClick(View v) {
				// Any button other than the negative one counts as confirm.
				if (v.getId() == R.id.bt_negative) {
					accountDialog.dismiss();
					return;
				}
				String account = ((TextView) accountDialog.findViewById(R.id.et_input)).getText().toString().trim();
				// The account is trimmed first, so input made only of spaces counts as empty and
				// keeps the dialog open.
				if (account.length() == 0) {
					CustomDialog.getDialog(getActivity(), null, "请输入账号", "确定", null, null, null).show();
					return;
				}
				accountDialog.dismiss();
				RequestParams params = new RequestParams();
				params.put("user_id", mPreferencesUtil.getString("user_id", ""));
				params.put("channel", channel);
				params.put("account", account);
				// The amount is read from the field at confirm time, not when the channel was
				// tapped.
				params.put("amount", amountEdit.getText().toString());
				CWIPHelper.postHttp(S02Enchashment.this, Constant.ENCHASHMENT, params, Constant.ENCHASHMENT_FLAG, 0);
			}
		});
		accountDialog.show();
	}

	@Override
	public void success(int statusCode, Header[] headers, byte[] responseBody, int flag, int openFlag) {
		if (flag == Constant.ENCHASHMENT_FLAG) {
			Enchsahment_bean bean = new Enchashment().getEnchashment(new String(responseBody));
			// success is compared as the string "true"; any other value, including "false", goes
			// to the error branch.
			if (bean.getSuccess().equals("true")) {
				mPreferencesUtil.setString("balance", bean.getBalance());
				balanceText.setText(bean.getBalance());
				CustomDialog.getDialog(getActivity(), null, "取现成功", "确定", null, null, null).show();
			} else {
				CustomDialog.getDialog(getActivity(), null, bean.getError_msg(), "确定", null, null, null).show();
			}
		}
	}

	@Override
	public void failure(int statusCode, Header[] headers, byte[] responseBody, Throwable error, int flag, int openFlag) {
	}
}
