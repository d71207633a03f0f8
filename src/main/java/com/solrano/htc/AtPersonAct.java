/*
 * Lets the user pick friends to mention, or a fixed group from the list header, paging through the
 * friend list ten at a time. Every button gets an integer tag through bindClick, and onClick
 * switches on that tag. Each page change calls loadFriends, which runs a FriendListTask for the
 * current page. A choice is stored as an extra on this activity's own intent before goBack.
 */
package com.solrano.htc;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.util.ToastUtils;
import com.solrano.htc.adapter.FriendChoiceAdapter;
import com.solrano.htc.task.FriendListTask;
import com.solrano.sjgslib.bean.FriUserBean;

import java.util.List;

public class AtPersonAct extends BaseActivity implements View.OnClickListener {

	private View headerView;
	private View confirmButton;
	private ListView listView;

	private EditText inputEdit;
	private View goButton;
	View nextButton, prevButton;
	TextView pageLabel;
	List<FriUserBean> friends;
	int page = 1, pageSize = 10;
	int maxPage;
	FriendChoiceAdapter adapter;

	private void loadFriends() {
		FriendListTask tasker = new FriendListTask(activity);
		tasker.setCallback(new FriendLoadCallback(this));
		// Page and page size go to the task as strings, e.g. page 2 with size 10 as "2" and "10".
		tasker.execute(page + "", pageSize + "");
	}

	@Override
	protected void initViews() {
		super.initViews();

		headerView = getLayoutInflater().inflate(
				R.layout.sjgs_choice_user_head_item, null);

		confirmButton = findViewById(R.id.sjgs_choice_user_sure_id);
		listView = (ListView) findViewById(R.id.sjgs_choose_user_list);

		inputEdit = (EditText) findViewById(R.id.sjgs_chioc_user_edit_input_number);
		goButton = findViewById(R.id.sjgs_chioc_user_go_btn);
		nextButton = findViewById(R.id.sjgs_chioc_user_nextpage_btn);
		prevButton = findViewById(R.id.sjgs_chioc_user_previouspage_btn);

		pageLabel = (TextView) findViewById(R.id.sjgs_chioc_user_paging_number);
	}

	/**
	 * A null view is skipped; the tag set here is what onClick reads to choose the action.
	 */
	public void bindClick(View sender, int tag) {
		if (sender != null) {
			sender.setOnClickListener(this);
			sender.setTag(tag);
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		bindClick(confirmButton, 0);
		bindClick(nextButton, 1);
		bindClick(prevButton, 2);
		bindClick(goButton, 3);
		bindClick(headerView.findViewById(R.id.sjgs_choice_user_lz_id), 4);
		bindClick(headerView.findViewById(R.id.sjgs_choice_user_bz_id), 5);
		bindClick(headerView.findViewById(R.id.sjgs_choice_user_cbz_id), 6);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
	}

	@Override
	protected void initData() {
		super.initData();
		adapter = new FriendChoiceAdapter(context);
		// The header is added before setAdapter, which older ListView versions require. It takes
		// position 0, so item click positions are shifted by one.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		loadFriends();
	}

	@Override
	public void onClick(View v) {
		Integer tag = (Integer) v.getTag();
		if (tag != null) {
			switch (tag) {
			case 0: {
				List<FriUserBean> users = adapter.getSelectedUsers();
				if (users.size() > 0) {
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < users.size(); i++) {
						// Selected users with ids 12 and 7 give "@12@7".
						buffer.append("@").append(users.get(i).userid);
					}
					getIntent().putExtra("at_msg", buffer.toString());
					goBack();
				} else {
					ToastUtils.showShortToast(context, "没有选中任何好友");
				}
			}	break;

			// Next changes page without checking bounds; previous stops at page 1. maxPage is only
			// used by the go-to input.
			case 1:
				page += 1;
				loadFriends();
				break;

			case 2:
				if (page > 1) {
					page -= 1;
					loadFriends();
				}
				break;

			case 3:
				// The typed page is clamped to 1..maxPage: with maxPage 5, input 9 gives 5 and
				// input 0 gives 1. Non-numeric input keeps the current page, but the list is still
				// reloaded and the input cleared.
				try {
					int p = Integer.valueOf(inputEdit.getText().toString());
					if (p >= maxPage) {
						page = maxPage;
					} else if (p <= 1) {
						page = 1;
					} else
						page = p;
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				loadFriends();
				inputEdit.getText().clear();
				break;

			// Header choices store a fixed at_num code instead of a list of users.
			case 4: {
				getIntent().putExtra("at_num", 1);
				goBack();
				break;
			}
			case 5:
				getIntent().putExtra("at_num", 3);
				goBack();
				break;

			case 6: {
				getIntent().putExtra("at_num", 4);
				goBack();
				break;
			}

			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useTitleBar = false;
		setContentView(R.layout.sjgs_choice_user_page);

		// initViews must come first because it creates headerView, which initData adds to the list
		// and initListeners binds.
		initViews();
		initData();
		initListeners();
	}
}
