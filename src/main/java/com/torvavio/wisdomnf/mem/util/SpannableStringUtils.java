package com.torvavio.wisdomnf.mem.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Builds styled text one segment at a time: getBuilder starts the first segment, each append
 * starts a new one, and setTextSize/setFlag apply to the segment last started.
 */
public class SpannableStringUtils {

    private SpannableStringUtils() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private CharSequence text;
        /**
         * Text size in dp; 0 means the segment keeps the view's own size.
         */
        private int textSize;
        private int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * Size of the current segment, in dp (15 and 12 in the item rows).
         */
        public Builder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        /**
         * Span flag of the current segment, e.g. Spanned.SPAN_INCLUSIVE_EXCLUSIVE (17).
         */
        public Builder setFlag(int flag) {
            this.flag = flag;
            return this;
        }

        /**
         * Closes the current segment and starts a new one with default style.
         */
        public Builder append(CharSequence text) {
            applyLast();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyLast();
            return builder;
        }

        private void applyLast() {
            if (text == null) {
                return;
            }
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (textSize > 0 && end > start) {
                builder.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, flag);
            }
            text = null;
            textSize = 0;
            flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
