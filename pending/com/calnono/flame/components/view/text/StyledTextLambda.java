/*
 * Holds the nineteen inputs of a highlighted label and replays them through
 * LabelHighlighted.labelHighlighted when invoked with a Composer and an Integer. It keeps both an
 * AnnotatedString and a plain String text, and a full TextStyle alongside separate size, spacing,
 * colour and alignment values. All of them are forwarded, so which one takes effect is decided by
 * the target, not here.
 */
package com.calnono.flame.components.view.text;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;

import theme.FlameTheme;

public final class StyledTextLambda implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString annotatedText;
    public final FlameTheme onClick;
    public final long color;
    /**
     * fontSize, letterSpacing and lineHeight are all floats, so their order in the constructor and
     * in the call must match the target exactly or values land in the wrong slot silently.
     */
    public final float fontSize;
    public final float letterSpacing;
    public final int maxLines;
    public final int minLines;
    public final float lineHeight;
    /**
     * The Function0 is passed through uncalled; this class never runs it itself.
     */
    public final Function0 onTextLayout;
    public final String text;
    public final long selectionColor;
    public final String testTag;
    public final boolean softWrap;
    public final TextStyle textStyle;
    public final String contentDescription;
    /**
     * overflow, textAlign and fontWeight are kept as plain ints and passed on unchanged. The
     * meaning of these numbers is set by the target.
     */
    public final int overflow;
    public final int textAlign;
    public final int fontWeight;

    public StyledTextLambda(Modifier modifier, AnnotatedString annotatedText, FlameTheme onClick, long color, float fontSize, float letterSpacing, int maxLines, int minLines, float lineHeight, Function0 onTextLayout, String text, long selectionColor, String testTag, boolean softWrap, TextStyle textStyle, String contentDescription, int overflow, int textAlign, int fontWeight) {
        this.modifier = modifier;
        this.annotatedText = annotatedText;
        this.onClick = onClick;
        this.color = color;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.lineHeight = lineHeight;
        this.onTextLayout = onTextLayout;
        this.text = text;
        this.selectionColor = selectionColor;
        this.testTag = testTag;
        this.softWrap = softWrap;
        this.textStyle = textStyle;
        this.contentDescription = contentDescription;
        this.overflow = overflow;
        this.textAlign = textAlign;
        this.fontWeight = fontWeight;
    }

    /**
     * Both casts happen before the call, so a wrong argument type fails here with
     * ClassCastException and labelHighlighted is never entered.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke returns the target's result directly. The AnnotatedString and the String text are
        // both forwarded even when one of them is null.
        return LabelHighlighted.labelHighlighted(this.modifier, this.annotatedText, this.onClick, this.color, this.fontSize, this.letterSpacing, this.maxLines, this.minLines, this.lineHeight, this.onTextLayout, this.text, this.selectionColor, this.testTag, this.softWrap, this.textStyle, this.contentDescription, this.overflow, this.textAlign, this.fontWeight, (Composer) composer, (Integer) changed);
    }
}
