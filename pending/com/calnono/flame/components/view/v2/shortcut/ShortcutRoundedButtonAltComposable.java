/*
 * Holds the twelve arguments of a vertical shortcut button call and replays them when invoked as a
 * two-argument function. The constructor only stores the values. invoke casts its first argument
 * to Composer and its second to Integer, then forwards everything in field order to
 * FlameShortcutRoundedButton_composeKt.verticalShortcutComposable and returns whatever that
 * returns. Its fields match ShortcutRoundedButtonComposable one for one; the only difference is
 * which function invoke calls.
 */
package com.calnono.flame.components.view.v2.shortcut;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import theme.FlameTheme;

public final class ShortcutRoundedButtonAltComposable implements Function2 {
    public final ButtonTransitionSpec buttonState;
    public final float cornerRadius;
    public final FlameShortcutRoundedButtonDataSource style;
    public final RoundedButtonDecoration shape;
    public final FlameTheme clickAction;
    public final ShortcutConfig colors;
    /**
     * All four Modifier values share one type and are forwarded in this order, so swapping two at
     * construction still compiles but hands each to the wrong parameter.
     */
    public final Modifier modifier;
    public final Modifier iconModifier;
    public final Modifier labelModifier;
    public final Modifier contentModifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ShortcutRoundedButtonAltComposable(
            final ButtonTransitionSpec buttonState,
            final float cornerRadius,
            final FlameShortcutRoundedButtonDataSource style,
            final RoundedButtonDecoration shape,
            final FlameTheme clickAction,
            final ShortcutConfig colors,
            final Modifier modifier,
            final Modifier iconModifier,
            final Modifier labelModifier,
            final Modifier contentModifier,
            final int changedFlags,
            final int defaultFlags) {
        this.buttonState = buttonState;
        this.cornerRadius = cornerRadius;
        this.style = style;
        this.shape = shape;
        this.clickAction = clickAction;
        this.colors = colors;
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.labelModifier = labelModifier;
        this.contentModifier = contentModifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Only the Composer and Integer vary between calls; everything else comes from the final
     * fields set at construction.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return FlameShortcutRoundedButton_composeKt.verticalShortcutComposable(this.buttonState, this.cornerRadius, this.style, this.shape, this.clickAction, this.colors, this.modifier, this.iconModifier, this.labelModifier, this.contentModifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
    }
}
