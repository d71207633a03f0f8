/*
 * Turns a link into an in-app screen, or falls back to opening it outside the app. handleUrl
 * splits the url with UrlParser and checks that the app's package name contains a specific
 * identifier. If it does, it matches the part before the query against a fixed list of paths and
 * starts the matching activity, by action string or by class, with the numeric id from the query.
 * An unmatched path, another package, or a missing or non-numeric id ends in openExternal. The
 * class also wraps downloads, sharing and opening a user page.
 */
package com.solrano.phoneacespecial.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.solrano.download.manager.DownloadManager;
import com.solrano.message.util.MessageUtils;
import com.solrano.phoneacespecial.SpecialMainAct;
import com.solrano.share.ShareManager;
import com.solrano.share.model.ShareContent;

import java.util.Map;

/**
 * url的router分发类
 * 
 */
public class LinkRouter {

    private Context context = null;

    public LinkRouter(Context context) {
        this.context = context;
        // packageName is static, so the first router constructed fills it for all later ones. A
        // failed lookup leaves it null, which makes handleUrl open every link externally.
        if (packageName == null) {
            try {
                packageName = this.context.getPackageManager().getPackageInfo(
                        this.context.getPackageName(), 0).packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hands the url to DownloadManager; without an application it opens the url externally.
     */
    public void openWithFallback(Application application, Context context, String url) {
        if (application != null) {
            DownloadManager.addTask(application, context, url);
        } else {
            openExternal(url);
        }
    }

    public void registerShareListener(Context baseActivity, ShareContent shareContent) {
        if (shareContent != null) {
            // A null share content is ignored.
            ShareManager.getInstance(baseActivity).share(shareContent);
        }
    }
    
    public void openUserPage(Bundle bundle){
    	if(bundle != null){
    		// The user id is read from the key "type"; Bundle.getInt gives 0 when that key is
    		// absent.
    		int userId = bundle.getInt("type");
    		String nick = bundle.getString("nick");
    		String avatar = bundle.getString("headimg");
    		Intent intent = new Intent(personalPageAction);
    		intent.putExtra("userid", userId);
    		intent.putExtra("nick", nick);
    		intent.putExtra("avatar", avatar);
    		// NEW_TASK allows the activity to be started from a non-activity context such as the
    		// application.
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		context.startActivity(intent);
    	}
    }
    
    private String title;
    
    public void setTitle(String s){
    	title = s;
    }

    /**
     * Holds the map from the most recent handleUrl call.
     */
    Map<String, String> params;
    public static String packageName = null;
    /**
     * 话题详细界面Action
     */
    public static String topicDetailAction = "com.solrano.pmsg.topicdetail.com.solrano.sjgs";
    /**
     * 查看资讯原文Action
     */
    public static String informationDetailAction = "com.solrano.daquan.information.detail.action";
    /**
     * 跳蚤市场话题Action
     */
    public static String fleamarketTopicAction = "com.solrano.pmsg.topicdetail.com.solrano.fleamarket";
    /**
     * 个人页面Action
     */
    public static String personalPageAction = "com.solrano.pmsg.personnalpage.com.solrano.sjgs";
    
    public void handleUrl(String url) {

        // "...?topicId=12&x=1" yields head, topicId "12" and x "1". Keys are case-sensitive, so
        // the news branch needs exactly "Textid".
        params = UrlParser.parseParams(url);
        
        if (packageName == null || !packageName.contains("com.solrano.sjgs")) {
            // 外部应用
            openExternal(url);
            // 根据不同的host来区分业务
        } else {
            // 内部应用，导航
            if (params.get("head").contains("forum.app.example/")) {
                // 话题
                try {
                    // Branches are tested in order, and the first path contained in head wins.
                    // Integer.parseInt throws NumberFormatException for null as well as for
                    // non-numeric text, so a missing topicId falls back to openExternal just like
                    // a bad one.
                    int topicId = Integer.parseInt(params.get("topicId"));
                    Intent intent = new Intent(topicDetailAction);
                    intent.putExtra("topicid", topicId);
                    context.startActivity(intent);
                } catch (NumberFormatException e) {
                    openExternal(url);
                    e.printStackTrace();
                }
            } else if (params.get("head").contains("news.app.example/touch/")) {
                // 资讯原文
                try {
                    int textId = Integer.parseInt(params.get("Textid"));
                    Intent intent = new Intent(informationDetailAction);
                    intent.putExtra("textid", textId);
                    context.startActivity(intent);
                } catch (NumberFormatException e) {
                    openExternal(url);
                    e.printStackTrace();
                }
            }
            else if (params.get("head").contains("www.app.example/source/")) {

                // 话题
                if(params.get("topicId")!=null){
                    // Here a missing topicId is checked explicitly and opened externally, while a
                    // present but non-numeric one is caught below.
                    try {
                        int topicId = Integer.parseInt(params.get("topicId"));
                        Intent intent = new Intent(topicDetailAction);
                        intent.putExtra("topicid", topicId);
                        context.startActivity(intent);
                    } catch (NumberFormatException e) {
                        openExternal(url);
                        e.printStackTrace();
                    }
                }else{
                    openExternal(url);
                }

            }else if (params.get("head").contains("club.app.example/")) {

                try {
                    // Reads the value stored under the empty key, which UrlParser produces only
                    // for a pair such as "=123". Otherwise parseInt gets null and the link opens
                    // externally.
                    int topicId = Integer.parseInt(params.get(""));
                    Intent intent = new Intent(fleamarketTopicAction);
                    intent.putExtra("topicid", topicId);
                    context.startActivity(intent);
                } catch (NumberFormatException e) {
                    openExternal(url);
                    e.printStackTrace();
                }

            }else if (params.get("head").contains("events.app.example/sjzt/")) {
                // 专题
                try {
                    int pageid = Integer.parseInt(params.get("pageid"));
                    if(pageid<100){// 专题id小于100时按外部链接打开
                        openExternal(url);
                    }else{
                        // Ids of 100 and up, such as pageid=100, open SpecialMainAct by explicit
                        // class, with the id in the extra "pageid".
                        Intent intent = new Intent(context, SpecialMainAct.class);
                        intent.putExtra("pageid", pageid);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }


                } catch (NumberFormatException e) {
                    openExternal(url);
                    e.printStackTrace();
                }
            } else {
                openExternal(url);
            }
        }
    }

    public void openExternal(String url) {
        try {
            // Every fallback path ends here; a failure is only printed.
            MessageUtils.openUrl(context, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
