/*
 * Handles taps in the face grid. The last cell acts as a delete key, and any other cell inserts
 * that face's text tag at the cursor, drawn as its bitmap through an ImageSpan. An insertion is
 * refused with a toast when it would push the text past the configured maximum length.
 */
package com.solrano.message.chatroom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solrano.message.resource.FaceResources;
import com.solrano.parts.MessageDimenResources;
import com.solrano.parts.StringResources;

class EmojiItemClickListener implements AdapterView.OnItemClickListener
{
    final ChatRoomChatDetailAct detailAct;
    
    EmojiItemClickListener(ChatRoomChatDetailAct act)
    {
        detailAct = act;
    }
    
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id)
    {
        // With N tags, position N-1 sends a delete key press instead of inserting; positions at or
        // beyond N are ignored.
        if (position == FaceResources.faceTags.length - 1)
        {
            detailAct.pressKey(KeyEvent.KEYCODE_DEL);
        }
        else if (position < FaceResources.faceTags.length)
        {
            int inputLength = detailAct.editText.length();
            int inputTagLength = FaceResources.faceTags[position].length();
            int maxInputNum = detailAct.getResources().getInteger(
                MessageDimenResources.message_max_input_num);
            // For example, 498 characters plus a 4-character tag against a maximum of 500 gives
            // 502, so nothing is inserted and the tip names 500.
            if (inputLength + inputTagLength > maxInputNum)
            {
                String tips = String
                    .format(detailAct
                        .getString(StringResources.message_reach_max_input),
                        maxInputNum);
                Toast.makeText(detailAct.context, tips, Toast.LENGTH_SHORT)
                    .show();
                return;
            }
            int cursor = detailAct.editText.getSelectionStart();
            // position is below the tag count here, so the modulo leaves the index unchanged.
            Bitmap bitmap = BitmapFactory.decodeResource(detailAct
                .getResources(), FaceResources.faceIds[position
                % FaceResources.faceTags.length]);
            
            ImageSpan imageSpan = new ImageSpan(detailAct.context, bitmap);
            Drawable drawable = imageSpan.getDrawable();
            if (drawable != null)
            {
                // The bounds shift the image up by 20 px, so a 48 px tall face spans -20 to 28.
                drawable.setBounds(0,
                    -20,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight() - 20);
            }
            SpannableString spannableStr = new SpannableString(
                FaceResources.faceTags[position]);
            // The span covers the whole tag, so the text keeps the tag characters while the field
            // shows the picture.
            spannableStr.setSpan(imageSpan,
                0,
                FaceResources.faceTags[position].length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            detailAct.editText.getText().insert(cursor, spannableStr);
            // The cursor moves to just past the inserted tag.
            detailAct.editText.setSelection(cursor
                + FaceResources.faceTags[position].length());
        }
    }
}
