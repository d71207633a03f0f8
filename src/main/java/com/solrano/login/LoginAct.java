/*
 * Login screen that pre-fills the newest saved account from LoginRecordDao and shows all saved
 * accounts in a one-row grid. It starts password, token, QQ or account-sharing logins, and
 * password logins run as a LoginTask reporting to loginCallback, guarded by isLogining.
 * showLoginResult turns a result into an error toast, a SelectUserDialog when several accounts
 * match, or a call to finishLogin. finishLogin stores the user, records the remember-password
 * choice and closes with result code 1. Any child activity that returns code 1 also closes this
 * screen.
 */
package com.solrano.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.common.app.AppInfo;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.json.bean.LoginJsonBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.dialog.DialogFactory;
import com.solrano.login.task.LoginMarker;
import com.solrano.login.task.LoginTask;
import com.solrano.login.task.LoginTaskListener;
import com.solrano.login.task.TokenLoginTask;
import com.solrano.login.utils.AppUtils;
import com.solrano.login.utils.LoginHelper;
import com.solrano.login.utils.PreferenceUtil;
import com.solrano.login.widget.SelectUserDialog;
import com.solrano.login.shareacount.ShareAccountActivity;
import com.solrano.loginlib.bean.LoginRecordBean;
import com.solrano.loginlib.db.LoginRecordDao;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页面
 *
 */
public class LoginAct extends BaseActivity implements View.OnClickListener {
    ImageView showLogButton;
    LinearLayout oldUserLayout;
    /**
     * 编辑登录用户账号
     */
    EditText loginIdInput;
    /**
     * 编辑密码
     */
    EditText passwordInput;
    /**
     * 登录button
     */
    private Button loginButton;
    /**
     * 记住密码checkbox
     */
    private CheckBox rememberCheck;
    /**
     * 找回密码按钮
     */
    private TextView forgetPwdView;
    /**
     * 微博登录button
     */
    private Button weiboButton;
    /**
     * QQ登录button
     */
    private Button qqButton;
    /**
     * 秒登录button
     */
    private Button soonLoginButton;

    public Context appContext;
    View deletePasswordButton;
    private List<LoginRecordBean> loginRecords = new ArrayList<LoginRecordBean>();
    LoginRecordDao recordStore;
    /**
     * 显示历史登录的View列表
     */
    GridView historyGrid;
    View deleteLoginIdButton = null;

    final int waitDialogId = 2;
    final int userSelectDialogId = 3;

    boolean isLogining = false;
    List<BaseUserBean> userList = null;
    SelectUserDialog userSelectDialog = null;
    private Tencent tencent;

    /**
     * Dismisses the wait dialog only if it was ever created and the activity is not closing,
     * because dismissDialog throws for an id that was never shown. Afterwards isLogining is
     * cleared so another login can start.
     */
    final void showLoginResult(Object result) {
        try {
            if (this.waitDialog != null && !this.isFinishing()) {
                try {
                    this.dismissDialog(this.waitDialogId);
                } catch (Exception ex) {
                    ConsoleLog.printStackTrace(ex);
                }
            }
            isLogining = false;
            if (result == null || !(result instanceof LoginJsonBean)) {
                ToastUtils.showShortToast(this.getApplication(),
                        getResources().getString(StringResources.login_exception));

                return;
            }
            LoginJsonBean bean = (LoginJsonBean) result;
            // Any positive errortype or a missing user list counts as failure. Error type 208
            // retries with the typed id and password without a toast; any other failure toasts
            // bean.msg.
            if (bean.errortype > 0 || bean.userlist == null) {
                if (bean.errortype == 208) {
                    loginWithPassword();
                    return;
                } else {
                    ToastUtils.showShortToast(this.getApplicationContext(),
                            bean.msg);
                }
                return;
            }
            // One account finishes the login at once. Several are kept in userList for the
            // selection dialog, which onCreateDialog and onPrepareDialog build and refresh; an
            // empty list does nothing.
            if (bean.userlist != null && bean.userlist.size() > 0) {
                if (bean.userlist.size() == 1) {
                    finishLogin(bean.userlist.get(0), false);
                } else {
                    userList = bean.userlist;
                    this.showDialog(this.userSelectDialogId, null);
                }

            }
        } catch (Exception ex) {
            ConsoleLog.printStackTrace(ex);
        }
    }

    /**
     * 初始化背景
     */
    private void initBackground() {
        // AppInfo.init runs on the UI thread first, then LoginStartupRunnable runs on a new
        // background thread.
        AppInfo.init(this);
        new Thread(new LoginStartupRunnable(this)).start();
    }

    /**
     * 显示之前登录过的用户
     */
    private void showOldUsers() {
        this.loginRecords = this.recordStore.getAll();

        Log.e("login->loginlist", "size:" + this.loginRecords.size());

        if (loginRecords != null && loginRecords.size() > 0) {
            // The first record fills the id and password fields, so the order of the record list
            // decides which account is pre-filled.
            LoginRecordBean record = loginRecords.get(0);
            this.loginIdInput.setText(record.userid + "");
            this.passwordInput.setText(record.password);

            this.deletePasswordButton.setVisibility(View.GONE);
            this.deleteLoginIdButton.setVisibility(View.GONE);
            showLogButton.setVisibility(View.VISIBLE);

            LoginHistoryAdapter adapter = new LoginHistoryAdapter(this,
                    loginRecords);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.historyGrid
                    .getLayoutParams(); // 取控件当前的布局参数
            // The grid width in pixels is the record count times dp2px(90) minus 20. If dp2px
            // returns 180 for 90, three records give 3 * 180 - 20 = 520, and with one column per
            // record the grid stays a single horizontal row.
            params.width = loginRecords.size()
                    * AppUtils.dp2px(this, 90.0F)
                    - 20;

            this.historyGrid.setLayoutParams(params);
            this.historyGrid.setColumnWidth(AppUtils.dp2px(this,
                    70.0F));
            this.historyGrid
                    .setHorizontalSpacing(20);
            this.historyGrid.setStretchMode(GridView.NO_STRETCH);
            this.historyGrid.setNumColumns(loginRecords.size());
            
            this.historyGrid.setAdapter(adapter);

            
        } else {
            // With no records both the history toggle and the history panel are hidden.
            this.showLogButton.setVisibility(View.GONE);
            this.oldUserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定控件
     */
    private void initViews() {
        this.deleteLoginIdButton = this.findViewById(ViewIds.enter_delete_two);
        this.deletePasswordButton = this
                .findViewById(ViewIds.enter_delete_password);
        this.deleteLoginIdButton.setOnClickListener(this);
        this.deletePasswordButton.setOnClickListener(this);
        this.loginIdInput = (EditText) this
                .findViewById(ViewIds.enter_login_id);
        this.passwordInput = (EditText) this
                .findViewById(ViewIds.enter_password);
        this.loginButton = (Button) this.findViewById(ViewIds.bt_login);

        this.showLogButton = (ImageView) this
                .findViewById(ViewIds.login_btn_showlog);
        this.rememberCheck = (CheckBox) this
                .findViewById(ViewIds.chk_remember_password);
        this.oldUserLayout = (LinearLayout) this
                .findViewById(ViewIds.sel_old_user);
        this.forgetPwdView = (TextView) this.findViewById(ViewIds.ic_forget_ps);
        this.weiboButton = (Button) this.findViewById(ViewIds.login_weibo);
        this.qqButton = (Button) this.findViewById(ViewIds.login_qq);

        this.historyGrid = (GridView) this
                .findViewById(ViewIds.login_gallery_login_history);

        this.soonLoginButton = (Button) this
                .findViewById(ViewIds.login_btn_login_soon_id);
        this.soonLoginButton.setOnClickListener(this);

        this.showLogButton.setOnClickListener(this);
        this.forgetPwdView.setOnClickListener(this);
        this.weiboButton.setOnClickListener(this);
        this.qqButton.setOnClickListener(this);
        ((Button) this.findViewById(com.solrano.parts.ViewIds.id_userinfo)).setOnClickListener(this);

    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // Runs after initViews because it attaches listeners to the fields that initViews looks
        // up.
        this.loginIdInput.addTextChangedListener(new ClearButtonWatcher(this, ViewIds.enter_delete_two));
        this.passwordInput
                .addTextChangedListener(new ClearButtonWatcher(this, ViewIds.enter_delete_password));

        this.loginIdInput
                .setOnFocusChangeListener(new UsernameFocusListener(this));
        this.passwordInput
                .setOnFocusChangeListener(new PasswordFocusListener(this));
        this.loginButton.setOnClickListener(new LoginButtonListener(this));
    }

    /**
     * 用登录id和密码登录
     */
    private void loginWithPassword() {
        // Only the id is trimmed, and the password is sent exactly as typed. Unlike login, this
        // neither checks nor sets isLogining.
        String username = this.loginIdInput.getText().toString().trim();
        String pwd = this.passwordInput.getText().toString();

        LoginTask task = new LoginTask(this);
        task.setCredentials(username, pwd, "");
        task.setAutoLogin(true);
        task.setListener(this.loginCallback);
        task.execute();
    }

    private void loginWithQq() {
        try {
            // isQqLoggingIn blocks a second QQ login while one is pending. The Tencent instance is
            // created once from the QQAppKey meta-data, and any valid old session is logged out
            // before a new login starts.
            if (!this.isQqLoggingIn) {
                String appKey = AppUtils.getMetaData(this, "QQAppKey");
                if (this.tencent == null)
                    this.tencent = Tencent.createInstance(appKey,
                            getApplicationContext());
                logoutQq();
                isQqLoggingIn = true;
                this.tencent.login(this, "all", new QqLoginCallback(LoginAct.this));
            }
        } catch (Exception ex) {
            ConsoleLog.printStackTrace(ex);
        }
    }

    final void logoutQq() {
        try {
            if (this.tencent != null && this.tencent.isSessionValid()) {
                this.tencent.logout(getApplicationContext());
            }
        } catch (Exception ex) {
            ConsoleLog.printStackTrace(ex);
        }
    }

    public void toggleOldUsers() {

        Log.e("switchOldLoginer",
                "userTableLyout.getVisibility()-VISIBLE:"
                        + (oldUserLayout.getVisibility() == View.VISIBLE));
        // Only GONE counts as hidden, so an INVISIBLE panel is switched to GONE; the arrow icon
        // points up while the list is open.
        if (oldUserLayout.getVisibility() == View.GONE) {
            showLogButton.setImageResource(DrawableResources.login_uplog);
            oldUserLayout.setVisibility(View.VISIBLE);
        } else {
            showLogButton.setImageResource(DrawableResources.login_downlog);
            oldUserLayout.setVisibility(View.GONE);
        }
    }

    public void finishLogin(BaseUserBean user, boolean isAutoLogin) {
        // If exactly one of userface and facebig is empty, it copies the other one; for example,
        // userface set and facebig empty gives facebig = userface. When both are empty, both get a
        // fixed default image URL.
        LoginHelper.userStone = user.stone;
        boolean faceEmpty = TextUtils.isEmpty(user.userface);
        boolean bigFaceEmpty = TextUtils.isEmpty(user.facebig);
        if (bigFaceEmpty && !faceEmpty) {
            user.facebig = user.userface;
        } else if (faceEmpty && !bigFaceEmpty) {
            user.userface = user.facebig;
        } else if (bigFaceEmpty && faceEmpty) {
            user.userface = "http://forum.example/images/face/default.png";
            user.facebig = user.userface;
        }
        // 登录成功后，保存用户
        LoginHelper.setGlobalUser(user);
        LoginHelper.saveUser(appContext, user);

        if (this.rememberCheck.isChecked()) {
            PreferenceUtil.putInt(this.appContext, "isKeepAccount", 1);
            user.password = this.passwordInput.getText().toString().trim();
        } else {
            PreferenceUtil.putInt(this.appContext, "isKeepAccount", 0);
            LoginHelper.setCurrentUser(user);
            user.password = "";
        }
        // Automatic logins are not added to the login history.
        if (!isAutoLogin) {
            this.recordStore.saveUserAsync(user);
        }
        // Result code 1 is the same code that onActivityResult treats as a finished login.
        this.setResult(1, new Intent());
        this.finish();
        AppUtils.hideKeyboard(this);

    }

    /**
     * 登录帐号
     *
     * @param username
     * @param pwd
     */
    public void login(String username, String pwd) {
        // Calls made while a login is in progress are dropped; showLoginResult clears the flag.
        if (isLogining) {
            ConsoleLog.println("................isLogining." + isLogining);
            return;
        }

        isLogining = true;
        LoginTask task = new LoginTask(this);
        task.setCredentials(username, pwd, "");
        task.setListener(loginCallback);
        task.setAutoLogin(true);
        task.execute();

        AppUtils.hideKeyboard(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 from a child activity, such as those started for a result by the weibo and
        // user-info buttons, means the login is complete, so this screen closes too.
        if (resultCode == 1) {
            this.finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Reports cancellation to the caller before the default back handling closes the screen.
        this.setResult(RESULT_CANCELED, null);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.enter_delete_two) {
            if (loginIdInput != null)
                this.loginIdInput.setText("");
        } else if (id == ViewIds.enter_delete_password) {
            if (passwordInput != null)
                this.passwordInput.setText("");
        } else if (id == ViewIds.login_btn_showlog) {
            this.toggleOldUsers();
        } else if (id == ViewIds.login_btn_login_soon_id) {
            // Token login sets isLogining so that login() ignores presses while it runs. Its
            // result goes to a LoginBeanListener rather than to loginCallback.
            isLogining = true;
            new TokenLoginTask(this).setListener(new LoginBeanListener(this)).execute();
            AppUtils.hideKeyboard(this);

        } else if (id == ViewIds.ic_forget_ps) {
            // The recovery screen is started without a result request, so its outcome never
            // reaches onActivityResult.
            Intent it = new Intent(this, FindBackPwd1Act.class);
            this.startActivity(it);
        } else if (id == ViewIds.login_weibo) {
            Intent it = new Intent(this, ShareAccountActivity.class);
            // Request code 1: a result code of 1 from ShareAccountActivity closes this screen in
            // onActivityResult.
            it.putExtra("KEY_WHICH_ACCOUNT", 0);
            startActivityForResult(it, 1);
        } else if (id == ViewIds.login_qq) {
            loginWithQq();
        } else if (id == com.solrano.parts.ViewIds.id_userinfo) {
            this.startActivityForResult(new Intent(this, UpdateUserinfoActivity.class), 1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.login_login);
        // appContext and recordStore must exist before showOldUsers reads records and before
        // finishLogin saves preferences. Views are looked up before listeners and history are
        // applied to them.
        appContext = this.getApplicationContext();
        recordStore = new LoginRecordDao(appContext);

        this.initViews();
        this.bindListeners();
        this.showOldUsers();
        this.initBackground();
    }

    /**
     * Assigned in onCreateDialog; showLoginResult treats null as a sign that the wait dialog was
     * never created.
     */
    ProgressDialog waitDialog = null;

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        if (id == this.waitDialogId) {
            waitDialog = DialogFactory.createProgressDialog(this,
                    this.getString(StringResources.waitfor_logging));
            dialog = waitDialog;
        } else if (id == this.userSelectDialogId) {
            // Built with the typed login id, the current userList and handler. Later showings
            // reuse this instance, which onPrepareDialog refreshes.
            userSelectDialog = new SelectUserDialog(this,
                    this.loginIdInput.getText().toString().trim(), userList,this.handler);
            dialog = userSelectDialog;
        } else {
            dialog = super.onCreateDialog(id);
        }

        return dialog;
    }

    private LoginMarker quickLoginCallback = new LoginActHolder(this);

    /**
     * Created with the activity and shared by every password login started from it.
     */
    private LoginTaskListener loginCallback = new LoginResultListener(this);

    /**
     * Passed to SelectUserDialog when it is created.
     */
    Handler handler = new LoginMessageHandler(this);

    @Override
    protected void onDestroy() {
        // Removes the wait dialog so it is not kept after the activity is destroyed.
        removeDialog(this.waitDialogId);
        super.onDestroy();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // onCreateDialog runs only for the first showing of an id, so the latest userList is
        // pushed into the reused dialog here.
        if (id == this.userSelectDialogId) {
            if (userSelectDialog != null) {
                userSelectDialog.setUsers(userList);
            }
        }
        super.onPrepareDialog(id, dialog, args);
    }
    // 是否正在登入QQ
    boolean isQqLoggingIn = false;

}
