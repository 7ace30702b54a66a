/*
 * Stores the same fourteen values as CardComposableB. When invoked with a Composer and an Integer,
 * it passes all of them, followed by those two, to VersatilCardKt.cardWithDefaults and returns its
 * result. Each invoke on one instance reuses the same final fields, so the call can be repeated
 * with identical inputs.
 */
package com.calnono.one.ui.compose.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

public final /* synthetic */ class CardComposableC implements Function2 {
    public final /* synthetic */ Modifier f$0;
    public final /* synthetic */ int f$1;
    /**
     * The declaration order is textual (f$10 right after f$1), but it has no effect: invoke lists
     * the fields numerically, which is the constructor's parameter order.
     */
    public final /* synthetic */ Function0 f$10;
    public final /* synthetic */ int f$11;
    public final /* synthetic */ int f$12;
    public final /* synthetic */ int f$13;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ AnnotatedString f$4;
    public final /* synthetic */ AnnotatedString f$5;
    public final /* synthetic */ VersatilButton f$6;
    public final /* synthetic */ VersatilResources f$7;
    public final /* synthetic */ VersatilType f$8;
    public final /* synthetic */ String f$9;

    /**
     * firstValue, secondValue and thirdValue are all int, as are changed, changed1 and defaults. A
     * swap within either group compiles and is forwarded unchanged to cardWithDefaults.
     */
    public /* synthetic */ CardComposableC(Modifier modifier, int firstValue, int secondValue, int thirdValue, AnnotatedString title, AnnotatedString subtitle, VersatilButton button, VersatilResources resources, VersatilType type, String label, Function0 onClick, int changed, int changed1, int defaults) {
        this.f$0 = modifier;
        this.f$1 = firstValue;
        this.f$2 = secondValue;
        this.f$3 = thirdValue;
        this.f$4 = title;
        this.f$5 = subtitle;
        this.f$6 = button;
        this.f$7 = resources;
        this.f$8 = type;
        this.f$9 = label;
        // The Function0 is only stored and forwarded here; any call to it happens inside
        // cardWithDefaults, if at all.
        this.f$10 = onClick;
        this.f$11 = changed;
        this.f$12 = changed1;
        this.f$13 = defaults;
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument, a non-Integer second argument or a null second argument
        // throws before cardWithDefaults runs.
        return VersatilCardKt.cardWithDefaults(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, (Composer) obj, ((Integer) obj2).intValue());
    }
}
