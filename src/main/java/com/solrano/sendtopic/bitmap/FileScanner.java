/*
 * Records files found on device storage in a database and keeps per-type counts. startScan first
 * lists the priority directories one level deep through scanDirs, saving every file type.
 * scanAllStorage then walks the storage roots recursively through scanFolder, which filters
 * folders with isFilteredDir and files with shouldSkipFile before saveFileRecord inserts APK,
 * archive and document rows and bumps their counters. The database's last-modify timestamp is the
 * shared state: it limits full walks to one per hour and decides which known files count as
 * changed. stop() only sets a flag that scanFolder checks on entering each folder.
 */
package com.solrano.sendtopic.bitmap;

import android.app.Activity;
import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.solrano.common.util.FileExtUtils;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.bean.CPath;
import com.solrano.sendtopic.bean.Constant;
import com.solrano.sendtopic.database.FileRecordDao;
import com.solrano.sendtopic.database.FileTypeCountDao;
import com.solrano.sendtopic.database.PicdirDao;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.file.FileNameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileScanner {

	public int imageCount = 0;
	public int musicCount = 0;
	public int archiveCount = 0;
	public int docCount = 0;
	public int apkCount = 0;
	public int videoCount = 0;
	
	public Activity activity;
	/**
	 * Counts every entry scanFolder visits, folders included.
	 */
	public int scannedCount ;
	/**
	 * Incremented for every file that passes shouldSkipFile in the walk, even when saveFileRecord
	 * does not insert its type.
	 */
	public int savedCount;
	public List<CFileM> fileList;
	public FileRecordDao fileDb;
	public FileTypeCountDao countStore;
	public PicdirDao settingStore;
	List<String> extraDirs;
	private ProgressListener listener = null;
	public boolean scanDone = false;
	public boolean stopped = false;
	/**
	 * Threshold that scanFolder passes to shouldSkipFile; scanAllStorage loads it from the
	 * database before walking, and it is 0 until then.
	 */
	public long lastScanTime;
	
	public FileScanner(Activity activity) {
		this.activity = activity;
		scannedCount = 0;
		savedCount = 0;
		fileList = new ArrayList<CFileM>();
		fileDb = new FileRecordDao(this.activity.getApplication());
		countStore = new FileTypeCountDao(this.activity.getApplication());
		settingStore = new PicdirDao(this.activity.getApplication());
	}

	/**
	 * Lists only the direct children of each directory, with no recursion. With scantype 0 every
	 * child that passes shouldSkipFile is inserted; any other scantype keeps only types 6 and 5.
	 * The type comes from the path in its original case, so a name ending in .APK gets type 0.
	 */
	public static void scanDirs(Activity context, List<String> dirList , int scantype) {
		FileRecordDao filedao = new FileRecordDao(context.getApplication());
		long lastMdifyTime = filedao.getLastModify();
		for ( String path : dirList) {
			File dir = new File(path);
			if (!dir.exists()) {
				continue;
			}
			File[] childs = dir.listFiles();
			if (childs == null || childs.length <= 0) {
				continue;
			}
			for (File f : childs) {
				if (shouldSkipFile(filedao, f, lastMdifyTime)) {
					continue;
				}
				int filetype = FileScanner.getFileType(f.getAbsolutePath());
				if (scantype == 0 || filetype == 6 || filetype == 5) {
					System.out.println("searchDir file.....开始保存 文件......"+ f.getAbsolutePath() + "     " + filetype);
					CFileM cfilem = new CFileM();
					cfilem.size = f.length();
					cfilem.credate = f.lastModified();
					cfilem.filePath = dir.getPath();
					cfilem.filepathandName = f.getAbsolutePath();
					cfilem.title = FileNameUtil.getTitle(cfilem.filepathandName);
					cfilem.fileext = FileExtUtils.getExtension(f.getName());
					cfilem.ftype = filetype;
					cfilem.prevpath = "";
					cfilem.dirPath = dir.getAbsolutePath();
					cfilem.flag = 1;
					filedao.insertFile(cfilem);
				}
			}
		}
	}

	/**
	 * Only types 6, 5 and 4 are inserted, each with an empty prevpath and flag 1, and each bumps
	 * its own counter. Other types are dropped but still counted in savedCount. The type is read
	 * from the lower-cased path, so .PDF counts as a document.
	 */
	private void saveFileRecord(File parent, File fi) {
		CFileM cfilem = new CFileM();
		cfilem.size = fi.length();
		cfilem.credate = fi.lastModified();
		int filetype = FileScanner.getFileType(fi.getAbsolutePath()
				.toLowerCase());
		cfilem.filePath = parent.getPath();
		cfilem.filepathandName = fi.getAbsolutePath();
		cfilem.title = FileNameUtil.getTitle(cfilem.filepathandName);
		cfilem.fileext = FileExtUtils.getExtension(fi.getName());
		cfilem.ftype = filetype;
		cfilem.prevpath = CPath.filerootpath + "/" + FileUtils.generateFileName()+ ".jpg";
		cfilem.dirPath = parent.getAbsolutePath();

		if (filetype == 6) {
			cfilem.prevpath = "";
			cfilem.flag = 1;
			fileDb.insertFile(cfilem);
			apkCount++;
		} else if (filetype == 5) {
			cfilem.flag = 1;
			cfilem.prevpath = "";
			fileDb.insertFile(cfilem);
			archiveCount++;
		} else if (filetype == 4) {
			cfilem.flag = 1;
			cfilem.prevpath = "";
			fileDb.insertFile(cfilem);
			docCount++;
		}
		savedCount++;
	}


	/**
	 * A file already in the database is skipped unless it changed after lastMdifyTime; in that
	 * case its old row is deleted and false is returned so that the caller inserts it again.
	 * Example: stored time 4000, file modified at 5000, row removed and re-saved; modified at
	 * 3000, skipped.
	 */
	public static boolean shouldSkipFile(FileRecordDao filedao, File f,	long lastMdifyTime) {
		if (isExcludedPath(f.getAbsolutePath()) || f.length() < 1024) {
			System.out.println("searchDir file.....文件被过滤......" + f.getAbsolutePath() + "    " + f.length());
			return true;
		}
		if (filedao.existsFile(f.getAbsolutePath())) {
			if (f.lastModified() <= lastMdifyTime) {
				System.out.println("searchDir file.....文件已存在......");
				return true;
			}
			filedao.deleteFile(f.getAbsolutePath());
			Log.e("scanFile ", "1修改过存在先删除   " + f.getAbsolutePath());
		}
		Log.d("searchDir", "扫描到新文件:" + f.getAbsolutePath() + " lastmodify:" + lastMdifyTime + " f.lastModified():" + f.lastModified());
		return false;
	}

	/**
	 * Applies the same substring tests as isExcludedPath, then also rejects paths ending with an
	 * entry of Constant.filterDirs or Constant.priorityDirs, so scanFolder does not descend into
	 * them.
	 */
	public static boolean isFilteredDir(String path) {
		String cmapas = path.toLowerCase();
		if (cmapas.contains("thumb") || cmapas.contains("nomedia")
				|| cmapas.contains("lxfilemanager") || cmapas.contains("temp")
				|| cmapas.contains("cache") || cmapas.contains("com.")
				|| cmapas.contains("bin") || cmapas.contains("lib")) {
			return true;
		}
		for (String dir : Constant.filterDirs) {
			if (cmapas.endsWith(dir)) {
				return true;
			}
		}
		for (String dir : Constant.priorityDirs) {
			if (cmapas.endsWith(dir)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches substrings rather than whole names: "/sdcard/Library/a.zip" contains "lib" and
	 * "/sdcard/template" contains "temp", so both are excluded.
	 */
	public static boolean isExcludedPath(String path) {
		String temppath = path.toLowerCase();
		if (temppath.contains("thumb") 
			|| temppath.contains("nomedia")
			|| temppath.contains("lxfilemanager")
			|| temppath.contains("temp")
			|| temppath.contains("cache")
			|| temppath.contains("com.")
			|| temppath.contains("bin") 
			|| temppath.contains("lib")) 
		{
			return true;
		}
		return false;
	}

	/**
	 * Suffix test, case-sensitive: 3 for .jpg/.jpeg/.png/.bmp/.gif, 2 for .3gp/.avi/.rmvb/.mp4, 6
	 * for .apk, 1 for .mid/.mp3/.wav, 5 for .zip/.rar, 4 for .xml/.txt/.doc/.pdf, and 0 for
	 * anything else.
	 */
	public static int getFileType(String filePath) {
		if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg")
				|| filePath.endsWith(".png") || filePath.endsWith(".bmp")
				|| filePath.endsWith(".gif")) 
		{
			return 3;
		} else if (filePath.endsWith(".3gp") || filePath.endsWith(".avi")
				|| filePath.endsWith(".rmvb") || filePath.endsWith(".mp4")) 
		{
			return 2;
		} else if (filePath.endsWith(".apk")) {
			return 6;
		} else if (filePath.endsWith(".mid") 
				|| filePath.endsWith(".mp3")
				|| filePath.endsWith(".wav")) 
		{
			return 1;
		} else if (filePath.endsWith(".zip") || filePath.endsWith(".rar")) {
			return 5;
		} else if (filePath.endsWith(".xml") 
				|| filePath.endsWith(".txt")
				|| filePath.endsWith(".doc") 
				|| filePath.endsWith(".pdf")) 
		{
			return 4;
		}
		return 0;
	}

	public FileScanner setListener(ProgressListener listener) {
		this.listener = listener;
		return this;
	}

	public void stop() {
		stopped = true;
	}

	public void notifyProgress(int progress) {
		if (listener != null) {
			listener.onProgress(progress);
		}
	}

	/**
	 * Queries stored records of types 6 and 5 and deletes each one whose file is gone from disk;
	 * type 4 records are not checked.
	 */
	public void removeMissingFiles(Application app 
			 , List<CFileM> filelist) {
		List<CFileM> listfile = fileDb.queryFilesByTwoTypes(6, 5);
		if (listfile == null || listfile.size() <= 0) {
			return;
		}
		Log.e("deleteData",  "listfile.size():" + listfile.size());
		for (CFileM item : listfile) {
			File fi = new File(item.filepathandName);
			if (!fi.exists()) {
				fileDb.deleteFile(item.filepathandName);
				Log.e("deleteData", "" + item.filepathandName);
			} else {
				Log.i("deleteData", "文件存在：" + item.filepathandName);
			}
		}
	}
	
	/**
	 * Depth-first walk. After stop() the current loop still handles the files left in its folder,
	 * while each subfolder call returns at once. Hidden folders and excluded paths are not
	 * entered, and a null listFiles result ends the call.
	 */
	public void scanFolder(File root) {
		Log.e("ScanLocalfileUtil", "root..........s........" + root.getAbsolutePath());
		if (stopped) {
			return;
		}
		if (isExcludedPath(root.getAbsolutePath())) {
			Log.d("ScanLocalfileUtil", "getAllFiles  return........................");
			return;
		} 
		if (root.isHidden()) {
			Log.e("ScanLocalfileUtil", "root.isHidden()  return........................");
			return;
		}

		File[] files = root.listFiles();

		if (files == null) {
			return;
		}
		for (int x = 0;; x = x + 1) {
			if (x >= files.length) {
				break;
			}
			scannedCount++;
			if (files[x].isDirectory()) {
				if (isFilteredDir(files[x].getAbsolutePath())) {
					System.out.println("getall file.....目录被过滤......"
							+ files[x].getAbsolutePath());
					continue;
				}
				scanFolder(files[x]);
			} else if (!shouldSkipFile(this.fileDb, files[x], lastScanTime)) {
				Log.e("ScanLocalfileUtil", "保存数据库...................."+ files[x].getAbsolutePath());
				saveFileRecord(root, files[x]);
			}
		}
	}

	public void setExtraDirs(List<String> extraDirs) {
		this.extraDirs = extraDirs;
	}
	
	/**
	 * extraDirs are added to the static Constant.priorityDirList without duplicates, so they stay
	 * in that list for later scans. Progress is reported as 22 after the priority pass and 21
	 * after the walk; any exception ends the scan early.
	 */
	public void startScan() {
		try {
			System.out.println("先扫优先目录..........");
			if (extraDirs != null && extraDirs.size() > 0) {
				for (String dir : extraDirs) {
					if (!Constant.priorityDirList.contains(dir)) {
						Constant.priorityDirList.add(dir);
					}
				}
			}
			scanDirs(activity, Constant.priorityDirList, 0);
			System.out.println("先扫优先目录......over....");
			notifyProgress(22);
			scanAllStorage();
			notifyProgress(21);
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
	}

	/**
	 * A stored time below 1 becomes 0, so the first run always walks. An interval of 1 to 3599
	 * seconds skips the walk: last scan 1800 s ago skips, 7200 s ago walks. An interval of 0 or
	 * less still walks.
	 */
	public void scanAllStorage() {
		lastScanTime = fileDb.getLastModify();
		if (lastScanTime < 1) {
			lastScanTime = 0;
		}
		int scanInterval = (int) ((System.currentTimeMillis() - lastScanTime) / 1000);
		Log.d("ScanLocalfileUtil", "扫描间隔:" + scanInterval);
		if (scanInterval < 3600 && scanInterval > 0) {
			System.out.println("1个小时内是不扫描...");
		} else {
			// If /mnt exists it is walked alone; otherwise primary external storage and two fixed
			// card paths are each walked when present.
			File rootExterl = new File("/mnt");
			if (rootExterl.exists()) {
				scanFolder(rootExterl);
			} else {
				Log.e("ScanLocalfileUtil", "extSdcard  不存在:");
				if (FileUtils.isSdCardMounted()) {
					rootExterl = new File(Environment.getExternalStorageDirectory()
									.getAbsolutePath());
					Log.e("ScanLocalfileUtil", "    rootExterl-path:"
							+ rootExterl.getAbsolutePath());
					scanFolder(rootExterl);
				}
				File root = new File("/mnt/extSdCard");
				if (root.exists()) {
					scanFolder(root);
				}else {
					Log.e("ScanLocalfileUtil", "extSdcard  不存在:");
				}
				root = new File("/mnt/sdcard-ext");
				if (root.exists()) {
					scanFolder(root);
				} else {
					Log.e("ScanLocalfileUtil", "extSdcard2  不存在");
				}
			}
			// Counters are stored under keys 3, 5 and 6. These differ from the getFileType codes,
			// where an apk is 6.
			if (apkCount > 0) {
				countStore.addNewCount(3, apkCount);
			}
			if (archiveCount > 0) {
				countStore.addNewCount(5, archiveCount);
			}
			if (docCount > 0) {
				countStore.addNewCount(6, docCount);
			}
			// The new timestamp sets next run's interval check and shouldSkipFile threshold.
			fileDb.updateLastModify("" + System.currentTimeMillis());
		}
	}
	
}
