/*
 * Wraps a reply with a status code, a message and a payload of type T; only isSuccess interprets
 * the code.
 */
package com.dorvatra.colors.bean;

import com.dorvatra.colors.api.ApiConstants;

public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code == ApiConstants.SUCCESS_CODE;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
