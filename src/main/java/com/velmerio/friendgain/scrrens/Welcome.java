/*
 * Starts the app: it reuses a saved user id or asks the server for one, fetches the balance,
 * prepares an encrypted host value from an asset, initialises the offer-wall SDKs, then after two
 * seconds opens onboarding or home. Server replies return to success keyed by flag. A login reply
 * saves the id, requests the balance and, for a new user with a host value, posts a friend link,
 * while a balance reply stores the balance. The fields userId, desUserId and host are written in
 * onCreate or success and read by addFriend.
 */
package com.velmerio.friendgain.scrrens;

import a.b.c.DynamicSdkManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velmerio.friendgain.R;
import com.velmerio.friendgain.imp.Login;
import com.velmerio.friendgain.util.CWIPHelper;
import com.velmerio.friendgain.util.Constant;
import com.velmerio.friendgain.util.DESCoder;
import com.velmerio.friendgain.util.GetPhoneInfo;
import com.velmerio.friendgain.util.LogUtil;
import com.velmerio.friendgain.util.SharedPreferencesUtil;
import com.loopj.android.http.RequestParams;
import com.winad.android.offers.AdManager;

import java.io.InputStream;

import org.apache.http.Header;
import org.apache.http.util.EncodingUtils;

/*
 * 欢迎界面
 */
public class Welcome extends Activity implements CWIPHelper.CWIPHelpe {

	private String userId;
	private String desUserId;
	private String balance;
	private SharedPreferencesUtil mPreferencesUtil;
	private boolean isFirstUse;
	private GetPhoneInfo phoneInfo;
	private String host;
	
	private static final String DEVICE_TYPE = "ANDROID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);

		phoneInfo = new GetPhoneInfo(getApplicationContext());
		mPreferencesUtil = new SharedPreferencesUtil(getApplicationContext());

		// The default is null, so a missing saved id sends a login request instead of a balance
		// request.
		userId = mPreferencesUtil.getString("user_id", userId);
		if (userId == null) {
			getID();
		} else {
			getBalance(userId);
		}
        
        // host stays null if encryption throws, which makes the check in the login branch skip
        // addFriend.
        String hostXml = new Login().getHost(getFromAssets("host.xml"));
        try {
			host = DESCoder.encryptDES(hostXml, DESCoder.key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setAdvertisement();

		// isFirstUse defaults to true, so the first launch opens S00ViewPager, and the flag is
		// then stored as false so later launches open S00Home. The activity finishes after 2000 ms
		// whether or not the network replies have arrived.
		new Handler().postDelayed(new Runnable() {
			public void run() {

				isFirstUse = mPreferencesUtil.getBoolean("isFirstUse", true);
				if (isFirstUse) {
					startActivity(new Intent(Welcome.this, S00ViewPager.class));
				} else {
					startActivity(new Intent(Welcome.this, S00Home.class));
				}
				Welcome.this.finish();
				mPreferencesUtil.setBoolean("isFirstUse", false);
			}
		}, 2000);
		
	}

	public void getID() {
		// The IMEI is Base64-encoded before being sent as device_info.
		String deviceInfo = DESCoder.encodeBase64(phoneInfo.getIMEI());
		LogUtil.logYang("deviceInfo---" + deviceInfo);

		RequestParams params = new RequestParams();
		params.put("device_type", DEVICE_TYPE);
		params.put("device_info", deviceInfo);

		CWIPHelper.postHttp(this, Constant.LOGIN_URL, params, Constant.LOGIN_FLAG, 0);
	}

	public void getBalance(String userId) {

		// The id travels as a query parameter on a GET request instead of a form body.
		String newUrl = Constant.BALANCE_URL + "?user_id=" + userId;
		CWIPHelper.getHttp(this, newUrl, Constant.BALANCE_FLAG, 0);
	}

	/**
	 * Sizes the buffer from available() and decodes it as UTF-8; any exception leaves the result
	 * as an empty string.
	 */
	public String getFromAssets(String fileName) {
		String result = "";
		try {
			InputStream inputStream = getResources().getAssets().open(fileName);
			int length = inputStream.available();
			byte[] buffer = new byte[length];
			inputStream.read(buffer);
			result = EncodingUtils.getString(buffer, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public void success(int statusCode, Header[] headers, byte[] responseBody, int flag, int openFlag) {

		switch (flag) {
		case Constant.LOGIN_FLAG:
			Login lLogin = new Login();
			lLogin.getJson(new String(responseBody));
			// The new id is saved, used for the balance request and DES-encrypted for the friend
			// request.
			userId = lLogin.id;
			boolean isNewUser = lLogin.isNewUser;
			mPreferencesUtil.setString("user_id", userId);
			getBalance(userId);

			try {
				desUserId = DESCoder.encryptDES(userId, DESCoder.key);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// The friend link is posted only when host is non-empty and the login reply marks a
			// new user.
			if (host != null && !host.equals("") && isNewUser) {
				addFriend();
			}
			break;

		case Constant.BALANCE_FLAG:
			Login bLogin = new Login();
			bLogin.getBalance(new String(responseBody));
			balance = bLogin.balance;
			LogUtil.logYang("余额---" + balance);
			mPreferencesUtil.setString("balance", balance);
			break;
			
		case Constant.ADDFRIEND_URL_FLAG:
			LogUtil.logYang("[welcome]邀请成功--" + statusCode + "--返回--" + new String(responseBody));
			break;
			
		default:
			break;
		}

	}

	@Override
	public void failure(int statusCode, Header[] headers, byte[] responseBody, Throwable error, int flag, int openFlag) {

	}

	/**
	 * Both ids are sent DES-encrypted with DESCoder.key, and desUserId must already be set by the
	 * login branch before this runs.
	 */
	public void addFriend() {
		LogUtil.logYang("发送邀请");

		RequestParams addFriendParams = new RequestParams();
		addFriendParams.put("host_userid", host);
		addFriendParams.put("guest_userid", desUserId);
		CWIPHelper.postHttp(this, Constant.ADDFRIEND_URL, addFriendParams, Constant.ADDFRIEND_URL_FLAG, 0);
	}
	
	private void setAdvertisement() {
		// The IMEI serves as the user id given to AdManager.
		AdManager.setUserID(this, phoneInfo.getIMEI());
		DynamicSdkManager.getInstance(this).initOfferWall();
	}

}
