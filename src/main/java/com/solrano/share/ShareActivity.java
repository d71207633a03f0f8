/*
 * Share picker screen: reads a serialized ShareContent from the launching intent, picks one of two
 * layouts by its flag, builds the Weibo, WeChat, QQ and Qzone share managers, and wires each
 * button to a listener that holds this activity and reads its package-private fields. After a
 * platform share call returns, the listener calls shareTo, which reports the share to the server
 * unless flag is 1. Results that the Weibo and WeChat SDKs send back arrive through onNewIntent
 * and are shown as toasts.
 */
package com.solrano.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.share.model.ShareContent;
import com.solrano.share.qq.QqShareManager;
import com.solrano.share.qzone.QzoneShareManager;
import com.solrano.share.task.ShareUrlTask;
import com.solrano.share.weibo.WeiboShareManager;
import com.solrano.share.weixin.WeixinShare;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

/**
 * 分享选择
 */
public class ShareActivity extends BaseActivity implements IWeiboHandler.Response, IWXAPIEventHandler {

    /**
     * Null when the intent lacks the share extra; the copy, browse and shareTo paths check for
     * that.
     */
    ShareContent shareData;
    /**
     * Each manager stays null if its constructor throws in onCreate. The QQ and Qzone listeners
     * check for null; the others rely on the try around their calls.
     */
    WeiboShareManager weiboHandler = null;
    WeixinShare weixinApi = null;// 微信分享
    QqShareManager qqShare = null;
    QzoneShareManager qzoneShare = null;
    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        Intent dataIntent = getIntent();
        if (dataIntent != null) {
            shareData = (ShareContent) dataIntent.getSerializableExtra("share");
        }

        // Flag 1 selects the app-main layout. The same flag turns off the copy and browse buttons
        // in initView and the server report in shareTo.
        if (shareData != null && shareData.flag == 1) {
            setContentView(LayoutRes.solrano_share_app_main);
        } else {
            setContentView(LayoutRes.activity_share);
        }

        headView = findViewById(ViewIds.share_head_view);
        // One try covers all four managers, so if an earlier constructor throws, every later
        // manager stays null.
        try {

            weiboHandler = new WeiboShareManager(this);// 微博
            // When the activity is recreated from saved state, the current intent goes to the
            // Weibo handler, so a response it carries reaches onResponse.
            if (savedInstanceState != null && weiboHandler != null) {
                weiboHandler.api.handleWeiboResponse(getIntent(), this);
            }
            weixinApi = new WeixinShare(ShareActivity.this);// 微信分享
            qqShare = new QqShareManager(ShareActivity.this);
            qzoneShare = new QzoneShareManager(ShareActivity.this);

        } catch (Exception e) {
            e.printStackTrace();

        }
        initView();
    }

    private void initView() {
        if (headView != null) {
            headView.setOnClickListener(new HeadFinishListener(this));
        }

        // Both layouts must contain these five buttons, because these lookups are not
        // null-checked.
        findViewById(ViewIds.sina_weibo_but).setOnClickListener(
                new SinaWeiboShareListener(this));
        findViewById(ViewIds.weixin_friend_but).setOnClickListener(
                new WeixinFriendListener(this));
        findViewById(ViewIds.weixin_friend_circle_but).setOnClickListener(
                new WeixinCircleListener(this));
        findViewById(ViewIds.qq_friend_but).setOnClickListener(
                new QqShareListener(this));
        findViewById(ViewIds.qzone_share_but).setOnClickListener(
                new QzoneShareListener(this));

        View communityButton = findViewById(ViewIds.solrano_but);
        if (communityButton != null) {
            communityButton.setOnClickListener(
                    new CommunityShareListener(this));
        }

        // The copy, UBB and browse buttons are wired only for the default layout, since they build
        // their text from the topic.
        if (shareData == null || shareData.flag != 1) {
            findViewById(ViewIds.solrano_share_copy).setOnClickListener(
                    new CopyLinkListener(this));
            findViewById(ViewIds.solrano_share_ubb).setOnClickListener(
                    new CopyUbbListener(this));
            findViewById(ViewIds.solrano_share_browse).setOnClickListener(
                    new BrowseListener(this));
        }
        findViewById(ViewIds.solrano_share_btn_cancel_id).setOnClickListener(
                new CancelListener(this));

    }


    /**
     * The type is the platform code chosen by each listener: 1 Weibo, 2 WeChat friend, 3 WeChat
     * circle, 4 QQ, 5 Qzone, 6 community. It returns silently with no data or when flag is 1;
     * otherwise it sends the title as the source id and the target URL as the source key.
     */
    final void shareTo(int type) {
        if (shareData == null || shareData.flag == 1) {
            return;
        }
        ShareUrlTask task = new ShareUrlTask(this);
        task.setContext(getApplicationContext()).setType(type).
                setSourceId(shareData.title).setSourceKey(shareData.targetUrl)
                .setCallback(new NoopShareCallback(this));
        task.execute();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (weiboHandler != null) {
            weiboHandler.api.handleWeiboResponse(intent, this);
        }
        // setIntent makes later getIntent calls return this intent instead of the launch intent.
        setIntent(intent);
        weixinApi.api.handleIntent(intent, this);

    }

    /**
     * Requests from WeChat: two request types each show a long toast naming the command; any other
     * type is ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case 3:
                Toast.makeText(ShareActivity.this, "COMMAND_GETMESSAGE_FROM_WX",
                        Toast.LENGTH_LONG).show();
                break;
            case 4:
                Toast.makeText(ShareActivity.this, "COMMAND_SHOWMESSAGE_FROM_WX",
                        Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    /**
     * WeChat results: success, user cancel and auth denied each get their own toast, and every
     * other code shows ERR_NO.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Toast.makeText(ShareActivity.this, "ERR_OK", Toast.LENGTH_LONG)
                        .show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toast.makeText(ShareActivity.this, "ERR_USER_CANCEL",
                        Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toast.makeText(ShareActivity.this, "ERR_AUTH_DENIED",
                        Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(ShareActivity.this, "ERR_NO", Toast.LENGTH_LONG)
                        .show();
                break;
        }
    }

    /**
     * Weibo result codes 0, 1 and 2 show success, cancel, or the SDK's error message; any other
     * code shows nothing.
     */
    @Override
    public void onResponse(BaseResponse baseResp) {
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(ShareActivity.this, "ERR_OK", Toast.LENGTH_LONG)
                        .show();
                break;
            case 1:
                Toast.makeText(ShareActivity.this, "ERR_CANCEL",
                        Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(ShareActivity.this,
                        "Error Message: " + baseResp.errMsg,
                        Toast.LENGTH_LONG).show();
                break;
        }
    }

}
