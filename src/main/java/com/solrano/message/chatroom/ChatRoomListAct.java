/*
 * Lists chat rooms stored in the local ChatroomTable and lets the user open one. onCreate stores
 * context2, binds views and loads the stored rooms into a ChatRoomListAdapter. Each onResume then
 * refreshes the login info, sets the title to the user's nickname and runs ChatListLoadTask on
 * this activity. A connectivity receiver registered in loadRoomList stays registered until
 * onDestroy. joinRoom checks capacity, the joinBlocked flag and the network, in that order, before
 * launching a room.
 */
package com.solrano.message.chatroom;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.common.config.AppConfig;
import com.solrano.message.launcher.ActivityLauncher;
import com.solrano.message.lexunframemessageback.bean.ChatroomBean;
import com.solrano.message.lexunframemessageback.dao.ChatroomTable;
import com.solrano.message.chatroom.adapter.ChatRoomListAdapter;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.LoginInfoSyncer;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室列表界面
 *
 */
public class ChatRoomListAct extends MessageBaseActivity{
	
	
	/**
	 * Set to this at the start of onCreate; initViews2 and loadRoomList both use it, so they must
	 * run after that assignment.
	 */
	Context context2 = null;
	
	//用于获取登录信息的对象
	private LoginInfoSyncer loader=null;
	//标题
	private TextView titleText =null;
	//创建消息按钮
	private View createMessageButton = null;
	
	//No wlan layout
	View noWlanLayout = null;
	//当没有数据的时候显示此布局
    View emptyView = null;
    //聊天室列表
    ListView listView = null;
    
    //聊天室数据链表
    List<ChatroomBean> chatRooms = null;
    //聊天室数据链表适配器
    ChatRoomListAdapter adapter = null;
	
    /**
     * Created along with the activity, registered in loadRoomList and unregistered in onDestroy.
     */
    private ChatListNetworkReceiver connectivityReceiver = new ChatListNetworkReceiver(this);
    /**
     * 是否阻止进入聊天室
     */
    public boolean joinBlocked = false;
	/**
	 * 初始化视图
	 */
	public void initViews2(){
		
		loader = new LoginInfoSyncer();
		loader.setActivity(this);
		//绑定标题栏
		titleText=(TextView)findViewById(ViewIds.message_title_id);
		//绑定创建消息按钮
		createMessageButton =(View)findViewById( ViewIds.message_create_message_id);
		if(createMessageButton != null){
			createMessageButton.setVisibility(View.GONE);
		}
		
		noWlanLayout = findViewById( ViewIds.friend_no_wlan_layout);
		//监听noWlanlayout
		if(noWlanLayout != null){
			noWlanLayout.setOnClickListener(new ChatListOpenSettingsListener(this));
		}
				
		// Reflects connectivity only at startup; tapping the layout goes to
		// ChatListOpenSettingsListener.
		if(MessageUtils.isNetworkAvailable(context2)){
			noWlanLayout.setVisibility(View.GONE);
		}else{
			noWlanLayout.setVisibility(View.VISIBLE);
		}
		
		
		 //当没有数据的时候显示此布局
    	 emptyView = findViewById(ViewIds.message_empty_view_id);
    	// 聊天室列表
         listView = (ListView)findViewById(ViewIds.message_listView_id);
         listView.setOnItemClickListener(new ChatListItemClickListener(this));
         View backButton =(View)findViewById(ViewIds.message_back_id);
         backButton.setOnClickListener(new ChatListClickListener(this));
	}
	
	/**
	 * 加入房间
	 */
	public void joinRoom(ChatroomBean chatRoom){
		if(chatRoom != null){
			// A full room only shows a toast and is not joined.
			if(chatRoom.usercount >= chatRoom.maxusercount){
				// Example: usercount 50 with maxusercount 50 fails the check, and 50 is formatted
				// into the error text.
				String str = String.format(getString(StringResources.chat_room_jion_error_label), chatRoom.maxusercount);
				Toast.makeText(context2, str, Toast.LENGTH_SHORT).show();
				return;
			}
			// While joinBlocked is true, tapping a room that is not full does nothing and shows no
			// toast.
			if(!joinBlocked){
				if(MessageUtils.isNetworkAvailable(context2)){
					ActivityLauncher.startChatRoomDetail(context2, chatRoom.roomid,AppConfig.userId);
				}else{
					Toast.makeText(context2, StringResources.network_unvaliable_label, Toast.LENGTH_SHORT).show();
				}
			}
		}
		
	}
	
	/**
	 * 设置文本
	 */
	public void setTitleText2(String text){
		if(titleText != null && text != null){
			 titleText.setText(text);
		}
	}
	
	
	/**
	 * Always gives the adapter a fresh non-null list; a null or empty table result leaves that
	 * list empty.
	 */
	public void loadRoomList(){
		//注册网络变化广播
		IntentFilter intentFilter = new IntentFilter();  
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, intentFilter);  
		//加载本地聊天室信息列表
		chatRooms = new ArrayList<ChatroomBean>();
		ChatroomTable table = new ChatroomTable(context2);
		List<ChatroomBean> mChatRooms =table.getAllChatrooms();
		
		if(mChatRooms != null && mChatRooms.size() > 0 ){
			chatRooms.addAll(mChatRooms);
		}
		
		// The adapter is built on chatRooms itself rather than on the table result.
		adapter = new ChatRoomListAdapter(context2,chatRooms);
		listView.setAdapter(adapter);
	}
	
	public void refreshRoomList(){
		ChatListLoadTask task =new ChatListLoadTask(this);
		task.execute(0);
	}
	
	/**
	 * Catches any exception thrown by finish, so a back press cannot crash the page.
	 */
	final void exitPage(){
		try {
			finish();
	    }catch (Exception e) {
	        	e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() {
		exitPage();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context2 = this;
		setContentView(LayoutRes.solrano_pmsg_chat_room_list_main);
		initViews2();
		loadRoomList();
	

	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Login info is refreshed before AppConfig.nick is read for the title, and the rooms
		// reload on every resume, including the first one after onCreate.
		loader.refreshLoginInfo();
		setTitleText2(AppConfig.nick);
		
		refreshRoomList() ;//刷新聊天室列表
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Releases the LoginInfoSyncer created in initViews2 and removes the receiver registered
		// in loadRoomList.
		loader.release();
		if(connectivityReceiver != null){
			unregisterReceiver(connectivityReceiver);
		}
	}
	

}
