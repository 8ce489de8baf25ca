/*
 * A callback pair for item actions: one receives a path, the other a position and a path.
 */
package com.dorvatra.colors.callback;

public interface ItemActionListener {
    void onItemClickCopy(String path);
    void onItemClickDelete(int position, String path);
}
