/*
 * Maps every top-level key of a task reply to a Task_Date that Gson builds from that key's value,
 * and returns the map.
 */
package com.velmerio.friendgain.imp;

import com.velmerio.friendgain.bean.Task_Date;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetail {

	
	Gson gson=new Gson();
	private HashMap<String, Task_Date> map;
	public TaskDetail() {
		// The map lives as long as the parser, so repeated calls add to it and a repeated key
		// replaces its earlier entry.
		map=new HashMap<String, Task_Date>();
	}
	//解析json
	public HashMap<String, Task_Date> getDetail(String json){
		try {
			JSONObject jsonObject=new JSONObject(json);
			  Iterator<?> iterator = jsonObject.keys();
			  while(iterator.hasNext()){
				  String key = iterator.next().toString();  
				  // Each value is turned back into JSON text so Gson can deserialize it. An error
				  // Gson raises is not a JSONException and is not caught here.
				  String value=jsonObject.get(key).toString();
				  
				 
				  Task_Date task_Date=gson.fromJson(value, new TypeToken<Task_Date>(){}.getType());
				 
				  map.put(key, task_Date);
			  }
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return map;
	}
}
