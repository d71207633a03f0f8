/*
 * Runs one poll of the topic server for the registered apps and turns the answers into
 * notifications. Apps come from MsgCallbackManager and are deduplicated by appsid, keeping the
 * entry with the latest lastusingtime. The first pass covers only apps that are logged in and have
 * an applxt. It asks pushTopicCounter for each app's reply count and, when the count differs from
 * the one cached in service.sessionIndex, shows a notification and forwards the count to the app.
 * The second pass sends all positive appsids in one comma-separated request to pushTopicContent.
 * It shows a notification for each returned topic that service.handleTopicPush accepts. Exceptions
 * are caught per app and per topic, so one bad response does not stop the rest.
 */
package com.solrano.message.frame.service;

import android.text.TextUtils;

import com.solrano.message.lexunframemessageback.NotificationHelper;
import com.solrano.message.lexunframemessageback.TopicPushApi;
import com.solrano.message.lexunframemessageback.bean.MsgAppBean;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;
import com.solrano.message.lexunframemessageback.bean.TopicPushJsonBean;
import com.solrano.message.lexunframemessageback.bean.TopicReplyMsgBean;
import com.solrano.message.lexunframemessageback.bean.TopicReplyMsgJsonBean;
import com.solrano.message.lexunframeservice.control.MsgCallbackManager;

import java.util.HashMap;
import java.util.Map;

class NoticePollThread extends Thread {
	final CSolranoCommService service;
    NoticePollThread(CSolranoCommService service) {
        this.service = service;
    }

    @Override
    public void run() {
        super.run();
        try {
            Map<String, MsgAppBean> apps = MsgCallbackManager.getInstance().getAppMap();
            if (apps != null && apps.size() > 0) {
                Map<Integer, MsgAppBean> map = new HashMap<Integer, MsgAppBean>();
                for (MsgAppBean appBean : apps.values()) {
                    if (appBean == null || appBean.appsid <= 0 || appBean.appislogin == 0 || TextUtils.isEmpty(appBean.applxt))
                        continue;
                    // An existing entry for the same appsid wins unless this one has a strictly
                    // later lastusingtime. Example: times 100 then 100 keep the first entry; 100
                    // then 200 keep the second.
                    MsgAppBean bean = map.get(appBean.appsid);
                    if (bean != null && (bean == null || appBean.lastusingtime <= bean.lastusingtime))
                        continue;
                    map.put(appBean.appsid, appBean);
                }
                for (MsgAppBean appBean : map.values()) {
                    try {
                        TopicReplyMsgJsonBean result = TopicPushApi.pushTopicCounter(String.valueOf(appBean.appsid),
                                appBean.applxt);
                        if (result != null && result.result == 1 && result.replynoticelist != null
                                && result.replynoticelist.size() > 0) {
                            TopicReplyMsgBean bean = result.replynoticelist.get(0);
                            if (bean.noticecount > 0) {
                                // sessionIndex maps a package name to the last count shown, and a
                                // missing entry counts as 0.
                                Integer oldCount = service.sessionIndex.get(appBean.apppackagename);
                                oldCount = oldCount == null? 0 : oldCount;
                                // A notification fires only on change. Example: cached 3 and
                                // server 3 shows nothing; server 5 shows a notification and caches
                                // 5. A count of 0 in a non-empty list changes nothing.
                                if (oldCount != bean.noticecount) {
                                    NotificationHelper.getInstance(service.context).showNotification(3, appBean, bean);
                                    service.sessionIndex.put(appBean.apppackagename, bean.noticecount);
                                    MsgCallbackManager.getInstance(service.context).sendCountToApp(appBean.apppackagename,
                                            bean.noticecount);
                                }
                            }
                        } else {
                            // A successful reply with no notice list tells the app its count is 0,
                            // while sessionIndex keeps its old value.
                            if (result != null && result.result == 1) {
                                MsgCallbackManager.getInstance(service.context).sendCountToApp(appBean.apppackagename, 0);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Same deduplication as above, but login state and applxt are not checked, so more
                // apps may take part here.
                Map<Integer, MsgAppBean> contentMap = new HashMap<Integer, MsgAppBean>();
                for (MsgAppBean appBean : apps.values()) {
                    if (appBean == null || appBean.appsid <= 0)
                        continue;
                    MsgAppBean bean = contentMap.get(appBean.appsid);
                    if (bean != null && (bean == null || appBean.lastusingtime <= bean.lastusingtime))
                        continue;
                    contentMap.put(appBean.appsid, appBean);
                }
                if (contentMap.size() > 0) {
                    try {
                        StringBuilder sids = new StringBuilder();
                        // index leaves the comma off the last id, so ids 3, 7 and 9 become
                        // "3,7,9". The order follows HashMap iteration.
                        int index = 0;
                        for (Integer num : contentMap.keySet()) {
                            index++;
                            if (index < contentMap.size()) {
                                sids.append(num).append(",");
                            } else {
                                sids.append(num);
                            }
                        }
                        TopicPushJsonBean result = TopicPushApi.pushTopicContent(sids.toString());
                        if (result != null && result.result == 1 && result.topicnoticlist != null
                                && result.topicnoticlist.size() > 0) {
                            for (TopicPushBean bean : result.topicnoticlist) {
                                if (bean != null) {
                                    try {
                                        if (service.handleTopicPush(bean)) {
                                            // The app is looked up by bean.sid. If no entry
                                            // matches, null is passed to showNotification.
                                            NotificationHelper.getInstance(service.context).showNotification(2,
                                                    contentMap.get(bean.sid), bean);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
