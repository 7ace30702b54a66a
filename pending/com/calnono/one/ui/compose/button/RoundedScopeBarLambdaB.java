/*
 * Stores nine arguments and, when invoked as a Function2 with a Composer and an Integer, passes
 * them followed by those two to RoundedScopeBar_composeKt.circleLarge, returning its result. The
 * stored values are final, so repeated calls reach circleLarge with the same nine inputs.
 */
package com.calnono.one.ui.compose.button;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final /* synthetic */ class RoundedScopeBarLambdaB implements Function2 {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ long f$4;
    public final /* synthetic */ boolean f$5;
    public final /* synthetic */ Modifier f$6;
    public final /* synthetic */ int f$7;
    public final /* synthetic */ int f$8;

    /**
     * Fields keep the parameter order and invoke keeps the field order. The three long colours
     * share one type, so mixing them up here compiles without error.
     */
    public /* synthetic */ RoundedScopeBarLambdaB(int count, int total, long firstColor, long secondColor, long thirdColor, boolean enabled, Modifier modifier, int changed, int defaults) {
        this.f$0 = count;
        this.f$1 = total;
        this.f$2 = firstColor;
        this.f$3 = secondColor;
        this.f$4 = thirdColor;
        this.f$5 = enabled;
        this.f$6 = modifier;
        this.f$7 = changed;
        this.f$8 = defaults;
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj2 is cast to Integer and unboxed with intValue: a null second argument throws
        // NullPointerException, and a value of another type throws ClassCastException.
        return RoundedScopeBar_composeKt.circleLarge(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, (Composer) obj, ((Integer) obj2).intValue());
    }
}
