/*
 * Captures the nineteen styling and sizing arguments for AutoSizeTextKt.AutoSizeText and supplies
 * them on each invocation, together with the composer and change flags from the Compose runtime.
 * All fields are final and set only by the constructor, so one instance always renders the same
 * text with the same settings. Changing any value needs a new instance.
 */
package app.ui.wrapper;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

import com.calnono.flame.components.view.wrapper.FontSizeRange;
import com.calnono.flame.components.view.wrapper.AutoSizeTextKt;

/**
 * Composable lambda that forwards its captured arguments, together with the composer and the
 * {@code changed} flags, to {@link AutoSizeTextKt#AutoSizeText}.
 */
public final class TextStyleSpec implements Function2 {

    public final String text;

    /**
     * fontSizeRange and the separate minFontSize and maxFontSize ints are all forwarded. This
     * class does not check them against each other.
     */
    public final FontSizeRange fontSizeRange;

    public final Modifier modifier;

    /**
     * color, fontSize, letterSpacing and lineHeight are all longs, so mixing them up in the
     * constructor or the call compiles without warning.
     */
    public final long color;

    public final FontFamily fontFamily;

    public final FontWeight fontWeight;

    /**
     * fontStyle and textAlign both use a type named j_2, but from two different packages. The full
     * package names keep them apart in this file.
     */
    public final androidx.compose.ui.text.font.j_2 fontStyle;

    public final long fontSize;

    public final long letterSpacing;

    public final androidx.compose.ui.text.style.j_2 textAlign;

    public final TextAlign textDirection;

    public final long lineHeight;

    /**
     * minLines, overflow, maxLines, minFontSize and maxFontSize are five ints forwarded by
     * position. Reordering any of them silently changes what AutoSizeText receives.
     */
    public final int minLines;

    public final boolean softWrap;

    public final int overflow;

    public final TextStyle textStyle;

    public final int maxLines;

    public final int minFontSize;

    public final int maxFontSize;

    public TextStyleSpec(String text,
                         FontSizeRange fontSizeRange,
                         Modifier modifier,
                         long color,
                         FontFamily fontFamily,
                         FontWeight fontWeight,
                         androidx.compose.ui.text.font.j_2 fontStyle,
                         long fontSize,
                         long letterSpacing,
                         androidx.compose.ui.text.style.j_2 textAlign,
                         TextAlign textDirection,
                         long lineHeight,
                         int minLines,
                         boolean softWrap,
                         int overflow,
                         TextStyle textStyle,
                         int maxLines,
                         int minFontSize,
                         int maxFontSize) {
        this.text = text;
        this.fontSizeRange = fontSizeRange;
        this.modifier = modifier;
        this.color = color;
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.textDirection = textDirection;
        this.lineHeight = lineHeight;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.minFontSize = minFontSize;
        this.maxFontSize = maxFontSize;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw ClassCastException if the runtime supplies other types. AutoSizeText's
        // result is returned unchanged.
        return AutoSizeTextKt.AutoSizeText(this.text, this.fontSizeRange, this.modifier, this.color,
                this.fontFamily, this.fontWeight, this.fontStyle, this.fontSize, this.letterSpacing,
                this.textAlign, this.textDirection, this.lineHeight, this.minLines, this.softWrap,
                this.overflow, this.textStyle, this.maxLines, this.minFontSize, this.maxFontSize,
                (Composer) composer, (Integer) changed);
    }

}
