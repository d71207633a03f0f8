/*
 * Shows a card for one chat-room member and lets the viewer act on them. The avatar, nickname and
 * ID come only from the launching Intent. Buttons let the viewer message or befriend the member,
 * and, when the admin flags are set, mute, unmute or clear the member's messages. onCreate binds
 * views, reads the extras, builds the image options, and draws the card once while isAdmin,
 * isMuted and showControls are still false; it then starts ChatRoomUserStateTask if a network is
 * available. updateViews is the only place that turns those package-private flags into view state,
 * so a change to any flag shows only after another updateViews call.
 */
package com.solrano.message.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friendlib.dao.FriendRelation;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 聊天室数据卡
 * 
 */
public class ChatRoomCardAct extends MessageBaseActivity implements
		View.OnClickListener {

	/**
	 * Both IDs are read from the Intent, where a missing extra yields -1, and -1 in either one
	 * makes loadIntentExtras finish the activity.
	 */
	int roomUserId = 0;
	int roomId = 0;
	// 该控件显示的用户头像和用户名，必须通过Intent传入，本类只做显示，不从网络请求
	private String userFace = "";
	private String userNick = "";

	private View backButton =null;
	View permitTalkButton = null;
	private TextView banLabel = null;
	View deleteMessagesButton = null;
	private View infoButton =null;
	private View sendMsgButton =null;
	View addFriendButton = null;
	private View dividerView =null;
	private View controlMain = null;
	private View controlLine = null;
	
	private ImageView headImage =null;
	private TextView nicknameText =null;
	private TextView userIdText =null;
	private View controllerTag = null;
	
	//是否显示为管理员
	boolean isAdmin = false;
	/**
	 * Picks which dialog and label the mute button uses: true offers unmuting, false offers
	 * muting. Like isAdmin, it starts false.
	 */
	boolean isMuted=false;
	/**
	 * Only decides whether updateViews shows controllerTag.
	 */
	boolean showControls = false;
	
	/**
	 * Built in initDisplayOptions and used for the avatar, so it is null until that runs.
	 */
	private DisplayImageOptions displayOptions=null;
	
	/**
	 * Calling finish here does not return from onCreate, so the rest of the setup still runs
	 * afterwards.
	 */
	public void loadIntentExtras(){
		//获取数据
		Intent intent = getIntent();
		if(intent != null){
			// A missing int extra gives -1, while a missing string extra leaves userFace or
			// userNick null.
			roomUserId = intent.getIntExtra("RoomUserID", -1);
			roomId = intent.getIntExtra("RoomID", -1);
			userFace = intent.getStringExtra("UserFace");
			userNick = intent.getStringExtra("UserNick");
		}
		
		if(roomUserId == -1 || roomId == -1){
			finish();
		}
	}
	
	/**
	 * Starts ChatRoomActionTask with this activity and the argument 4, and nothing in this method
	 * touches the views.
	 */
	public void addFriend(){
		ChatRoomActionTask task = new ChatRoomActionTask(this,4);
		task.execute(0);
	}
	
	/**
	 * Does nothing unless isAdmin is set. Otherwise isMuted chooses between the allow-talk and
	 * ban-talk listener, and the prompt text matches that choice, while both dialogs share the
	 * same yes and no labels.
	 */
	public void showAllowTalkDialog(){
		if(isAdmin){
			if(isMuted){//允许发言
				ChatRoomCardAllowTalkClickListener clickListener = new ChatRoomCardAllowTalkClickListener(this); 
				MessageUtils.showMessageDialog(context, clickListener, null, context.getString(StringResources.message_unreceive_yes_label),
						context.getString(StringResources.message_delete_no_label), 
						context.getString(StringResources.chat_room_allow_send_msg_label), null);
			}else{//禁止发言
				ChatRoomCardBanTalkClickListener clickListener = new ChatRoomCardBanTalkClickListener(this); 
				MessageUtils.showMessageDialog(context, clickListener, null, context.getString(StringResources.message_unreceive_yes_label),
						context.getString(StringResources.message_delete_no_label), 
						context.getString(StringResources.chat_room_stop_send_msg_label), null);
			}

		}
	}
	
	/**
	 * Only admins get this confirmation dialog, and ChatRoomCardDeleteMessagesClickListener
	 * receives the user's answer.
	 */
	public void showDeleteMessagesDialog(){
		if(isAdmin){
			ChatRoomCardDeleteMessagesClickListener clickListener = new ChatRoomCardDeleteMessagesClickListener(this); 
			MessageUtils.showMessageDialog(context, clickListener, null, context.getString(StringResources.message_unreceive_yes_label),
					context.getString(StringResources.message_delete_no_label), 
					context.getString(StringResources.chat_room_delete_msg_label), null);
		}
	}
	
	/**
	 * Must run after setContentView. init_click_listen skips any view the layout lacks, but
	 * updateViews later uses these fields without null checks.
	 */
	public void bindViews(){
		backButton = findViewById(ViewIds.chat_room_card_back_imgbtn_id);
		permitTalkButton = findViewById(ViewIds.chat_room_bnt_permit_talk_id);
		banLabel = (TextView)findViewById(ViewIds.chat_room_ban_lable_id);
		deleteMessagesButton = findViewById(ViewIds.chat_room_bnt_delete_messages_id);
		infoButton =findViewById(ViewIds.chat_room_btn_see_information_id);
		
		sendMsgButton =findViewById(ViewIds.friend_paper_bottom_send_msg_btn_layout);
		addFriendButton =findViewById(ViewIds.friend_paper_bottom_add_friend_btn_layout);
		dividerView =findViewById(ViewIds.friend_paper_bottom_divder);
		controlMain = findViewById(ViewIds.chat_room_control_main);
		controlLine = findViewById(ViewIds.chat_room_control_line);
		
		headImage = (ImageView)findViewById(ViewIds.chat_room_card_head_img_id);
		nicknameText =(TextView)findViewById(ViewIds.chat_room_user_nickname_id);
		userIdText =(TextView)findViewById(ViewIds.chat_room_user_id);
		
		controllerTag = findViewById(ViewIds.chat_rooom_card_controller_tag_id);
		//listen
		init_click_listen(backButton);
		init_click_listen(permitTalkButton);
		init_click_listen(deleteMessagesButton);
		init_click_listen(infoButton);	
		
		init_click_listen(sendMsgButton);
		init_click_listen(addFriendButton);	
	}	
	
	/**
	 * Derives all visibility from roomUserId, the stored relation type and the three flags, so it
	 * can be called again whenever any of them changes. The card for the signed-in user hides the
	 * whole controlMain block.
	 */
	public void updateViews(){
		//根据是否是自己显示不同的UI(是自己则隐藏与私信有关的按钮)
		if(AppConfig.userId == roomUserId){
			controlMain.setVisibility(View.GONE);
			
		}else{
		
			// Stays -1 if the relation lookup throws, which sends it to the default branch.
			int relationType = -1;
			
				try {
					relationType = new FriendRelation(context).getRelationType(AppConfig.userId, roomUserId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			
			// Example: relation 0 shows send-message, add-friend, the divider and the control
			// line. Relation 1 keeps only send-message. A value of -1 or any other value hides the
			// whole controlMain block.
			switch(relationType){
				case 0:
					sendMsgButton.setVisibility(View.VISIBLE);
					addFriendButton.setVisibility(View.VISIBLE);
					dividerView.setVisibility(View.VISIBLE);
					controlLine.setVisibility(View.VISIBLE);
					break;
				case 1:
					sendMsgButton.setVisibility(View.VISIBLE);
					addFriendButton.setVisibility(View.GONE);
					dividerView.setVisibility(View.GONE);
					controlLine.setVisibility(View.GONE);
					break;
				default:
					controlMain.setVisibility(View.GONE);
					break;
			}
			
		}
		
		
				
		//根据是否是管理员显示不同的UI
		if(isAdmin){
			// The label text and icon follow isMuted, so the button names the action that a click
			// will offer.
			permitTalkButton.setVisibility(View.VISIBLE);
			if(isMuted){//允许用户发言
				banLabel.setText(StringResources.chat_room_text_permit_talk);
				banLabel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(DrawableResources.messager_ico48_allow_talking_nor), null, null, null);
			}else{//禁止用户发言
				banLabel.setText(StringResources.chat_room_text_ban_talk);
				banLabel.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(DrawableResources.messager_ico48_gag_nor), null, null, null);
			}
			
			deleteMessagesButton.setVisibility(View.VISIBLE);
		}else{
			permitTalkButton.setVisibility(View.GONE);
			deleteMessagesButton.setVisibility(View.GONE);
		}
		
		//显示“查看信息按钮”
		if(AppConfig.userId == roomUserId){
			infoButton.setVisibility(View.VISIBLE);
		}else{
			infoButton.setVisibility(View.VISIBLE);
		}
		
		//显示用户头像
		ImageLoader.getInstance().displayImage(userFace, headImage, displayOptions);
		//显示用户昵称
		if(userNick != null && !TextUtils.isEmpty(userNick)){
			// Falls back to the numeric ID: a null or empty nick with roomUserId 1024 shows "1024"
			// as the nickname.
			nicknameText.setText(""+userNick);
		}else{
			nicknameText.setText(""+roomUserId);
		}
		//显示用户ID
		userIdText.setText(""+roomUserId);
		
		//显示控制者标记
		if(showControls){
			controllerTag.setVisibility(View.VISIBLE);
		}else{
			controllerTag.setVisibility(View.GONE);
		}
	}		

	/**
	 * Also reads the Intent extras, so onCreate must call this before updateViews, which needs
	 * roomUserId, userFace and displayOptions.
	 */
	public void initDisplayOptions(){
		// The avatar shows the placeholder image while it loads and when loading fails, gets
		// 4-pixel rounded corners, and is cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(DrawableResources.chat_room_eg_head_img)
		.displayer(new RoundedBitmapDisplayer(4))
		.showImageOnFail(DrawableResources.chat_room_eg_head_img)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.build();
		
		loadIntentExtras();
	}		
	
	/**
	 * Receivers must filter on this exact action string, and they get the room and member IDs as
	 * extras.
	 */
	public void sendClearRoomBroadcast(){
	
		Intent intent = new Intent("com.android.solrano.pmsg.clear.chat.room.message.action");
		intent.putExtra("RoomID", roomId);
		intent.putExtra("RoomUserID", roomUserId);
		sendBroadcast(intent);
	}
	
	public void init_click_listen(View v) {
		if (v != null) {
			v.setOnClickListener(this);
		}
	}

	/**
	 * Views with no matching branch are ignored. The info and send-message branches finish this
	 * card before starting the next screen, so pressing back there does not return to the card.
	 */
	@Override
	public void onClick(View v) {
		if(v == null){
			return;
		}
		
		int ViewId = v.getId();
		if (ViewId == ViewIds.chat_room_card_back_imgbtn_id) {
			finish();
		}else if(ViewId == ViewIds.chat_room_bnt_permit_talk_id){
			showAllowTalkDialog();
		}else if(ViewId == ViewIds.chat_room_bnt_delete_messages_id){
			showDeleteMessagesDialog();
		}else if(ViewId == ViewIds.chat_room_btn_see_information_id ){
			finish();
			ActivityLauncher.startChatWithUser(context, roomUserId,userNick, userFace);
		}else if(ViewId ==ViewIds.friend_paper_bottom_send_msg_btn_layout){
			
			finish();
			// Passes the signed-in user's identity from AppConfig first, then the member's, with a
			// final argument of 0.
			ActivityLauncher.startMessageDetail(context, AppConfig.userId,AppConfig.nick,AppConfig.userFace,
					roomUserId,userNick, userFace,0);
			
		}else if(ViewId ==ViewIds.friend_paper_bottom_add_friend_btn_layout){
			addFriend();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_chat_room_data_card);
		
		bindViews();
		initDisplayOptions();
		updateViews();
		
		//请求聊天室用户权限信息
		if(MessageUtils.isNetworkAvailable(context)){
			// Runs only when a network is available; without one, the card keeps the non-admin
			// layout drawn above.
			ChatRoomUserStateTask task = new ChatRoomUserStateTask(this);
			task.execute(0);
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
