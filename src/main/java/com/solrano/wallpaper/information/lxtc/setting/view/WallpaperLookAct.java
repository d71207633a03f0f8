/*
 * Shows one wallpaper at a time from a list passed in by the launching intent, lets the user swipe
 * between entries, and asks the server for the next page when the user nears the end. onCreate
 * runs three steps in order. loadData reads the list and start position and finds the views.
 * bindViews reads type, class, page and source, shows the current picture and may preload.
 * bindListeners attaches the buttons. Downloads go through DownBitmapService, and a broadcast
 * receiver for the download action is tied to this activity. showPic chooses between the full
 * local file, a running download and the remote preview image.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.framework.util.PathUtil;
import com.solrano.wallpaper.information.lxtc.setting.bean.DowndLoadImgBean;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBeans;
import com.solrano.wallpaper.information.lxtc.setting.download.ImageDownloader;
import com.solrano.wallpaper.information.lxtc.setting.service.DownBitmapService;
import com.solrano.wallpaper.information.lxtc.setting.task.PicListController;
import com.solrano.wallpaper.information.lxtc.setting.task.WallpaperSetController;
import com.solrano.wallpaper.information.lxtc.setting.util.BaseRefreshView;
import com.solrano.common.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 壁纸查看页面
 */
public class WallpaperLookAct extends MBaseActivity {


    /**
     * typeId is passed to every PathUtil.getWallpaperPath call here, so it is part of each local
     * path. page is the last page fetched, and loadMore asks for page + 1.
     */
    int typeId; //类型
    int page; //页码
    /**
     * Replaced in bindViews by the intent's classid extra with no empty check, unlike originId,
     * which keeps its default when the extra is empty.
     */
    private String classId = "1"; //分类

    private String originId = "1"; //图片来源

    final int preloadCount = 5;

    Bitmap bitmap; //背景图片
    ImageView imageView; //背景图片  
    Button setWallpaperButton; //设置壁纸按钮
    private ImageButton closeButton; //关闭按钮
    private ImageButton popupButton;

    public final int defaultType = 2; //默认类型

    PicListBean currentPic;
    List<PicListBean> picList;
    private int pageSize = BaseRefreshView.pageSize; //分页条数字
    /**
     * Index into picList of the picture on screen; set from the intent and moved by swipes.
     */
    int position = 0;
    /**
     * Used as "position > size - threshold": with 20 pictures and a threshold of 6, positions 15
     * to 19 trigger a request.
     */
    private int preloadThreshold = 6; //距列表末尾n张以内时开始预加载
    private DownloadReceiver downloadReceiver;


    /**
     * The down coordinates are kept from ACTION_DOWN until the matching ACTION_UP, where
     * onTouchEvent compares them with the up coordinates.
     */
    float touchDownX = 0; // 触屏事件 down 坐标X

    float touchUpX = 0; // 触屏事件 up 坐标X 

    float touchDownY = 0; // 触屏事件 down 坐标Y

    float touchUpY = 0; // 触屏事件 up 坐标Y

    private Intent intent;

    private PicListController picLoader;

    private int screenWidth;
    private int screenHeight;

    /**
     * Set to true before a page request so that repeated swipes near the end send one request at a
     * time.
     */
    boolean isLoadingMore = false; //是否加载更多
    boolean isRequestingDetail = false; //是否加载图片详细

    ProgressBar progressBar;

    /**
     * 计算加载的百分比
     *
     * @return
     */
    int computeProgress(int count, DowndLoadImgBean down) {
        // Scales loaded/total by count, so a count of 100 gives a percentage: 512 of 1024 bytes
        // gives (100*512*1.0)/1024 = 50. The 1.0 makes the division floating-point before the cast
        // back to int. A null bean or a zero total yields 0.
        if (down != null && down.totalSize > 0) {
            return (int) ((count * down.loadedSize * 1.0) / down.totalSize);
        }
        return 0;
    }

    /**
     * 请求下载图片详细信息
     *
     * @param picId
     */
    final void requestPicture(String picId, String jsonData, boolean isSet) {
        // 防止重复加载
        if (isRequestingDetail) {
            return;
        }
        // The flag is set before the controller call, so a second tap while the detail request is
        // pending stops at the guard above. isSet is forwarded unchanged to the listener.
        isRequestingDetail = true;
        new WallpaperSetController().setWallPaper(activity, picId, jsonData, new WallpaperSetListener(this, isSet));
    }

    void startDownload(String downloadUrl, boolean isSet) {
        try {
            if (!TextUtils.isEmpty(downloadUrl)) {
                // Nothing starts when the URL is empty or no local path can be derived from it and
                // the type.
                String downloadPath = PathUtil.getWallpaperPath(downloadUrl, typeId);
                if (!TextUtils.isEmpty(downloadPath)) {
                    Intent w_intent = new Intent();
                    DowndLoadImgBean down = new DowndLoadImgBean(typeId, isSet, downloadUrl, downloadPath);
                    // The intent carries no extras, so this static bean is the only place this
                    // code hands the service the URL, target path, type and isSet flag. It is set
                    // before startService.
                    DownBitmapService.setCurrentBean(down);
                    w_intent.setAction(DownBitmapService.action);
                    w_intent.setClass(this, DownBitmapService.class);
                    this.startService(w_intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 上来更多，加载后续的图片
     */
    private void loadMore() {
        try {
            if (!isLoadingMore) {
                isLoadingMore = true;
                // All parameters are sent as strings. page is not advanced here.
                picLoader.requestPicList(new PicListCallback(this), (page + 1) + "", pageSize + "", typeId + "", classId, originId,
                        screenWidth + "", screenHeight + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示分享弹出
     */
    final void showSharePopup() {
        View popupView = LayoutInflater.from(this.getApplicationContext()).inflate(LayoutRes.lexunwallpaper_sjbz_set_list, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button fenXiangButton = (Button) popupView.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_fenxiang_id);
        String prevurl = "";
        // With an empty list or a position past the end, prevurl stays empty, and new
        // File("").exists() is false, so the download-only menu is shown.
        if (picList != null && position < picList.size() && picList.get(position) != null && picList.get(position).prevurl != null) {
            prevurl = PathUtil.getWallpaperPath(picList.get(position).prevurl, typeId);
        }
        File file = new File(prevurl);
        fenXiangButton.setOnClickListener(new ShareClickListener(this, popupWindow));
        Button deleteButton = (Button) popupView.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_del_id);

        Button downloadButton = (Button) popupView.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_xiazai_id);
        Button cropButton = (Button) popupView.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_cj_id);
        Button setAsWallpaperButton = (Button) popupView.findViewById(ViewIds.lexunwallpaper_sjbz_list_btn_swsp_id);
        // If the preview is not on disk, only download is offered. Otherwise set, crop and delete
        // are wired to that saved file and download is hidden.
        if (!file.exists() || deleteButton == null || downloadButton == null || setAsWallpaperButton == null) {

            deleteButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);

            cropButton.setVisibility(View.GONE);
            setAsWallpaperButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.GONE);
            setAsWallpaperButton.setOnClickListener(new MenuSetWallpaperListener(this, file, popupWindow));
            cropButton.setOnClickListener(new WallpaperLookCropListener(this, file, popupWindow));
            deleteButton.setOnClickListener(new WallpaperDeleteClickListener(this, popupWindow, file));
        }
        // The download handler is attached in both branches; only its visibility differs.
        downloadButton.setOnClickListener(new DownloadClickListener(this, popupWindow));
        popupView.setOnTouchListener(new OutsideTouchDismissListener(this, popupWindow));
        popupWindow.setContentView(popupView);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(popupButton);
    }


    /**
     * 注册广播，用于下载
     */
    private void registerDownloadReceiver() {
        try {
            IntentFilter down_intent = new IntentFilter();
            down_intent.addAction("com.solrano.wallpaper.receiver.downdload");
            // Integer.MAX_VALUE puts this receiver first among receivers of an ordered broadcast
            // for this action.
            down_intent.setPriority(Integer.MAX_VALUE);
            downloadReceiver = new DownloadReceiver(this);
            registerReceiver(downloadReceiver, down_intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示图片
     *
     * @param picBean
     */
    public void showPic(PicListBean picBean) {
        try {
            // acturl serves as both the DownBitmapService download key and the source of the
            // full-size local path; when it is empty nothing is shown or changed.
            String downKey = picBean.acturl;
            if (!TextUtils.isEmpty(downKey)) {
                ImageDownloader newDown = DownBitmapService.findDownload(downKey);
                // While a download for this key is running, the progress bar shows and the set
                // button is disabled and marked selected. Otherwise the bar hides and the button
                // is re-enabled.
                if (newDown == null) {
                    progressBar.setVisibility(View.GONE);
                    setWallpaperButton.setClickable(true);
                    setWallpaperButton.setSelected(false);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    setWallpaperButton.setClickable(false);
                    setWallpaperButton.setSelected(true);
                }
                DownBitmapService.findDownload(downKey);
                String filePath = PathUtil.getWallpaperPath(downKey, typeId);
                //加载图片
                if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()
                        && DownBitmapService.findDownload(downKey) == null) { //本地已存在图片的直接加载
                    Bitmap localBitMap = null;
                    if (imageLoader != null) {
                        localBitMap = imageLoader.getCachedBitmap(downKey);
                        // 如果缓存中没有则读取本地磁盘图片
                        if (localBitMap == null) {
                            localBitMap = imageLoader.decodeBitmap(filePath);
                        }
                        // Writing the bitmap back under acturl lets the next visit to this picture
                        // skip the disk decode.
                        imageLoader.putCachedBitmap(downKey, localBitMap);
                    }
                    imageView.setImageBitmap(localBitMap);
                } else { //不存在的加载预览图片
                    String prevUrl = picBean.prevurl;
                    if (!TextUtils.isEmpty(prevUrl)) {
                        // A non-null return is shown at once. A null return leaves the previous
                        // image on screen, and LoadCallback is given the later result.
                        Bitmap thumbnailBitmap = imageLoader.loadBitmapAsync(prevUrl, new LoadCallback(this));
                        if (thumbnailBitmap != null) {
                            imageView.setImageBitmap(thumbnailBitmap);
                        }
                    }
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    @Override
    protected void loadData() {
        super.loadData();
        intent = getIntent();
        // Falling back to an empty list keeps picList non-null for the size checks in later steps.
        PicListBeans paramBeans = (PicListBeans) intent.getSerializableExtra("dataList");
        if (paramBeans != null && paramBeans.listBean != null) {
            picList = paramBeans.listBean;
        } else {// 否则使用空列表
            picList = new ArrayList<PicListBean>();
        }
        position = intent.getIntExtra("position", 0);
        imageView = (ImageView) findViewById(ViewIds.imageView_look);
        setWallpaperButton = (Button) findViewById(ViewIds.btn_set_wallpaper);
        closeButton = (ImageButton) findViewById(ViewIds.lexunwallpaper_btn_close_id);
        popupButton = (ImageButton) findViewById(ViewIds.popupwindow_btn);

        progressBar = (ProgressBar) findViewById(ViewIds.down_pic_progressbar);
        // Starts hidden at zero; showPic shows it only while a download for the current picture
        // runs.
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);

        context = this;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // 初始化数据
        typeId = intent.getIntExtra("typeid", 1);
        classId = intent.getStringExtra("classid");
        page = intent.getIntExtra("page", 1);
        String orId = intent.getStringExtra("orid"); // 图片来源
        if (!TextUtils.isEmpty(orId)) {
            originId = orId;
        }
        // position must index into picList. An out-of-range value, including any value with an
        // empty list, throws here. onCreate catches it, and bindListeners is then skipped.
        currentPic = picList.get(position);
        if (currentPic != null) { //显示图片
            showPic(currentPic);
        }
        // Created after showPic but before loadMore, which needs it.
        picLoader = new PicListController(activity);
        //预加载下一页数据
        if (position > picList.size() - preloadThreshold) {
            loadMore();
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        popupButton.setOnClickListener(new LookMenuClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
    }


    /**
     * Errors and exceptions are both swallowed, so a second call, when the receiver is already
     * unregistered, has no visible effect.
     */
    public void unregisterDownloadReceiver() {
        try {
            if (downloadReceiver != null) {
                unregisterReceiver(downloadReceiver);
            }
        } catch (Error e) {
        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is reached only for RESULT_OK. Request code 1 with a null intent returns before
        // reaching it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data == null) {
                        return;
                    }
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        String action = data.getAction();
                    }
                    break;

                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView. The image loader and
        // receiver are set up before loadData, because showPic uses the loader.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initImageLoader();
        registerDownloadReceiver();

        setContentView(LayoutRes.lexunwallpaper_btn_setwallpaper);
        // Kept for the size parameters that loadMore sends with each page request.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        try {
            // Order matters: loadData sets intent, picList and the views that bindViews and
            // bindListeners use.
            loadData();
            bindViews();
            bindListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is emptied and dropped, and the download receiver is released, when the
        // activity is destroyed.
        if (picList != null) {
            picList.clear();
            picList = null;
        }
        unregisterDownloadReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 手势分发
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        try {
            // The image view is looked up again on every touch event.
            imageView = (ImageView) findViewById(ViewIds.imageView_look);

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchDownX = event.getX();

                touchDownY = event.getY();

            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                touchUpX = event.getX();

                touchUpY = event.getY();

                // Vertical movement over 1200 px ignores the gesture. Otherwise, horizontal
                // movement over 100 px decides direction: a down at x=500 and an up at x=350 gives
                // 150, which moves to the next picture.
                if (touchDownY - touchUpY > 1200 || touchUpY - touchDownY > 1200) {
                    // 纵向滑动距离过大时不切换图片
                } else if (touchDownX - touchUpX > 100) {
                    // 下一张
                    if (position > picList.size() - preloadThreshold) {
                        loadMore();
                    }
                    if (position < picList.size() - 1) {
                        position++;
                    }
                    if (position >= 0 && position < picList.size()) {
                        currentPic = picList.get(position);
                        showPic(currentPic);
                    }
                } else if (touchUpX - touchDownX > 100) {
                    // 上一张
                    if (position <= 1) {
                        ToastUtils.showShortToast(this, "已经是第一张图片了...");
                    }
                    if (position > 0) {
                        position--;
                        if (position >= 0 && position < picList.size()) {
                            currentPic = picList.get(position);
                            showPic(currentPic);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is always passed on to the superclass, whether or not a swipe was handled.
        return super.onTouchEvent(event);
    }


}
