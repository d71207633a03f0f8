/*
 * Receives the login task's result and finishes ShareAccountActivity on every path. A
 * LoginJsonBean with errortype of zero or less and a non-empty userlist has its first user saved
 * through LoginHelper, a preference, a content provider row and LoginRecordDao, and the activity
 * result is set to 1. An error bean shows its msg, and any other result shows the generic login
 * error toast.
 */
package com.solrano.login.shareacount;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.task.LoginTaskListener;
import com.solrano.login.utils.LoginHelper;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.loginlib.db.LoginRecordDao;
import com.solrano.parts.StringResources;

class ShareLoginCallback implements LoginTaskListener {
    final ShareAccountActivity activity;

    ShareLoginCallback(ShareAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResult(Object obj) {

        if (obj != null && (obj instanceof LoginJsonBean)) {
            LoginJsonBean bean = (LoginJsonBean) obj;
            // A bean with errortype of zero or less but a null userlist goes to the else branch
            // and shows bean.msg as an error.
            if (bean.errortype <= 0 && bean.userlist != null) {
                // An empty list finishes the activity without setting a result, so the caller gets
                // the default canceled result.
                if (bean.userlist != null && bean.userlist.size() > 0) {
                    // Only the first user is used and the rest are ignored.
                    BaseUserBean user = bean.userlist.get(0);
                    LoginHelper.saveUser(activity, user);
                    PreferenceUtil.putInt(activity, "isKeepAccount", 1);
                    // A provider failure is logged and does not stop the record save or the result
                    // below.
                    try {
                        ContentResolver resolver = activity.getContentResolver();
                        // The user's id is appended to the provider's user URI, so the insert
                        // targets that one user.
                        Uri uri = ContentUris.withAppendedId(
                                Uri.parse("content://com.solrano.contentprovider.loginuser/user"), user.userid);
                        ContentValues values = new ContentValues();
                        values.put("userid", user.userid);
                        values.put("nick", user.nick);
                        values.put("userface", user.userface);
                        values.put("lxt", user.lxt);
                        values.put("isKeepAccount", 0);
                        resolver.insert(uri, values);
                    } catch (Exception ex) {
                        ConsoleLog.printStackTrace(ex);
                    }
                    // Errors from the DAO are swallowed without logging.
                    try {
                        new LoginRecordDao(activity).saveUserAsync(user);
                    } catch (Exception e) {

                    }
                    Intent intent = new Intent();
                    // Result code 1 with an empty intent tells the launching activity that a user
                    // was saved.
                    activity.setResult(1, intent);
                }
            } else {
                ToastUtils.showShortToast(activity.getApplicationContext(), bean.msg);
            }
            activity.finish();
        } else {
            ToastUtils.showShortToast(
                    activity.getApplicationContext(),
                    activity.getResources().getString(
                            StringResources.login_exception));
            activity.finish();
        }
    }
}
