/*
 * Holds the arguments of one rounded shortcut button call and replays them through invoke into
 * ShorcutRoundedButton_composeKt.ShortcutButtonWithDefaults, adding the Composer and Integer
 * supplied at call time. It carries the same values as ShortcutButtonLambda plus a
 * backgroundColor. The two classes are therefore not interchangeable: each feeds a different
 * target with its own parameter list.
 */
package com.calnono.flame.components.view.shortcut;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.wrapper.FlameImage;

import theme.FlameTheme;

public final class ShortcutRoundedButtonLambda implements Function2 {
    public final Modifier modifier;
    public final ShortcutButtonType buttonType;
    public final boolean enabled;
    public final InfoText content;
    public final InfoTag colors;
    public final InfoIcon style;
    public final InfoBadge dimensions;
    public final String label;
    public final boolean loading;
    public final FlameImage icon;
    public final FlameImage trailingIcon;
    public final long contentColor;
    public final boolean visible;
    public final String contentDescription;
    public final FlameTheme onClick;
    /**
     * backgroundColor sits between onClick and onPress in both the constructor and the call. It
     * and contentColor are both longs, so swapping them compiles silently and shows up only as
     * wrong colours.
     */
    public final long backgroundColor;
    public final Function1 onPress;
    public final Function0 onLongClick;
    public final int width;
    public final int height;
    public final int padding;

    /**
     * Every parameter is stored unchanged, with no null checks or copying. The instance keeps the
     * same references for as long as it lives.
     */
    public ShortcutRoundedButtonLambda(Modifier modifier, ShortcutButtonType buttonType, boolean enabled, InfoText content, InfoTag colors, InfoIcon style, InfoBadge dimensions, String label, boolean loading, FlameImage icon, FlameImage trailingIcon, long contentColor, boolean visible, String contentDescription, FlameTheme onClick, long backgroundColor, Function1 onPress, Function0 onLongClick, int width, int height, int padding) {
        this.modifier = modifier;
        this.buttonType = buttonType;
        this.enabled = enabled;
        this.content = content;
        this.colors = colors;
        this.style = style;
        this.dimensions = dimensions;
        this.label = label;
        this.loading = loading;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.contentColor = contentColor;
        this.visible = visible;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.backgroundColor = backgroundColor;
        this.onPress = onPress;
        this.onLongClick = onLongClick;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    /**
     * The cast of changed to Integer lets null through, but any value that is not an Integer
     * throws ClassCastException. The same holds for the Composer cast.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke returns whatever ShortcutButtonWithDefaults returns and builds no value of its
        // own.
        return ShorcutRoundedButton_composeKt.ShortcutButtonWithDefaults(this.modifier, this.buttonType, this.enabled, this.content, this.colors, this.style, this.dimensions, this.label, this.loading, this.icon, this.trailingIcon, this.contentColor, this.visible, this.contentDescription, this.onClick, this.backgroundColor, this.onPress, this.onLongClick, this.width, this.height, this.padding, (Composer) composer, (Integer) changed);
    }
}
