/*
 * Vertical index bar that splits its height into one equal slot per entry of letters and reports
 * touches to a BlackLetterTouchListener. dispatchTouchEvent turns the touch's y position into a
 * slot. It reports slot changes on down and move; on up it ends the touch, hides the hint and
 * clears the selection. onDraw draws each slot, coloring the selectedIndex slot differently. Only
 * the first entry is drawn blank, but it can still be selected by touch.
 */
package com.solrano.message.friend.customer_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyLetterListViewForBlack extends TextView {
    /**
     * Set through setOnTouchingLetterChangedListener. With none set, events are still consumed,
     * but selectedIndex is never changed by down or move.
     */
    BlackLetterTouchListener listener;
    private float textSize = 20.0f;
    private boolean highlight = true;
    /**
     * 28 entries. Index 0 is drawn as empty text, while the final "#" is drawn and selectable.
     */
    String[] letters = new String[]{"1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    /**
     * -1 means no slot is selected; it returns to -1 on every up event.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;

    public MyLetterListViewForBlack(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public MyLetterListViewForBlack(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        float y = motionEvent.getY();
        // The previous slot, so that repeated events inside one slot report nothing new.
        int i = this.selectedIndex;
        BlackLetterTouchListener blackLetterTouchListener = this.listener;
        // For example, height 560 and y 150 give 150/560 × 28 = 7.5, truncated to 7, which is "G".
        // Indexes outside 0 to 27 are rejected by the checks below.
        int index = (int) ((y / ((float) getHeight())) * ((float) this.letters.length));
        switch (action) {
            // 0 is ACTION_DOWN: it begins the touch, then selects a changed slot and shows its
            // hint.
            case 0:
                if (blackLetterTouchListener != null) {
                    blackLetterTouchListener.beginTouch();
                }
                this.touching = true;
                if (i != index && blackLetterTouchListener != null && index >= 0 && index < this.letters.length) {
                    blackLetterTouchListener.onLetterSelected(this.letters[index]);
                    blackLetterTouchListener.showLetterHint(this.letters[index]);
                    this.selectedIndex = index;
                    if (this.highlight) {
                        invalidate();
                    }
                }
                break;
            // 1 is ACTION_UP. The hint is hidden for the letter under the release point; if the
            // release is outside the bar, hideLetterHint is not called.
            case 1:
                if (blackLetterTouchListener != null) {
                    blackLetterTouchListener.endTouch();
                }
                if (!(blackLetterTouchListener == null || index < 0 || index >= this.letters.length)) {
                    blackLetterTouchListener.hideLetterHint(this.letters[index]);
                }
                this.touching = false;
                this.selectedIndex = -1;
                if (this.highlight) {
                    invalidate();
                }
                break;
            // 2 is ACTION_MOVE. beginTouch repeats on each move event, and a changed slot is
            // reported through moveLetterHint.
            case 2:
                if (blackLetterTouchListener != null) {
                    blackLetterTouchListener.beginTouch();
                }
                if (i != index && blackLetterTouchListener != null && index >= 0 && index < this.letters.length) {
                    blackLetterTouchListener.onLetterSelected(this.letters[index]);
                    blackLetterTouchListener.moveLetterHint(this.letters[index]);
                    this.selectedIndex = index;
                    if (this.highlight) {
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // Returns true without calling super.dispatchTouchEvent, so this view's own onTouchEvent
        // does not get these events.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: 600 / 28 = 21, so letters fill 588 pixels while the touch mapping
        // spans all 600.
        int itemHeight = height / this.letters.length;
        for (int i = 0; i < this.letters.length; i++) {
            this.paint.setTextSize(this.textSize);
            this.paint.setColor(Color.parseColor("#999999"));
            this.paint.setAntiAlias(true);
            if (i == this.selectedIndex) {
                this.paint.setColor(Color.parseColor("#ffa100"));
            }
            // Horizontal center of the view minus half the letter's measured width.
            float measureText = (((float) (width / 2)) - (this.paint.measureText(this.letters[i]) / 2.0f)) + 0;
            // The baseline is at the bottom edge of slot i.
            float f = 0 + ((float) ((i * itemHeight) + itemHeight));
            if (i == 0) {
                canvas.drawText("", measureText, f, this.paint);
            } else {
                canvas.drawText(this.letters[i], measureText, f, this.paint);
            }
            // Clears the selected color and size so that every letter starts from the defaults set
            // at the top of the loop.
            this.paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    public void setOnTouchingLetterChangedListener(BlackLetterTouchListener blackLetterTouchListener) {
        this.listener = blackLetterTouchListener;
    }
}
