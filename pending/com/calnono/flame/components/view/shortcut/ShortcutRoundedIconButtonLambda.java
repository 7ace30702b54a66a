/*
 * Stores the twelve arguments of a card-style icon button and, when invoked with a Composer and an
 * Integer, passes them with those two to ShorcutRoundedButton_composeKt.BtnCardWithDefaults. Its
 * field order differs from the other shortcut holders: it starts with the Function0 and a float
 * strokeWidth, following BtnCardWithDefaults' own parameter list.
 */
package com.calnono.flame.components.view.shortcut;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.wrapper.FlameImage;

import theme.FlameTheme;

public final class ShortcutRoundedIconButtonLambda implements Function2 {
    /**
     * The Function0 is only passed on, never called here, so it runs only if the card function
     * calls it.
     */
    public final Function0 onAction;
    public final float strokeWidth;
    public final String label;
    public final FlameImage icon;
    public final boolean enabled;
    public final InfoIcon style;
    public final long color;
    public final boolean visible;
    public final FlameTheme onClick;
    public final Modifier modifier;
    public final int width;
    public final int height;

    public ShortcutRoundedIconButtonLambda(Function0 onAction, float strokeWidth, String label, FlameImage icon, boolean enabled, InfoIcon style, long color, boolean visible, FlameTheme onClick, Modifier modifier, int width, int height) {
        this.onAction = onAction;
        this.strokeWidth = strokeWidth;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.style = style;
        this.color = color;
        this.visible = visible;
        this.onClick = onClick;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Values go out in declaration order. width and height are both ints, and enabled and
        // visible are both booleans, so their positions must stay in step with the target.
        return ShorcutRoundedButton_composeKt.BtnCardWithDefaults(this.onAction, this.strokeWidth, this.label, this.icon, this.enabled, this.style, this.color, this.visible, this.onClick, this.modifier, this.width, this.height, (Composer) composer, (Integer) changed);
    }
}
