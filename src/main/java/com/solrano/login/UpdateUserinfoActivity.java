/*
 * Profile screen for the logged-in user: it shows id, nickname and avatar, and opens sub-screens
 * to edit nickname, signature, avatar, phone binding and password. onCreate inflates the layout,
 * wires clicks, loads the stored user and starts avatar loading. Each sub-screen is started for a
 * result with its own request code, and onActivityResult routes replies by that code to update
 * labels and shared settings. A password change needs a bound phone and, unless postState already
 * allows it, a server check through UserInfoTask before the navigator opens.
 */
package com.solrano.login;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.common.util.ToastUtils;
import com.solrano.login.dialog.DialogFactory;
import com.solrano.login.task.UserInfoTask;
import com.solrano.login.utils.CommonUtils;
import com.solrano.login.utils.LoginHelper;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.UploadManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateUserinfoActivity extends BaseActivity implements View.OnClickListener{
	private ImageView back;
	private TextView title;
	TextView nickText;
	TextView signatureText;
	TextView phoneText;
	TextView passwordText;
	TextView idNumber;
	
	LinearLayout nick_layout;
	LinearLayout signature_layout;
	LinearLayout phone_layout;
	LinearLayout password_layout;
	
	Button modifyPersonalDataBtn;
	ImageView headIcon;
	
	LoginHelper user;
	Bitmap facebm;
	String tmpFilePath;
	Activity mContext ;
	/**
	 * Request code for the avatar screen; onActivityResult treats a reply under this code as the
	 * cropped picture.
	 */
	public final int headPic_request_code = 20;
	
	ProgressDialog faceUploadDialog;
	/**
	 * Dialog ids for showDialog; onCreateDialog builds a progress dialog for each and stores it in
	 * the matching field.
	 */
	public final int faceUpload_DIALOG_ID = 20;
	
	ProgressDialog getCodeDialog;
	public final int getCode_DIALOG_ID = 21;
	
	/**标记手机是否绑定*/
	boolean isBindPhone = false;
	/**
	 * -1 until the server's info arrives (setpwd); 0 or 1 lets the password row open the navigator
	 * directly.
	 */
	int postState = -1;
	  /**
	    * 处理加载用户信息
	    */
	   @SuppressWarnings("unused")
		private class UserInfojumpedListener implements UserInfoTask.UserInfoListener{

	       /**
	        * Opened once the server reply allows the password change. When it is null, the
	        * activity starts UpdatePwdAct itself for users with a password.
	        */
	       private Navigator navigator ;

	        public UserInfojumpedListener(Context ctx, Navigator navigator)
	        {
	            // Only the null check uses the context; it is not stored.
	            if (ctx == null)
	                throw new IllegalArgumentException("parameter context can't be null!");
	            this.navigator = navigator;
	        }

	        @Override
	        public void beforeLoad(){

	            // faceUploadDialog is only assigned in onCreateDialog, so
	            // showDialog(faceUpload_DIALOG_ID) must have run before this listener is used.
	            faceUploadDialog.show() ;
	        }

	        @Override
	        public void onSuccess(UserJumpInfoBean info) {

	        	faceUploadDialog.dismiss() ;
	            // A null reply means no answer from the server; a toast says so and nothing opens.
	            if (info == null )
	            {
	                ToastUtils.showShortToast(UpdateUserinfoActivity.this, "对不起，服务器无响应，请稍候再试。") ;
	                return ;
	            }

	            boolean isNoPwd = LoginHelper.isNoPwdUser(info.getUserid()) ;

	            // Only a postip below 3 lets the flow go on; 3 or more shows a too-frequent toast.
	            // With the phone unbound and a password user, it stops without opening anything.
	            if (info.getPostip() < 3){
	                int isbindphone = info.getIsbindphone();
	                if (isbindphone == 0 && !isNoPwd)
	                {
	                    faceUploadDialog.dismiss() ;
	                    return ;
	                }
	                if (this.navigator != null )
	                {
	                    if (isbindphone == 1 ){

	                        this.navigator.open();
	                    }else {
	                        this.navigator.open();
	                    }
	                }else
	                {
	                    if (isNoPwd){

	                    }else{
	                  	  	// postState 2 is neither 0 nor 1, so a later tap on the password row
	                  	  	// goes through the server check again.
	                  	  	postState = 2;
	                        Intent intent = new Intent(UpdateUserinfoActivity.this, UpdatePwdAct.class);
	                        startActivity(intent);
	                    }
	                }
	            }else
	            {
	            	faceUploadDialog.dismiss() ;
	                ToastUtils.showShortToast(UpdateUserinfoActivity.this,
	                		"操作太频繁，请出去看书后再尝试。");
	            }
	        }

	        @Override
	        public void afterLoad(boolean isError)
	        {

	        }
	   }
	   
	    /**
	     * Binds the camera, gallery and cancel buttons to this activity's onClick. All three must
	     * exist in the layout, or the call fails.
	     */
	    private void bindPickerClicks() {
	        Button pic_from_camera = (Button) findViewById(ViewIds.solrano_pic_from_camera_id);
	        pic_from_camera.setOnClickListener(this);
	        
	        Button pic_from_gallery = (Button) findViewById(ViewIds.solrano_pic_from_gallery_id);
	        pic_from_gallery.setOnClickListener(this);
	        
	        Button ben_jumped_cancel = (Button) findViewById(ViewIds.solrano_ben_jumped_cancel_id);
	        ben_jumped_cancel.setOnClickListener(this);
			
		}
	    
	    /**
	     * Asks the server for the current user's info in the background, and UserInfoLoadCallback
	     * gets the reply and the navigator. Errors thrown while starting the task are logged, and
	     * nothing opens.
	     */
	    private void runWithVerification(Navigator navigator){
	    	/* 与服务器确认，通过了则修改密码 */
	        try {
	            new UserInfoTask(this)
	                    .setUserId(AppConfig.userId)
	                    .setListener(new UserInfoLoadCallback(this, navigator))
	                    .execute();
	        } catch (Exception e) {
	        	ConsoleLog.printStackTrace(e);
	        }
	    }
	
	/**
	 * Finds the views and routes the four rows, the avatar, the edit button and the back icon to
	 * onClick; it must run after setContentView.
	 */
	private void findViews(){
		nick_layout = (LinearLayout) findViewById(ViewIds.solrano_login_btn_modify_nickname_id);
		nick_layout.setOnClickListener(this);
		
		signature_layout = (LinearLayout) findViewById(ViewIds.solrano_login_btn_modify_signature_id);
		signature_layout.setOnClickListener(this);
		phone_layout = (LinearLayout) findViewById(ViewIds.solrano_login_btn_binding_phone_id);
		phone_layout.setOnClickListener(this);
		
		password_layout = (LinearLayout) findViewById(ViewIds.solrano_login_btn_modify_password_id);
		password_layout.setOnClickListener(this);
		
		nickText = (TextView) findViewById(ViewIds.login_newuser_nick);
		signatureText = (TextView) findViewById(ViewIds.solrano_login_date_text_signature_id);
		phoneText = (TextView) findViewById(ViewIds.phone_number);
		passwordText = (TextView) findViewById(ViewIds.use_password);
		idNumber = (TextView) findViewById(ViewIds.id_number);
		headIcon= (ImageView) findViewById(ViewIds.user_headpic_iv);
		
		modifyPersonalDataBtn = (Button) findViewById(ViewIds.edit_data_btn);
		
		
		
		modifyPersonalDataBtn.setOnClickListener(this);
		
		headIcon.setOnClickListener(this);
		

		
        back = (ImageView) findViewById(ViewIds.back);
        title = (TextView) findViewById(ViewIds.title);
        title.setText(StringResources.title_modify_userinfo);
        back.setOnClickListener(this);

	}
	
	/**
	 * Loads the stored user into the labels and into AppConfig, which later requests and results
	 * read. With no user id above 0 it shows a toast and finishes. Otherwise it posts to the
	 * server on a worker thread and shows the large avatar rounded, with a default image when the
	 * address is empty or fails.
	 */
	private void loadUserData() {
		  user = new LoginHelper(this);
		  nickText.setText(user.getNick());
		
		  AppConfig.appType = user.getToken();
		  AppConfig.userId = user.getUserId();
	      System.out.println("initData") ;
		  idNumber.setText(user.getUserId()+"");
			if (user.getUserId() <= 0 ) {
				ToastUtils
						.showShortToast(UpdateUserinfoActivity.this,
								UpdateUserinfoActivity.this.getResources()
										.getString(StringResources.no_login_info));
				this.finish();
			} else {
			// mContext is set in onCreate before this runs, so the thread sees the activity.
			new Thread(
					new Runnable() {
				
						@Override
						public void run() {
							LoginHelper.post2Server(mContext);
						}
					}).start();

			try {
					
				// The image loader singleton is set up here before use; setup errors are only
				// logged.
				ImageLoaderConfiguration loaderconfig = new ImageLoaderConfiguration.Builder(this).build() ;
				
				ImageLoader imgloader =  ImageLoader.getInstance() ;
				imgloader.init(loaderconfig) ;
				
				DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(DrawableResources.messager_bg_default_head_mask)
				.showImageOnFail(DrawableResources.messager_bg_default_head_mask)
				.cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(2))
				.build();
				
				imgloader.displayImage(user.getFaceBig(), headIcon
						, options,
						new ImageLoadListener(this)) ;
					} catch (Exception e) {
						 ConsoleLog.printStackTrace(e) ;
					}
				}
	}
	
     @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only RESULT_OK replies are handled; the request code picks which label and setting to
    	// update.
    	if (resultCode == Activity.RESULT_OK)
		{
    		// Code 2 is the signature screen started from onClick; an empty name leaves the label
    		// as it is.
    		if (requestCode == 2) {
				ConsoleLog.println("sign  chang  success") ;
				if(data != null){
					String signTxt = data.getStringExtra("name");
					if (!TextUtils.isEmpty(signTxt)) {
						signatureText.setText(signTxt) ;
						LoginHelper.placeholderText = signTxt ;
					}
				}
			}else if (requestCode == 1) 
			{

					// Code 1 is the nickname screen. A new nickname updates the label,
					// AppConfig.nick and the saved profile for the current user id.
					if(data != null){
						String nickname = data.getStringExtra("name");
						if (!TextUtils.isEmpty(nickname)) {
							nickText.setText(nickname) ;
							AppConfig.nick = nickname ;
							
							BaseUserBean baseUserBean = new BaseUserBean() ;
							baseUserBean.userid = AppConfig.userId ;
							baseUserBean.nick = nickname ;
							LoginHelper.updateUserProfile(this, baseUserBean) ;
						}
					}
			}
    		else if (requestCode == headPic_request_code  ) {
				try
				{
					if (data != null)	
					{
						// 获取剪裁后的图片
						Bundle extras = data.getExtras();
						if (extras != null)	{
							Bitmap bmp = extras.getParcelable("data");
							if (bmp!=null) 
							{
								// The previous bitmap is recycled before being replaced, so only
								// one cropped avatar is held here.
								if (this.facebm!=null) 
								{
									this.facebm.recycle() ;
									this.facebm = null ;
								}
								this.facebm = bmp ;
								tmpFilePath = CommonUtils
										.getStorageDir(this)
										+ "/lxface.jpg";
								ConsoleLog.println("save  tmpFilePath:" + tmpFilePath) ;
								CommonUtils.saveBitmap(facebm,
										CommonUtils.getStorageDir(this),
										"lxface.jpg");
								File f = new File(tmpFilePath);
								// The upload and its progress dialog start only if the file was
								// written; uploadListener then reports the outcome.
								if (f.exists()) {
										showDialog(faceUpload_DIALOG_ID) ;
										// Each pick creates a new single-thread pool for
										// UploadManager.
										ExecutorService threadPool = Executors.newFixedThreadPool(1);
										UploadManager mManager = UploadManager.getInstance(UpdateUserinfoActivity.this, uploadListener,threadPool);
										mManager.uploadFile(f, "头像", 100,AppConfig.userId);
								}
							}
						}
					}
				} catch (Exception e) {
					ConsoleLog.printStackTrace(e);
				}
				catch(java.lang.OutOfMemoryError e){
					// Running out of memory while handling the bitmap is logged instead of
					// crashing the screen.
					ConsoleLog.printStackTrace(e);
				}
			}else if(requestCode==ViewIds.solrano_login_btn_binding_phone_id)
			{
				/* 跳转到绑定手机 */
				if (data!=null) {
					// A non-empty phone marks the account as bound, which enables the password row
					// and blocks rebinding.
					String phone = data.getStringExtra("phone") ;
					if (!TextUtils.isEmpty(phone)) {
						ToastUtils.showShortToast(this, "绑定手机号成功");
						phoneText.setText(phone);
						isBindPhone = true ;
					}
				}
			}
			
		}
    	 // The superclass call runs for every reply, handled or not.
    	 super.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.solrano_login_btn_modify_nickname_id){
			ConsoleLog.println( "nick....->");
			// Nickname and signature share ModifyUserInfoAct. VIEW_TYPE 1 or 2 picks the mode and
			// matches the request code read in onActivityResult.
			Intent modifynick = new Intent(this, ModifyUserInfoAct.class);
			modifynick.putExtra("VIEW_TYPE", 1);
			startActivityForResult(modifynick, 1);
		} else if (id == ViewIds.solrano_login_btn_modify_signature_id){
			ConsoleLog.println("signature....->");
			Intent modifysign = new Intent(this, ModifyUserInfoAct.class);
			modifysign.putExtra("VIEW_TYPE", 2);
			startActivityForResult(modifysign, 2);
		} else if (id == ViewIds.solrano_login_btn_binding_phone_id){
			ConsoleLog.println( "bind  phone...->");
			if (this.isBindPhone) {
				ToastUtils.showShortToast(this, "手机号已绑定");
			}else {
				/* 进入绑定手机 */
				Intent ed = new Intent() ;
				// FindBackPwd1Act is started with operate_type 3 and the row's view id as request
				// code, which onActivityResult checks for the phone.
				ed.putExtra("operate_type", 3);
				ed.setClass(this, FindBackPwd1Act.class);
				startActivityForResult(ed, ViewIds.solrano_login_btn_binding_phone_id);
			}
			
		} else if (id == ViewIds.solrano_login_btn_modify_password_id){
			ConsoleLog.println("modify_password_....->");
			// A password change needs a bound phone. postState 0 or 1 opens the navigator at once;
			// any other value, such as the initial -1, first checks with the server.
			if (this.isBindPhone) {
				try
				{
					Navigator navi = new GoToUpdatePwdAction(this) ;
					if (postState==1 || postState == 0) 
					{
                        navi.open();
					}else {
						runWithVerification(navi) ;
					}
					
				}catch (Exception e) 
				{
					ConsoleLog.printStackTrace(e) ;
				}
				
			}else {
				ToastUtils.showShortToast(this, "请先绑定手机");
			}
			
		} else if (id == ViewIds.user_headpic_iv
				|| id == ViewIds.edit_data_btn) {
			// The avatar and the edit button both open ModifyHeadIconActivity.
			ConsoleLog.println("modify_face_....->");
			Intent intent = new Intent(this, ModifyHeadIconActivity.class) ;
			startActivityForResult(intent, headPic_request_code);
		}else if (id == ViewIds.back) {
			this.finish();
		}
	
	}
	
	/**
	 * Callback for the avatar upload: it hands the result to the handler as message 2 (done) or 3
	 * (failed).
	 */
	private UploadListener uploadListener = new UploadResultCallback(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.login_registerover);
        // mContext must be set before loadUserData, whose worker thread uses it.
        mContext = UpdateUserinfoActivity.this ;
		this.findViews();
		this.loadUserData() ;
		this.bindPickerClicks() ;
    }
    
    /**
     * Field initializers run before onCreate, so both this handler and uploadListener exist before
     * any upload starts.
     */
    Handler handler = new UserInfoHandler(this);
	  @Override
	  protected Dialog onCreateDialog(int id) 
	  {
		  // showDialog calls this only the first time for each id, so the progress dialog fields
		  // are set on first show and reused after.
		  switch (id) 
		  {
			case faceUpload_DIALOG_ID:
				faceUploadDialog = DialogFactory.createProgressDialog(this,
						getString(StringResources.waitfor_upload_face)) ;
				return faceUploadDialog;
			case getCode_DIALOG_ID:
				getCodeDialog = DialogFactory.createProgressDialog(this,
						getString(StringResources.waitfor_send_code)) ;
				return getCodeDialog;
			default:
				break;
			}
		return super.onCreateDialog(id);
	}
}
