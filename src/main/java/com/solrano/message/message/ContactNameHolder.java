/*
 * Inflates the editable message item layout and keeps only its contact name text view. The lookup
 * runs in the constructor, so contactName is set as soon as the object exists.
 */
package com.solrano.message.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

class ContactNameHolder {
    final MessageDetailActivity owner;
    public TextView contactName;
    Context context;
    public ContactNameHolder(MessageDetailActivity activity, Context context) {
        this.owner = activity;
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent, so the view is detached. Nothing but the text
        // view found inside it is kept.
        View view = inflater.inflate(
                LayoutRes.solrano_pmsg_message_item_editable, null);
        contactName = (TextView) view
                .findViewById(ViewIds.message_contact_name_id);
    }
}
