/*
 * Has no fields, so an instance signals a logout by its class alone.
 */
package com.dorvatra.colors.bean.event;

public class LogoutEvent {

    public LogoutEvent() {}
}
