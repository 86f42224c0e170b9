/*
 * Parses a cash-out reply into a new Enchsahment_bean. The success string is always copied. If it
 * equals "true", the balance is copied; otherwise error_code and error_msg are.
 */
package com.velmerio.friendgain.imp;

import com.velmerio.friendgain.bean.Enchsahment_bean;

import org.json.JSONException;
import org.json.JSONObject;

public class Enchashment {
	
	Enchsahment_bean enchsahment_bean;
	//解析json格式
	public Enchsahment_bean getEnchashment(String json){
		
		try {
			enchsahment_bean=new Enchsahment_bean();
			JSONObject jsonObject=new JSONObject(json);
			enchsahment_bean.setSuccess(jsonObject.getString("success"));
			if (jsonObject.getString("success").equals("true")) {
				enchsahment_bean.setBalance(jsonObject.getString("balance"));
			}else {
				enchsahment_bean.setError_code(jsonObject.getString("error_code"));
				enchsahment_bean.setError_msg(jsonObject.getString("error_msg"));
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// On a JSONException the trace is printed and the bean is returned holding only the fields
		// set before the failing key.
		return enchsahment_bean;
	}
	

}
