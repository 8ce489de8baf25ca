/*
 * A functional callback that takes nothing and returns nothing, invoked on confirmation.
 */
package com.dorvatra.colors.callback;

public interface ConfirmListener {
    void onConfirm();
}
