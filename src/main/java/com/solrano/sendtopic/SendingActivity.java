/*
 * Keeps the app-wide outbox and draft lists of articles and shows them in two list views that
 * radio buttons switch between. The lists, their id-keyed maps, the two adapters and a four-thread
 * pool are all static. Other code can therefore add or remove articles through the static methods
 * even while no screen is open, and each change refreshes an adapter only if one exists. onCreate
 * builds the views, then the adapters, then the radios, and then registers a result receiver that
 * reports to this screen's handler. onResume starts a DraftLoadTask and points the upload callback
 * at that same handler.
 */
package com.solrano.sendtopic;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.DraftBoxAdapter;
import com.solrano.sendtopic.bean.Article;
import com.solrano.sendtopic.send.SendResultBroadcastReciver;
import com.solrano.sendtopic.send.UploadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 
 *发件匣
 */
public class SendingActivity extends BaseActivity implements View.OnClickListener{
	ListView draftListView,outboxListView;
	RadioButton sendRadio,draftRadio;
	ImageButton backButton;
	TextView titleView;
	SendResultBroadcastReciver resultReceiver;
	
	/**
	 * SendingHandler is given this activity, and the same handler goes to the result receiver, the
	 * draft adapter and the upload callback, so messages from all three are handled here.
	 */
	Handler handler = new SendingHandler(this);

	/**
	 * Shared monitor taken by the two static remove methods and removeDraftArticle; the add
	 * methods run without it.
	 */
	private static Object lock = new Object();
	
	public static DraftBoxAdapter draftAdapter;
	public static DraftBoxAdapter outboxAdapter;

	public static boolean loading = false;
	
	/**
	 * Each list keeps newest-first order, and its map holds the same articles keyed by
	 * topicBean.id so they can be looked up by id.
	 */
	public static List<Article> draftList = new ArrayList<Article>();
	public static Map<Integer, Article> draftMap = new HashMap<Integer, Article>();
	public static List<Article> outboxList = new ArrayList<Article>();
	public static Map<Integer, Article> outboxMap = new HashMap<Integer, Article>();
	public static ExecutorService executor = Executors.newFixedThreadPool(4);
	
	
	final int limit = 99;
	
	/**
	 * Puts the article at the top of the outbox and indexes it by topic id; any exception, such as
	 * a null topicBean, is printed rather than thrown to the caller.
	 */
	public static void addToOutbox(Article article) {
		try {
			outboxList.add(0, article);
			outboxMap.put(article.topicBean.id, article);
			if(outboxAdapter != null)
				outboxAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Removes by equals from the list and by topic id from the map, then refreshes the outbox view
	 * if its adapter exists.
	 */
	public static void removeFromOutbox(Article article) {
		synchronized(lock) {
			try {
				outboxList.remove(article);
				outboxMap.remove(article.topicBean.id);
				if(outboxAdapter != null)
					outboxAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void addToDrafts(Article article) {
		try {
			draftList.add(0, article);
			draftMap.put(article.topicBean.id, article);
			if(draftAdapter != null)
				draftAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void removeFromDrafts(Article article) {
		synchronized(lock) {
			try {
				draftList.remove(article);
				draftMap.remove(article.topicBean.id);
				if(draftAdapter != null)
					draftAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns true only when the article was found in both the draft list and the draft map, and
	 * only then refreshes the adapter; an exception also gives false.
	 */
	final boolean removeDraftArticle(Article article) {
		synchronized(lock) {
			try {
				boolean flag = draftList.remove(article);
				Object obj = draftMap.remove(article.topicBean.id);
				if(flag && obj != null) {
					draftAdapter.notifyDataSetChanged();
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	public void registerResultReceiver() {
		resultReceiver = new SendResultBroadcastReciver(handler);
		IntentFilter filter = new IntentFilter();
		// Broadcasts with this action reach resultReceiver, which passes them on through handler;
		// onDestroy unregisters it.
		filter.addAction("com.solrano.action.broad.result");
		this.registerReceiver(resultReceiver, filter);
	}
	
	public void initViews() {
		outboxListView = (ListView) findViewById(ViewIds.ace_post_list_out_box_id);
		backButton = (ImageButton) this.findViewById(ViewIds.phone_act_head_imbtn_back_id);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(ViewIds.phone_act_head_title_text_id);
		draftListView = (ListView) findViewById(ViewIds.ace_post_list_out_box_id_caogao);
	}
	
	public void setupAdapters() {
		if (titleView != null){
			titleView.setText("发件箱");
		}
		// The adapters wrap the static lists themselves, so changes made through the static
		// methods show up once notifyDataSetChanged is called.
		outboxAdapter = new DraftBoxAdapter(this, outboxList);
		outboxListView.setAdapter(outboxAdapter );	

		
		draftAdapter = new DraftBoxAdapter(this, draftList);
		// Only the draft adapter gets the handler, so only draft rows can send messages back to
		// this screen.
		draftAdapter.setHandler(handler);
		draftListView.setAdapter(draftAdapter);	
	}

	public void initRadios() {
		sendRadio = (RadioButton) this.findViewById(ViewIds.id_resources_radbtn_send);
		sendRadio.setOnClickListener(this);
		
		draftRadio = (RadioButton) this.findViewById(ViewIds.id_resources_radbtn_caogao);
		draftRadio.setOnClickListener(this);
		
	}
	

	@Override
	public void onClick(View v) {
		final int id = v.getId();
		
		if(id == ViewIds.phone_act_head_imbtn_back_id){
			System.out.println(className + "     back  ");
			
			finish();
		}else if(id == ViewIds.id_resources_radbtn_send){
			Log.v(className, "切换到 发件箱");
			
			// GONE hides the other list without keeping its space, so the shown list fills the
			// screen.
			outboxListView.setVisibility(View.VISIBLE);
			draftListView.setVisibility(View.GONE);
			
			outboxAdapter.notifyDataSetChanged();
		}else if(id == ViewIds.id_resources_radbtn_caogao){
			Log.v(className, "切换到 草稿箱.................");
			
			outboxListView.setVisibility(View.GONE);
			draftListView.setVisibility(View.VISIBLE);

			draftAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(LayoutRes.ace_post_outbox_g3);
		initViews();
		setupAdapters();
		initRadios();
		registerResultReceiver();
		// The pool is recreated only if the static field was set to null; otherwise one pool is
		// shared by every instance of this screen.
		if(executor == null) executor = Executors.newFixedThreadPool(4);
	}

	@Override
	protected void onDestroy() {
		this.unregisterReceiver(resultReceiver);
		outboxAdapter = null;
	
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// Any exception in this block is printed, and super.onResume still runs afterwards.
		try {
			new DraftLoadTask(this).execute();
			outboxAdapter.notifyDataSetChanged();
			draftAdapter.notifyDataSetChanged();
			
			// Setting the handler again on each resume routes the upload callback's messages to
			// the instance now in front.
			UploadCallback.getInstance().setHandler(handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}
}
