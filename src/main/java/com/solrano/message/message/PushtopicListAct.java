/*
 * Lists the pushed topics stored locally for the current soft id. onCreate sets the layout, then
 * calls initViews, bindBackListener and initHeadIcon in that order. The last two use listView, so
 * initViews must run first. initHeadIcon creates the adapter over the shared topics list and then
 * fills that list.
 */
package com.solrano.message.message;

import android.os.Bundle;
import android.widget.ListView;

import com.solrano.common.soft.SoftInfo;
import com.solrano.message.adapter.TopicPushAdapter;
import com.solrano.message.lexunframemessageback.bean.TopicPushBean;
import com.solrano.message.lexunframemessageback.dao.TopicPushDao;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息 - 话题推送列表
 */
public class PushtopicListAct extends MessageBaseActivity
{
    /**
     * 列表
     */
    private ListView listView;

    /**
     * 列表适配器
     */
    TopicPushAdapter adapter;

    /**
     * 每页条数
     */
    private int pageSize = 20;

    /**
     * 当前列表数据
     */
    List<TopicPushBean> topics = new ArrayList<TopicPushBean>();

    /**
     * 构造函数
     */
    public PushtopicListAct()
    {
    }

    /**
     * 加载消息列表数据
     */
    private void loadTopics()
    {
        // The soft id is parsed with Integer.parseInt, which throws NumberFormatException if it is
        // not numeric; a null result leaves the list unchanged.
        TopicPushDao dao = new TopicPushDao(context);
        int sid = Integer.parseInt(SoftInfo.getSoftId());
        List<TopicPushBean> beans = dao.getTopicPushListBySid(sid);
        if (beans != null)
        {
            // Appends rather than replaces, so a second call would add the same rows twice.
            topics.addAll(beans);
            // The adapter wraps topics itself, so this notification is enough to redraw the rows.
            adapter.notifyDataSetChanged();
        }
    }

    /* (non-Javadoc)
     * @see com.solrano.message.message.MessageBaseActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle arg0)
    {
        super.onCreate(arg0);
        this.setContentView(LayoutRes.solrano_pmsg_message_push_topic_main);
        this.initViews();
        this.bindBackListener();
        this.initHeadIcon();
    }

    /* (non-Javadoc)
     * @see com.solrano.message.message.MessageBaseActivity#initViews()
     */
    @Override
    protected void initViews()
    {
        super.initViews();
        listView = (ListView) findViewById(ViewIds.push_list);
    }

    /* (non-Javadoc)
     * @see com.solrano.message.message.MessageBaseActivity#bindBackListener()
     */
    @Override
    protected void bindBackListener()
    {
        super.bindBackListener();
        // Both listeners receive this activity.
        listView.setOnItemClickListener(new TopicPushItemClickListener(this));
        listView.setOnItemLongClickListener(new TopicPushItemLongClickListener(this));
    }

    /* (non-Javadoc)
     * @see com.solrano.message.message.MessageBaseActivity#initHeadIcon()
     */
    @Override
    protected void initHeadIcon()
    {
        super.initHeadIcon();
        // The adapter must exist before loadTopics, which notifies it.
        adapter = new TopicPushAdapter(context, topics);
        listView.setAdapter(adapter);
        this.loadTopics();
    }
}
