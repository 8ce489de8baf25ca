/*
 * A two-method callback reporting an int index that was selected or removed.
 */
package com.dorvatra.colors.callback;

public interface IndexListener {
    void onIndexSelected(int index);
    void onIndexRemoved(int index);
}
