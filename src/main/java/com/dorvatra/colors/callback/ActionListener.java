/*
 * A single-method callback with no arguments or result, usable as a lambda.
 */
package com.dorvatra.colors.callback;

public interface ActionListener {
    void onAction();
}
