package com.dorvatra.colors.view.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorvatra.colors.constants.AppConstants;
import com.dorvatra.colors.manager.ActivityNavigator;

/**
 * 点赞、评论里可点击的用户名：点击打开该用户的圈子主页
 */
public class TextClickSpan extends ClickableSpan {

    private final Context context;
    private final String memberId;

    public TextClickSpan(Context context, String memberId) {
        this.context = context;
        this.memberId = memberId;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The row under the name gets the same tap as a click; the flag makes it skip this one.
        AppConstants.featureEnabled = true;
        ActivityNavigator.openCircleHome(context, memberId);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(0xff576b95);
        ds.setUnderlineText(false);
    }
}
