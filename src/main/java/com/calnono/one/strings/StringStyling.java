package com.calnono.one.strings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import app.logging4.Logger2;

/**
 * A class to apply string styles to a text.
 */
public class StringStyling {

    /**
     * UNKOWN adds no span.
     */
    public enum StylePlaceholder {
        BOLD,
        ITALIC,
        COLOR,
        SIZE,
        UNDERLINE,
        LINK,
        SUP,
        UNKOWN
    }

    private StylePlaceholder style;
    private int start;
    /**
     * -1 keeps the range invalid until setEnd is called, so applySpan drops the span. SUP does not
     * go through that check.
     */
    private int end = -1;
    private String value;

    /**
     * Creates a new instance of this class.
     *
     * @param style the style to apply
     * @param start the start index of the text to apply the style to
     * @param value the value of the style
     */
    public StringStyling(final StylePlaceholder style, final int start, String value) {
        this.start = start;
        this.value = value;
        this.style = style;
    }

    /**
     * Applies the span to the text if the range is valid.
     *
     * @param span the span to apply, may be null
     * @param spannableString the text to apply the span to
     * @return the text with the span applied
     */
    private SpannableString applySpan(final Object span, final SpannableString spannableString) {
        // A span is set only when 0 <= start < end <= length, e.g. start 2 and end 5 on a
        // 10-character text. Otherwise the text is returned unchanged. EXCLUSIVE_INCLUSIVE lets
        // text inserted at the end join the span.
        if (span != null && start >= 0 && end > start && end <= spannableString.length()) {
            spannableString.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }

    private ForegroundColorSpan createColorSpan() {
        ForegroundColorSpan spanColor = null;
        try {
            if (value != null) {
                // A parse failure is logged and leaves spanColor null, so applyStyle adds no
                // colour instead of throwing.
                final int color = Color.parseColor(value);
                spanColor = new ForegroundColorSpan(color);
            }
        } catch (IllegalArgumentException exception) {
            Logger2.log("StringStyling", exception.getMessage() + ": " + value);
        }
        return spanColor;
    }

    private URLSpan createLinkSpan() {
        URLSpan spanLink = null;
        try {
            if (value != null) {
                // Double quotes are removed anywhere in the value, so a quoted URL still yields
                // the bare URL.
                spanLink = new URLSpan(value.replace("\"", ""));
            }
        } catch (NullPointerException exception) {
            Logger2.log("StringStyling", exception.getMessage() + ": " + value);
        }
        return spanLink;
    }

    private RelativeSizeSpan createSizeSpan() {
        RelativeSizeSpan sizeSpan = null;
        if (value != null) {
            try {
                // Accepts a comma as decimal separator.
                final float size = Float.parseFloat(value.replace(",", "."));
                sizeSpan = new RelativeSizeSpan(size);
            } catch (NumberFormatException exception) {
                Logger2.log("StringStyling", exception.getMessage() + ": " + value);
            }
        }
        return sizeSpan;
    }

    /**
     * Applies the style to the text.
     *
     * @param text the text to apply the style to
     * @return the text with the style applied
     */
    public SpannableString applyStyle(final SpannableString text) {
        Object span = null;
        // style must be non-null, because switching on null throws NullPointerException.
        switch (style) {
            case BOLD: {
                span = new StyleSpan(Typeface.BOLD);
                break;
            }
            case ITALIC: {
                span = new StyleSpan(Typeface.ITALIC);
                break;
            }
            case COLOR: {
                span = createColorSpan();
                break;
            }
            case SIZE: {
                span = createSizeSpan();
                break;
            }
            case UNDERLINE: {
                span = new UnderlineSpan();
                break;
            }
            case LINK: {
                span = createLinkSpan();
                break;
            }
            case SUP: {
                // SUP shrinks the text to 60 / 100 = 0.6 of its size and raises it. Both spans are
                // set directly with start and end unchecked, before applySpan also receives the
                // SuperscriptSpan.
                final float percent = 60f;
                span = new SuperscriptSpan();
                final float sizePercent = percent / 100f;
                final int spanFlagExclusiveExcl = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
                text.setSpan(span, start, end, spanFlagExclusiveExcl);
                CharacterStyle subscriptSpan = new RelativeSizeSpan(sizePercent);
                text.setSpan(subscriptSpan, start, end, spanFlagExclusiveExcl);
                break;
            }
            case UNKOWN:
            default:
                break;
        }
        return applySpan(span, text);
    }

    /**
     * Sets the end character of the sequence.
     *
     * @param end the end character of the sequence
     */
    public void setEnd(final int end) {
        // end is exclusive and must exceed start for applySpan to keep the span.
        this.end = end;
    }
}
