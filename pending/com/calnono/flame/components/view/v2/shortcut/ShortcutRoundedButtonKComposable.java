/*
 * Captures the arguments of one shortcut card call and runs it later as a two-argument function.
 * The constructor keeps ten values plus two int fields. invoke passes all of them in declaration
 * order, together with its Composer and Integer arguments, to
 * FlameShortcutRoundedButton_composeKt.btnCardComposable and returns the result.
 */
package com.calnono.flame.components.view.v2.shortcut;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.ui.wrapper.FlameImage;

import theme.FlameTheme;

public final class ShortcutRoundedButtonKComposable implements Function2 {
    public final float elevation;
    public final String label;
    public final FlameImage icon;
    public final boolean enabled;
    /**
     * icon and trailingIcon are both FlameImage, so their order in the constructor call alone
     * decides which image the card function receives in each slot.
     */
    public final FlameImage trailingIcon;
    /**
     * brush is held as a Color object while backgroundColor is a raw long; both are forwarded in
     * that form without conversion.
     */
    public final Color brush;
    public final long backgroundColor;
    public final boolean selected;
    public final FlameTheme onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public ShortcutRoundedButtonKComposable(
            final float elevation,
            final String label,
            final FlameImage icon,
            final boolean enabled,
            final FlameImage trailingIcon,
            final Color brush,
            final long backgroundColor,
            final boolean selected,
            final FlameTheme onClick,
            final Modifier modifier,
            final int changedFlags,
            final int defaultFlags) {
        this.elevation = elevation;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.trailingIcon = trailingIcon;
        this.brush = brush;
        this.backgroundColor = backgroundColor;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Both casts run before the call, so a wrong argument type fails here rather than inside the
     * card function.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return FlameShortcutRoundedButton_composeKt.btnCardComposable(this.elevation, this.label, this.icon, this.enabled, this.trailingIcon, this.brush, this.backgroundColor, this.selected, this.onClick, this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
    }
}
