/*
 * Renders a friend-request system message with accept and refuse buttons. onFinishInflate finds
 * the child views. bindData shows a time header when more than a minute has passed since the
 * previous message, and sets the buttons, checkbox and tips from the numeric state in content2. It
 * then attaches toggle, accept, refuse and long-click listeners that each hold this item and the
 * bean, and renders content as HTML with clickable links.
 */
package com.solrano.message.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.MessageBean;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 系统消息的好友请求，项
 */
public class MessageListItemSystemFriend extends MessageBaseItem {

	public MessageListItemSystemFriend(Context context) {
		super(context);
	}

	public MessageListItemSystemFriend(final Context context, AttributeSet attrs) {
		super(context, attrs);
		// Uses the context inherited from MessageBaseItem; inflater is stored but not read in this
		// class.
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View mainView = null;
	public TextView dateView = null;
	// 消息内容
	public TextView bodyView = null;
	
	public TextView acceptExtraView = null;
	// 同意
	public TextView acceptView = null;
	//拒绝
	public TextView refuseView = null;
	// 发件人头像
	public ImageView photoView = null;
	
	CheckBox checkView=null;
	private TextView tipsView=null;
	
	
	//消息体容器布局
	private View bodyContainer=null;
	private PopupWindow popupWindow=null;
	
	Activity activity = null;

	/**
	 * Stored by setMlxt and returned by getMlxt; nothing else here reads it.
	 */
	public String mlxt = "";
	private float touchX = 0.0F;
	private float touchY = 0.0F;
	private LayoutInflater inflater;
	
	@Override
	public void bindData(MessageBean bean, MessageBean bean_pre) {
		if(bean != null){
			Date date = new Date(bean.writetime);
			if(bean_pre != null){
				long lasttime = bean_pre.writetime;
				Date lastdate = new Date(lasttime);
				// A header shows only when the gap exceeds 60000 ms, e.g. 59 seconds after the
				// previous message hides it and 61 seconds shows it.
				if(bean.writetime > lasttime + 60*1000){
					dateView.setVisibility(View.VISIBLE);
					SimpleDateFormat sdf=new SimpleDateFormat("MM/dd HH:mm");
					String datestr = sdf.format(bean.writetime);
			        dateView.setText(datestr.toString());
				}else{
					dateView.setVisibility(View.GONE);
				}
			}else{
				// 第一条
				dateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf=new SimpleDateFormat("MM/dd HH:mm");
				String datestr = sdf.format(bean.writetime);
		        dateView.setText(datestr.toString());
			}
			//根据content2中的状态显示按钮和提示
			try{
				// A null or non-numeric content2 throws NumberFormatException, which the catch
				// below swallows, leaving buttons, checkbox and tips as they were.
				int a=Integer.parseInt(bean.content2);
				
				// The -1 branch is part of the else-if chain, so checkView stays hidden for it.
				if(a==-1){
					acceptView.setVisibility(View.GONE);
					refuseView.setVisibility(View.GONE);
					acceptExtraView.setVisibility(View.GONE);
					checkView.setVisibility(View.GONE);
				}
					
				else if(a==3){
					// States 3 and 1 both hide the buttons and show the same tips text beside a
					// checkbox that cannot be focused or clicked; they differ only in whether it
					// is checked.
					checkView.setVisibility(View.VISIBLE);
					checkView.setChecked(true);
					checkView.setFocusable(false);
					checkView.setClickable(false);
					tipsView.setText(StringResources.message_alread_agree_tips);
					tipsView.setVisibility(View.VISIBLE);
					acceptView.setVisibility(View.GONE);
					refuseView.setVisibility(View.GONE);
				}
				else if(a==1){
					checkView.setVisibility(View.VISIBLE);
					checkView.setChecked(false);
					checkView.setFocusable(false);
					checkView.setClickable(false);
					tipsView.setText(StringResources.message_alread_agree_tips);
					tipsView.setVisibility(View.VISIBLE);
					acceptView.setVisibility(View.GONE);
					refuseView.setVisibility(View.GONE);
				}
				else{
					// Any other number, e.g. 0, shows both action buttons and an enabled, checked
					// checkbox, and hides the tips.
					checkView.setVisibility(View.VISIBLE);
					checkView.setChecked(true);
					checkView.setEnabled(true);
					tipsView.setVisibility(View.GONE);
					acceptView.setVisibility(View.VISIBLE);
					refuseView.setVisibility(View.VISIBLE);
				}
			}catch (Exception e) {}
			
			// Runs after the try block, so acceptExtraView is hidden for every state, including an
			// unparsable one, even though it still gets a listener.
			acceptExtraView.setVisibility(View.GONE);
			
			//同意的
			acceptExtraView.setOnClickListener(new SystemFriendToggleListener(this, bean));
			acceptView.setOnClickListener(new SystemFriendAcceptListener(this, bean));
			refuseView.setOnClickListener(new SystemFriendRefuseListener(this, bean));
			// Html.fromHtml is called without an image getter, and LinkMovementMethod lets the
			// links in the resulting text respond to taps.
			bodyView.setText(Html.fromHtml(bean.content));
			bodyView.setMovementMethod(LinkMovementMethod.getInstance());
			bodyView.setOnLongClickListener(new SystemFriendLongClickListener(this, bean));
			mainView.setBackgroundDrawable(getResources().getDrawable(DrawableResources.message_detail_list_item_bg));
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Must run before bindData, which uses these views without null checks.
		mainView = this.findViewById(ViewIds.message_list_item_main);
		dateView = (TextView)this.findViewById(ViewIds.message_detail_date);
		bodyView = (TextView)this.findViewById(ViewIds.message_detail_body);
		//第一个同意按钮
		acceptView = (TextView)this.findViewById(ViewIds.message_detail_accept);
		//第二个同意按钮
		acceptExtraView = (TextView)this.findViewById(ViewIds.message_detail_accept_1);
		//第三个，拒绝按钮
		refuseView = (TextView)this.findViewById(ViewIds.message_detail_refuse);
		photoView = (ImageView)this.findViewById(ViewIds.message_photo_id);
		 
		checkView=(CheckBox)this.findViewById(ViewIds.message_check_view_id);
		tipsView=(TextView)this.findViewById(ViewIds.message_detail_read_status);
		bodyContainer=this.findViewById(ViewIds.message_body_view);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void setmUserId(int userId) {
		this.userId = userId;
	}
	public int userId;
	public int getmUserId() {
		return userId;
	}
	@Override
	public void setmActivity(Activity activity) {
		this.activity = activity;
	}
	public Activity getmActivity() {
		return activity;
	}
	@Override
	public ImageView getPhotoView() {
		return photoView;
	}
	public String getMlxt() {
		return mlxt;
	}
	@Override
	public void setMlxt(String mlxt) {
		this.mlxt = mlxt;
	}
}
