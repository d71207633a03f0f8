/*
 * Callbacks that MyLetterListViewForBlack makes for touch start and end, letter selection, and
 * showing, moving or hiding the letter hint.
 */
package com.solrano.message.friend.customer_view;

public interface BlackLetterTouchListener {
    void beginTouch();

    void endTouch();

    void hideLetterHint(String str);

    void moveLetterHint(String str);

    void onLetterSelected(String str);

    void showLetterHint(String str);
}
