// Part of the MVPArms stand-in (me.jessyan:arms, not served): tells BaseActivity/BaseFragment whether a screen has
// EventBus @Subscribe methods (EventBus refuses to register a class that has none).
package com.jess.arms.base;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

final class EventBusSubscribers {

    private EventBusSubscribers() {
    }

    static boolean hasSubscribeMethod(Class<?> type, Class<?> stopAt) {
        for (Class<?> c = type; c != null && c != stopAt; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
