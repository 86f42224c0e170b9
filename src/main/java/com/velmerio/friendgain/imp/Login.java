/*
 * Small parsers for several server replies. getJson and getBalance store their results in the
 * public fields id, isSuccess, isNewUser and balance, which the caller reads after the call.
 * getHost, getShard, getAddFriend and getFeedBack return one string directly. Every method prints
 * a JSONException and carries on instead of throwing.
 */
package com.velmerio.friendgain.imp;

import org.json.JSONException;
import org.json.JSONObject;

public class Login {

	public String id;
	public boolean isSuccess;
	public String balance;

	public boolean isNewUser;

	public void getJson(String json) {

		try {
			JSONObject jsonObject = new JSONObject(json);
			id = jsonObject.getString("user_id");
			// Keys are read in order, so if user_id parses but success or newuser is missing, id
			// is updated while the later fields keep their previous values.
			isSuccess = jsonObject.getBoolean("success");
			isNewUser = jsonObject.getBoolean("newuser");
			System.out.println(id+"-------------"+isSuccess);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public void getBalance(String json){
		
		try {
			JSONObject jsonObject=new JSONObject(json);
			// The balance comes from the key sum and is kept as a string.
			balance=jsonObject.getString("sum");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	
	public String getHost(String json){
		String host=null;
		try {
			JSONObject jsonObject=new JSONObject(json);
			host=jsonObject.getString("host");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return host;
		
	}
	
	
	/**
	 * getShard, getAddFriend and getFeedBack share one body: they return the success value as a
	 * string, or null when the JSON is malformed or lacks that key.
	 */
	public String getShard(String json){
		String success=null;
		try {
			JSONObject jsonObject=new JSONObject(json);
			success=jsonObject.getString("success");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
		
	}
	
	public String getAddFriend(String json){
		
		String success=null;
		try {
			JSONObject jsonObject=new JSONObject(json);
			success=jsonObject.getString("success");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
		
		
	}
	
	public String getFeedBack(String json){
		
		String success=null;
		try {
			JSONObject jsonObject=new JSONObject(json);
			success=jsonObject.getString("success");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return success;
	
	}

}
