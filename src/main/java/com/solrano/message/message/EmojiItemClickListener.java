/*
 * Handles taps on the emoji grid. The last grid position works as a delete key. Any other position
 * inserts that emoji's text tag into the activity's editor at the cursor, with an image span laid
 * over the tag so the picture shows instead of the text. Insertion is refused with a toast when
 * the editor text plus the tag would exceed the configured maximum input length.
 */
package com.solrano.message.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.solrano.message.resource.FaceResources;
import com.solrano.parts.MessageDimenResources;
import com.solrano.parts.StringResources;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final MessageDetailActivity activity;
    EmojiItemClickListener(final MessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // 最后一项是删除键
        if (position == FaceResources.faceTags.length - 1) {
            // The last entry of faceTags is reserved for the delete key, so a backspace press is
            // simulated instead of inserting text.
            activity.sendKeyDown(KeyEvent.KEYCODE_DEL);
        } else if (position < FaceResources.faceTags.length) {
            // 点击的是表情
            int editorDataLength = activity.editor.length();
            // The limit is measured in characters of the raw tag, because the tag text itself is
            // what goes into the editor.
            int addDataLength = FaceResources.faceTags[position].length();
            int maxNumInput = activity.getResources().getInteger(
                    MessageDimenResources.message_max_input_num);

            // Example: with a limit of 140, 138 characters in the editor and a 4-character tag,
            // 142 > 140, so the toast is shown and nothing is inserted.
            if (editorDataLength + addDataLength > maxNumInput) {
                String detailTextFormat = activity
                        .getString(StringResources.message_reach_max_input);
                String detailText = String.format(detailTextFormat,
                        maxNumInput);

                Toast.makeText(activity.context, detailText,
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Read before the insert so the cursor can be moved to just after the new emoji.
            int index = activity.editor.getSelectionStart();
            // position is below faceTags.length in this branch, so the modulo leaves it unchanged.
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(),
                    FaceResources.faceIds[position
                            % FaceResources.faceTags.length]);

            ImageSpan imageSpan = new ImageSpan(activity.context, bitmap);
            // 获得图片
            Drawable d = imageSpan.getDrawable();
            if (d != null) { // 规定表情的边界
                // Moves the drawable's bounds 20 pixels upward while keeping its intrinsic width
                // and height.
                d.setBounds(0, -20, d.getIntrinsicWidth(),
                        d.getIntrinsicHeight() - 20);
            }
            SpannableString spannableString = new SpannableString(
                    FaceResources.faceTags[position]);
            // 用 ImageSpan 替换指定的文本
            spannableString.setSpan(imageSpan, 0,
                    FaceResources.faceTags[position].length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span covers the whole tag, so the editor text still holds the tag while it
            // displays the picture. Advancing the selection by the tag length puts the cursor
            // right after it.
            activity.editor.getText().insert(index, spannableString);
            activity.editor.setSelection(index
                    + FaceResources.faceTags[position].length());
        }
    }

}
