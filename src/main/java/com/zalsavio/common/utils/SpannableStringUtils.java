/*
 * Builds coloured text through a chain of append and setForegroundColor calls that ends with
 * create().
 */
package com.zalsavio.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public final class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder().append(text);
    }

    // Each setter styles the part appended last.
    public static final class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start offset of the last appended piece: appending "ab" and then "cd" leaves start at 2,
         * so a colour set next covers 2..4.
         */
        private int start;

        public Builder append(CharSequence text) {
            start = builder.length();
            builder.append(text);
            return this;
        }

        public Builder setForegroundColor(int color) {
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the colour; the
            // span ends at the current length.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            // Returns the live builder rather than a copy, so later appends on this Builder still
            // change it.
            return builder;
        }
    }
}
