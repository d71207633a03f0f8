/*
 * Loads the installed system apps off the UI thread, then on the UI thread puts them in the
 * fragment's list and drops those under system/framework. It tags each remaining app with an
 * uninstall type and starts size queries that report to fragment.handler.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.AsyncTask;

import com.solrano.lxsystemmanager.util.AppPathChecker;

import java.util.ArrayList;
import java.util.List;

class SystemAppLoadTask extends AsyncTask<String, Integer, List<AppEntry>>{
	
	final RecycleBinFragment fragment;
	
	SystemAppLoadTask(RecycleBinFragment fragment){
		this.fragment=fragment;
	}
	
	protected List<AppEntry> loadSystemApps(String... Params){
		List<AppEntry> listApps = null;
		try {
			// A failure leaves listApps null, which showResult treats the same as an empty result.
			listApps=PackageHelper.getInstalledApps(fragment.getActivity(),2);
		} catch (Exception e) {
			e.getMessage();
		}	
		return listApps;
		
	}
	
	protected void showResult(List<AppEntry> result){
		if(result!=null && result.size()>0){
			fragment.apps.clear();
			fragment.apps.addAll(result);
			fragment.adapter.notifyDataSetChanged();

		}
		
	   // Runs on the fragment's existing list even when the new result was null or empty, so a
	   // previous list is tagged and queried again.
	   if(fragment.apps.size()>0){
			// Framework entries are collected here instead of being removed inside the loop,
			// because removing by index inside it would shift the later entries and skip one.
			List<AppEntry> temp=new ArrayList<AppEntry>();
			for(int j=0;j<fragment.apps.size();j++){
				
				try {
					if(!fragment.apps.get(j).sourceDir.contains("system/framework")){
						// uninstallType is 1 for the core system APKs (AppPathChecker.SYSTEM_APK_NAMES), otherwise 2.
						fragment.apps.get(j).uninstallType=AppPathChecker.matchesAnyName(fragment.apps.get(j).sourceDir, AppPathChecker.SYSTEM_APK_NAMES)?1:2;
						
						// The last flag goes only with the final index; when that entry is a
						// framework APK, no query carries the flag.
						if(j!=fragment.apps.size()-1){
							PackageHelper.queryPackageSize(fragment.getActivity(), fragment.apps.get(j).packageName, fragment.apps.get(j), 2, fragment.handler,false);
		    			}
		     			else
		     			{
		     				PackageHelper.queryPackageSize(fragment.getActivity(), fragment.apps.get(j).packageName, fragment.apps.get(j), 2, fragment.handler,true);
		     			}
					}else{
						temp.add(fragment.apps.get(j));//系统文件，要移除
					}
				} catch (NoSuchMethodException e) {
					
					e.printStackTrace();
				}
				
			}
	   
		   
		   // Framework entries are removed after their sizes are skipped, and the header counts
		   // what is left.
		   fragment.apps.removeAll(temp);
		   fragment.headView.setText("共有"+fragment.apps.size()+"个系统应用");
		   fragment.adapter.notifyDataSetChanged();
		   
	   }
       

	}
	
	@Override
	protected List<AppEntry> doInBackground(String... Params) {
		
		return loadSystemApps(Params);
	}
	@Override  
	protected void onPostExecute(List<AppEntry> result) { 
		 showResult(result);
	}
	 
	@Override 
	protected void onPreExecute() {  
	       super.onPreExecute();
	} 
	
	

}
