/*
 * Turns typed recipient ids into contact chips when the contact input loses focus, and sets
 * deleteArmed when it gains focus. Each id is checked against the friend relation and the block
 * table before it is added.
 */
package com.solrano.message.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrano.common.config.AppConfig;
import com.solrano.message.friendlib.dao.FriendRelation;
import com.solrano.message.lexunframemessageback.dao.BlackUserTable;

class ContactInputFocusListener implements View.OnFocusChangeListener {
    final MessageDetailActivity activity;

    ContactInputFocusListener(MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String text = activity.contactInput.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Ids may be separated by ASCII comma, semicolon, full-width comma or period. For
            // "12345,abc,99" only 12345 can become a chip: "abc" fails to parse and the catch
            // drops it, and 99 is below 10000 and skipped.
            String[] items = text.split("[,;，.]");
            if (items != null && items.length > 0) {
                for (String item : items) {
                    try {
                        int id = Integer.parseInt(item);
                        if (id < 10000) {
                            continue;
                        }
                        FriendRelation fr = new FriendRelation(activity.context);
                        int type = fr.getRelationType(AppConfig.userId, id);
                        // A relation type of 2, or a positive isBlack count, rejects the id with a
                        // toast instead of adding it.
                        if (type == 2) {
                            String n = id + "";
                            Toast.makeText(activity.context, n + "已经在你的黑名单列表里，请先解除黑名单！", Toast.LENGTH_SHORT).show();
                            continue;
                        }
                        BlackUserTable but = new BlackUserTable(activity.context);
                        if (but.isBlack(AppConfig.userId, id) > 0) {
                            String n = id + "";
                            Toast.makeText(activity.context, n + "已经在你消息屏蔽列表里，请先解除屏蔽！", Toast.LENGTH_SHORT).show();
                            continue;
                        }
                        activity.addContactChip("", id, "");
                        // The input is cleared and deleteArmed is reset after each accepted id.
                        activity.contactInput.setText("");
                        activity.deleteArmed = false;
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            activity.deleteArmed = true;
        }
    }
}
