/*
 * Builds SpannableStringBuilder texts for comment lines, reply lines and a praise list. Each
 * member name carries a TextClickSpan holding that member's id. The praise list is prefixed with a
 * heart icon span.
 */
package com.dorvatra.colors.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dorvatra.colors.R;
import com.dorvatra.colors.bean.PraiseBean;
import com.dorvatra.colors.view.span.TextClickSpan;
import com.dorvatra.colors.view.span.VerticalImageSpan;

import java.util.List;

public class SpannableUtils {

    public static SpannableStringBuilder buildCommentSpannable(Context context, String memberId, String memberName, String content) {
        // The text is "name: content", and the span covers only the name. For "Ann: hi" it covers
        // characters 0 to 3.
        String messageStr = String.format("%s: %s", memberName, content);
        SpannableStringBuilder builder = new SpannableStringBuilder(messageStr);
        if (!TextUtils.isEmpty(memberName))
            builder.setSpan(new TextClickSpan(context, memberId), 0, memberName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static SpannableStringBuilder buildReplySpannable(Context context, String fromMemberId, String fromMemberName,
                                                             String toMemberId, String toMemberName, String content) {
        // The format puts two escaped characters between the names, which is why the target name
        // starts at offset + 2. With "Ann" as sender, the sender span is 0 to 3 and the target
        // starts at 5.
        String messageStr = String.format("%s\u56DE\u590D%s: %s", fromMemberName, toMemberName, content);
        SpannableStringBuilder builder = new SpannableStringBuilder(messageStr);
        int offset = 0;
        // When fromMemberName is empty, offset stays 0 and the target span starts at 2.
        if (!TextUtils.isEmpty(fromMemberName)) {
            offset = fromMemberName.length();
            builder.setSpan(new TextClickSpan(context, fromMemberId), 0, offset,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(toMemberName)) {
            int start = offset + 2;
            int end = start + toMemberName.length();
            builder.setSpan(new TextClickSpan(context, toMemberId), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    public static SpannableStringBuilder buildPraiseSpannable(Context context, List<PraiseBean> list) {
        SpannableStringBuilder builder = null;
        // A null or empty list returns null rather than an empty builder.
        if (list != null && list.size() > 0) {
            builder = new SpannableStringBuilder();
            // The first space is later covered by the heart icon span at 0 to 1; the second
            // separates the icon from the names.
            builder.append("  ");
            int size = list.size();
            for (int i = 0; i < size; i++) {
                PraiseBean bean = list.get(i);
                String name = bean.getMemberName();
                // start and end are taken before appending, so the span covers the name but not
                // the ", " separator. For Ann and Bo the text is "  Ann, Bo", with spans 2 to 5
                // and 7 to 9.
                int start = builder.length();
                int end = start + name.length();
                builder.append(name);
                // No separator follows the last name.
                if (i != size - 1)
                    builder.append(", ");
                builder.setSpan(new TextClickSpan(context, bean.getMemberId()), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.setSpan(new VerticalImageSpan(ContextCompat.getDrawable(context, R.mipmap.heart_drawable_blue)),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }
}
