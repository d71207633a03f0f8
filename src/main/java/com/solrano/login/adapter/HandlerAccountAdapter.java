/*
 * Binds users to rows the same way AccountAdapter does. A tap, however, posts the chosen user to
 * the Handler given at construction instead of starting an activity, so whoever owns that Handler
 * decides what happens.
 */
package com.solrano.login.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.common.util.ConsoleLog;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

public class HandlerAccountAdapter extends BaseAdapter {
    private final Activity activity;
    public List<BaseUserBean> users;
    public  LayoutInflater inflater;
    Handler handler;
    public HandlerAccountAdapter(Activity activity, List<BaseUserBean> users, Handler handler) {

        this.activity = activity;
        this.users = users;
        this.handler = handler;

        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return (this.users == null) ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HandlerAccountViewHolder holder = null;
        ConsoleLog.println("---------------getview");
        // New rows are inflated and tagged with a holder; recycled rows get their holder back from
        // the tag.
        if (convertView == null){

            holder = new HandlerAccountViewHolder(this);

            convertView = inflater.inflate(LayoutRes.login_account_item, null);

            holder.nameView = (TextView)convertView.findViewById(ViewIds.id_username);

            convertView.setTag(holder);
        }else{
            holder = (HandlerAccountViewHolder)convertView.getTag();
        }

        BaseUserBean bean = this.users.get(position);

        if( bean != null ){
            ConsoleLog.println("  size: " + this.users.size());
            // Row text is the nick followed by the user id in brackets, e.g. abc(42).
            holder.nameView.setText(bean.nick + "(" + bean.userid +  ")");
            // Rebound each time so that a recycled row posts its current user, not the one it held
            // before.
            convertView.setOnClickListener(new HandlerItemClickListener(this, bean));
        }

        return convertView;
    }
}
