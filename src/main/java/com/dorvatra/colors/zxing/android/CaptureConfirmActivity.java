/*
 * Opens CaptureResultActivity's confirm screen for a scan login, with the scanned value arriving
 * under "uuid" instead.
 */
package com.dorvatra.colors.zxing.android;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorvatra.colors.common.activity.CaptureResultActivity;

/**
 * 扫码登录确认：与CaptureResultActivity同一个确认页，扫出的值以"uuid"传入
 */
public class CaptureConfirmActivity extends CaptureResultActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // CaptureResultActivity reads the scanned value from "codedContent".
        getIntent().putExtra("codedContent", getIntent().getStringExtra("uuid"));
        // The copy must happen before super.onCreate, because the parent reads the extra there; a
        // missing uuid leaves null under codedContent.
        super.onCreate(savedInstanceState);
    }
}
