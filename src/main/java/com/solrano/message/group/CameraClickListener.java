/*
 * Launches the system camera for a group card image. It closes the host's upload dialog, makes
 * sure the host's temp directory exists, and picks a fresh .jpg name, storing it in host.extraText
 * and host.imagePath. It then starts ACTION_IMAGE_CAPTURE with host.cameraRequestCode, so the
 * host's result handling can read those fields.
 */
package com.solrano.message.group;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.solrano.common.util.FileExtUtils;
import com.solrano.message.util.MessageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 照相的点击Listener
 * 
 */
class CameraClickListener implements android.view.View.OnClickListener
{
	final GroupCardHostAct host;
    CameraClickListener(GroupCardHostAct host){this.host=host;}

	@Override
	public void onClick(View v)
	{
		if (host.uploadDialog != null)
		{
			host.uploadDialog.dismiss();
		}
		// Directory creation failures are not reported and the flow continues.
		File f = new File(host.tempFilePath);
		if (!f.exists())
		{
			try
			{
				f.mkdirs();
			} catch (Exception e)
			{
			}
		}
		String type = ".jpg";
		host.extraText = FileExtUtils.generateId() + type;
		host.imagePath = host.tempFilePath + "/" + host.extraText;
		
		File file_p = new File(host.imagePath);
		try
		{
			// Creates an empty file with the same name in the app's private files area, not under
			// tempFilePath; failures are only printed.
			host.openFileOutput(host.extraText, Context.MODE_PRIVATE).close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		try
		{
			// With storage mounted, the camera writes the full image to imagePath through
			// EXTRA_OUTPUT. Otherwise no output Uri is passed, and imageUri keeps its previous
			// value.
			if (MessageUtils.isExternalStorageMounted()){
				host.imageUri = Uri.fromFile(file_p);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// "android.media.action.IMAGE_CAPTURE"
				intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, host.imageUri);
				host.startActivityForResult(intent, host.cameraRequestCode);
			}else{
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// "android.media.action.IMAGE_CAPTURE"
				intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
				host.startActivityForResult(intent, host.cameraRequestCode);
			}
		} catch (Exception e){
		    e.printStackTrace();
		}
	}
}
