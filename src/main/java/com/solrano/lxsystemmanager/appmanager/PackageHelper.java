/*
 * Static helpers around the package manager: they build AppEntry lists of installed packages, find
 * dalvik-cache files whose APK is no longer installed, and call hidden package manager methods by
 * reflection. queryPackageSize and freeStorage hand PackageSizeObserver and CacheClearObserver to
 * those methods, and the observers report back later through the caller's Handler. scanCacheFiles
 * first chmods its folder through su via grantFullPermission, then compares the folder's files
 * against getInstalledApps results.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;

import com.solrano.lxsystemmanager.util.RootUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PackageHelper {

	 public static String dalvikCachePath="/data/dalvik-cache";  	
	 
	 /**
	  * Returns the total bytes of the data partition as block size times block count; both values
	  * are held as long, so 4,096-byte blocks times 2,000,000 blocks gives 8,192,000,000 without
	  * int overflow.
	  */
	 private static long getDataPartitionSize() {   
		 String path=Environment.getDataDirectory().getPath();     	
		 StatFs statFs = new StatFs(path);  
		 long blockSize = statFs.getBlockSize();  
		 long blockCount = statFs.getBlockCount();   
		 return blockSize * blockCount;   
	 }  
 

	 /**
	  * 
	  * @param context
	  * @param whitchData 	whitchData==1,用户应用程序
	  * 						whitchData==2,系统应用程序
	  * 						whitchData==3，所有应用程序
	  * @return List<AppEntry>
	  */
	 public static List<AppEntry> getInstalledApps(Activity context,int whitchData){
	  
		// Stays empty when context or the package manager is null, or when whitchData is not 1, 2
		// or 3.
		List<AppEntry> listApps = new ArrayList<AppEntry>();
		if(context!=null){

			PackageManager pm=context.getPackageManager();  				//获得对包管理器PackageManager的实例
			if(pm!=null){
				

				List<PackageInfo> pInfos = pm.getInstalledPackages(0);		//通过对包管理器PackageManager调用其内置函数getInstalledPackages(int flag)
				//取得系统安装的应用程序列表。

				//区分用户和系统程序
				if(whitchData==1){
					for(int i=0;i<pInfos.size();i++){
						PackageInfo info=pInfos.get(i);
						// A package counts as a user app when the FLAG_SYSTEM bit is clear and as
						// a system app when it is set, so modes 1 and 2 split the packages with no
						// overlap.
						if((info.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM)<=0){
								AppEntry new_info=new AppEntry();

								// With no icon resource the entry's icon is left unset; if
								// getApplicationIcon throws, loadIcon is used instead.
								if(info.applicationInfo!= null && info.applicationInfo.icon != 0){
									try{
										new_info.icon = pm.getApplicationIcon(info.applicationInfo);
									}catch(Exception e){
										new_info.icon = info.applicationInfo.loadIcon(pm);
									}
								}
								new_info.label=pm.getApplicationLabel(info.applicationInfo).toString();
								new_info.version=info.versionName;
								// Only this user-app branch copies versionCode.
								new_info.versionCode = info.versionCode;
								new_info.packageName=info.packageName;
								new_info.sourceDir=info.applicationInfo.sourceDir;
								
								listApps.add(new_info);
						
						}
					}
				}else if(whitchData==2){
					for(int i=0;i<pInfos.size();i++){
						PackageInfo info=pInfos.get(i);
						if((info.applicationInfo.flags&ApplicationInfo.FLAG_SYSTEM)>0){

							AppEntry new_info=new AppEntry();

							if(info.applicationInfo!= null && info.applicationInfo.icon != 0){
								try{
									new_info.icon = pm.getApplicationIcon(info.applicationInfo);
								}catch(Exception e){
									new_info.icon = info.applicationInfo.loadIcon(pm);
								}
							}
							new_info.label=pm.getApplicationLabel(info.applicationInfo).toString();
							new_info.version=info.versionName;
							
							new_info.packageName=info.packageName;
							new_info.sourceDir=info.applicationInfo.sourceDir;
							
							listApps.add(new_info);
						}
					}
					
				}else if(whitchData==3){
					for(int i=0;i<pInfos.size();i++){
						PackageInfo info=pInfos.get(i);
						AppEntry new_info=new AppEntry();
						
						if(info.applicationInfo!= null && info.applicationInfo.icon != 0){
							try{
								new_info.icon = pm.getApplicationIcon(info.applicationInfo);
							}catch(Exception e){
								new_info.icon = info.applicationInfo.loadIcon(pm);
							}
						}
						new_info.label=pm.getApplicationLabel(info.applicationInfo).toString();
						new_info.version=info.versionName;
						
						new_info.packageName=info.packageName;
						new_info.sourceDir=info.applicationInfo.sourceDir;
						
						listApps.add(new_info);
					}
					
				}
			}
		}
		
		return listApps;
	}
	
        /**
         * 
         * @param folderpath	路径
         * @param endName		目录下所有文件的后缀名   如：".apk"
         * 						如果endName==null则返回目录下所有文件
         * @param sizeInfo      结果参数，目录下文件大小总和
         * @return AppEntry列表  和PackageInfo PackageName Size
         */
		public static List<AppEntry> scanCacheFiles(Activity context,String folderpath,String endName,SizeInfo sizeInfo){
			
			//系统要求用root权限来访问这个缓存目录
			grantFullPermission(folderpath);	
		   
			List<AppEntry> list=new ArrayList<AppEntry>();
			
			//创建目录f并赋予路径 
		    File f=new File(folderpath);
		    System.out.println(f.exists());
		    //判断如果f是目录的话，执行if里面的语句 
		    if(f.isDirectory()){
		        //fa里有目录下的所有文件 
		        File[] fa=f.listFiles();   
		        // An empty or unreadable folder returns here before sizeInfo is written, so
		        // sizeInfo keeps its previous value.
		        if(fa==null || fa.length==0){
		        	return list;
		        }
		        // Both lists are loaded once and reused for every cache file.
		        List<AppEntry> listUser=PackageHelper.getInstalledApps(context, 1);
		        List<AppEntry> listSystem=PackageHelper.getInstalledApps(context, 2);
		        long s=0;
		        //从第一个到最后一个循环找的目录下的所有文件
		        for(int i=0;i<fa.length;i++){
		            //name里得到文件名
		            String name=fa[i].getName();
		            
		            //文件为应用程序文件
		            if(
		               (name.startsWith("system@app")==true)||
		               (name.startsWith("data@app")==true)
		            ){
		            	
    		            boolean bUn=true;
		            	//检查是否还存在于用户安装应用程序中，存在就不加入此项清理
		            	if(listUser!=null && listUser.size()>0){
		            		for(AppEntry apk:listUser){
		            			
		            			if(apk.sourceDir!=null){
		            				//安装包名
		            				String apkName=new File(apk.sourceDir).getName();
		            				//如果缓存目录包含此包名
		            				if(name.contains(apkName)){
		            					bUn=false;
		            					break;
		            				}
		            			}
		            		}
		            	} 
		            	
		            	// System apps are checked only when no user app matched.
		            	if(bUn==true){
		            		//检查是否还存在于系统安装应用程序中，存在就不加入此项清理
		            		if(listSystem!=null && listSystem.size()>0){
		            			for(AppEntry apk2:listSystem){
		            				
		            				if(apk2.sourceDir!=null){
		            					//安装包名
		            					String apkName=new File(apk2.sourceDir).getName();
		            					//如果缓存目录包含此包名
		            					if(name.contains(apkName)){
		            						bUn=false;
		            						break;
		            					}
		            				}
		            			}
		            		}

		            		
		            		
		            		if(bUn==true){
		            			//记录缓存文件名和大小
		            			AppEntry  info=new AppEntry();
		            			info.label=fa[i].getName();
		            			info.size=fa[i].length();
		            			
		            			if(endName!=null && info.label.trim().toLowerCase().endsWith(endName)){
			                        list.add(info);
		            			}else{
	                            	list.add(info);
		            			}
		            			// s sums the sizes of the listed files and becomes sizeInfo.size.
		            			s+=info.size;
		            		}
		            	
		            	}
		            }
		            
		        }
		        
		        if(sizeInfo!=null){
		        	sizeInfo.size=s;
		        }
		        
		    }
		    return list;
	 }
	 
		/**
		 * 清理系统数据
		 * @param context
		 * @param handler
		 */
	    public static void freeStorage(final Context context,Handler handler){

	    	
	    	// The hidden freeStorageAndNotify(long, IPackageDataObserver) is found by reflection;
	    	// if the method is missing or the call fails, the error is only printed and no message
	    	// is sent.
	    	try {
				//使用到了反射机制 
				//freeStorageAndNotify方法用来清理缓存。  
				Method m = context.getPackageManager().getClass()  

				.getMethod("freeStorageAndNotify", long.class,android.content.pm.IPackageDataObserver.class);  
				//请求释放的空间取数据分区总大小-1
				
				Long VALUE_1000 =getDataPartitionSize()-1;

				Message msg=new Message();
	 
				// With a handler, the message gets what 1 and the requested amount, formatted,
				// under "size"; without one, CacheClearObserver sends nothing.
				if(handler!=null){
					msg.what=1;
					Bundle data=new Bundle();
					data.putString("size", Formatter.formatFileSize(context, VALUE_1000));
					msg.setData(data);
				}

				// The request asks for the full partition size minus one byte, for example
				// 8,191,999,999 for an 8,192,000,000-byte partition, and the observer sends msg
				// once removal completes.
				m.invoke(context.getPackageManager(), VALUE_1000, new CacheClearObserver(handler,msg));

			} catch (Exception e) {

				e.printStackTrace();
			}
			
	    }
	    
	    
		/**
		 * Looks up the hidden getPackageSizeInfo(String, IPackageStatsObserver) and passes it a
		 * PackageSizeObserver that fills entry; the result arrives later on the observer, not when
		 * this method returns. codePath becomes the observer's type, and type 2 sends each cache
		 * size to handler. NoSuchMethodException reaches the caller, but an invocation failure is
		 * swallowed, so no callback or message follows it. Because the method is static
		 * synchronized, calls hold the class lock one at a time.
		 */
		public static synchronized void queryPackageSize(Context context, String packageName,AppEntry entry, int codePath, 
				Handler handler, boolean last) throws NoSuchMethodException{
			
			Class[] types = new Class[] {String.class, android.content.pm.IPackageStatsObserver.class};
			Method method = PackageManager.class.getMethod("getPackageSizeInfo", types);
			Object[] args = new Object[] {packageName,new PackageSizeObserver(entry,context,codePath,handler,last)};
			
			try {
				method.invoke(context.getPackageManager(), args);
			} catch (Exception e) {
				e.getMessage();
			}
			
		}
		

	    /**
	     * 给文件赋权
	     * @param path
	     */
		public static boolean grantFullPermission(String path) { 

			DataOutputStream os =null;  
			Process process = null ;

			try {
				String command;  
				// With a null path su is only started, and the method returns true without writing
				// any command. A phone without su throws, and the method returns false.
				if(path==null){
					process = RootUtil.startSu();  
				
					return true;
				}else{
					// For any non-null path, a chmod 777 command followed by exit is written to
					// su's standard input, and the method waits for su to end; it returns true
					// whatever su's exit status is.
					command = "chmod 777 "+path;

					process = RootUtil.startSu();

					os = new DataOutputStream(process.getOutputStream());  
					os.writeBytes(command+"\n");  
					os.writeBytes("exit\n");  
					os.flush();  
					process.waitFor();
				}

			}catch (Exception e) {
				Log.i("e", e.getMessage()) ; 
				 return false;
			}finally {
				// The stream is closed and the process destroyed on every path, and errors raised
				// here are ignored.
				try {
					if (os != null){
						os.close();
					}
					process.destroy();
				} catch (Exception e) {
				}
			}
			
			return true;
		} 


}
