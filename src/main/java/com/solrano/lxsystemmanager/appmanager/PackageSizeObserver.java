/*
 * Receives one package's size statistics, stores them in the AppEntry both as raw numbers and as
 * formatted text, and may notify a handler. With type 2 it sends every result with the cache size
 * under "chache", setting obj to "OK" for the entry flagged last and to "Load" otherwise. With any
 * other type it sends only an "OK" message, and only for the last entry.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Context;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

class PackageSizeObserver extends android.content.pm.IPackageStatsObserver.Stub{
	
	private final AppEntry entry;
	private final Context context;
	private final int type;
    private final Handler handler;
	private final boolean last;
	
	PackageSizeObserver(AppEntry entry,Context context,int type,Handler handler,boolean last){
		this.entry=entry;
		this.context=context;
		this.type=type;
		this.handler=handler;
		this.last=last;
	}

	@Override
	public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) {		
		
		// The total is cache plus code plus data; cache 1,000, code 20,000 and data 5,000 bytes
		// give a size of 26,000.
		entry.size=pStats.cacheSize+pStats.codeSize+pStats.dataSize;
		entry.cacheSize=pStats.cacheSize;
		entry.codeSize=pStats.codeSize;
		entry.dataSize=pStats.dataSize;
		entry.cacheText=Formatter.formatFileSize(context, pStats.cacheSize);
		entry.codeText=Formatter.formatFileSize(context,pStats.codeSize);
		entry.dataText=Formatter.formatFileSize(context, pStats.dataSize);
		entry.sizeText=Formatter.formatFileSize(context, entry.size);
		

		if(type==2&&handler!=null){  //type==2时把缓存大小发给Handler
			try{
				Message msg=Message.obtain();
				Bundle data=new Bundle();
				data.putLong("chache", entry.cacheSize);
				msg.setData(data);
				
				msg.obj="Load";
				
				//如果缓存文件读到最后一个则发消息给Handler
				if(last){
					msg.obj="OK";
					System.out.println("cache读到\ufffd?\ufffd\ufffd\ufffd?");
				}
				handler.sendMessage(msg);
			}catch(Exception ex){
				ex.printStackTrace();
			}
		}else if(handler!=null&&last==true){
			Message msg=Message.obtain();
			msg.obj="OK";
			handler.sendMessage(msg);
			System.out.println("读到\ufffd?\ufffd\ufffd\ufffd?");
		}
		

	}

}
