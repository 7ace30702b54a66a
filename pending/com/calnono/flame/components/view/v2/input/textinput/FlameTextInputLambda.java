/*
 * Stores the fourteen arguments of a text input call and, when invoked with a Composer and an
 * Integer, forwards them to FlameTextInput_composeKt.flameTextInput. The TextFieldState and the
 * callback are shared by reference, so every invoke hands the field the same state object. This
 * class never reads or writes that state itself.
 */
package com.calnono.flame.components.view.v2.input.textinput;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageData;
import com.calnono.flame.components.view.v2.input.textinput.subcomponents.helpermessage.HelperMessageDecoration;

import theme.FlameTheme;

public final class FlameTextInputLambda implements Function2 {
    public final FlameTheme colors;
    public final String label;
    public final TextFieldState state;
    /**
     * The two helper-message values come from a subcomponent package but are forwarded
     * positionally like the rest; nothing here combines or checks them.
     */
    public final HelperMessageData helperMessage;
    public final HelperMessageDecoration helperMessageStyle;
    public final TextInputInternalDecoration keyboardOptions;
    public final Modifier modifier;
    public final TextFieldAccessibility visualTransformation;
    public final TextInputInteraction interactionSource;
    public final String placeholder;
    /**
     * onValueChange is a Function2 taking two arguments, not a one-argument callback, so any
     * replacement must keep that shape.
     */
    public final Function2 onValueChange;
    /**
     * maxLength, minLines and maxLines are three ints in a row with no checks. A length of 0, or
     * minLines above maxLines, reaches the target as given, and their order must match
     * flameTextInput.
     */
    public final int maxLength;
    public final int minLines;
    public final int maxLines;

    public FlameTextInputLambda(FlameTheme colors, String label, TextFieldState state, HelperMessageData helperMessage, HelperMessageDecoration helperMessageStyle, TextInputInternalDecoration keyboardOptions, Modifier modifier, TextFieldAccessibility visualTransformation, TextInputInteraction interactionSource, String placeholder, Function2 onValueChange, int maxLength, int minLines, int maxLines) {
        this.colors = colors;
        this.label = label;
        this.state = state;
        this.helperMessage = helperMessage;
        this.helperMessageStyle = helperMessageStyle;
        this.keyboardOptions = keyboardOptions;
        this.modifier = modifier;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.placeholder = placeholder;
        this.onValueChange = onValueChange;
        this.maxLength = maxLength;
        this.minLines = minLines;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // invoke adds nothing but the Composer and Integer casts. A non-matching type throws
        // ClassCastException before flameTextInput is called.
        return FlameTextInput_composeKt.flameTextInput(this.colors, this.label, this.state, this.helperMessage, this.helperMessageStyle, this.keyboardOptions, this.modifier, this.visualTransformation, this.interactionSource, this.placeholder, this.onValueChange, this.maxLength, this.minLines, this.maxLines, (Composer) composer, (Integer) changed);
    }
}
