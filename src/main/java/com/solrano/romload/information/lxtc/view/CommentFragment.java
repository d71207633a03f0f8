/*
 * Shows a rating and comment form above a pull-to-refresh list of comments for one topic, loaded
 * page by page through RomDetailRequest. newInstance stores the topic and ROM ids as arguments.
 * onCreateView reads them, finds the views, binds listeners, builds the request parameters and
 * starts the first load. The paging state (page, loading, refreshing, listParams, topicList) is
 * package-visible. The companion classes change it: scrolling advances the page, list callbacks
 * append results and clear loading, and refresh or submit reset to page 1.
 */
package com.solrano.romload.information.lxtc.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.framework.bean.TopicEntityList;
import com.solrano.romload.information.lxtc.adapter.FaceAdapter;
import com.solrano.romload.information.lxtc.adapter.TopicAdapter;
import com.solrano.romload.information.lxtc.request.RomDetailRequest;
import com.solrano.romload.information.lxtc.util.CommonUtils;
import com.solrano.romload.information.lxtc.util.FaceUtils;
import com.solrano.romload.information.lxtc.util.MessageUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CommentFragment extends Fragment implements View.OnClickListener {
	/**
	 * Filled by ensureContext from getActivity; onCreateView calls it before any view is built.
	 */
	Context context;
	// header
	RatingBar ratingBar;
	EditText contentEdit;
	private Button faceButton;
	private GridView faceGridView;
	Button submitButton;
	// body
	PullToRefreshListView refreshListView;
	ListView listView;
	// 加载更多
	View footerView;
	// 数据

	TopicEntityList topicList;

	TopicAdapter adapter;
	private View rootView;
	// 话题id
	private int topicId;

	// rom id
	private int romId;
	/**
	 * Slot 0 holds the whole-number rating, slot 1 the comment text, and slot 2 the ROM id when
	 * romId is positive.
	 */
	private String[] submitParams;
	private RomDetailRequest commentLoader;
	/**
	 * Slot 0 holds the topic id and slot 1 the page number; the scroll listener and
	 * resetToFirstPage keep slot 1 equal to page.
	 */
	String[] listParams;
	/**
	 * Appended as the last face-grid cell; CommentItemClickListener compares against the same
	 * literal, so the two must stay equal.
	 */
	private final String DELETE_TAG = "DELETE_BTN";
	/**
	 * Set by startRefresh when the last page arrives. While it is true, the list callbacks leave
	 * loading set, which blocks further page loads until resetToFirstPage.
	 */
	boolean refreshing = false;
	/**
	 * True while a list request is in flight; loadData returns early while it is set.
	 */
	boolean loading = false;
	// 加载过的数据由footer加载
	private boolean firstLoad = true;// 是否是第一刷新,默认是第一次刷新

	/**
	 * Combined with a response's total to find the last page, e.g. 23 comments make 3 pages.
	 */
	int pageSize = 10;
	int page = 1;

	private boolean faceGridVisible = false;

	/**
	 * Missing arguments read back as 0 in onCreateView, and a romId of 0 leaves the submit ROM
	 * slot unset.
	 */
	public static CommentFragment newInstance(int topicid,int romid) {
		CommentFragment fragment = new CommentFragment();
		Bundle args = new Bundle();
		args.putInt("topicid", topicid);
		args.putInt("romid", romid);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Feeds a key-down event straight into the edit box, so KEYCODE_DEL removes one character.
	 */
	void sendKeyEvent(int keyCode) {
		try {
			if (contentEdit != null) {
				KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
						keyCode);
				contentEdit.onKeyDown(keyCode, keyEvent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 加载数据
	void loadData(boolean isLoadFirst){
		// Stored before the early returns, so even a skipped call changes firstLoad.
		this.firstLoad = isLoadFirst;
		if (loading) {
			return;
		}
		// 如果页数==1需要判断网络
		if (page == 1 && !CommonUtils.isNetworkAvailable(context)) {
			return;
		}
		if (!firstLoad && page == 1 ) {
			showLoadingDialog();
		}
		// 开始加载
		loading = true;
		// Pages after the first show the footer spinner; the list callbacks hide it again.
		if (!isLoadFirst && page > 1) {
			CommonUtils.showView(listView, footerView);
		}
		if(commentLoader != null )
		commentLoader.loadTopics(new CommentListCallback(this),listParams);
	}

	private void bindListeners() {
		contentEdit.setOnClickListener(this);
		faceButton.setOnClickListener(this);
		
		submitButton.setOnClickListener(this);

		CommentTextWatcher textWatcher  =  new CommentTextWatcher(this);
		contentEdit.addTextChangedListener(textWatcher);
		// 刷新
		refreshListView.setOnRefreshListener(new CommentRefreshListener(this));
		// 下一页
		if (listView != null)
			listView.setOnScrollListener(new CommentScrollListener(this));
	}

	
	

	//加载下一页
	final void loadNextPage() {
		loadData(false);
	}

	private void initData() {
		// 数据源
		topicList = new TopicEntityList();
		submitParams = new String[4];

		// 加载参数
		listParams = new String[2];
		// Needs topicId, so the arguments must be read before this runs; page is still 1 here.
		listParams[0] = String.valueOf(topicId);
		listParams[1] = String.valueOf(page);
		adapter = new TopicAdapter(context);
		listView.setAdapter(adapter);
		
		//加载数据
		loadData(true);
	}
	
	/**
	 * Nulling entitylist makes the next successful load replace the adapter data instead of
	 * appending to it.
	 */
	final void resetToFirstPage(){
		loading = false;
		refreshing = false;
		page = 1;
		listParams[1] = String.valueOf(page);
		topicList.entitylist = null;
	}
	
	final void startRefresh(){
		 refreshing = true;
	}

	private void showLoadingDialog() {
		// Casts context to Activity, which holds because it comes from getActivity.
		MessageUtils.showDialog((Activity) context, "正在读取数据...");
	}
	public void ensureContext(){
		if(context == null){
			context = getActivity();
		}
	}
	public void initFaceGrid() {
		List<String> faceFileNames = new ArrayList<String>();
		// The names are copied and DELETE_TAG is added last, so the grid has one more cell than
		// there are faces.
		for (int i = 0; i < FaceUtils.faceFileNames.length; i++) {
			faceFileNames.add(FaceUtils.faceFileNames[i]);
		}
		faceFileNames.add(DELETE_TAG);

		// 填充表情
		FaceAdapter faceAdapter = new FaceAdapter(context, faceFileNames);
		faceGridView.setAdapter(faceAdapter);
		faceGridView.setOnItemClickListener(new CommentItemClickListener(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	@Override
	public void onClick(View v) {
		if(v.getId() == ViewIds.lexunrom_romdetails_et){
			if (faceGridView!= null) {
				faceGridView.setVisibility(View.GONE);
				faceGridVisible = false;
			}
		}else if (v.getId() == ViewIds.lexunrom_romresource_face_id) {//表情按钮
			// Showing the grid hides the keyboard; a second tap hides the grid again.
			if (faceGridView!= null && faceGridVisible == false) {
				faceGridView.setVisibility(View.VISIBLE);
				CommonUtils.hideKeyboard((Activity) context);
				faceGridVisible = true;
			} else {
				faceGridView.setVisibility(View.GONE);
				faceGridVisible = false;
			}
		}

		if (v.getId() == ViewIds.lexunrom_romdetails_btn) {// 提交
			Float rating = ratingBar.getRating();
			String content = contentEdit.getText().toString();

			// A zero rating blocks submission with a toast; the comment text may be empty.
			if (rating.floatValue() == 0) {
				MessageUtils.showToast(context,"亲,还没有评分哦!!!!!!");
			} else {
				// The fraction is dropped, so 3.5 stars is sent as "3".
				String integerRating = String.valueOf(new Float(rating
						.floatValue()).intValue());
				submitParams[0] = integerRating;
				submitParams[1] = content;
				if (romId > 0) {
					submitParams[2] = String.valueOf(romId);
				}

				// The response goes to CommentSubmitCallback.
				commentLoader.loadBasePage(new CommentSubmitCallback(this),submitParams);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ensureContext();
		commentLoader = new RomDetailRequest(getActivity());
		topicId = getArguments().getInt("topicid");
		romId = getArguments().getInt("romid");

		// 加载视图
		rootView = inflater.inflate(
				LayoutRes.lexunrom_rom_xiangqing_item, null);
		ratingBar = (RatingBar) rootView
				.findViewById(ViewIds.lexunrom_ratingbar);
		contentEdit = (EditText) rootView
				.findViewById(ViewIds.lexunrom_romdetails_et);
		faceGridView = (GridView) rootView
				.findViewById(ViewIds.lexunrom_romdetails_gridview);
		faceButton = (Button) rootView
				.findViewById(ViewIds.lexunrom_romresource_face_id);
		submitButton = (Button) rootView
				.findViewById(ViewIds.lexunrom_romdetails_btn);
		refreshListView = (PullToRefreshListView) rootView
				.findViewById(ViewIds.lexunrom_romdetails_listview);
		listView = refreshListView.getRefreshableView();
		ratingBar.setMax(5); // 把最大颗数数值赋给RatingBar

		// 加载更多
		LayoutInflater inflater2 = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Hidden until loadData shows it for a later page.
		footerView = inflater2.inflate(LayoutRes.flea_market_loading, null);
		footerView.setVisibility(View.GONE);
		if (listView != null)
			listView.addFooterView(footerView);

		bindListeners();
		// Needs listView and context from the steps above, and also sends the first request.
		initData();
		initFaceGrid();
		return rootView;
	}

}
