/*
 * Holds the nineteen inputs of a phone number field and replays them through
 * FlamePhoneInput_composeKt.phoneNumberField, appending the Composer and Integer that invoke
 * receives. It keeps the current number, its length bounds and three callbacks. All of them are
 * forwarded without checking or calling anything, so no validation or event handling happens here.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import model.CurrencyModel2;

import theme.FlameTheme;

public final class FlamePhoneInputLambda implements Function2 {
    public final Modifier modifier;
    public final String prefix;
    public final String phoneNumber;
    /**
     * minLength and maxLength are not compared here, so a pair such as 10 and 8 is passed to the
     * field as is.
     */
    public final int minLength;
    public final int maxLength;
    /**
     * onCountryClick and onDone are Function2 while onValueChange is Function1, so each callback
     * must keep the arity the target expects.
     */
    public final Function2 onCountryClick;
    public final Function1 onValueChange;
    public final Function2 onDone;
    public final CurrencyModel2 countryFlag;
    public final FlamePhoneInputState state;
    public final FlameTheme colors;
    public final String label;
    public final String hint;
    /**
     * errorMessage may be null, and no fallback text is chosen here.
     */
    public final String errorMessage;
    public final boolean enabled;
    public final FlamePhoneInputDecoration textStyle;
    public final int width;
    public final int height;
    public final int padding;

    public FlamePhoneInputLambda(Modifier modifier, String prefix, String phoneNumber, int minLength, int maxLength, Function2 onCountryClick, Function1 onValueChange, Function2 onDone, CurrencyModel2 countryFlag, FlamePhoneInputState state, FlameTheme colors, String label, String hint, String errorMessage, boolean enabled, FlamePhoneInputDecoration textStyle, int width, int height, int padding) {
        this.modifier = modifier;
        this.prefix = prefix;
        this.phoneNumber = phoneNumber;
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.onCountryClick = onCountryClick;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.countryFlag = countryFlag;
        this.state = state;
        this.colors = colors;
        this.label = label;
        this.hint = hint;
        this.errorMessage = errorMessage;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // This call carries five Strings (prefix, phoneNumber, label, hint, errorMessage) and five
        // ints (the two lengths and the three sizes). Keeping the order aligned with
        // phoneNumberField is the only thing that prevents silent mix-ups.
        return FlamePhoneInput_composeKt.phoneNumberField(this.modifier, this.prefix, this.phoneNumber, this.minLength, this.maxLength, this.onCountryClick, this.onValueChange, this.onDone, this.countryFlag, this.state, this.colors, this.label, this.hint, this.errorMessage, this.enabled, this.textStyle, this.width, this.height, this.padding, (Composer) composer, (Integer) changed);
    }
}
