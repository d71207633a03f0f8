/*
 * Shows the logged-in user's friends in a pull-to-refresh list with a search header at the top and
 * a blacklist entry as footer, and lets the user jump through it with a letter bar. onCreate
 * builds the views in initViews, wires them in bindListeners and registers a load-finished
 * receiver and a connectivity receiver, which onDestroy unregisters. Each onResume checks login,
 * copies the user id and AppConfig.appType into static fields, and starts a LoadFriendsTask while
 * dataLoaded is false. In edit mode the adapter shows check boxes, and the delete and blacklist
 * buttons count the checked rows to choose the text of a confirm dialog. Because the search header
 * is list row 0, a friend's list position is always its data index plus one.
 */
package com.solrano.message.friend.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.friend.customer_view.LetterTouchListener;
import com.solrano.message.friend.customer_view.MyLetterListView;
import com.solrano.message.friend.util.FriendUiUtils;
import com.solrano.message.friendlib.bean.UserBean;
import com.solrano.message.friendlib.dao.FriendDao;
import com.solrano.message.friendlib.network.BlackListRequest;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.message.util.MessageUtils;
import com.solrano.message.view.LoginInfoSyncer;
import com.solrano.parts.AnimResources;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 好友列表Activity，展示好友列表，支持下拉刷新和上拉加载更多、字母索引定位、本地搜索，
 * 以及编辑模式下的删除好友和加入黑名单操作
 */
public class FriendListActivity extends MessageBaseActivity implements
        View.OnClickListener, LetterTouchListener {
    /**
     * Static, so it is shared by every instance and readable by other classes; onResume assigns it
     * from AppConfig.userId and also writes it into the launching Intent.
     */
    public static int userId;
    /**
     * Assigned from getApplication() in initViews and kept statically.
     */
    public static Application application = null;
    /**
     * Assigned from AppConfig.appType in onResume, not from any user record.
     */
    public static String userName = null;
    Button loadMoreButton;
    private LinearLayout searchHeaderLayout;
    private View myGroupItem;
    EditText searchEditText;
    EditText localSearchEditText;
    ImageView cancelSearchButton;
    private Button startSearchButton;
    String searchKeyword;

    // 字母栏和文本提示相关的布局，用于控制二者的显示和隐藏
    private LinearLayout letterAndTextLayout;
    LinearLayout letterBarTextLayout;
    private MyLetterListView letterBarView;
    private CheckBox letterBarFadajingCheck;
    private CheckBox bottomBlackLetterCheck;

    CheckBox chooseAllCheck;
    CheckBox blackItemCheck;
    CheckBox blackDividerCheck;

    private View backButton;
    Button letterBarButton1;
    Button letterBarButton2;
    Button letterBarButton3;
    /**
     * 列表数据Adapter，用在PullToRefreshListView中
     */
    FriendListAdapter friendAdapter;
    SearchFriendListAdapter localSearchAdapter;
    RelativeLayout chooseOrCancelAllLayout;
    LinearLayout titleLayout;
    LinearLayout bottomLayout;
    TextView progressText;
    LinearLayout noFriendLayout;
    private Button noFriendRefreshButton;

    TextView loadProgressText;
    private ImageView loadingImage;
    AnimationDrawable loadingAnimation;
    /**
     * Registered in onCreate for the load-finished action and unregistered in onDestroy; the null
     * check there covers a failed onCreate.
     */
    private ListRefreshReceiver dataLoadedReceiver;
    /**
     * Registered at the highest priority for connectivity changes and unregistered in onDestroy.
     */
    private NetworkChangeReceiver connectivityReceiver;

    // 没有网络时显示的布局
    LinearLayout noWlanLayout;
    // 编辑模式下，动画显示和隐藏，包括底部和顶部
    Animation inAnimTop;
    Animation outAnimTop;
    Animation inAnimBottom;
    Animation outAnimBottom;
    // 底部黑名单item
    View blackFooterView;
    // 好友数据列表
    List<UserBean> friends;
    // 勾选数据列表
    List<Boolean> checkedStates;
    // 图片加载器
    ImageLoader imageLoader;
    // 图片展示选项
    DisplayImageOptions displayOptions;
    // 布局填充器
    LayoutInflater inflater;
    // 图片加载器监听
    ImageLoadingListener imageLoadingListener;
    // 好友列表
    List<UserBean> friendList;
    // 好友数据操作Dao对象
    FriendDao friendDao;
    // 好友同步请求对象
    FriendRequest friendRequest;
    // 取消好友关系异步请求
    DeleteFriendTask deleteFriendTask;
    // 添加黑名单 同步
    AddBlackListTask addBlackListTask;
    // 黑名单请求对象
    BlackListRequest blackListRequest;
    /**
     * 取消好友关系确定事件监听
     */
    private View.OnClickListener deleteConfirmListener;
    /**
     * 加入黑名单确定事件监听
     */
    private View.OnClickListener blackConfirmListener;
    /**
     * 取消按钮事件监听
     */
    private View.OnClickListener cancelListener;
    LinearLayout progressLayout;
    // 字母索引对应数据下标值
    HashMap<String, Integer> letterIndex;
    Context context;
    // 刷新LISTVIEW对象
    PullToRefreshListView pullToRefreshList;
    // 好友列表
    private ListView listView;
    private ListView localSearchListView;
    // 字母索引栏
    MyLetterListView letterBar;
    private TextView titleText;
    // 搜索模块布局
    LinearLayout searchContainer;
    // 搜索用布局，用来整体处理搜索操作
    private LinearLayout searchLayout;
    private LinearLayout localSearchLayout;
    LinearLayout noFoundLayout;
    LinearLayout footerLayout;
    int listPosition = 0;
    private View addMoreGroupView = null;
    /**
     * Main-thread handler on which hideLetterRunnable is posted to hide the letter hint after
     * hideDelayMillis (4000 ms).
     */
    Handler handler = new Handler();
    /* 默认单位 毫秒 */
    int hideDelayMillis = 4*1000;
    /**
     * 字母提示栏 隐藏Runnable对象
     */
    HideLoadingRunnable hideLetterRunnable = new HideLoadingRunnable(this);
    boolean loading = false;
    private boolean refreshing = false;
    private LoginInfoSyncer dataManager = null;
    /**
     * 列表Item是否处在编辑模式——即是否可以进行勾选操作
     */
    boolean editMode = false;
    /**
     * 当前字母索引列表Item下标
     */
    int selectedPosition = -1;
    private Handler refreshHandler = new Handler();
    FriendPageHandler pullListener = new FriendPageHandler(this);
    /**
     * While false, every onResume starts a new LoadFriendsTask; nothing in this class sets it to
     * true.
     */
    boolean dataLoaded = false;
    FriendListHandler clickListener = new FriendListHandler(this);
    /**
     * Makes the first LoadFriendsTask get true as its second argument and every later one false.
     */
    private boolean firstLoad = true;

    /**
     * Handles the three letter-bar buttons, which store their target list position as a view tag;
     * clicks are ignored until the list and the friends data exist.
     */
    @Override
    public void onClick(View v) {
        if (v != null) {
            if (listView == null || friends == null) {
                return;
            }
            @SuppressWarnings("unused")
            int id = v.getId();
            // Views without that tag (including any other view routed here) do nothing.
            if (v.getTag(ViewIds.friend_list_letter_bar_btn_tag) != null) {
                int itemCount = (Integer) v
                        .getTag(ViewIds.friend_list_letter_bar_btn_tag);
                // Allows 0 to friends.size(); scrollToLetter narrows this further before it
                // highlights anything.
                if (itemCount >= 0
                        && itemCount <= friends.size()) {
                    scrollToLetter(itemCount);
                }
            }
        }
    }

    /**
     * Leaves edit mode first so the check boxes and edit bars are reset, then clears the static
     * displayed-URL set so the next screen starts with an empty set. Any exception is printed and
     * swallowed, so the back key never crashes here.
     */
    final void exitActivity() {
        try {
            if (editMode) {
                exitEditMode();
            }
            // The set is static, so it outlives this Activity unless cleared here.
            FriendImageLoadingListener.displayedUrls.clear();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置搜索模块
     */
    public void resetSearch() {
        // Clears both search boxes and the keyword, hides the "find more" footer and puts the
        // normal list layout back into the container. onRestart calls it, so returning to the
        // screen always leaves search mode.
        searchEditText.setText(null);
        localSearchEditText.setText(null);
        searchKeyword = "";
        footerLayout.setVisibility(View.GONE);
        // The container holds either searchLayout or localSearchLayout; removing all children
        // first keeps only one of them attached.
        searchContainer.removeAllViews();
        if (searchLayout != null) {
            searchContainer.addView(searchLayout);
        }
    }

    /**
     * 定位到指定好友列表索引
     *
     * @param itemCount 指定的好友列表索引
     */
    public void scrollToLetter(int itemCount) {
        // Takes a list position, which counts the search header as row 0. Positions 1 to
        // friends.size()+1 are highlighted as data index position-1; for example, a tag of 3
        // highlights friend index 2 and scrolls to row 3. Position 0 only scrolls to the header.
        if (friendAdapter != null && listView != null && friends != null) {
            if (itemCount >= 1
                    && itemCount <= friends.size() + 1) {
                friendAdapter.setLetterIndex(true, itemCount - 1);
            }
            listView.setSelection(itemCount);
        }
    }

    /**
     * 主要用在输入第一个字符和最后一个字符时，直接提示图片
     *
     * @param letter 用来判断当前文本
     */
    @Override
    public void showLetterHint(String letter) {
        // "1" and "9" are the bar's top and bottom entries, which the hint shows as image check
        // boxes instead of text; other letters change nothing here.
        if ("1".equals(letter)) {
            letterBarFadajingCheck.setChecked(true);
        }
        if ("9".equals(letter)) {
            bottomBlackLetterCheck.setChecked(true);
        }
    }

    /**
     * 新增好友。<br />
     * 跳转到“邀请好友”列表界面
     *
     * @param v OnClick
     */
    public void addFriend(View v) {
        // Forwards this Activity's extras, including USER_ID written in onResume, to the invite
        // screen.
        Intent intent = new Intent(this, FriendAddListActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    /**
     * 刷新显示搜索结果列表
     */
    public void refreshSearchList() {
        // Switches the container to the local search layout, fills the search adapter with the
        // current friends (or clears it when there are none) and opens the keyboard on the search
        // box. It does nothing if the search adapter was never created.
        if (localSearchAdapter != null) {
            // 初始化本地好友搜索列表
            if (friends != null) {
                localSearchAdapter.setFriends(friends);
            } else {
                localSearchAdapter.clearFriends();
            }
            // The local search layout replaces the list layout; resetSearch restores it.
            searchContainer.removeAllViews();
            searchContainer.addView(localSearchLayout);
            FriendUiUtils.showSoftInput(context,
                    localSearchEditText);
        }
    }

    /**
     * 修改提示字母
     *
     * @param letter 字母
     */
    @Override
    public void moveLetterHint(String letter) {
        // Unlike showLetterHint, this sets both check boxes every time, so after a drag at most
        // the box for the current entry stays checked.
        if ("1".equals(letter)) {
            letterBarFadajingCheck.setChecked(true);
        } else {
            letterBarFadajingCheck.setChecked(false);
        }
        if ("9".equals(letter)) {
            bottomBlackLetterCheck.setChecked(true);
        } else {
            bottomBlackLetterCheck.setChecked(false);
        }
    }

    /**
     * 退出编辑模式
     */
    public void exitEditMode() {
        // Unchecks select-all and every row, hides the row check boxes and plays the slide-out
        // animations; the listeners set on outAnimTop and outAnimBottom in bindListeners run when
        // these finish. With no friends loaded it does nothing.
        if (friendAdapter != null && friends != null && friends.size() > 0) {
            chooseAllCheck.setChecked(false);
            friendAdapter.checkAll(false);
            friendAdapter.setCheckBoxVisible(false);
            friendAdapter.notifyDataSetChanged();
            bottomLayout.startAnimation(outAnimBottom);
            chooseOrCancelAllLayout.startAnimation(outAnimTop);
        }
    }

    /**
     * 隐藏提示字母
     *
     * @param letter 字母
     */
    @Override
    public void hideLetterHint(String letter) {
        if ("1".equals(letter)) {
            letterBarFadajingCheck.setChecked(false);
        }
        if ("9".equals(letter)) {
            bottomBlackLetterCheck.setChecked(false);
        }
    }

    /**
     * 获取勾选键好友数量
     *
     * @return -1 没有勾选任何好友 0 勾选所有好友 N 勾选N个好友
     */
    public int getSelectedFriendCount() {
        // Counts true entries in checkedStates and compares them with friends.size(). With 5
        // friends: 1 checked gives 1, 3 gives 3, 5 gives 0 and none gives -1. Exactly one checked
        // returns 1 even when only one friend exists, because that branch is tested first. With no
        // friends and no checks the count equals the size and the result is 0. A count above
        // friends.size() stays -1.
        int count = -1;
        if (checkedStates != null && friends != null) {
            int selectedCount = 0;
            for (boolean selected : checkedStates) {
                if (selected == true) {
                    selectedCount++;
                }
            }
            if (selectedCount == 1) {
                count = 1;
            } else if (selectedCount == friends.size()) {
                count = 0;
            } else if (selectedCount > 1) {
                if (selectedCount < friends.size()) {
                    count = selectedCount;
                }
            }
        }
        return count;
    }

    /**
     * 当字母列表点击时的触发事件代码块
     *
     * @param letter 被点击对应字母
     */
    @Override
    public void onLetterSelected(String letter) {
        // Ignores the letter bar while editing and any value that is not one character after
        // trimming. For a valid letter it shows the hint, restarts the hide timer, handles the top
        // and bottom entries, then scrolls to the letter's first friend if letterIndex has one.
        if (editMode) {
            // 编辑模式下不响应字母索引
        } else if (letter == null || letter.trim().length() != 1) {
            return;
        } else {
            // Removing the pending runnable before posting again means the hint hides 4 seconds
            // after the last touch, not the first.
            if (handler != null && hideLetterRunnable != null) {
                letterBarTextLayout.setVisibility(View.VISIBLE);
                handler.removeCallbacks(hideLetterRunnable);
                handler.postDelayed(hideLetterRunnable, hideDelayMillis);
            }
            // The top and bottom entries are not letters of a friend, so the highlighted row index
            // is cleared and the adapter redrawn.
            if ("1".equals(letter) || "9".equals(letter)) {
                selectedPosition = -1;
                if (friendAdapter != null) {
                    friendAdapter.notifyDataSetChanged();
                }
            }
            if ("1".equals(letter)) {
                listView.setSelection(0);
            }
            // "9" scrolls to the last friend and checks the footer blacklist row's two check
            // boxes; every other letter unchecks them.
            if ("9".equals(letter) && friends != null) {
                listView.setSelection(friends.size() - 1);
                blackItemCheck.setChecked(true);
                blackDividerCheck.setChecked(true);
            } else {
                blackItemCheck.setChecked(false);
                blackDividerCheck.setChecked(false);
            }
            if (letterIndex.get(letter) != null) {
                int index = letterIndex.get(letter);
                selectedPosition = index;
                if (friendAdapter != null) {
                    friendAdapter.notifyDataSetChanged();
                }
                int realListItem;
                // letterIndex holds data indexes, so one is added for the header row. For example,
                // "C" mapped to 7 scrolls to list row 8, while selectedPosition keeps 7 for the
                // adapter's highlight.
                realListItem = index >= 0 ? index + 1
                        : index;
                listView.setSelection(realListItem);
            }
        }
    }

    /**
     * 开始触摸的背景
     */
    @Override
    public void beginTouch() {
        // The bar background only changes outside edit mode; endTouch always resets it to
        // transparent.
        if (!editMode)
            letterBarView
                    .setBackgroundResource(DrawableResources.messager_bg_key9);
    }

    /**
     * 结束触摸的背景
     */
    @Override
    public void endTouch() {
        // Clears the background set by beginTouch; it runs in and out of edit mode.
        letterBarView.setBackgroundResource(ColorRes.friend_transparent_color);
    }

    /**
     * 底部加入黑名单
     *
     * @param v OnClick
     */
    public void friendAddToBlack(View v) {
        // Builds the confirm dialog for blacklisting the checked friends. The result of
        // getSelectedFriendCount picks the texts: 1 keeps the defaults, 0 (all checked) uses the
        // all-friends texts, and larger counts put the number into the message. Any other result
        // keeps the defaults. The confirm button runs blackConfirmListener and the other runs
        // cancelListener.
        if (friendAdapter != null && chooseOrCancelAllLayout != null
                && bottomLayout != null) {
            String confirmMessage = getString(StringResources.friend_dialog_with_btn_confirm_note_add_black);
            String leftButton = getString(StringResources.friend_dialog_with_btn_yes_end_relation);
            String rightButton = getString(StringResources.friend_dialog_with_btn_think_again_end_relation);
            int choosedCount = getSelectedFriendCount();
            if (choosedCount == 1) {

            } else if (choosedCount == 0) {
                confirmMessage = getString(StringResources.friend_dialog_with_btn_confirm_note_end_all_relation);
                leftButton = getString(StringResources.friend_dialog_with_btn_yes_end_all_relation);
            } else if (choosedCount > 1) {
                // For 3 checked friends the message embeds the number 3.
                confirmMessage = "亲，确定和选中的" + choosedCount + "个好友断绝关系吗？";
                leftButton = getString(StringResources.friend_dialog_with_btn_yes_end_all_relation);
            }
            MessageUtils.showMessageDialog(context,
                    blackConfirmListener, cancelListener, leftButton,
                    rightButton, confirmMessage, null);
        }
    }

    /**
     * 退出编辑模式事件
     * 取消勾选，隐藏勾选框，隐藏底部布局和竖顶部布局
     *
     * @param v OnClick
     */
    public void friendCancelAll(View v) {
        exitEditMode();
    }

    /**
     * 全选
     *
     * @param v OnClick
     */
    public void friendChooseAll(View v) {
        // Copies the select-all box state to every row, then redraws so the row check boxes match.
        if (chooseAllCheck.isChecked()) {
            friendAdapter.checkAll(true);
        } else {
            friendAdapter.checkAll(false);
        }
        friendAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中好友
     *
     * @param v OnClick
     */
    public void friendDeleteChoosedFriend(View v) {
        // Same dialog logic as friendAddToBlack, with the delete texts, but the confirm button
        // runs deleteConfirmListener. It also requires checkedStates to exist before it shows
        // anything.
        if (friendAdapter != null && checkedStates != null
                && chooseOrCancelAllLayout != null && bottomLayout != null) {
            String confirmMessage = getString(StringResources.friend_dialog_with_btn_confirm_note_end_relation);
            String leftButton = getString(StringResources.friend_dialog_with_btn_yes_end_relation);
            String rightButton = getString(StringResources.friend_dialog_with_btn_think_again_end_relation);
            int choosedCount = getSelectedFriendCount();
            if (choosedCount == 1) {

            } else if (choosedCount == 0) {
                confirmMessage = getString(StringResources.friend_dialog_with_btn_confirm_note_end_all_relation);
                leftButton = getString(StringResources.friend_dialog_with_btn_yes_end_all_relation);
            } else if (choosedCount > 1) {
                confirmMessage = "亲，确定和选中的" + choosedCount + "个好友断绝关系吗？";
                leftButton = getString(StringResources.friend_dialog_with_btn_yes_end_all_relation);
            }
            MessageUtils.showMessageDialog(context,
                    deleteConfirmListener, cancelListener, leftButton,
                    rightButton, confirmMessage, null);
        }
    }

    @Override
    public void onBackPressed() {
        exitActivity();
    }

    /**
     * 初始化好友列表界面
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views, and initViews must run before
        // bindListeners, which uses the views it finds; the other order would end in a
        // NullPointerException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.solrano_pmsg_friend_list_main);

        // Bound to this Activity here, refreshed on every onResume and released in onDestroy.
        dataManager = new LoginInfoSyncer();
        dataManager.setActivity(this);

        // 初始化控件对象，再次手动分割方法，以便展示层次
        initViews();
        // 实现对各个控件的监听绑定操作
        bindListeners();
        // 下列代码：注册两个广播，一个是ListRefreshReceiver类里面的数据拉取完成广播，另一个是NetworkChangeReceiver类里面的检测网络变动的广播
        IntentFilter filter = new IntentFilter();
        // ListRefreshReceiver is told when a friend load has finished through this broadcast
        // action.
        filter.addAction("com.android.solrano.pmsg.loaddata.finish");
        dataLoadedReceiver = new ListRefreshReceiver(this);
        registerReceiver(dataLoadedReceiver, filter);
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The highest possible priority, so this receiver is ordered first among receivers of an
        // ordered broadcast for this action.
        networkFilter.setPriority(Integer.MAX_VALUE);
        connectivityReceiver = new NetworkChangeReceiver(this);
        registerReceiver(connectivityReceiver, networkFilter);
    }

    /**
     * 初始化控件对象，再次手动分割方法，以便展示层次
     */
    protected void initViews() {
        // Looks up and inflates every view, creates the image options, the data-access and request
        // objects, the dialog listeners and the empty friend lists, and ends by attaching the
        // adapter. bindListeners depends on all of these being set.
        context = this;
        application = getApplication();
        imageLoader = ImageLoader.getInstance();
        imageLoadingListener = new FriendImageLoadingListener();
        // The same default avatar is shown while loading, for an empty URI and on failure; images
        // are cached in memory and on disk and drawn with corners of radius 4.
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(DrawableResources.default_admin_1)
                .showImageForEmptyUri(DrawableResources.default_admin_1)
                .showImageOnFail(DrawableResources.default_admin_1).cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(4)).build();
        chooseAllCheck = (CheckBox) findViewById(ViewIds.friend_addition_head_button_choose_all);
        letterIndex = new HashMap<String, Integer>();
        inflater = LayoutInflater.from(this);
        backButton = (View) this.findViewById(ViewIds.message_back_id);
        titleText = (TextView) this
                .findViewById(ViewIds.friend_list_title_middle_text);
        pullToRefreshList = (PullToRefreshListView) this
                .findViewById(ViewIds.friend_pullToRefreshListView);
        listView = pullToRefreshList.getRefreshableView();
        listView.setSelector(DrawableResources.leuxun_pmsg_friend_listview_item_bg_selector);
        letterBar = (MyLetterListView) findViewById(ViewIds.friend_alphaView);
        letterBar.setOnTouchingLetterChangedListener(this);
        chooseOrCancelAllLayout = (RelativeLayout) this
                .findViewById(ViewIds.friend_choose_or_cancel_all_friend);
        titleLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_title_layout);
        bottomLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_list_bottom);
        progressLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_list_get_friend_progressBar_layout);
        progressText = (TextView) this
                .findViewById(ViewIds.friend_list_get_friend_progressBar_text);
        noFriendLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_list_not_friend_layout);
        noFriendRefreshButton = (Button) this
                .findViewById(ViewIds.friend_list_no_friend_refresh_btn);
        letterAndTextLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_list_letter_and_text_btn_layout);
        letterBarTextLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_list_letter_bar_text_btn_layout);
        // Looks up the same view id as letterBar, so the background changes in beginTouch and
        // endTouch apply to the bar that reports the touches.
        letterBarView = (MyLetterListView) findViewById(ViewIds.friend_alphaView);
        letterBarButton1 = (Button) this
                .findViewById(ViewIds.friend_list_letter_bar_btn_1);
        letterBarButton2 = (Button) this
                .findViewById(ViewIds.friend_list_letter_bar_btn_2);
        letterBarButton3 = (Button) this
                .findViewById(ViewIds.friend_list_letter_bar_btn_3);
        loadProgressText = (TextView) this
                .findViewById(ViewIds.friend_list_load_friend_progress);
        searchContainer = (LinearLayout) this
                .findViewById(ViewIds.friend_list_search_and_list_and_edit_outside_layout);
        searchLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_list_search_and_list_and_edit_layout);
        noWlanLayout = (LinearLayout) this
                .findViewById(ViewIds.friend_no_wlan_layout);
        if (noWlanLayout != null) {
            noWlanLayout.setOnClickListener(new OpenWirelessSettingsClick(this));
        }
        // The search header with the my-group entry becomes list row 0, which is why scroll
        // positions elsewhere add one to data indexes.
        searchHeaderLayout = (LinearLayout) inflater.inflate(
                LayoutRes.solrano_pmsg_friend_list_search_with_my_group,
                null);
        myGroupItem = searchHeaderLayout
                .findViewById(ViewIds.friend_list_head_item_my_group);
        addMoreGroupView = searchHeaderLayout
                .findViewById(ViewIds.groups_add_more_groud_id);
        // Headers and footers are added before setAdapter at the end of this method; older
        // ListView versions reject addHeaderView after an adapter is set.
        if (listView != null) {
            listView.addHeaderView(searchHeaderLayout);
        }
        searchEditText = (EditText) searchHeaderLayout
                .findViewById(ViewIds.friend_list_search_edit_text_frame);
        localSearchLayout = (LinearLayout) inflater.inflate(
                LayoutRes.solrano_pmsg_friend_list_search_local_friend_main,
                null);
        if (localSearchLayout != null) {
            localSearchEditText = (EditText) localSearchLayout
                    .findViewById(ViewIds.friend_list_searching_edit_text_frame);
            cancelSearchButton = (ImageView) localSearchLayout
                    .findViewById(ViewIds.friend_list_cancel_searching_friend_with_button_button);
            startSearchButton = (Button) localSearchLayout
                    .findViewById(ViewIds.friend_list_start_searching_friend_with_button_button);
            // In search mode this button is labelled as a cancel button.
            startSearchButton.setText(StringResources.friend_cancel);
            noFoundLayout = (LinearLayout) localSearchLayout
                    .findViewById(ViewIds.friend_list_notic_no_found_any_data_layout);
        }
        localSearchListView = (ListView) localSearchLayout
                .findViewById(ViewIds.friend_list_search_local_friend_listview);
        footerLayout = (LinearLayout) inflater.inflate(
                LayoutRes.solrano_pmsg_friend_list_item_find_more_btn,
                null);
        // The "find more" footer is attached before bindListeners sets the search adapter;
        // resetSearch hides it.
        localSearchListView.addFooterView(footerLayout);
        loadMoreButton = (Button) footerLayout
                .findViewById(ViewIds.friend_list_search_more_data_btn);
        localSearchAdapter = new SearchFriendListAdapter(this);
        blackFooterView = LayoutInflater.from(this).inflate(
                LayoutRes.solrano_pmsg_friend_item_list_image_bottom_black, null);
        blackItemCheck = (CheckBox) blackFooterView
                .findViewById(ViewIds.friend_list_black_item_text);
        blackDividerCheck = (CheckBox) blackFooterView
                .findViewById(ViewIds.friend_list_item_black_divider_line);
        letterBarFadajingCheck = (CheckBox) findViewById(ViewIds.friend_list_letter_bar_fadajing_btn);
        bottomBlackLetterCheck = (CheckBox) findViewById(ViewIds.friend_list_item_total_bottom_black_letter_img);
        // The blacklist row sits after the last friend; the "9" entry of the letter bar checks its
        // boxes.
        listView.addFooterView(blackFooterView);
        friendDao = new FriendDao(this);
        friendRequest = new FriendRequest(this);
        blackListRequest = new BlackListRequest(this);
        loadingImage = (ImageView) findViewById(ViewIds.friend_paper_gallery_loading_img);
        loadingImage
                .setBackgroundResource(DrawableResources.leuxun_pmsg_friend_loading_animation_bg);
        // The AnimationDrawable only exists after the background resource is set on the previous
        // line.
        loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
        addBlackListTask = new AddBlackListTask(this);
        deleteConfirmListener = new DeleteFriendClickListener(
                this);
        blackConfirmListener = new AddBlackClickListener(
                this);
        cancelListener = new CancelEditClickListener(this);
        friendList = new ArrayList<UserBean>();
        // Both lists start empty rather than null, so the null guards in onClick and
        // scrollToLetter pass as soon as the views exist.
        friends = new ArrayList<UserBean>();
        friendAdapter = new FriendListAdapter(this);
        listView.setAdapter(friendAdapter);
    }

    /**
     * 实现对各个控件的监听绑定操作
     */
    private void bindListeners() {
        // Attaches listeners, the search adapter and the edit-mode animations; it assumes
        // initViews has filled every field it touches.
        backButton.setOnClickListener(new ExitActivityClickListener(this));
        myGroupItem.setOnClickListener(new MyGroupClickListener(this));
        addMoreGroupView.setOnClickListener(new GroupHotClickListener(this));
        pullToRefreshList.setOnRefreshListener(new PullToRefreshListener(this));
        pullToRefreshList
                .setOnLastItemVisibleListener(new PullToRefreshStartListener(
                        this));
        noFriendRefreshButton.setOnClickListener(new OpenAddFriendClick(this));
        // The search adapter is attached after the footer was added in initViews.
        localSearchListView
                .setAdapter(localSearchAdapter);
        letterBarButton1.setOnClickListener(this);
        letterBarButton2.setOnClickListener(this);
        letterBarButton3.setOnClickListener(this);
        listView.setOnScrollListener(new LetterIndexScrollListener(this));
        cancelSearchButton
                .setOnClickListener(new ClearSearchResultClick(this));
        startSearchButton.setOnClickListener(new SearchButtonClick(this));
        searchEditText.setOnClickListener(new RefreshClickListener(this));
        loadMoreButton
                .setOnClickListener(new SearchAddFriendClick(this));
        // Each text change in the local search box is handled by FriendSearchWatcher.
        localSearchEditText.addTextChangedListener(new FriendSearchWatcher(this));
        if (blackFooterView != null) {
            blackFooterView.setOnClickListener(new OpenBlackListClick(this));
        }
        // The slide-in from the top, the slide-out from the top and the slide-out from the bottom
        // get listeners that act when they end; the bottom slide-in has none.
        inAnimTop = AnimationUtils.loadAnimation(context,
                AnimResources.leuxun_pmsg_friend_translate_com_in_from_top);
        inAnimTop.setAnimationListener(new HideAnimationListener(this));
        outAnimTop = AnimationUtils.loadAnimation(context,
                AnimResources.leuxun_pmsg_friend_translate_get_out_from_top);
        outAnimTop.setAnimationListener(new EditModeAnimationListener(this));
        inAnimBottom = AnimationUtils.loadAnimation(context,
                AnimResources.leuxun_pmsg_friend_translate_com_in_from_bottom);
        outAnimBottom = AnimationUtils.loadAnimation(
                context,
                AnimResources.leuxun_pmsg_friend_translate_get_out_from_bottom);
        outAnimBottom.setAnimationListener(new BottomOutAnimationListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the login syncer bound in onCreate and unregisters both receivers registered
        // there.
        dataManager.release();
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        if (dataLoadedReceiver != null) {
            unregisterReceiver(dataLoadedReceiver);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen always returns it to the normal list view.
        resetSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();// 调用父类的onResume()
        // The letter hint starts hidden on every resume; onLetterSelected shows it again.
        letterBarTextLayout.setVisibility(View.INVISIBLE);
        titleText.setText(AppConfig.appTitle);
        LoginHelper loginHelper = new LoginHelper(this);
        // Only a logged-in user gets the user fields, the friend load and the Intent update; the
        // login info refresh at the end runs either way.
        if (loginHelper.isLoggedIn()) {
            userId = AppConfig.userId;
            userName = AppConfig.appType;
            // An id of 0 means no user could be read: a notice with a sad icon shows for 2000 ms
            // and the Activity finishes.
            if (userId == 0) {
                FriendUiUtils.showTimedNotice(context, 0.7f, 2000l,
                        DrawableResources.messager_ico120_sad,
                        "无法获取用户信息!");
                this.finish();
            }
            // The first load passes true and any later reload passes false, and no load starts
            // once dataLoaded is true.
            if (!dataLoaded) {
                if (firstLoad) {
                    firstLoad = false;
                    new LoadFriendsTask(this, true).execute(new Integer[0]);
                } else {
                    new LoadFriendsTask(this, false).execute(new Integer[0]);
                }
            }
            // 将用户ID写入Intent
            Intent intent = getIntent();
            // Puts the user id into the launching Intent's extras, which addFriend forwards to the
            // invite screen.
            Bundle bundle = new Bundle();
            bundle.putInt("USER_ID", userId);
            intent.putExtras(bundle);
        }
        if (null != dataManager) {
            // Refreshes login info on every resume, whether or not the user is logged in.
            dataManager.refreshLoginInfo();
        }
    }

}
