/*
 * Lists special topics in a paged ListView that can be filtered by type through a grid of type
 * buttons. onCreate sets the theme and layout, then runs initViews, which calls initData; that
 * starts the first load and calls initListeners. Every click goes through onClick, dispatched by
 * an Integer tag: 1 is the home button, 2 is the subtitle, and a type button's tag is its ztcid
 * plus 3. Choosing a type highlights its button, hides the grid, resets paging and reloads page 1
 * for that type. The type grid is built three buttons per row by buildTypeRows.
 */
package com.solrano.phoneacespecial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.ZtItemBean;
import com.solrano.phoneacespecial.databean.ZtTypeBean;
import com.solrano.phoneacespecial.task.PageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动专题界面, 提供布关专题列表查看，以及类别的设置
 * 
 */
public class SpecialListAct extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private View homeButton;
	private ListView listView;
	/**
	 * Set from the "totalRecords" extra (default 100) and used to work out the page count.
	 */
	int totalRecords;
	List<ZtItemBean> items;
	SpecialListAdapter adapter;
	private PageLoader loader;
	int pageNo = 1;
	/**
	 * Set to true when a request is made and cleared by resetPaging.
	 */
	boolean loading = false;
	boolean filterChosen;
	boolean unused;
	private View subtitleView;
	/**
	 * The single highlighted type button, kept so a new choice can un-highlight it and make it
	 * clickable again.
	 */
	private View selectedTypeView;
	private LinearLayout typeLayout;
	/**
	 * Starts at 0 and is sent with every list request as the type filter.
	 */
	int typeId;
	private LinearLayout.LayoutParams rowLayoutParams;
	private LinearLayout.LayoutParams cellLayoutParams;

	@Override
	protected void initViews() {
		super.initViews();
		titleView = (TextView) findViewById(ViewIds.lx_special_title_text_id);
		homeButton = findViewById(ViewIds.lx_special_title_btn_home);
		subtitleView = findViewById(ViewIds.lx_special_2nd_title_text_id);
		typeLayout = (LinearLayout) findViewById(ViewIds.lx_special_type_button_layout);
		listView = (ListView) findViewById(ViewIds.special_forum_item_comment_list_id);
		listView.setDivider(null);
		initData();
	}

	/**
	 * The tag drives the switch in onClick; type buttons pass their ztcid plus 3 here.
	 */
	public void bindTypeButton(View button, int id) {
		button.setOnClickListener(this);
		button.setTag(id);
	}

	/**
	 * Always creates three cells so columns line up; cells past max are INVISIBLE, which keeps
	 * their space. tier picks the source index tier * 3 + j: with 7 types, tier 2 and max 1 show
	 * type 6 and leave two blank cells. The button for the current typeId is selected and made
	 * unclickable.
	 */
	public void fillTypeRow(LinearLayout layout, List<ZtTypeBean> types,
			int tier, int max) {
		for (int j = 0; j < 3; j++) {
			TextView button = createTypeTextView();
			if (button != null) {
				if (j > max - 1) {
					button.setVisibility(View.INVISIBLE);
				} else {
					ZtTypeBean type = types.get(tier * 3 + j);
					button.setText(type.ztcname);
					bindTypeButton(button, type.ztcid + 3);
					if (type.ztcid == typeId) {
						selectedTypeView = button;
						button.setSelected(true);
						button.setClickable(false);
					} else {
						button.setSelected(false);
						button.setClickable(true);
					}
				}
				layout.addView(button, cellLayoutParams);
			}
		}
	}

	/**
	 * Both layout params are made once and shared by every row and cell.
	 */
	public void buildTypeRows(List<ZtTypeBean> types) {
		if (rowLayoutParams == null) {
			rowLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rowLayoutParams.topMargin = 3;
		}

		if (cellLayoutParams == null) {
			cellLayoutParams = new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			cellLayoutParams.rightMargin = 3;
		}

		// Fewer than three types give one row at tier 0 with size % 3 cells (0 types give three
		// blank cells). Otherwise size / 3 full rows come first, then a partial row at tier size /
		// 3 if any remain: 7 types give rows 0 and 1 full, then row 2 with one button.
		if (types.size() / 3 == 0) {
			addTypeRows(false, types, 1, types.size() % 3);
		} else {
			int i = types.size() / 3;
			addTypeRows(false, types, i, 3);
			if (types.size() % 3 != 0) {
				addTypeRows(true, types, i, types.size() % 3);
			}
		}
	}

	/**
	 * Paging matches the comment list: pageCount = (totalRecords + 19) / 20. Extra pages move the
	 * footer through loading, no-more and hidden, and the last flag goes to the callback. The page
	 * size of 20 sent to the loader must match that divisor.
	 */
	public void loadItems(boolean more) {
		int pageCount = (totalRecords + 20 - 1) / 20;
		boolean last = false;
		if (more) {
			pageNo++;
			if (pageNo < pageCount) {
				setBottomText(null);
			} else if (pageNo == pageCount) {
				setBottomButtonText(null);
				last = true;
			} else {
				hideBottomLayout();
				last = true;
			}
		} else {
			if (pageCount <= 1) {
				last = true;
			}
		}
		SpecialListCallback callback = new SpecialListCallback(this, last);
		loader.loadZtList(callback, pageNo, 20, typeId);
		loading = true;
	}

	/**
	 * Here pageNo shadows the field and is a row count or row index, not a list page. With oneLine
	 * it adds one row at that tier; otherwise it adds that many rows, tiers 0 to pageNo - 1.
	 */
	public void addTypeRows(boolean oneLine, List<ZtTypeBean> types, int pageNo,
			int perRow) {
		if (oneLine) {
			LinearLayout layout = createTypeRowLayout();
			if (layout != null) {
				fillTypeRow(layout, types, pageNo, perRow);
			}
			typeLayout.addView(layout, rowLayoutParams);
		} else {
			for (int i = 0; i < pageNo; i++) {
				LinearLayout layout = createTypeRowLayout();
				if (layout != null) {
					fillTypeRow(layout, types, i, perRow);
				}
				typeLayout.addView(layout, rowLayoutParams);
			}
		}
	}

	@Override
	protected void initData() {
		super.initData();
		showLoadingDialog();
		Intent intent = getIntent();
		titleView.setText(intent.getStringExtra("title"));
		totalRecords = intent.getIntExtra("totalRecords", 100);
		// The footer is added before the adapter is set, as older ListView versions require.
		addBottomLayout(listView);
		items = new ArrayList<ZtItemBean>();
		adapter = new SpecialListAdapter(this);
		listView.setAdapter(adapter);
		loader = new PageLoader(this);
		loadItems(false);
		initListeners();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		listView.setOnScrollListener(new SpecialListScrollListener(this));
		// The tags 1 and 2 send these two views through the same onClick as the type buttons.
		bindTypeButton(homeButton, 1);
		bindTypeButton(subtitleView, 2);
		listView.setOnItemClickListener(new SpecialListItemClickListener(this));
	}

	public void resetPaging() {
		// A new type restarts at page 1; items and the adapter are not cleared here.
		pageNo = 1;
		loading = false;
	}

	public void toggleTypeLayout() {
		if (typeLayout != null) {
			// Only GONE counts as hidden, so an INVISIBLE layout is switched to GONE.
			if (typeLayout.getVisibility() == View.GONE) {
				typeLayout.setVisibility(View.VISIBLE);
			} else {
				typeLayout.setVisibility(View.GONE);
			}
		}
	}

	public TextView createTypeTextView() {
		LayoutInflater inflater = getLayoutInflater();
		// Inflated with no parent, so the root's XML layout attributes are dropped;
		// cellLayoutParams are applied when the view is added.
		return (TextView) inflater.inflate(
				LayoutRes.lx_special_forum_list_type_text_item, null);
	}

	public LinearLayout createTypeRowLayout() {
		LayoutInflater inflater = getLayoutInflater();
		return (LinearLayout) inflater.inflate(
				LayoutRes.lx_special_forum_list_type_layout_item, null);
	}

	@Override
	public void onClick(View v) {
		// Views without a tag are ignored; any tag present must be an Integer.
		Integer tag = (Integer) v.getTag();
		if (tag != null) {
			switch (tag) {
			case 1:
				finish();
				break;
			case 2:
				toggleTypeLayout();
				break;
			default:
				filterChosen = true;
				// Undoes the offset of 3: tag 8 gives typeId 5.
				typeId = tag - 3;
				if (selectedTypeView != null) {
					selectedTypeView.setSelected(false);
					selectedTypeView.setClickable(true);
				}
				v.setSelected(true);
				v.setClickable(false);
				selectedTypeView = v;
				// The clicked button sits in the type grid, so it is visible and this toggle hides
				// it.
				toggleTypeLayout();
				resetPaging();
				loadItems(false);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate but before the content view, so the inflated views use this
		// theme.
		setTheme(StyleIds.theme_blue);
		try {
			// A failure here is only printed; initViews then still runs against the current
			// content.
			setContentView(LayoutRes.lx_special_forum_item_topic_list);
		} catch (Exception e) {
			e.printStackTrace();
		}

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		dismissLoadingDialog();
	}
}
