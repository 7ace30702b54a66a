/*
 * Stores fourteen chart values: a decoration, Modifier, theme, data model, accessibility,
 * interaction, List, BigDecimal, selected index, ScaleAlphaAnimatable, flag, label and two
 * trailing ints. When invoked with a Composer and an Integer, it passes them, followed by those
 * two, to ChartBar_composeKt.ChartBarContentEntry and returns its result. The fields are final, so
 * repeated invokes reuse identical inputs.
 */
package com.calnono.one.ui.compose.chartbar;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.calnono.one.ui.compose.chartbar.animatable.ScaleAlphaAnimatable;

import theme.FlameTheme;

import java.math.BigDecimal;
import java.util.List;

public final /* synthetic */ class ChartBarComposableA implements Function2 {
    /**
     * Unlike ChartBarComposableH, the decoration is in the first position here, ahead of the
     * Modifier; each class forwards in its own constructor order.
     */
    public final /* synthetic */ ChartBarDecoration f$0;
    public final /* synthetic */ Modifier f$1;
    public final /* synthetic */ FlameTheme f$2;
    public final /* synthetic */ ChartBarDataModel f$3;
    public final /* synthetic */ ChartBarAccessibility f$4;
    public final /* synthetic */ ChartBarInteraction f$5;
    /**
     * The List is stored without a type argument and passed on unchanged; nothing here checks its
     * element type or copies it.
     */
    public final /* synthetic */ List f$6;
    public final /* synthetic */ BigDecimal f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ ScaleAlphaAnimatable f$9;
    public final /* synthetic */ boolean f$10;
    public final /* synthetic */ String f$11;
    public final /* synthetic */ int f$12;
    public final /* synthetic */ int f$13;

    /**
     * selectedIndex, changed and defaults are all int and sit at separate positions. Putting one
     * in another's slot compiles and is forwarded as placed.
     */
    public /* synthetic */ ChartBarComposableA(ChartBarDecoration chartBarDecoration, Modifier modifier, FlameTheme flameTheme, ChartBarDataModel chartBarDataModel, ChartBarAccessibility chartBarAccessibility, ChartBarInteraction chartBarInteraction, List list, BigDecimal bigDecimal, int selectedIndex, ScaleAlphaAnimatable scaleAlphaAnimatable, boolean animated, String label, int changed, int defaults) {
        this.f$0 = chartBarDecoration;
        this.f$1 = modifier;
        this.f$2 = flameTheme;
        this.f$3 = chartBarDataModel;
        this.f$4 = chartBarAccessibility;
        this.f$5 = chartBarInteraction;
        this.f$6 = list;
        this.f$7 = bigDecimal;
        this.f$8 = selectedIndex;
        this.f$9 = scaleAlphaAnimatable;
        this.f$10 = animated;
        this.f$11 = label;
        this.f$12 = changed;
        this.f$13 = defaults;
    }

    @Override // functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer. Otherwise ClassCastException or
        // NullPointerException is thrown before ChartBarContentEntry runs.
        return ChartBar_composeKt.ChartBarContentEntry(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, (Composer) obj, ((Integer) obj2).intValue());
    }
}
