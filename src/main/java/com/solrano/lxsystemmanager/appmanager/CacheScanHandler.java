package com.solrano.lxsystemmanager.appmanager;

import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

/**
 * Adds up the cache sizes from PackageSizeObserver and refreshes the header and list when the "OK"
 * message comes in.
 */
class CacheScanHandler extends Handler{
	
	final AppListFragment owner;
	
	CacheScanHandler(AppListFragment owner){
		this.owner=owner;
	}

	@Override
	public void handleMessage(Message msg) {
		try{	
			// getLong returns 0 when the "chache" key is missing. The total grows across the
			// messages of one scan; loadApps sets it back to 0.
			owner.lastScanTime+=msg.getData().getLong("chache");
			// A null obj throws here and the exception is only printed.
			if(msg.obj.toString().equals("OK")){
				owner.headerText.setText("共扫描到"+owner.scanState+"个应用产生缓存"+Formatter.formatFileSize(owner.getActivity(),owner.lastScanTime));
				System.out.println("\ufffd?\ufffd\ufffd\ufffd?\ufffd\ufffd加载完成");

				owner.appAdapter.notifyDataSetChanged();
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		super.handleMessage(msg);
	}
}
