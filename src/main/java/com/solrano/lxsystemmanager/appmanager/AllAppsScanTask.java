/*
 * Lists every installed app on a background thread and starts an asynchronous size query for each,
 * then on the UI thread replaces the fragment's list with the result. The same AppEntry objects go
 * both to the size observers and into owner.apps. Sizes that arrive later through
 * owner.scanHandler therefore show up once the adapter refreshes.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.os.AsyncTask;

import java.util.List;

class AllAppsScanTask extends AsyncTask<String, Integer, List<AppEntry>>{
	
	final AppListFragment owner;
	
	AllAppsScanTask(AppListFragment owner){
		this.owner=owner;
	}
	
	protected List<AppEntry> loadAllApps(String... Params){
		
		List<AppEntry> listApps=PackageHelper.getInstalledApps(owner.getActivity(), 3);
		
    	for(int j=0;j<listApps.size();j++){
    		
    		
    		
    		try {
    			// Only the final index is flagged as last; with 3 apps, indices 0 and 1 pass false
    			// and index 2 passes true.
    			if(j!=listApps.size()-1){
    				PackageHelper.queryPackageSize(owner.getActivity(), listApps.get(j).packageName, listApps.get(j), 2, 
    						owner.scanHandler,false);
    			}
     			else
     			{
     				PackageHelper.queryPackageSize(owner.getActivity(), listApps.get(j).packageName, listApps.get(j), 2, 
    						owner.scanHandler,true);
     			}
     			
     		} catch (NoSuchMethodException e) {
     			e.printStackTrace();
     		}	
    	}
        
  
		return listApps;
	}
	
	protected void showAllApps(List<AppEntry> result){
		
		if(result!=null && result.size()>0){
			owner.apps.clear();
			owner.apps.addAll(result);
			owner.scanState=owner.apps.size();
		    owner.appAdapter.notifyDataSetChanged();
		}
    }
	@Override
	protected List<AppEntry> doInBackground(String... Params) {
		
		return loadAllApps(Params);
	}
	@Override  
	protected void onPostExecute(List<AppEntry> result) { 
		showAllApps(result);
	}

}
