/*
 * Holds no fields, so an instance signals a login by its class alone.
 */
package com.dorvatra.colors.bean.event;

public class LoginEvent {

    public LoginEvent() {

    }
}
