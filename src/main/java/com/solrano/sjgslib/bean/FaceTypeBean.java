/*
 * Tracks one downloadable emoticon package. The package URL gives a local folder and a zip path,
 * the file system decides the download status, and the unpacked files become a flat FaceBean list
 * plus pages keyed by page index. Call initLocalParams first, since it stores the grid size and
 * the preferences and sets both paths before updateStatus reads them.
 */
package com.solrano.sjgslib.bean;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceTypeBean implements Serializable
{
	
	private static final long serialVersionUID = -7283652148180731012L;
	private final String fix_face = "face";
	public String img1 = "";
	public String img2 = "";
	public String img3 = "";
	public String name = "";
	public String packageurl = "";
	public String zip_path = "";
	public String path = "";
	public int type;
	/**
	 * Within this class it is set only by isLoadAndUnZipFinish, to finished or to not downloaded.
	 */
	public int downdload_status=FACE_UN_DOWNDLOAD;
	public static final int FACE_UN_DOWNDLOAD=0;//未下载
	public static final int FACE_DOWNDLOADDING=1;//下载中
	public static final int FACE_DOWNDLOADD_FINISH=2;//已下载
	public int maxRows;
	public int columNums;
	public SharedPreferences sharedPreferences;
	public List<FaceBean>facebeanList;
	public Map<Integer, List<FaceBean>>faceMap;
	
	//根据URL截取表情包名字判断是否已经下载过
	private String getPackageNameByUrl(boolean isfile)
	{ 
		// Takes the text after the last slash, so …/smile.zip gives smile.zip, or smile when
		// isfile is false. An empty URL or name, a leading dot, or an exception such as a missing
		// dot yields face.
		String url = packageurl;
		try 
		{
			if(TextUtils.isEmpty(url))
				return "face";
			String fixname = "face";
			int lastsplit = url.lastIndexOf("/");
			String packagename = url.substring(lastsplit+1);
			if(!TextUtils.isEmpty(packagename))
			{
				if(!isfile)
					packagename=packagename.substring(0,packagename.indexOf("."));
				if(!TextUtils.isEmpty(packagename))
					fixname=packagename;
			}
			return fixname;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return "face";
	}
	
	// 初始化路径地址
	private void initLocalPaths(String localpath_fix)
	{
		String packagename_nosuffix = getPackageNameByUrl(false);
		String packagename_suffix = getPackageNameByUrl(true);
		// path is the unpacked folder and zip_path is the archive itself, both under
		// localpath_fix.
		path = localpath_fix + File.separator + packagename_nosuffix;
		zip_path = localpath_fix + File.separator + packagename_suffix;
	}
	
	//初始化参数
	public void initLocalParams(int from_type,int maxRows,int columNums,String fix_dir,SharedPreferences sharedPreferences)
	{
		this.type=from_type;
		this.maxRows=maxRows;
		this.columNums=columNums;
		this.sharedPreferences=sharedPreferences;
		if (TextUtils.isEmpty(packageurl) || TextUtils.isEmpty(fix_dir))
			return;
		initLocalPaths(fix_dir);
		updateStatus();
	}
	
	/**是否已经下载并解压完*/
	public boolean isLoadAndUnZipFinish() 
	{
		// True only when path is an existing directory with at least one entry, and the result is
		// written to downdload_status.
		boolean flag_ld_and_unzip=false;
		try 
		{
			if(TextUtils.isEmpty(path))
				return flag_ld_and_unzip;
			File packagefile = new File(path);
			if(!packagefile.exists()||!packagefile.isDirectory())
				return flag_ld_and_unzip;
			String files[] = packagefile.list();
			if(files == null || files.length<=0)return flag_ld_and_unzip;
			flag_ld_and_unzip=true;
		} 
		catch (Exception e) 
		{e.printStackTrace();}
		if(flag_ld_and_unzip)
			downdload_status=FACE_DOWNDLOADD_FINISH;
		else
			downdload_status=FACE_UN_DOWNDLOAD;
		return flag_ld_and_unzip;
	}

	/**
	 * true--是否正在下载或正在解析文件,或者文件下载和解析都已完成,false--是否未下载过<因为zip文件下载和解析完成后会自动删除zip>
	 */
	public boolean isLoadingOrZipFinish() 
	{
		boolean flag_ld_or_unzip=false;
		try 
		{
			if(TextUtils.isEmpty(path)||TextUtils.isEmpty(zip_path)){return flag_ld_or_unzip;}
			//已下载且已解压完
			File zip_file = new File(zip_path);
			if(zip_file.exists()){flag_ld_or_unzip=true;}
			else{
				//没有ZIP文件,则看解压后的文件夹文件是否生成,如果已生成说明已下载过
				File packagefile = new File(path);
				if(packagefile.exists()&&packagefile.isDirectory())
				{
					String files[] = packagefile.list();
					if(files != null && files.length>0){
						flag_ld_or_unzip=true;
					}
				}
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return flag_ld_or_unzip;
	}
	
	/**
	 * 更新状态
	 */
	public void updateStatus() 
	{
		try 
		{
			// A missing or empty folder drops the cached list and pages. Otherwise they are kept,
			// and each is rebuilt only when it is null or empty.
			if(isLoadAndUnZipFinish()){
			}
			else{
				facebeanList=null;faceMap=null;
			}
			if(facebeanList==null||facebeanList.size()<=0)
				facebeanList=getFaceBeanList();
			if(faceMap==null||faceMap.size()<=0)
				faceMap=filterFacePage();
		} catch (Exception e) 
		{e.printStackTrace();}
	}
	
	/**以页为单位存储所有表情*/
	private Map<Integer, List<FaceBean>> filterFacePage() 
	{
		try 
		{
			// A page holds maxRows*columNums-1 emoticons plus a delete key. With 3 rows and 7
			// columns, indexes 0–19 fill page 0, and index 20 closes it with a delete key and
			// opens page 1. The last page gets a key unless its last index is a multiple of 20, so
			// 21 items leave page 1 without one. Fewer than two rows, or no items, gives null.
			if(facebeanList==null||maxRows<=1){
				return null;
			}
			Map<Integer, List<FaceBean>> m = new HashMap<Integer, List<FaceBean>>();
			List<FaceBean> beanl=new ArrayList<FaceBean>();
			for (int i = 0; i < facebeanList.size(); i++) 
			{
				if(i % (maxRows*columNums-1) == 0)
				{
					if(i != 0)
					{
						FaceBean bean = new FaceBean();
						bean.isDeleteBtn = true;
						beanl.add(bean);
					}
					beanl = new ArrayList<FaceBean>();
					m.put(i / (maxRows*columNums-1),beanl);
				}
				beanl.add(facebeanList.get(i));
				//最后一页末尾加上一个删除键
				if(i == facebeanList.size() - 1 && (i % (maxRows*columNums-1) != 0))
				{
					FaceBean bean = new FaceBean();
					bean.isDeleteBtn = true;
					beanl.add(bean);
				}
			}
			if (m != null && m.size() > 0)
				return m;
		} 
		catch (Exception e) 
		{e.printStackTrace();}
		return null;
	}
	
	/**解析表情*/
	private List<FaceBean> getFaceBeanList() 
	{
		try 
		{
			// Makes one FaceBean per folder entry, in listFiles order. Its flag is the name before
			// the first dot, or the whole name if the dot is missing or leading. The flag-to-path
			// pairs are committed to the preferences once, at the end.
			if(!isLoadAndUnZipFinish())
				return null;
			SharedPreferences.Editor editor = null;
			if(sharedPreferences != null)
				editor = sharedPreferences.edit();
			FaceBean bean = null;
			List<FaceBean> list = new ArrayList<FaceBean>();
			File receiveFile = new File(path);
			File[] files = receiveFile.listFiles();
			for (File file : files) 
			{
				if(file != null) 
				{
					try 
					{
						bean = new FaceBean();
						bean.type = 2;
						String name = file.getName();
						int pos = name.indexOf(".");
						if(pos > 0)
							bean.flag = name.substring(0, name.indexOf("."));
						else
							bean.flag = name;
						bean.path = file.getAbsolutePath();
						bean.packagePath=path;
						// 添加到表情列表
						list.add(bean);
						if (editor != null && !TextUtils.isEmpty(bean.flag) && !TextUtils.isEmpty(bean.path))
							editor.putString(bean.flag, bean.path);
					} 
					catch (Exception e)
					{}
				}
			}
			if(editor != null)
				editor.commit();
			return list;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return null;
	}
}
