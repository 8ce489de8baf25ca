/*
 * Wraps one int that only the constructor sets, and there is no setter.
 */
package com.dorvatra.colors.bean.event;

public class MainTabEvent {
    int visiblae;

    public MainTabEvent(int visiblae) {
        this.visiblae = visiblae;
    }

    public int getVisiblae() {
        return visiblae;
    }

}
