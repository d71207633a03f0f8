/*
 * Searches groups by keyword and lists the results in a pull-to-refresh list. onCreate sets the
 * layout, initViews22 finds the views, and initData resets paging. It then wires the click,
 * refresh, last-item, text-change and item-click listeners, attaches the adapter to the results
 * list and starts a first search with an empty keyword. Each search, refresh, load-more,
 * text-watcher and item-click helper receives this activity, and through it reaches results, page,
 * hasMore and the adapter.
 */
package com.solrano.message.group;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.message.group.member.MyGroupsAdapter;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.message.MessageBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupSearchAct extends MessageBaseActivity implements OnClickListener {
	//返回键
	private View backButton = null;

	//搜索输入框,所可删除按钮，搜索按钮
	EditText searchEdit = null;
	ImageView clearButton = null;
	Button searchButton = null;

	//提示文本
	private View emptyText = null;
	//结果列表控件
	ListView listView = null;
	
	PullToRefreshListView refreshListView = null;


	List<GroupBean> results = null;
	MyGroupsAdapter adapter = null;
	
	/**
	 * Ten results per page. page is public and starts at 1; initData resets it to 1 along with
	 * hasMore.
	 */
	public final int pageSize = 10;

	public int page = 1;
	boolean hasMore = true;

	/**初始化按钮
	 * 
	 */
	public void initViews22(){
		backButton = findViewById(com.solrano.parts.ViewIds.groups_head_btn_back_id);
		searchEdit = (EditText) findViewById(com.solrano.parts.ViewIds.friend_list_searching_edit_text_frame);
		clearButton = (ImageView) findViewById(com.solrano.parts.ViewIds.friend_list_cancel_searching_friend_with_button_button);
		searchButton = (Button) findViewById(com.solrano.parts.ViewIds.friend_list_start_searching_friend_with_button_button);
		emptyText = findViewById(com.solrano.parts.ViewIds.grous_text_when_nothing_id);
		refreshListView = (PullToRefreshListView) findViewById(com.solrano.parts.ViewIds.pull_refresh_list);
		listView = (ListView) refreshListView.getRefreshableView();
	}
	
	//搜索
	public void search(String keyword){
		// Only null is rejected. An empty or blank string still starts a GroupSearchTask, which is
		// how initData's search("") runs the first query.
		if(keyword == null){
			return;
		}
		//搜索
		new GroupSearchTask(this).execute(keyword);
	}
	//初始化数据
	public void initData(){
		results = new ArrayList<GroupBean>();
		page = 1;
		hasMore = true;
		// The search button starts hidden, while the search field and the clear button stay
		// usable.
		searchButton.setVisibility(View.GONE);

		init_clickListen(backButton);

		init_clickListen(searchButton);
		init_clickListen(clearButton);
		
		refreshListView.setOnRefreshListener(new GroupSearchRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(new GroupSearchLoadListener(this));

		if(searchEdit != null){
			searchEdit.setOnClickListener(this);
			// searchEdit is null-checked here but used directly below, so the layout must contain
			// the search field.
			searchEdit.addTextChangedListener(new GroupSearchTextWatcher(this));
		}
		
		adapter = new MyGroupsAdapter(this,results);
		listView.setAdapter(adapter);
		
		// Focus goes to the search field before the first search runs.
		searchEdit.requestFocus();
		searchEdit.setHint(com.solrano.parts.StringResources.groups_text_search_group_hint);
		
		search("");
		
		listView.setOnItemClickListener(new GroupSearchItemClickListener(this));
	}

	/**清除搜索信息
	 * 
	 */
	public void clearSearch(){
		if(searchEdit != null){
			// Setting empty text also fires the text watcher added in initData, since TextWatcher
			// callbacks run on setText.
			searchEdit.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.solrano.parts.LayoutRes. solrano_pmsg_groups_search_groups);
		initViews22();
		initData();
	}

	public void init_clickListen(View view){
		if(view != null){
			view.setOnClickListener(this);
		}
	}

	public void updateEmptyState(){
		// Only the hint view changes; the list itself stays visible even when results is empty.
		int size = results == null ? 0 : results.size();
		if(size == 0){
			emptyText.setVisibility(View.VISIBLE);
		}
		else{
			emptyText.setVisibility(View.GONE);
		}
	}


	@Override
	public void onClick(View view) {
		if(view == null){
			return;
		}
		int id = view.getId();
		if(id == com.solrano.parts.ViewIds.groups_head_btn_back_id){
			// The keyboard is hidden before going back so it does not stay open over the previous
			// screen.
			hideKeyboard();
			this.onBackPressed();
		}
		else if(id == com.solrano.parts.ViewIds.friend_list_start_searching_friend_with_button_button){
			hideKeyboard();
			// The field text is searched exactly as typed, including empty text.
			search(searchEdit.getText().toString());
		}
		else if(id == com.solrano.parts.ViewIds.friend_list_cancel_searching_friend_with_button_button){
			//如果点击了清除按钮
			clearSearch();
		}
	}

	/**隐藏键盘
	 * 
	 */
	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);  
		// Without a focused view there is no window token to pass, so the keyboard is left as it
		// is.
		if (getWindow() != null && getWindow().getCurrentFocus() != null){
			imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),  
					0);  
		}
	}

	/**
	 * These lifecycle overrides only call the base activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
