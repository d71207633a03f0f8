/*
 * Receives message 5 with the user's MyInfoBean from LoadMyInfoRunnable, keeps it on the reward
 * fragment for the maxcent cap in checkInput, and shows the available score and a tip naming the
 * maximum reward.
 */
package com.solrano.sendtopic.post;

import android.os.Handler;
import android.os.Message;

import com.solrano.sjgslib.bean.MyInfoBean;

public class ScoreHandler extends Handler {
   final RewardScoreFragment owner;

   public ScoreHandler(RewardScoreFragment owner) {
       this.owner = owner;
   }

   @Override
   public void handleMessage(Message msg) {
       super.handleMessage(msg);
       // A wrong object type in msg.obj throws ClassCastException; that or any other exception is
       // only printed, leaving the views unchanged.
       try {
           if (msg.what == 5) {
               owner.myInfo = (MyInfoBean) msg.obj;
               System.out.println("   maxcent:" + owner.myInfo.maxcent + "   validcent:" + owner.myInfo.validcent
                       + "   rank:" + owner.myInfo.rank);
               owner.havePointText.setText("可用分:" + owner.myInfo.validcent + "分");
               String tips = "注意：奖励分不能超过" + owner.myInfo.maxcent + "分";
               owner.tipsText.setText(tips);
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
   }
}
