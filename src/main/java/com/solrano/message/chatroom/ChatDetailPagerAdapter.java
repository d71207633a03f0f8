/*
 * Two-page pager for the chat detail screen. Both page layouts are inflated once in the
 * constructor with the activity's inflater and kept in pages. They are then added to or removed
 * from the container as the pager requests. The activity's inflater must be set before this
 * adapter is built.
 */
package com.solrano.message.chatroom;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.parts.LayoutRes;

import java.util.List;

public class ChatDetailPagerAdapter extends PagerAdapter {
    final ChatRoomChatDetailAct activity;
    public List<View> pages = null;

    public ChatDetailPagerAdapter(ChatRoomChatDetailAct act) {
        this.activity = act;
        this.pages = new ChatDetailPageList(this);
        View view = this.activity.inflater.inflate(LayoutRes.solrano_pmsg_message_add_detail, null);
        this.pages.add(view);
        view = this.activity.inflater.inflate(LayoutRes.solrano_pmsg_meessage_add_detail_1, null);
        this.pages.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two views added in the constructor, so adding a page means
        // changing both places.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = this.pages.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
