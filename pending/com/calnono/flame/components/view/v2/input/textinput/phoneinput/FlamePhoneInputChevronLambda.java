/*
 * Keeps the fifteen arguments used to draw a phone input prefix and replays them through
 * FlamePhoneInput_composeKt.prefix, with the Composer and Integer passed to invoke. It holds a
 * FlamePhoneInputState of the same type as FlamePhoneInputLambda in this package, and forwards it
 * by reference.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.wrapper.FlameImage;

import theme.FlameTheme;

public final class FlamePhoneInputChevronLambda implements Function2 {
    public final Modifier modifier;
    public final ChevronState chevronState;
    /**
     * countryName, dialCode, label and hint are all Strings, so the compiler cannot catch a swap
     * among them, and their order must follow prefix's parameter list.
     */
    public final String countryName;
    public final FlameImage icon;
    public final String dialCode;
    public final FlamePhoneInputState state;
    public final long color;
    public final Function1 onValueChange;
    public final FlameTheme colors;
    public final String label;
    public final String hint;
    public final boolean enabled;
    /**
     * width, height and padding are stored as ints with no range check and passed on last before
     * the runtime arguments.
     */
    public final int width;
    public final int height;
    public final int padding;

    public FlamePhoneInputChevronLambda(Modifier modifier, ChevronState chevronState, String countryName, FlameImage icon, String dialCode, FlamePhoneInputState state, long color, Function1 onValueChange, FlameTheme colors, String label, String hint, boolean enabled, int width, int height, int padding) {
        this.modifier = modifier;
        this.chevronState = chevronState;
        this.countryName = countryName;
        this.icon = icon;
        this.dialCode = dialCode;
        this.state = state;
        this.color = color;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.label = label;
        this.hint = hint;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The Function1 is passed on uncalled, so it runs only if the prefix function calls it.
        return FlamePhoneInput_composeKt.prefix(this.modifier, this.chevronState, this.countryName, this.icon, this.dialCode, this.state, this.color, this.onValueChange, this.colors, this.label, this.hint, this.enabled, this.width, this.height, this.padding, (Composer) composer, (Integer) changed);
    }
}
