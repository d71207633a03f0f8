package com.solrano.message.adapter;

import com.solrano.romload.information.lxtc.adapter.BaseListAdapter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.message.entity.MessaageConversationBean;
import com.solrano.message.lexunframemessageback.bean.GroupBean;
import com.solrano.message.lexunframemessageback.dao.GroupDao;
import com.solrano.message.message.MessageConversationList;
import com.solrano.parts.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * List adapter for conversations; when a filter is set, name, user id and content are each split
 * across three TextViews so the matching part can be coloured.
 */
public class MessageConversationListAdapter extends BaseListAdapter {

    private DisplayImageOptions groupAvatarOptions;

    private DisplayImageOptions avatarOptions;

    private String filterText = null;

    List<MessaageConversationBean> sessions = null;

    /**
     * Content previews are cut to this many characters before display and matching, so text beyond
     * 15 characters is never searched.
     */
    private int maxContentLength = 15;

    public enum Mode {
        Normal, EditMode
    }

    Mode mode;

    public MessageConversationList conversationList = null;

    public MessageConversationListAdapter(Context context,
            List<MessaageConversationBean> sessions) {
        super(context);
        this.sessions = sessions;
        mode = Mode.Normal;
        avatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_admin_1)
                .displayer(new RoundedBitmapDisplayer(4)).showImageOnFail(R.drawable.default_admin_1)
                .cacheInMemory(true).cacheOnDisk(true).build();
        this.groupAvatarOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.messager_icon90_masstext)
                .displayer(new RoundedBitmapDisplayer(4)).showImageOnFail(R.drawable.messager_icon90_masstext)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode m) {
        mode = m;
    }

    /**
     * Fills one row. Views are reused, so every branch must set all three parts of each split
     * field, or text from an earlier row stays visible.
     */
    public void bindView(ConversationViewHolder holder, int position) {

        MessaageConversationBean bean = (MessaageConversationBean) getItem(position);
        if (bean != null) {
            
            if (mode == Mode.EditMode) {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(bean.isCheck);
                holder.checkBox.setOnClickListener(new ConversationCheckListener(this, bean, holder));
            } else {
                holder.checkBox.setVisibility(View.GONE);
            }

            String name = "";
            // isgroup == 1 takes the group name and icon from the local database; if no group row
            // exists the fixed group icon is shown and the nick is kept.
            if(bean.mSessionBean.isgroup == 1){
                GroupDao dao = new GroupDao(context);
                GroupBean gb = dao.getGroup(bean.mSessionBean.objuserid);
                if(gb != null){
                    ImageLoader.getInstance().displayImage(gb.groupicon, holder.photoView, groupAvatarOptions);
                    name = gb.groupname;
                }else{
                    holder.photoView.setImageResource(R.drawable.messager_icon90_masstext);
                }
                
                holder.photoView.setOnClickListener(new ConversationProfileClickListener(this, position));
                
            } else if (bean.mSessionBean.objuserid < 0) {
                holder.photoView.setImageResource(R.drawable.messager_icon90_masssend);
            } else if (bean.mSessionBean.objuserid == 9100) {
                holder.photoView.setImageResource(R.drawable.messager_icon90_xitongtongzhi);
            }else if (bean.mSessionBean.objuserid < 10000) {
                holder.photoView.setImageResource(R.drawable.messager_icon90_lexunkefu);
            } else {
                ImageLoader.getInstance().displayImage(bean.mSessionBean.userface, holder.photoView, avatarOptions);
                holder.photoView.setOnClickListener(new ConversationChatClickListener(this, position));
            }

            String tmpnn = bean.mSessionBean.objusernick;
            if(bean.mSessionBean.isgroup == 1 && !TextUtils.isEmpty(name)){
                tmpnn = name;
            }
            
            // Matching splits the text into before, match and after. Example: "abcde" with filter
            // "bc" gives "a", "bc", "de".
            if (filterText != null && filterText.length() != 0) {
                if (tmpnn != null && tmpnn.contains(filterText)) {
                    int index = 0;
                    int length = tmpnn.length();
                    // A leading match puts the filter in the first view, the rest in the second,
                    // and clears the third.
                    if (tmpnn.startsWith(filterText)) {
                        holder.nameView.setText(filterText);
                        holder.nameView.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        index = filterText.length();
                        if (index < tmpnn.length()) {
                            holder.nameView1.setText(
                                    tmpnn.substring(index));
                            holder.nameView1
                                    .setTextColor(context.getResources().getColorStateList(
                                            R.color.leuxun_pmsg_chilk_white));
                        } else {
                            holder.nameView1.setText("");
                        }

                        holder.nameView2.setText("");

                    } else if (tmpnn.endsWith(filterText)) {
                        holder.nameView2.setText(filterText);
                        holder.nameView2.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        holder.nameView1.setText(tmpnn
                                .substring(0, length - filterText.length()));
                        holder.nameView1
                                .setTextColor(context.getResources().getColorStateList(
                                        R.color.leuxun_pmsg_chilk_white));

                        holder.nameView.setText("");

                    } else {
                        // Middle match: the index is at least 1 here, since a match at 0 took the
                        // startsWith branch.
                        index = tmpnn.indexOf(filterText);
                        if (index != -1) {
                            if (index > 0) {
                                holder.nameView.setText(tmpnn.substring(0, index));
                                holder.nameView
                                        .setTextColor(context.getResources()
                                                .getColorStateList(
                                                        R.color.leuxun_pmsg_chilk_white));
                            }
                        }

                        holder.nameView1.setText(filterText);
                        holder.nameView1.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        index = index + filterText.length();
                        if (index < tmpnn.length()) {
                            holder.nameView2.setText(tmpnn.substring(index));
                            holder.nameView2
                                    .setTextColor(context.getResources().getColorStateList(
                                            R.color.leuxun_pmsg_chilk_white));
                        }
                    }

                } else {
                    // An empty or null nick falls back to the numeric id.
                    if (tmpnn == null || tmpnn.length() == 0) {
                        holder.nameView.setText(bean.mSessionBean.objuserid + "");
                    } else {
                        holder.nameView.setText(tmpnn);
                    }
                    holder.nameView.setTextColor(context.getResources().getColorStateList(
                            R.color.leuxun_pmsg_chilk_white));

                    holder.nameView1.setText("");
                    holder.nameView2.setText("");
                }

                String tmpuserid = bean.mSessionBean.objuserid + "";
                int length_userid = tmpuserid.length();
                // tmpuserid comes from string concatenation, so it is never null; the null check
                // has no effect.
                if (tmpuserid != null && tmpuserid.length() > 0
                        && tmpuserid.contains(filterText)) {
                    int index = 0;

                    if (tmpuserid.startsWith(filterText)) {
                        holder.userIdView.setText(filterText);
                        holder.userIdView.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        index = filterText.length();
                        if (index < length_userid) {
                            holder.userIdView1.setText(tmpuserid.substring(index));
                            holder.userIdView1
                                    .setTextColor(context.getResources().getColorStateList(
                                            R.color.leuxun_pmsg_uster_id_chilk_white));
                        } else {
                            holder.userIdView1.setText("");
                        }

                        holder.userIdView2.setText("");

                    } else if (tmpuserid.endsWith(filterText)) {
                        holder.userIdView2.setText(filterText);
                        holder.userIdView2.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        holder.userIdView1.setText(tmpuserid.substring(0, length_userid
                                - filterText.length()));
                        holder.userIdView1
                                .setTextColor(context.getResources().getColorStateList(
                                        R.color.leuxun_pmsg_uster_id_chilk_white));

                        holder.userIdView.setText("");

                    } else {
                        index = tmpuserid.indexOf(filterText);
                        if (index != -1) {
                            if (index > 0) {
                                holder.userIdView.setText(tmpuserid.substring(0, index));
                                holder.userIdView
                                        .setTextColor(context.getResources()
                                                .getColorStateList(
                                                        R.color.leuxun_pmsg_uster_id_chilk_white));
                            }
                        }

                        holder.userIdView1.setText(filterText);
                        holder.userIdView1.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        index = index + filterText.length();
                        if (index < tmpuserid.length()) {
                            holder.userIdView2.setText(tmpuserid.substring(index));
                            holder.userIdView2
                                    .setTextColor(context.getResources().getColorStateList(
                                            R.color.leuxun_pmsg_uster_id_chilk_white));
                        }
                    }

                } else {
                    // This id shows an empty user id field in both the filtered and plain paths.
                    if (bean.mSessionBean.objuserid == 1234567890) {
                        holder.userIdView.setText("");
                    } else {
                        holder.userIdView.setText(bean.mSessionBean.objuserid + "");
                    }
                    holder.userIdView.setTextColor(context.getResources().getColorStateList(
                            R.color.leuxun_pmsg_uster_id_chilk_white));

                    holder.userIdView1.setText("");
                    holder.userIdView2.setText("");
                }

                // content must not be null here, or length() throws; the exception is caught in
                // getView and the row is left part-bound.
                final String content = bean.mSessionBean.content.length() > maxContentLength ?
                        bean.mSessionBean.content.substring(0, maxContentLength) : bean.mSessionBean.content;

                String tmpcontent = content;
                int length_tmpcontent = tmpcontent.length();
                if (tmpcontent != null && tmpcontent.contains(filterText)) {
                    int index = 0;

                    if (tmpcontent.startsWith(filterText)) {
                        holder.subjectView.setText(filterText);
                        holder.subjectView.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        index = filterText.length();
                        if (index < length_tmpcontent) {
                            holder.subjectView1.setText(tmpcontent.substring(index));
                            holder.subjectView1
                                    .setTextColor(context.getResources().getColorStateList(
                                            R.color.leuxun_pmsg_text_middle_chilk_white));
                        } else
                            holder.subjectView1.setText("");

                        holder.subjectView2.setText("");

                    } else if (tmpcontent.endsWith(filterText)) {
                        holder.subjectView2.setText(filterText);
                        holder.subjectView2.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        holder.subjectView1.setText(tmpcontent.substring(0, length_tmpcontent
                                - filterText.length()));
                        holder.subjectView1
                                .setTextColor(context.getResources().getColorStateList(
                                        R.color.leuxun_pmsg_text_middle_chilk_white));

                        holder.subjectView.setText("");

                    } else {
                        index = tmpcontent.indexOf(filterText);
                        if (index != -1) {
                            if (index > 0) {
                                holder.subjectView.setText(tmpcontent.substring(0, index));
                                holder.subjectView
                                        .setTextColor(context.getResources()
                                                .getColorStateList(
                                                        R.color.leuxun_pmsg_text_middle_chilk_white));
                            }
                        }

                        holder.subjectView1.setText(filterText);
                        holder.subjectView1.setTextColor(context.getResources().getColorStateList(
                                R.color.leuxun_pmsg_text_hilight_color));

                        index = index + filterText.length();
                        if (index < tmpcontent.length()) {
                            holder.subjectView2.setText(tmpcontent.substring(index));
                            holder.subjectView2
                                    .setTextColor(context.getResources().getColorStateList(
                                            R.color.leuxun_pmsg_text_middle_chilk_white));
                        }
                    }
                } else {
                    holder.subjectView.setText(content);
                    holder.subjectView.setTextColor(context.getResources().getColorStateList(
                            R.color.leuxun_pmsg_text_middle_chilk_white));
                    
                    holder.subjectView1.setText("");
                    holder.subjectView2.setText("");
                }
            } else {
                final String content = bean.mSessionBean.content.length() > maxContentLength ?
                        bean.mSessionBean.content.substring(0, maxContentLength) : bean.mSessionBean.content;
                
                if (tmpnn == null || tmpnn.length() == 0) {
                    holder.nameView.setText(bean.mSessionBean.objuserid + "");
                } else {
                    holder.nameView.setText(tmpnn);
                }
                holder.nameView.setTextColor(context.getResources().getColorStateList(
                        R.color.leuxun_pmsg_chilk_white));

                holder.nameView1.setText("");
                holder.nameView2.setText("");

                if (bean.mSessionBean.objuserid == 1234567890) {
                    holder.userIdView.setText("");
                } else {
                    holder.userIdView.setText(bean.mSessionBean.objuserid + "");
                }
                holder.userIdView.setTextColor(context.getResources().getColorStateList(
                        R.color.leuxun_pmsg_uster_id_chilk_white));

                holder.userIdView1.setText("");
                holder.userIdView2.setText("");

                holder.subjectView.setText(content);
                holder.subjectView.setTextColor(context.getResources().getColorStateList(
                        R.color.leuxun_pmsg_text_middle_chilk_white));

                holder.subjectView1.setText("");
                holder.subjectView2.setText("");
            }

            if (bean.mSessionBean.msgcount > 0) {
                holder.unreadCountView.setVisibility(View.VISIBLE);
                holder.unreadCountView.setText(bean.mSessionBean.msgcount + "");
            } else {
                holder.unreadCountView.setVisibility(View.GONE);
            }
            
            // Negative ids always end with an empty user id, overriding whatever the filter
            // branches wrote.
            if (bean.mSessionBean.objuserid < 0) {
                holder.userIdView.setText("");
                holder.userIdView1.setText("");
                holder.userIdView2.setText("");
            }
            
            try {
                // kk is the 1–24 hour of day, so midnight shows as 24:00. Any format failure
                // leaves the previous row's date in place.
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd kk:mm");
                String date = sdf.format(bean.mSessionBean.updatetime);
                holder.dateView.setText(date.toString());
            } catch (Exception e) {
            }

            // Id 9100 always shows an empty subject, after all the filter handling.
            if (bean.mSessionBean.objuserid == 9100) {
                holder.subjectView.setText("");
                holder.subjectView1.setText("");
                holder.subjectView2.setText("");
            }
        }
    }

    /**
     * null or an empty string turns highlighting off.
     */
    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    @Override
    public int getCount() {
        // With no list, the base class decides the count and the items.
        return sessions != null ? sessions.size() : super.getCount();
    }

    @Override
    public Object getItem(int position) {
        return sessions != null && position < sessions.size() && position >= 0 ? sessions
                .get(position) : super.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is built and the views are looked up on every call, since no tag is stored;
        // both branches do the same lookups.
        ConversationViewHolder holder = new ConversationViewHolder(this);
        try {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.solrano_pmsg_message_coversation_list_item,
                        null);

                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.message_check_view_id);
                holder.photoView = (ImageView) convertView
                        .findViewById(R.id.message_photo_id);
                holder.unreadCountView = (TextView) convertView
                        .findViewById(R.id.message_unread_num_id);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.message_user_name_id);
                holder.nameView1 = (TextView) convertView
                        .findViewById(R.id.message_user_name_id_1);
                holder.nameView2 = (TextView) convertView
                        .findViewById(R.id.message_user_name_id_2);

                holder.userIdView = (TextView) convertView.findViewById(R.id.message_user_id);
                holder.userIdView1 = (TextView) convertView
                        .findViewById(R.id.message_user_id_1);
                holder.userIdView2 = (TextView) convertView
                        .findViewById(R.id.message_user_id_2);
                holder.subjectView = (TextView) convertView.findViewById(R.id.message_subject_id);
                holder.subjectView1 = (TextView) convertView
                        .findViewById(R.id.message_subject_id_1);
                holder.subjectView2 = (TextView) convertView
                        .findViewById(R.id.message_subject_id_2);
                holder.dateView = (TextView) convertView.findViewById(R.id.message_date_id);
                holder.pictureView = (ImageView) convertView
                        .findViewById(R.id.message_coversation_pic_id);
            } else {
                holder.checkBox = (CheckBox) convertView
                        .findViewById(R.id.message_check_view_id);
                holder.photoView = (ImageView) convertView
                        .findViewById(R.id.message_photo_id);
                holder.unreadCountView = (TextView) convertView
                        .findViewById(R.id.message_unread_num_id);
                holder.nameView = (TextView) convertView
                        .findViewById(R.id.message_user_name_id);
                holder.nameView1 = (TextView) convertView
                        .findViewById(R.id.message_user_name_id_1);
                holder.nameView2 = (TextView) convertView
                        .findViewById(R.id.message_user_name_id_2);

                holder.userIdView = (TextView) convertView.findViewById(R.id.message_user_id);
                holder.userIdView1 = (TextView) convertView
                        .findViewById(R.id.message_user_id_1);
                holder.userIdView2 = (TextView) convertView
                        .findViewById(R.id.message_user_id_2);
                holder.subjectView = (TextView) convertView.findViewById(R.id.message_subject_id);
                holder.subjectView1 = (TextView) convertView
                        .findViewById(R.id.message_subject_id_1);
                holder.subjectView2 = (TextView) convertView
                        .findViewById(R.id.message_subject_id_2);
                holder.dateView = (TextView) convertView.findViewById(R.id.message_date_id);
                holder.pictureView = (ImageView) convertView
                        .findViewById(R.id.message_coversation_pic_id);
            }
            bindView(holder, position);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return convertView;
    }

}
