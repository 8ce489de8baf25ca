package com.dorvatra.colors.view.span;

import android.text.method.LinkMovementMethod;

/**
 * 让TextView里的TextClickSpan可以点击
 */
public class TextMovementMethod extends LinkMovementMethod {
}
