/*
 * Reuses one static toast. showToast changes the text and duration of the existing toast rather
 * than creating another, so quick calls replace the message instead of queueing. cancelToast drops
 * the toast so the next call rebuilds it with the given context.
 */
package com.solrano.lexungallery.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	private static Toast toast;
	private static ProgressDialog progressDialog = null;
	
	public static void cancelToast(){
		   
		try {
			if(toast != null)
			{
				toast.cancel();
				toast = null;
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
	}
	
	public static void showToast(Context context, String msg)
	{   
		showToastWithDuration(context, msg, Toast.LENGTH_SHORT);
	}
	
	private static void showToastWithDuration(Context context, String msg, int duration)
	{
		if (toast == null)
			toast = Toast.makeText(context, msg, duration);
		else 
		{
			toast.setText(msg);
			toast.setDuration(duration);
		}
		toast.show();
	}
}
