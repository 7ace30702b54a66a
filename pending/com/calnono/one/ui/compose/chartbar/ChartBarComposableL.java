/*
 * Stores thirteen chart values: a theme, a List, a decoration, a BigDecimal, an interaction, a
 * ScaleAlphaAnimatable, a flag, a Function1, an index, an accessibility object, a label and two
 * trailing ints. It has no Modifier. When invoked with a Composer and an Integer, it passes them,
 * followed by those two, to ChartBar_composeKt.BarItemsWithAxisXEntry and returns its result.
 */
package com.calnono.one.ui.compose.chartbar;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.calnono.one.ui.compose.chartbar.animatable.ScaleAlphaAnimatable;

import theme.FlameTheme;

import java.math.BigDecimal;
import java.util.List;

public final /* synthetic */ class ChartBarComposableL implements Function2 {
    public final /* synthetic */ FlameTheme f$0;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ ChartBarDecoration f$2;
    public final /* synthetic */ BigDecimal f$3;
    public final /* synthetic */ ChartBarInteraction f$4;
    public final /* synthetic */ ScaleAlphaAnimatable f$5;
    public final /* synthetic */ boolean f$6;
    /**
     * The Function1 is stored and forwarded; nothing in this class calls it.
     */
    public final /* synthetic */ Function1 f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ ChartBarAccessibility f$9;
    /**
     * f$10 to f$12 hold the label and the two trailing ints. invoke passes them right after f$9,
     * keeping the constructor's order.
     */
    public final /* synthetic */ String f$10;
    public final /* synthetic */ int f$11;
    public final /* synthetic */ int f$12;

    /**
     * The thirteen parameters map onto f$0 to f$12 in order. selectedIndex comes right after the
     * Function1, and changed and defaults come last.
     */
    public /* synthetic */ ChartBarComposableL(FlameTheme flameTheme, List list, ChartBarDecoration chartBarDecoration, BigDecimal bigDecimal, ChartBarInteraction chartBarInteraction, ScaleAlphaAnimatable scaleAlphaAnimatable, boolean animated, Function1 function1, int selectedIndex, ChartBarAccessibility chartBarAccessibility, String label, int changed, int defaults) {
        this.f$0 = flameTheme;
        this.f$1 = list;
        this.f$2 = chartBarDecoration;
        this.f$3 = bigDecimal;
        this.f$4 = chartBarInteraction;
        this.f$5 = scaleAlphaAnimatable;
        this.f$6 = animated;
        this.f$7 = function1;
        this.f$8 = selectedIndex;
        this.f$9 = chartBarAccessibility;
        this.f$10 = label;
        this.f$11 = changed;
        this.f$12 = defaults;
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException, and a null second argument throws NullPointerException.
        return ChartBar_composeKt.BarItemsWithAxisXEntry(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, (Composer) obj, ((Integer) obj2).intValue());
    }
}
