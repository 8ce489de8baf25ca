/*
 * A one-method callback receiving a shown or hidden flag plus two int heights.
 */
package com.dorvatra.colors.callback;

public interface SoftKeyBoardListener {
    void onSoftKeyBoardState(boolean show, int height, int screenHeight);
}
