/*
 * Captures the twelve arguments of a text call and hands them, with the Composer and Integer given
 * to invoke, to DiscreteText_composeKt.BlurText. The text is kept as a CharSequence, so any
 * implementation, including a mutable one, is forwarded by reference and read only when the target
 * runs.
 */
package com.calnono.flame.components.view.text;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

public final class DiscreteTextLambda implements Function2 {
    public final Modifier modifier;
    public final CharSequence text;
    public final FontFamily fontFamily;
    public final long color;
    public final FontWeight fontWeight;
    /**
     * color and fontSize are both longs and lineHeight is a float, all passed as raw values, so a
     * swap of the two longs still compiles.
     */
    public final long fontSize;
    public final float lineHeight;
    public final boolean softWrap;
    public final String contentDescription;
    public final String testTag;
    /**
     * maxLines and minLines are stored without checking that minLines is at most maxLines. For
     * example, 1 and 3 reach BlurText unchanged.
     */
    public final int maxLines;
    public final int minLines;

    public DiscreteTextLambda(Modifier modifier, CharSequence text, FontFamily fontFamily, long color, FontWeight fontWeight, long fontSize, float lineHeight, boolean softWrap, String contentDescription, String testTag, int maxLines, int minLines) {
        this.modifier = modifier;
        this.text = text;
        this.fontFamily = fontFamily;
        this.color = color;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.softWrap = softWrap;
        this.contentDescription = contentDescription;
        this.testTag = testTag;
        this.maxLines = maxLines;
        this.minLines = minLines;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The two casts run before the call, so a wrong argument type fails here with
        // ClassCastException and BlurText is never entered.
        return DiscreteText_composeKt.BlurText(this.modifier, this.text, this.fontFamily, this.color, this.fontWeight, this.fontSize, this.lineHeight, this.softWrap, this.contentDescription, this.testTag, this.maxLines, this.minLines, (Composer) composer, (Integer) changed);
    }
}
