/*
 * Looks up a phone model bean for a query type and a user-agent string, then hands it to a
 * PhoneInfoCallback. Callers chain setContext, setQuery and setCallback before running the task.
 * runTask fills phoneBean, and onResult passes it on.
 */
package com.solrano.lxsystemmanager.deviceinfo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.task.BaseTask;
import com.solrano.sjgslib.api.PhoneQueryApi;
import com.solrano.sjgslib.pagebean.PhoneTypeByUaPageBean;

public class PhoneTypeTask extends BaseTask
{
	private PhoneInfoCallback listener=null;
	private PhoneTypeByUaPageBean phoneBean=null;
	
	private String userAgent="";
	private int type=0;
	
	private Context context;
	public PhoneTypeTask(Activity context)
	{
		super(context);
	}
	
	public PhoneTypeTask setQuery(int type,String userAgent)
	{
		this.userAgent=userAgent;
		this.type=type;
		return this;
	}

	public PhoneTypeTask setContext(Context context)
	{
		this.context=context;
		return this;
	}
	
	public PhoneTypeTask setCallback(PhoneInfoCallback listener)
	{
		this.listener=listener;
		return this;
	}
	
	@Override
	protected String runTask(String... params)
	{
		// A null or empty user agent skips the query, so the callback receives null.
		if(!TextUtils.isEmpty(userAgent))
		{
			phoneBean=new PhoneQueryApi(context).loadPhoneTypeByUa(type, userAgent);
		}
		// The string result is always null; the bean is passed on through the phoneBean field
		// instead.
		return null;
	}

	@Override
	protected void onResult(String result)
	{
		super.onResult(result);
		if(listener!=null){
			Log.v("HXYTASK", "onPostExecute"+phoneBean);
			listener.onResult(phoneBean);
		}
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
	
}
