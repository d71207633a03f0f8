/*
 * Main-thread handler that routes editor events by message code. Codes 1 and 2 come from
 * SoftKeyboardChangeListener when the keyboard hides or shows, and 2 also refreshes both
 * attachment lists. Code 10 deletes an attachment by path, and 111 rebinds the attachment list.
 * Other codes, including 3, are ignored.
 */
package com.solrano.sendtopic.post;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrano.sendtopic.bean.CAPP;

public class InputStateHandler extends Handler {
    final GeneralTopicEditor owner;
    public InputStateHandler(GeneralTopicEditor owner) {
        this.owner = owner;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) { // 输入法隐藏
            owner.onInputHidden();
            System.out.println("INPUT_HINDE ");
        }
        else if (msg.what == 2) { // 输入法显示
            owner.onInputShown();
            System.out.println("INPUT_SHOW ");
            owner.refreshLocalList();
            owner.refreshNetList();

        }
        else if (msg.what == 10) { // 删除附件
            try {
                // msg.obj must be the attachment path; it is removed from the article's map and
                // the upload list before both lists are refreshed, so the lists are rebuilt
                // without it.
                String path = (String) msg.obj;
                Log.v(owner.tag, "delete:  " + path);
                owner.article.adjunctMap.remove(path);
                CAPP.removeUploadList(path);
                owner.refreshList(owner.localList, owner.localAdapter);
                owner.refreshList(owner.netUrlList, owner.netUrlAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (msg.what == 111) {
            // Failures while rebinding are only printed, so the list keeps its previous state.
            try {
                owner.bindList(owner.attachList, owner.attachAdapter);
                owner.listAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
