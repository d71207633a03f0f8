/*
 * Adapts a list of MessageUserBean entries into list rows that show an avatar, a nickname, the
 * user id, an unread count and, in edit mode, a checkbox. getView inflates or reuses a row,
 * collects its child views by id into a new UserViewHolder, and passes it to bindView. bindView
 * reads the bean for that position and sets the background, checkbox, badge, texts and avatar. The
 * list and mode are fixed at construction, and the shown code only reads them. Each row's
 * background compares its user id with the global AppConfig.userId, so backgrounds follow whoever
 * is logged in when the row is bound.
 */
package com.solrano.message.adapter;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.message.entity.MessageUserBean;
import com.solrano.parts.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MessageUserAdapter extends BaseListAdapter {

    /**
     * Backing rows. This may be null, and getCount then reports an empty list.
     */
    private List<MessageUserBean> users;

    private DisplayImageOptions avatarOptions;

    /**
     * Fixed at construction. bindView uses it to decide whether selection checkboxes can appear.
     */
    private Mode mode;

    public enum Mode {
        Normal, EditMode
    };

    /**
     * avatarOptions is never set here, so avatars load with the image loader's defaults.
     */
    protected MessageUserAdapter(Context context, List<MessageUserBean> users, Mode mode) {
        super(context);
        this.users = users;
        this.mode = mode;
    }

    /**
     * Fills one row from the bean at position. If getItem returns null, the holder's views are
     * left untouched, so a recycled row keeps its previous content.
     */
    public void bindView(UserViewHolder holder, int position) {
        MessageUserBean bean = (MessageUserBean) getItem(position);
        if (bean != null) {
            // The row whose user id equals the logged-in AppConfig.userId gets a distinct
            // drawable, and every other row gets the normal list background. Both branches set a
            // background, so a recycled row never keeps the wrong one.
            if (AppConfig.userId == bean.mMessageUser.userid) {
                holder.rootView
                        .setBackgroundDrawable(context
                                .getResources()
                                .getDrawable(
                                        R.drawable.leuxun_pmsg_message_user_item_drawable));
            } else {
                holder.rootView.setBackgroundDrawable(context
                        .getResources()
                        .getDrawable(
                                R.drawable.leuxun_pmsg_message_user_list_item_bg_drawable));
            }

            if (mode == Mode.EditMode) {
                // A row whose user is its own main user cannot be selected, so its checkbox is
                // hidden. Other rows show the checkbox with the bean's isCheck state and get a new
                // UserCheckListener built from this adapter, the bean and the holder.
                if(bean.mMessageUser.mainuserid == bean.mMessageUser.userid){
                    holder.checkBox.setVisibility(View.GONE);
                    
                }else{
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(bean.isCheck);
                    
                    holder.checkBox.setOnClickListener(new UserCheckListener(this, bean, holder));
                    
                }
                
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }
            
            // The badge shows only for positive counts. For example, msgcount 3 displays "3",
            // while 0 or a negative value hides the badge.
            if (bean.mMessageUser.msgcount > 0) {
                holder.unreadCountView.setVisibility(View.VISIBLE);
                holder.unreadCountView.setText(bean.mMessageUser.msgcount + "");
            } else {
                holder.unreadCountView.setVisibility(View.GONE);
            }

            holder.nickView.setText(bean.mMessageUser.nick);
            // statusView displays the numeric user id as text.
            holder.statusView.setText(bean.mMessageUser.userid + "");

            try{
                ImageLoader.getInstance().displayImage(bean.mMessageUser.userface, holder.headView, avatarOptions);
            }catch(OutOfMemoryError error){
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().displayImage(bean.mMessageUser.userface, holder.headView, avatarOptions);
                error.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A null list or a position outside 0..size-1 defers to BaseListAdapter's getItem.
        return users != null && position < users.size()
                && position >= 0 ? users.get(position) : super
                .getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made on every call and never stored on the view. Child views are
        // therefore looked up by id each time, for new and recycled rows alike.
        UserViewHolder holder = new UserViewHolder(this);

        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.solrano_pmsg_message_user_list_item, null);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.message_check_view_id);
            holder.headView = (ImageView) convertView.findViewById(R.id.message_photo_id);
            holder.unreadCountView = (TextView) convertView.findViewById(R.id.message_unread_num_id);
            holder.nickView = (TextView) convertView.findViewById(R.id.message_user_name_id);
            holder.statusView = (TextView) convertView.findViewById(R.id.message_user_id);
            holder.rootView = convertView.findViewById(R.id.message_user_item_id);
        } else {
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.message_check_view_id);
            holder.headView = (ImageView) convertView.findViewById(R.id.message_photo_id);
            holder.unreadCountView = (TextView) convertView.findViewById(R.id.message_unread_num_id);
            holder.nickView = (TextView) convertView.findViewById(R.id.message_user_name_id);
            holder.statusView = (TextView) convertView.findViewById(R.id.message_user_id);
            holder.rootView = convertView.findViewById(R.id.message_user_item_id);
        }

        bindView(holder, position);

        return convertView;
    }

}
