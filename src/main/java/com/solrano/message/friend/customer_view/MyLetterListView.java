/*
 * Vertical index bar that splits its height into one equal slot per entry of letters and reports
 * touches to a LetterTouchListener. dispatchTouchEvent maps the touch's y position to a slot. It
 * reports a slot change on down and move; on up it ends the touch, hides the hint and clears the
 * selection. onDraw paints every slot and colors the selectedIndex slot differently. The first and
 * last entries are drawn as empty text, yet they still take a slot and can be selected and
 * reported by touch.
 */
package com.solrano.message.friend.customer_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class MyLetterListView extends TextView {
    /**
     * Set through setOnTouchingLetterChangedListener. When it is null, touches are still consumed,
     * but the selection never changes.
     */
    LetterTouchListener listener;
    private float textSize = 20.0f;
    private boolean highlight = true;
    /**
     * 29 entries, so each takes one twenty-ninth of the view height, both for touch mapping and
     * for drawing.
     */
    String[] letters = new String[]{"1", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#", "9"};
    /**
     * -1 means nothing is selected. Down and move set it only when a listener is present, and up
     * resets it.
     */
    int selectedIndex = -1;
    Paint paint = new Paint();
    boolean touching = false;

    public MyLetterListView(Context context) {
        super(context);
    }

    public MyLetterListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public MyLetterListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * When false, selection changes skip invalidate, so the highlight color appears only when
     * something else redraws the view.
     */
    public void setHighlight(boolean z) {
        this.highlight = z;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        float y = motionEvent.getY();
        // Holds the previous selection, so that events within the same slot are reported only
        // once.
        int i = this.selectedIndex;
        LetterTouchListener letterTouchListener = this.listener;
        // Maps y to a slot by its share of the height. For example, height 580 and y 150 give
        // 150/580 × 29 = 7.5, truncated to 7, which is "G". Values from touches that slide past
        // either end are rejected by the range checks below.
        int index = (int) ((y / ((float) getHeight())) * ((float) this.letters.length));
        switch (action) {
            // 0 is ACTION_DOWN: it starts the touch and, if the slot changed, selects it and shows
            // the hint.
            case 0:
                if (letterTouchListener != null) {
                    letterTouchListener.beginTouch();
                }
                this.touching = true;
                if (i != index && letterTouchListener != null && index >= 0 && index < this.letters.length) {
                    letterTouchListener.onLetterSelected(this.letters[index]);
                    letterTouchListener.showLetterHint(this.letters[index]);
                    this.selectedIndex = index;
                    if (this.highlight) {
                        invalidate();
                    }
                }
                break;
            // 1 is ACTION_UP. hideLetterHint receives the letter under the finger at release, and
            // is skipped when the finger is lifted outside the bar's height.
            case 1:
                if (letterTouchListener != null) {
                    letterTouchListener.endTouch();
                }
                if (!(letterTouchListener == null || index < 0 || index >= this.letters.length)) {
                    letterTouchListener.hideLetterHint(this.letters[index]);
                }
                this.touching = false;
                this.selectedIndex = -1;
                if (this.highlight) {
                    invalidate();
                }
                break;
            // 2 is ACTION_MOVE. It calls beginTouch again on every move event and reports a new
            // slot through moveLetterHint rather than showLetterHint.
            case 2:
                if (letterTouchListener != null) {
                    letterTouchListener.beginTouch();
                }
                if (i != index && letterTouchListener != null && index >= 0 && index < this.letters.length) {
                    letterTouchListener.onLetterSelected(this.letters[index]);
                    letterTouchListener.moveLetterHint(this.letters[index]);
                    this.selectedIndex = index;
                    if (this.highlight) {
                        invalidate();
                    }
                }
                break;
            default:
                break;
        }
        // Every event is consumed here and super.dispatchTouchEvent is never called, so
        // onTouchEvent is not reached through this view's dispatch.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a 600-pixel height gives slots of 20, so drawing covers 580 pixels
        // while the touch mapping uses the full 600.
        int itemHeight = height / this.letters.length;
        for (int i = 0; i < this.letters.length; i++) {
            this.paint.setTextSize(this.textSize);
            this.paint.setColor(Color.parseColor("#999999"));
            this.paint.setAntiAlias(true);
            if (i == this.selectedIndex) {
                this.paint.setColor(Color.parseColor("#ffa100"));
            }
            // Centers each letter horizontally: half the width minus half the letter's measured
            // width.
            float measureText = (((float) (width / 2)) - (this.paint.measureText(this.letters[i]) / 2.0f)) + 0;
            // The text baseline sits at the bottom of slot i, so slot 0 has its baseline at
            // itemHeight.
            float f = 0 + ((float) ((i * itemHeight) + itemHeight));
            if (i == 0 || i == this.letters.length - 1) {
                canvas.drawText("", measureText, f, this.paint);
            } else {
                canvas.drawText(this.letters[i], measureText, f, this.paint);
            }
            // Reset after each letter so that the selected color does not carry over to the next
            // one.
            this.paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return super.onTouchEvent(motionEvent);
    }

    public void setOnTouchingLetterChangedListener(LetterTouchListener letterTouchListener) {
        this.listener = letterTouchListener;
    }
}
