/*
 * Holds nine values fixed at construction. When invoked with a DrawReceiver, it passes them,
 * followed by that receiver, to RoundedScopeBar_composeKt.progressArc and returns what that call
 * returns. As a Function1 it can be handed to any API that expects a one-argument callback.
 */
package com.calnono.one.ui.compose.button;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.Animatable;

import drawing.DrawReceiver;
import drawing.DrawStyle;

public final /* synthetic */ class RoundedScopeBarDrawLambda implements Function1 {
    /**
     * Fields f$0 to f$8 are assigned once in the constructor and are final, so every invoke on one
     * instance passes progressArc the same nine values.
     */
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ Animatable f$3;
    public final /* synthetic */ DrawStyle f$4;
    public final /* synthetic */ long f$5;
    public final /* synthetic */ long f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ long f$8;

    /**
     * Each parameter goes to the field of the same position. firstColor, secondColor and
     * thirdColor are all long, so a caller that swaps two of them still compiles.
     */
    public /* synthetic */ RoundedScopeBarDrawLambda(boolean enabled, int count, int total, Animatable animatable, DrawStyle style, long firstColor, long secondColor, int step, long thirdColor) {
        this.f$0 = enabled;
        this.f$1 = count;
        this.f$2 = total;
        this.f$3 = animatable;
        this.f$4 = style;
        this.f$5 = firstColor;
        this.f$6 = secondColor;
        this.f$7 = step;
        this.f$8 = thirdColor;
    }

    @Override // functional.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to DrawReceiver before progressArc runs, so any other type throws
        // ClassCastException.
        return RoundedScopeBar_composeKt.progressArc(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (DrawReceiver) obj);
    }
}
