/*
 * Applies profile and avatar-upload outcomes to UpdateUserinfoActivity on the handler's thread.
 * Message 1 carries a UserInfoBean from LoadUserInfoRunnable. Messages 2 and 3 carry an
 * UploadResult from UploadResultCallback. Any other value is ignored.
 */
package com.solrano.login;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.config.AppConfig;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.utils.FileUtils;
import com.solrano.login.utils.LoginHelper;
import com.solrano.loginlib.bean.UserInfoBean;
import com.solrano.socketuploadfile.bean.UploadResult;

public class UserInfoHandler extends Handler {
	final UpdateUserinfoActivity activity;

	public UserInfoHandler(UpdateUserinfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Log.e("","handler msg.what："+msg.what);
		switch (msg.what) {
		case 1:
			// 获取用户信息成功
			try {
				UserInfoBean bean = (UserInfoBean) msg.obj;
				this.activity.nickText.setText(bean.nick);
				this.activity.signatureText.setText(bean.memo);
				LoginHelper.placeholderText = bean.memo;
				this.activity.phoneText.setText(bean.phone);
				this.activity.passwordText.setText(bean.password);
				// postState and the no-password flag both come from setpwd; a value of 1 marks the
				// user as having no password.
				this.activity.postState = bean.setpwd;
				LoginHelper.setNoPwdUser(this.activity.user.getUserId(), bean.setpwd == 1);
				// The phone counts as bound only when it is non-empty and not the unbound
				// placeholder text.
				if (!TextUtils.isEmpty(bean.phone) && !bean.phone.equals("未绑定")) {
					this.activity.isBindPhone = true;
				} else {
					this.activity.isBindPhone = false;
				}
				ConsoleLog.println("bean.isBindPhone:"+this.activity.isBindPhone);

			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);
			}
			break;
		case 2:
			ConsoleLog.println("  MSG_UPLOAD_SUCCESS   ");
			if (this.activity.faceUploadDialog != null && !this.activity.isFinishing()) {
				try {
					this.activity.dismissDialog(this.activity.faceUpload_DIALOG_ID);
				} catch (Exception e) {
					ConsoleLog.printStackTrace(e);
				}
			}
			UploadResult result = (UploadResult) msg.obj;
			String prevpath = result.prevpath;

			// 删除临时文件
			FileUtils.deleteFile(this.activity.tmpFilePath);

			// The temporary file is deleted before this check, so it is removed even when the
			// server returned no preview path.
			if (TextUtils.isEmpty(prevpath)) {
				ToastUtils.showShortToast(this.activity, "修改头像失败");
				return;
			}

			// The shown bitmap is the one the activity already holds in facebm, not data from the
			// result.
			this.activity.headIcon.setImageBitmap(this.activity.facebm);
			
			ToastUtils.showShortToast(this.activity, "修改头像成功");
			//更新本地数据
			AppConfig.userFace = prevpath;
			// Only userid and userface are filled for the stored profile update.
			BaseUserBean userInfo = new BaseUserBean();
			userInfo.userid =  AppConfig.userId;
			userInfo.userface = prevpath;
			LoginHelper.updateUserProfile(this.activity, userInfo);
			
			break;
		case 3:
			ConsoleLog.println("  MSG_UPLOAD_FAIL   ");
			if (this.activity.faceUploadDialog != null && !this.activity.isFinishing()) {
				try {
					this.activity.dismissDialog(this.activity.faceUpload_DIALOG_ID);
				} catch (Exception e) {
					ConsoleLog.printStackTrace(e);
				}
			}
			ToastUtils.showShortToast(this.activity, "上传头像失败");
			break;
		}
	}
}
