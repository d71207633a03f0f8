/*
 * Shows the screen's push settings, one row per sender. Each row draws the nick and the sender id
 * as three text pieces, so a matched search keyword can be coloured apart from the rest. getView
 * builds or reuses a row and its holder, then bindItemView fills it from the item at that
 * position. Data is read from the screen's pushSettings list on each call and the adapter keeps no
 * copy, so the screen must notify the adapter after changing that list.
 */
package com.solrano.message.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.parts.ColorRes;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PushSettingAdapter extends BaseListAdapter {

    /**
     * Owning screen; its pushSettings list and searchKeyword are read on every bind.
     */
    final MessageUnreceiveActivity activity;

    /**
     * Captured from the first inflated row's default image. A new drawable is made from it for
     * each sender that gets no fixed icon, so rows do not share one drawable.
     */
    private Drawable.ConstantState defaultPhotoState;

    public PushSettingAdapter(MessageUnreceiveActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Fills the row, highlighting the search keyword inside the nick and the sender id.
     */
    public void bindItemView(int position, PushSettingViewHolder holder) {
        PushSettingBean item = (PushSettingBean) getItem(position);
        // A null item or holder leaves the row as it was.
        if (item != null && holder != null) {
            // A new listener is set on each bind, so a recycled row's button acts on the item it
            // now shows.
            holder.unreceiveButton.setOnClickListener(new PushItemClickListener(this, item));
            // With a keyword, each text is split into start, middle and end pieces. For nick
            // "abcde" and keyword "cd" there is no prefix or suffix match and index is 2, so the
            // start is "ab" in plain colour, the middle "cd" is highlighted and the end is "e".
            // Keyword "ab" gives a highlighted start "ab", middle "cde" and an empty end. Keyword
            // "de" gives an empty start, middle "abc" and a highlighted end.
            if (activity.searchKeyword != null) {
                String orignal = item.nick;
                if (orignal != null && orignal.contains(activity.searchKeyword)) {
                    int orignalLength = orignal.length();
                    int index;
                    if (orignal.startsWith(activity.searchKeyword)) {
                        holder.nameStart.setText(activity.searchKeyword);
                        holder.nameStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_text_hilight_color));
                        index = activity.searchKeyword.length();
                        // When the keyword is the whole nick, nothing follows it, so the middle is
                        // cleared.
                        if (index < orignal.length()) {
                            holder.nameMiddle.setText(orignal.substring(index));
                            holder.nameMiddle.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_chilk_white));
                        } else {
                            holder.nameMiddle.setText("");
                        }
                        holder.nameEnd.setText("");
                    } else if (orignal.endsWith(activity.searchKeyword)) {
                        holder.nameEnd.setText(activity.searchKeyword);
                        holder.nameEnd.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_text_hilight_color));
                        holder.nameMiddle.setText(orignal.substring(0, orignalLength - activity.searchKeyword.length()));
                        holder.nameMiddle.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_chilk_white));
                        holder.nameStart.setText("");
                    } else {
                        // In this branch the match is neither at the start nor at the end, so
                        // index is above 0 and text remains after the match. Both guarded writes
                        // therefore always run and overwrite the start and end pieces.
                        index = orignal.indexOf(activity.searchKeyword);
                        if (index != -1 && index > 0) {
                            holder.nameStart.setText(orignal.substring(0, index));
                            holder.nameStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_chilk_white));
                        }
                        holder.nameMiddle.setText(activity.searchKeyword);
                        holder.nameMiddle.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_text_hilight_color));
                        index = index + activity.searchKeyword.length();
                        if (index < orignal.length()) {
                            holder.nameEnd.setText(orignal.substring(index));
                            holder.nameEnd.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_chilk_white));
                        }
                    }
                } else {
                    // No match, or a null nick: the whole nick goes in the start piece, and the
                    // other two are cleared so a reused row shows nothing stale.
                    holder.nameStart.setText(orignal);
                    holder.nameStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_chilk_white));
                    holder.nameMiddle.setText("");
                    holder.nameEnd.setText("");
                }
                // The numeric sender id is turned into text and split by the same rules as the
                // nick, but its plain parts use the id colour.
                String pushSender = item.pushsender + "";
                if (pushSender != null && pushSender.contains(activity.searchKeyword)) {
                    int pushSenderLength = pushSender.length();
                    if (pushSender.startsWith(activity.searchKeyword)) {
                        holder.idStart.setText(activity.searchKeyword);
                        holder.idStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_text_hilight_color));
                        int index = activity.searchKeyword.length();
                        if (index < pushSender.length()) {
                            holder.idMiddle.setText(pushSender.substring(index));
                            holder.idMiddle.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_uster_id_chilk_white));
                        } else {
                            holder.idMiddle.setText("");
                        }
                        holder.idEnd.setText("");
                    } else if (pushSender.endsWith(activity.searchKeyword)) {
                        holder.idEnd.setText(activity.searchKeyword);
                        holder.idEnd.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_text_hilight_color));
                        holder.idMiddle.setText(pushSender.substring(0, pushSenderLength - activity.searchKeyword.length()));
                        holder.idMiddle.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_uster_id_chilk_white));
                        holder.idStart.setText("");
                    } else {
                        int index = pushSender.indexOf(activity.searchKeyword);
                        if (index != -1 && index > 0) {
                            holder.idStart.setText(pushSender.substring(0, index));
                            holder.idStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_uster_id_chilk_white));
                        }
                        holder.idMiddle.setText(activity.searchKeyword);
                        holder.idMiddle.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_text_hilight_color));
                        index = index + activity.searchKeyword.length();
                        if (index < pushSender.length()) {
                            holder.idEnd.setText(pushSender.substring(index));
                            holder.idEnd.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_uster_id_chilk_white));
                        }
                    }
                } else {
                    holder.idStart.setText(pushSender);
                    holder.idStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_uster_id_chilk_white));
                    holder.idMiddle.setText("");
                    holder.idEnd.setText("");
                }
            } else {
                // Without a keyword, the whole nick and the whole id each go in their start piece,
                // and the other pieces are cleared.
                holder.nameStart.setText(item.nick);
                holder.nameStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_chilk_white));
                holder.nameMiddle.setText("");
                holder.nameEnd.setText("");
                holder.idStart.setText(item.pushsender + "");
                holder.idStart.setTextColor(context.getResources().getColorStateList(ColorRes.leuxun_pmsg_uster_id_chilk_white));
                holder.idMiddle.setText("");
                holder.idEnd.setText("");
            }
            // The icon depends on the sender number. Exactly 9100 gets one fixed icon, any other
            // value under 10000 (say 500) gets a second icon, and larger values such as 12345 get
            // a fresh copy of the default photo, or no image if none was captured.
            if (item.pushsender == 9100) {
                holder.photo.setImageResource(DrawableResources.messager_icon90_xitongtongzhi);
            } else if (item.pushsender < 10000) {
                holder.photo.setImageResource(DrawableResources.messager_icon90_lexunkefu);
            } else {
                holder.photo.setImageDrawable(defaultPhotoState != null ? defaultPhotoState.newDrawable() : null);
            }
        }
    }

    @Override
    public int getCount() {
        // Falls back to the base adapter while the screen has no list.
        return activity.pushSettings != null ? activity.pushSettings.size() : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Positions past the end of the list also go to the base adapter instead of throwing.
        return activity.pushSettings != null && position < activity.pushSettings.size() ? activity.pushSettings.get(position) : super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View v = view;
        PushSettingViewHolder holder = new PushSettingViewHolder(this);
        // A row is inflated only when there is no view to recycle. Its views are looked up once
        // and kept in the holder stored as the view's tag, which later calls read back.
        if (v == null) {
            v = inflater.inflate(LayoutRes.solrano_pmsg_message_unreceive_item, null);
            holder.photo = (ImageView) v.findViewById(ViewIds.message_photo_id);
            // Only the first row that has an image sets the shared default.
            if (defaultPhotoState == null && holder.photo.getDrawable() != null) {
                defaultPhotoState = holder.photo.getDrawable().getConstantState();
            }
            holder.nameStart = (TextView) v.findViewById(ViewIds.message_user_name_id);
            holder.nameMiddle = (TextView) v.findViewById(ViewIds.message_user_name_id_1);
            holder.nameEnd = (TextView) v.findViewById(ViewIds.message_user_name_id_2);
            holder.idStart = (TextView) v.findViewById(ViewIds.message_user_id);
            holder.idMiddle = (TextView) v.findViewById(ViewIds.message_user_id_1);
            holder.idEnd = (TextView) v.findViewById(ViewIds.message_user_id_2);
            holder.unreceiveButton = (Button) v.findViewById(ViewIds.message_unreceive_id);
            v.setTag(holder);
        } else {
            holder = (PushSettingViewHolder) v.getTag();
        }
        // Binding runs for new and reused rows alike, so every text piece must be rewritten on
        // each call.
        bindItemView(position, holder);
        return v;
    }
}
