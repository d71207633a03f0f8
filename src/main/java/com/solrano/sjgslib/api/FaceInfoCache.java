/*
 * Keeps the face catalogue in a private app file. downloadFaceInfos streams the server response
 * into that file, and loadFaceInfos reads the file back and parses it with Gson into a
 * FaceInfosJsonBean. When the file cannot be opened, loadFaceInfos downloads first and tries up to
 * three more times, so a call can block on the network. Both methods report failure through
 * errortype and msg rather than by throwing.
 */
package com.solrano.sjgslib.api;

import android.content.Context;

import com.google.gson.Gson;
import com.solrano.common.http.HttpClient;
import com.solrano.common.util.StreamUtils;
import com.solrano.sjgslib.pagebean.BasePageBean;
import com.solrano.sjgslib.pagebean.FaceInfosJsonBean;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * ============================================================
 * 功能：表情信息相关缓存
 * ============================================================
 * 1、从服务器提取表情数据，然后写入到本机的应用文件中；
 * 2、从文件中提取表情数据，建立表情组实体类；
 */
public class FaceInfoCache
{
	// 文件写入的名称
	private final String faceFileName = "demo_sjgs_downdload_face.xml";
	/**
	 * Context used both for the app's private files and for the HTTP request.
	 */
	private Context context;
	
	public FaceInfoCache(Context _context)
	{
		this.context = _context;
	}

	/**
	 * 从文件中提取表情数据
	 */
	public FaceInfosJsonBean loadFaceInfos()
	{
		FaceInfosJsonBean pageBean = null;
		try {
			// 尝试在本地提取表情数据
			FileInputStream is = null;
			// Every 'break l' jumps to the parsing step with is set. Falling out of the retry loop
			// leaves is null.
			l: {
				try {
					is = context.openFileInput(faceFileName);
					if(is!=null){
						break l;
					}
					try {
						// 打开结果为空则先下载一次
						downloadFaceInfos();
						is = context.openFileInput(faceFileName);
						break l;
					} catch (FileNotFoundException e) {
					}
				} catch (FileNotFoundException e) {
				}
				
				// Makes up to three download-and-open attempts. A failed attempt is printed and
				// the next one runs.
				for (int i = 0; i < 3;) {
					i++;
					try {
						// 找不到则进行一次下载
						downloadFaceInfos();
						is = context.openFileInput(faceFileName);
						if(is!=null){
							break l;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// 转化数据
			if(is!=null){
				// The file is read fully as text before Gson maps it. A read or parse exception
				// lands in the outer catch with pageBean still null.
				String responseStr = StreamUtils.readText(is);
				Gson gson = new Gson();
				pageBean = gson.fromJson(responseStr, FaceInfosJsonBean.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The result is never null. A missing file, an empty file or invalid JSON all give
		// errortype 101.
		if(pageBean==null){
			pageBean = new FaceInfosJsonBean();
			pageBean.errortype = 101;
			pageBean.msg = "操作失败！";
		}
		return pageBean;
	}
	
	/**
	 * 从服务器获取表情数据，并写入本机文件
	 */
	public BasePageBean downloadFaceInfos()
	{
		BasePageBean pageBean = null;
		try {
			// 发起请求
			HttpClient client = HttpClient.get(context, ApiUrls.userFaceCateUrl, "");
			
			// An errorCode of zero or below counts as success, matching the >0 error test used by
			// the API classes.
			if(client!=null && client.errorCode<=0){
				// 返回来的是一个流数据，所以得读写文件
				FileOutputStream fos = context.openFileOutput(faceFileName, Context.MODE_PRIVATE);
				InputStream is = client.stream;
				boolean complete = false;
				try {
					byte[] temp = new byte[50 * 1024];
					int byteCount = -1;
					while ((byteCount = is.read(temp)) != -1) {
						fos.write(temp, 0, byteCount);
						fos.flush();
					}
					// complete is set only once the read loop reaches end of stream. If a read or
					// write throws, the finally block deletes the partial file so a later load
					// won't parse truncated data.
					complete = true;
				} finally {
					// Both streams are closed even when copying fails; a failure to close is only
					// printed.
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (!complete) {
						context.deleteFile(faceFileName);
					}
				}
				pageBean = new BasePageBean();
				pageBean.msg = "数据成功获取并写入本地";
				pageBean.errortype = 0;
			}else{
				pageBean = new BasePageBean();
				pageBean.msg = client.errorMessage;
				pageBean.errortype = client.errorCode;
			}
		} catch (FileNotFoundException e) {
			pageBean = new BasePageBean();
			pageBean.errortype = 101;
			pageBean.msg = "写入数据失败！";
			e.printStackTrace();
		} catch (IOException e) {
			pageBean = new BasePageBean();
			pageBean.errortype = 101;
			pageBean.msg = "IO异常！";
			e.printStackTrace();
		}catch (Exception e) {
			pageBean = new BasePageBean();
			pageBean.errortype = 101;
			pageBean.msg = "出现异常";
			e.printStackTrace();
		}
		return pageBean;
	}
}
