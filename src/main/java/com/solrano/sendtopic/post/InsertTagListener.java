/*
 * Click handler that appends a markup tag pair to the content box, places the cursor between the
 * opening and closing tags, shows the soft keyboard and hides the tag panel.
 */
package com.solrano.sendtopic.post;

import android.view.View;

import com.solrano.sendtopic.face.AndroidUtil;

class InsertTagListener implements View.OnClickListener {
    final GeneralTopicEditor owner;
    InsertTagListener(GeneralTopicEditor owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        // The view's tag must be an Integer; any other value throws on unboxing.
        int tagId = (Integer) v.getTag();
        int pos = 0;
        switch (tagId) {
            case 0:
                owner.insertText = "(b)(/b)";
                pos = 4;
                break;
            case 1:
                owner.insertText = "(img/)(/img)";
                pos = 6;
                break;
        }
        owner.contentEdit.append(owner.insertText);
        owner.contentEdit.requestFocus();
        String content = owner.contentEdit.getText().toString();
        // Moves back by the closing tag's length: "(b)(/b)" uses 4 and "(img/)(/img)" uses 6. An
        // unknown tag id keeps pos 0 and re-appends the previous insertText with the cursor at the
        // end.
        owner.contentEdit.setSelection(content.length() - pos);
        AndroidUtil.showSoftInput(owner.getActivity());
        owner.tagPanel.setVisibility(View.GONE);
    }
}
