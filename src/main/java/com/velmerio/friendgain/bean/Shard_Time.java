/*
 * Holds one next-share time per sharing channel (weibo, renren, qzone, weixin), each as a string
 * with a getter and a setter. No parsing or time arithmetic happens here; values are stored
 * exactly as given.
 */
package com.velmerio.friendgain.bean;

/**
 * 下次分享时间
 */
public class Shard_Time {

	private String weibo;
	private String renren;
	private String qzone;
	private String weixin;

	public String getWeibo() {
		return weibo;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public String getRenren() {
		return renren;
	}

	public void setRenren(String renren) {
		this.renren = renren;
	}

	public String getQzone() {
		return qzone;
	}

	public void setQzone(String qzone) {
		this.qzone = qzone;
	}

	public String getWeixin() {
		return weixin;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}
}
