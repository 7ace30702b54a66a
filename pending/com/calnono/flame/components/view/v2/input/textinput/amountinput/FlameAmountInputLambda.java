/*
 * Adapts a one-argument callback. invoke casts the incoming value to TextFieldValue and passes it,
 * after the five captured objects, to FlameAmountInput_composeKt.onValueChange, returning that
 * result. The captured MutableState is the same instance on every call, so anything the target
 * writes to it is seen by later calls and by its other readers.
 */
package com.calnono.flame.components.view.v2.input.textinput.amountinput;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import money.input.AmountFormatter;

public final class FlameAmountInputLambda implements Function1 {
    public final AmountFormatter state;
    public final AmountInputConfig formatter;
    public final MutableState focusState;
    public final AmountInputData onValueChange;
    public final Context context;

    public FlameAmountInputLambda(AmountFormatter state, AmountInputConfig formatter, MutableState focusState, AmountInputData onValueChange, Context context) {
        this.state = state;
        this.formatter = formatter;
        this.focusState = focusState;
        this.onValueChange = onValueChange;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        // Any value that is not a TextFieldValue throws ClassCastException here, while null passes
        // the cast and reaches the target.
        return FlameAmountInput_composeKt.onValueChange(this.state, this.formatter, this.focusState, this.onValueChange, this.context, (TextFieldValue) value);
    }
}
