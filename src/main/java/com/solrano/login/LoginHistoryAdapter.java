/*
 * List adapter that shows saved login records as avatar-and-nickname rows for LoginAct. It works
 * directly on the list it is given, which HistoryDeleteListener also edits. Each bound row gets
 * fresh listeners: tap to log in with that record, long-press to reveal the delete button, and
 * delete to remove it.
 */
package com.solrano.login;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.loginlib.bean.LoginRecordBean;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

public class LoginHistoryAdapter extends BaseAdapter {
    final LoginAct activity;
    LayoutInflater mInflater;
    List<LoginRecordBean> loginRecordBeans;

    /**
     * The list is kept by reference, so removals made through loginRecordBeans show up in
     * getCount.
     */
    public LoginHistoryAdapter(LoginAct activity, List objects) {
        this.activity = activity;
        this.loginRecordBeans = objects;
        mInflater = LayoutInflater.from(activity.appContext);
    }

    @Override
    public int getCount() {
        return loginRecordBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryViewHolder holder;
        Log.d("HeadIconAdapter", position + "   position");
        LoginRecordBean record = null;
        // Only a newly inflated row builds a holder; a recycled row reuses the one stored in its
        // tag.
        if (convertView == null) {
            holder = new HistoryViewHolder(this);
            convertView = mInflater.inflate(LayoutRes.login_login_history_item,
                    null);
            holder.headImage = (ImageView) convertView.findViewById(ViewIds.login_img_user_head);
            holder.deleteButton = (ImageButton) convertView.findViewById(ViewIds.login_ico_delete_history_id);
            holder.nickText = (TextView) convertView.findViewById(ViewIds.login_text_user_nickname);
            convertView.setTag(holder);
        }
        record = loginRecordBeans.get(position);
        holder = (HistoryViewHolder) convertView.getTag();
        //用户名昵称显示不超过4个字
        String nick = record.nick;
        // Nicknames of five or more characters are cut to their first four, e.g. "abcdef" shows as
        // "abcd".
        if (nick.length() < 5) {
            holder.nickText.setText(nick);
        } else {
            nick = nick.substring(0, 4);
            holder.nickText.setText(nick);
        }
        //设置默认隐藏
        holder.deleteButton.setVisibility(View.GONE);
        holder.headImage.setBackgroundDrawable(record.avatar);
        // New listeners are attached on every bind, so a recycled row acts on its current record
        // and position rather than the one it first showed.
        holder.headImage.setOnClickListener(new HistoryItemClickListener(this, record));
        holder.deleteButton.setOnClickListener(new HistoryDeleteListener(this, record, position));
        holder.headImage.setOnLongClickListener(new HistoryItemLongClickListener(this, holder));

        return convertView;
    }
}
