/*
 * Opens the target of a tapped pushed-topic row, chosen by the item's typeid: 1 opens a topic
 * detail screen, 2 opens the content as a web page and 3 opens a special page list. Each target is
 * started through an intent action built from a route prefix plus the package name. Any other
 * typeid, or empty content for types 1 and 2, does nothing.
 */
package com.solrano.message.message;

import com.solrano.common.util.ToastUtils;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.lexunframeservice.control.RouteNames;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;

class TopicPushItemClickListener implements AdapterView.OnItemClickListener {

    final PushtopicListAct activity;

    TopicPushItemClickListener(PushtopicListAct act) {
        this.activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Lookup errors, such as a position outside topics, fall to the outer catch, and the
            // click does nothing.
            TopicPushBean info = (TopicPushBean) activity.topics.get(position);
            if (info != null) {
                //帖子详情
                if (info.typeid == 1 && !TextUtils.isEmpty(info.content)) {
                    Intent intent = new Intent(RouteNames.topicDetailPrefix + activity.context.getPackageName());
                    // Content that is not a number leaves the topic id at 0 instead of stopping
                    // the launch.
                    int tasktopicId = 0;
                    try {
                        tasktopicId = Integer.parseInt(info.content);
                    } catch (Exception e) {
                    }
                    intent.putExtra("topicid", tasktopicId);
                    activity.startActivity(intent);
                } else if (info.typeid == 2 && !TextUtils.isEmpty(info.content)) {
                    try {
                      Intent intent = new Intent(RouteNames.webViewOpenPrefix + activity.context.getApplicationContext().getPackageName());
                      // When an app type is set, it is added as the lxt query parameter, with & if
                      // the URL already has a query and ? otherwise; for example "a?b=1" becomes
                      // "a?b=1&lxt=T". The result is written back into the item's content.
                      if (!TextUtils.isEmpty(AppConfig.appType)) {
                          if (info.content.contains("?")) {
                              info.content += "&lxt=" + AppConfig.appType;
                          } else {
                              info.content += "?lxt=" + AppConfig.appType;
                          }
                      }
                      intent.putExtra("url", info.content);
                      activity.startActivity(intent);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    // 专题列表
                } else if (info.typeid == 3 && info.id > 0) {
                    try {
                        Intent intent = new Intent(RouteNames.specialPrefix + activity.getPackageName());
                        // Here the check is on id, not content; content that does not parse as a
                        // page id shows a failure toast.
                        intent.putExtra("pageid", Integer.parseInt(info.content));
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showShortToast(activity.context, "获取专题数据失败");
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
