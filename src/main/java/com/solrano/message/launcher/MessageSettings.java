/*
 * Reads and writes per-app message settings through MsgAppSettingDao, keyed by the package name
 * passed as appID. Each call builds its own DAO. Getters look up the record and return one field.
 * When there is no record or the lookup throws, they return a default: 0, or "00:00" for the time
 * fields. Setters call updateField with a numeric field code, a text argument, an int argument and
 * a trailing 0. They print any exception and return nothing, so a failed write is silent.
 */
package com.solrano.message.launcher;

import android.content.Context;

import com.solrano.message.lexunframemessageback.bean.MsgAppBean;
import com.solrano.message.lexunframemessageback.dao.MsgAppSettingDao;

public class MessageSettings {
    /**
     * Returns the record's ispushfriendmsg, or 0 when the record is missing or the DAO throws.
     */
    public static int isPushFriendMsg(Context context,String appID){
        int ret=0;
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b!=null){
                ret=b.ispushfriendmsg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Uses field code 1, with an empty text argument and the flag as the int argument.
     */
    public static void setPushFriendMsg(int ispushfriendmsg,Context context,String appID){
        try {
             new MsgAppSettingDao(context).updateField(appID, 1, "", ispushfriendmsg,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Here the message goes in as the text argument under field code 5, with 0 as the int
     * argument.
     */
    public static void sendAppMessage(Context context,String msg,String appID){
        try {
             new MsgAppSettingDao(context).updateField(appID, 5, msg, 0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns ispushallday, or 0 when the record is missing or the lookup fails.
     */
    public static int isPushAllDay(Context context,String appID){
        int ret=0;
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b!=null){
                ret=b.ispushallday;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Field code 4 takes the flag as the int argument.
     */
    public static void setPushAllDay(int ispushallday,Context context,String appID){
        try {
             new MsgAppSettingDao(context).updateField(appID, 4, "", ispushallday,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same call shape as sendAppMessage but with field code 6.
     */
    public static void sendAppNotice(Context context,String msg,String appID){
        try {
             new MsgAppSettingDao(context).updateField(appID, 6, msg, 0,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * "00:00" covers a missing record or an exception; an existing record's value is returned as
     * is, even when it is null.
     */
    public static String getPushOnTimeStart(Context context,String appID){
        String ret="00:00";
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b==null){
            }else{
                ret=b.pushontimestart;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * The int goes in as the int argument, with empty text; a failure is only printed.
     */
    public static void setPushOnTimeStart(int pushontimestart,Context context,String appID){
        try {
             // Field code 7 writes the sound flag (iswithshound), the column isWithShound reads.
             new MsgAppSettingDao(context).updateField(appID, 7, "", pushontimestart,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same defaults as getPushOnTimeStart, returning the stored end value unchanged.
     */
    public static String getPushOnTimeEnd(Context context,String appID){
        String ret="00:00";
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b==null){
            }else{
                ret=b.pushontimeend;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Hands the int to updateField as its int argument, with empty text.
     */
    public static void setPushOnTimeEnd(int pushontimeend,Context context,String appID){
        try {
             // Field code 8 writes the shake flag (iswithshake), the column isWithShake reads.
             new MsgAppSettingDao(context).updateField(appID, 8, "", pushontimeend,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 通知声音开关
     * @param context
     * @param appID
     * @return
     */
    public static int isWithShound(Context context,String appID){
        // 0 is the answer for a missing record or a failed lookup.
        int ret=0;
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b!=null){
                ret=b.iswithshound;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * The int becomes the int argument with empty text; nothing reports whether the write worked.
     */
    public static void setWithShound(int iswithshound,Context context,String appID){
        try {
             // Field code 13 writes the auto-image flag (isatuoimg), the column isAutoImg reads.
             new MsgAppSettingDao(context).updateField(appID, 13, "", iswithshound,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 通知震动开关
     * @param context
     * @param appID
     * @return
     */
    public static int isWithShake(Context context,String appID){
        // Stays 0 unless a record for appID is found and read without error.
        int ret=0;
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b!=null){
                ret=b.iswithshake;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Passes the int as the int argument, with an empty text argument.
     */
    public static void setWithShake(int iswithshake,Context context,String appID){
        try {
             // Field code 2 writes the topic-reply flag, the column isPushTopicReply reads.
             new MsgAppSettingDao(context).updateField(appID, 2, "", iswithshake,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 自动显示图片开关
     * @param context
     * @param appID
     * @return
     */
    public static int isAutoImg(Context context,String appID){
        // Reads the record's isatuoimg field, defaulting to 0.
        int ret=0;
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b!=null){
                ret=b.isatuoimg;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * The int is passed unchanged as the int argument, with empty text.
     */
    public static void setAutoImg(int isatuoimg,Context context,String appID){
        try {
             // Field code 3 writes the topic-send flag, the column isPushTopSend reads.
             new MsgAppSettingDao(context).updateField(appID, 3, "", isatuoimg,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 推送我发表的贴子的回复
     * @param context
     * @param appID
     * @return
     */
    public static int isPushTopicReply(Context context,String appID){
        // Reads ispushtopicreply, falling back to 0 on a missing record or an exception.
        int ret=0;
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b!=null){
                ret=b.ispushtopicreply;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * Reads ispushtopisend, falling back to 0 on a missing record or an exception.
     */
    public static int isPushTopSend(Context context,String appID){
        int ret=0;
        try {
            MsgAppBean b=new MsgAppSettingDao(context).getByPackageName(appID);
            if(b!=null){
                ret=b.ispushtopisend;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
