/*
 * Click handler that closes any open popup, then opens the photo list activity for a result with
 * request code 9.
 */
package com.solrano.sendtopic.post;

import android.content.Intent;
import android.view.View;

import com.solrano.sendtopic.PhotoListAct;

class PhotoPickListener implements View.OnClickListener {
    final GeneralTopicEditor owner;

    PhotoPickListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (owner.popupWindow != null) {
            owner.popupWindow.dismiss();
            owner.popupWindow = null;
        }
        Intent intent = new Intent(owner.activity, PhotoListAct.class);
        // The picked photos arrive in the owner's onActivityResult with request code 9.
        owner.startActivityForResult(intent, 9);
    }
}
