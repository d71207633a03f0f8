/*
 * Opens the system gallery picker for an image. It closes the host's upload dialog, makes sure the
 * temp directory exists, sets host.extraText and host.imagePath to a fresh .jpg name, then starts
 * ACTION_PICK on external images with host.pickImageRequestCode.
 */
package com.solrano.message.group;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.solrano.common.util.FileExtUtils;

import java.io.File;

    /**
     * 选择图片的点击Listener
     * 
     */
    class PickImageClickListener implements android.view.View.OnClickListener     
    {
    	final GroupCardHostAct host;
        PickImageClickListener(GroupCardHostAct host){this.host=host;}
  		@Override
        public void onClick(View v)
        {
        	if (host.uploadDialog != null)
			{
				host.uploadDialog.dismiss();
			}
            if (host.uploadDialog != null)
                {
                host.uploadDialog.dismiss();
            }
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
			// The name is prepared even though the picker gets no output location; the host's
			// result handling reads these fields.
			String type = ".jpg";
			host.extraText = FileExtUtils.generateId() + type;
			host.imagePath = host.tempFilePath + "/" + host.extraText;
			File file_p = new File(host.imagePath);

            try
            {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                host.startActivityForResult(intent, host.pickImageRequestCode);
            } catch (Exception e)
            {
                // Reached when starting the picker throws, for example when no app handles
                // ACTION_PICK; duration 0 is the short toast length.
                Toast.makeText(host.context, "找不到相应的图片选择程序！", 0).show();
            }
        }
    }
