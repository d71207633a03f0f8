/*
 * Binds a list of users to rows that show nick and user id, reusing recycled rows through
 * AccountViewHolder. Each bound row gets a fresh AccountItemClickListener carrying that row's
 * user, plus the phone and code given to the constructor, so a tap can open the password page.
 */
package com.solrano.login.adapter;

import android.app.Activity;
import android.content.Context;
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

/**
 * 帐号列表适配器
 * 
 */
public class AccountAdapter extends BaseAdapter {
    final Activity activity;
    public List<BaseUserBean> users;
    public LayoutInflater inflater;
    String code;
    String phone;
    public AccountAdapter(Activity activity, List<BaseUserBean> users, String phone, String code) {

        this.activity = activity;
        this.users = users;
        this.code = code;
        this.phone = phone;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() { 
        // A null list counts as zero rows, so the list view asks for no items.
        return (this.users == null) ? 0 : users.size();
    }

    @Override
    public Object getItem(int position) { 
        return users.get(position);
    }

    @Override
    public long getItemId(int position) { 
        // The position doubles as the id, so ids do not stay fixed when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) { 

        AccountViewHolder holder = null;
        ConsoleLog.println("---------------getview");
        // On first use a row is inflated and its looked-up TextView is stored in a holder as the
        // tag; a recycled row gets that holder back and skips findViewById.
        if (convertView == null){

            holder = new AccountViewHolder(this);

            convertView = inflater.inflate(LayoutRes.login_account_item, null);

            holder.nameView = (TextView)convertView.findViewById(ViewIds.id_username);

            convertView.setTag(holder);
        }else{ 
            holder = (AccountViewHolder)convertView.getTag();
        }

        BaseUserBean bean = this.users.get(position);

        if( bean != null ){
            ConsoleLog.println("  size: " + this.users.size());
            // For example, nick abc with userid 42 shows as abc(42).
            holder.nameView.setText(bean.nick + "(" + bean.userid +  ")");
            // Replaced on every bind so that a recycled row opens its current account, not the one
            // it showed before.
            convertView.setOnClickListener(new AccountItemClickListener(this, bean));
        }

        return convertView;
    }
}
