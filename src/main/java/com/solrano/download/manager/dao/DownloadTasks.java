/*
 * Turns DownloadDao calls into task-level operations for the download list, pairing the removal of
 * task records with deleting the matching files on disk. A downloaded file's path is savePath
 * joined directly to fileName, and a part's temp file is tempSavePath joined to tempFileName, so
 * the stored directories must already end with a separator.
 */
package com.solrano.download.manager.dao;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.model.PartInfo;

import java.io.File;
import java.util.List;

public class DownloadTasks {

	private DownloadDao dao = new DownloadDao();

	public int findTaskId(Application context, String url) {
		return dao.getFileIdByUrl(context, url);
	}

	public FileInfo getTask(Application context, int id, Context uiContext) {
		return dao.getFileById(context, id);
	}

	public FileInfo getTaskByPath(Application context, String path,
			Context uiContext) {
		return dao.getFileByUrl(context, path);
	}

	public List<FileInfo> getCompletedTasks(Application context,
			Context uiContext) {
		return dao.listFiles(context, 7);
	}

	/**
	 * An id of -1 means the task is looked up by its URL first; the downloaded file is deleted
	 * only when both savePath and fileName are non-empty, and then parts and the task row go
	 * through deleteTaskRecords.
	 */
	public void deleteTaskAndFile(int id, Application context, String path) {
		if (id == -1) {
			id = dao.getFileIdByUrl(context, path);
		}

		FileInfo file = dao.getFileById(context, id);
		if (!TextUtils.isEmpty(file.savePath) && !TextUtils.isEmpty(file.fileName)) {
			deleteFile(file.savePath + file.fileName);
		}
		deleteTaskRecords(context, id);
	}

	/**
	 * Order is part temp files, then part rows, then the task row; a task with no parts only loses
	 * its task row.
	 */
	public void deleteTaskRecords(Application context, int id) {
		List<PartInfo> parts = dao.listParts(context, id);
		if (parts.size() > 0) {
			for (int i = 0; i < parts.size(); i++) {
				PartInfo part = parts.get(i);
				deleteFile(part.tempSavePath + part.tempFileName);
			}
			dao.deleteParts(context, id);
		}
		dao.deleteFile(context, id);
	}

	public void updateTaskState(Application context, int id, int state) {
		dao.updateState(context, id, state);
	}

	public void deleteCompletedFiles(Application context, boolean delFile,
			Context uiContext) {
		List<FileInfo> files = dao.listFiles(context, 7);
		if (files != null) {
			for (int i = 0; i < files.size(); i++) {
				FileInfo file = files.get(i);
				// With delFile false the files stay on disk and only their records are removed.
				if (delFile) {
					deleteFile(file.savePath + file.fileName);
				}
				dao.deleteFile(context, file.fileId);
			}
		}
	}

	/**
	 * The boolean from delete is not checked, so a missing file is not reported.
	 */
	public void deleteFile(String path) {
		File file = new File(path);
		file.delete();
	}

	/**
	 * The stored name is updated before the rename and restored to the old name when the existing
	 * file cannot be renamed.
	 */
	public boolean renameTaskFile(Application context, int id, String newName) {
		FileInfo oldFile = dao.getFileById(context, id);
		String oldFileName = oldFile.fileName;
		if (!newName.equals(oldFileName)) {
			// The new name is stored first and read back, so the target path is built from the
			// stored value.
			dao.updateFileName(context, id, newName);
			FileInfo newFile = new FileInfo();
			newFile = dao.getFileById(context, id);
			File sourceFile = new File(oldFile.savePath + oldFileName);
			if (sourceFile != null) {
				File targetFile = new File(newFile.savePath + newFile.fileName);
				// An existing target blocks the rename so no file is overwritten; for example
				// renaming "a.apk" to "b.apk" when "b.apk" exists restores "a.apk" in the database
				// and returns false.
				if (!targetFile.exists()) {
					boolean renameFlag = sourceFile.renameTo(new File(
							newFile.savePath + newFile.fileName));
					if (renameFlag) {
						return renameFlag;
					}
				}
			}
			// A file not merged yet has no file to rename; it takes the new name when merged.
			if (sourceFile.exists()) {
				dao.updateFileName(context, id, oldFileName);
			}
			return false;
		}
		// an unchanged name counts as success
		return true;
	}

	public List<FileInfo> getPendingTasks(Application context, Context uiContext) {
		return dao.listFiles(context, 6);
	}

	public boolean isFinished(Application context, String path) {
		boolean result = false;
		int state = dao.getStateByUrl(context, path);
		// Only a stored state of exactly 4 counts as finished.
		if (state == 4)
			result = true;
		return result;
	}

	public long getTaskTotalSize(Application context, String path) {
		long result = dao.insertFile(context, path);
		return result;
	}

	public void resetTasks(Application context, Context uiContext) {
		dao.pauseDownloading(context);
	}

}
