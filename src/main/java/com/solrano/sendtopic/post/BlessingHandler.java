/*
 * Receives message 5 with the user's MyInfoBean from LoadBlessingInfoRunnable, stores it on the
 * blessing fragment for the score bound in checkInput, and shows the available score and a tip.
 */
package com.solrano.sendtopic.post;

import android.os.Handler;
import android.os.Message;

import com.solrano.sjgslib.bean.MyInfoBean;

public class BlessingHandler extends Handler {
   final BlessingFragment owner;
   public BlessingHandler(BlessingFragment owner) {
       this.owner = owner;
   }
   @Override
   public void handleMessage(Message msg) {
       super.handleMessage(msg);
       // Any other message code is ignored.
       if (msg.what == 5) {
           owner.myInfo = (MyInfoBean) msg.obj;
           owner.havePointText.setText("可用分:" + owner.myInfo.validcent + "分");
           String tips = "注意：祝福分和乐币每次回复后随机获得";
           owner.tipsText.setText(tips);
       }
   }
}
