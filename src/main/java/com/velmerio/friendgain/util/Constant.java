/*
 * Holds request identifiers and the server endpoint URLs. The integer flags are distinct values
 * from 1 to 13. Every URL is built by appending a path to url, which comes from the friendgain.url
 * system property, or from the default shown when that property is unset.
 */
package com.velmerio.friendgain.util;

public class Constant {
	public static final int LOGIN_FLAG = 1;
	public static final int BALANCE_FLAG = 2;
	public static final int ENCHASHMENT_FLAG = 3;
	public static final int FAN_PAI_FLAG = 4;
	public static final int VERSION_FLAG = 5;
	public static final int FAN_PAI_TIME_FLAG = 6;
	public static final int FLIGHT_FLAG = 7;
	public static final int DETAIL_FLAG = 8;
	public static final int GET_FRIEND_FLAG = 9;
	public static final int SHARE_FLAG = 10;
	public static final int SHARE_TIME_FLAG = 11;
	public static final int FEED_BACK_FLAG = 12;
	public static final int ADDFRIEND_URL_FLAG = 13;
	/**
	 * Each endpoint string below is concatenated once, at class initialization, so assigning a new
	 * url later leaves them all on the old base.
	 */
	public static String url=System.getProperty("friendgain.url", "http://203.0.113.10:8799/");
	public static String LOGIN_URL = url + "login.json";// 登录
	public static String BALANCE_URL = url + "balance.json";
	public static String ACCOUNT_DETAIL_URL = url + "balancedetail.json";
	public static String INVITE_URL = url + "invite/";
	public static String ADDFRIEND_URL = url + "addfriend.json";
	public static String SHARE = url + "share.json";
	public static String SHARE_TIME = url + "sharetime.json";
	public static String ENCHASHMENT=url+"withdraw.json";
	public static String VERSION=url+"version.json";
	public static String FEED_BACK=url+"feedback.json";
	public static String GET_FRIEND=url+"accountsummary.json";
	/**
	 * Ends with the query parameter name only; callers append a user id, as CopyLink does.
	 */
	public static String WEI_XIN=url+"install.html?user_id=";
	public static String GONG_GONG=url+"static/raw/SmallProfit.apk";
	public static String CHECK_PKG=url+"checkpkg.json";
	public static String FAN_PAI=url+"activity.json";
	public static String FAN_PAI_TIME=url+"activitytime.json";
	public static String BAILING_JIAOYAN=url+"platforms/bailing_local.json";
}
