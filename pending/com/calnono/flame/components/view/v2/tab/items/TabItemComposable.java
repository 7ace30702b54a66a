/*
 * Records the arguments of one tab rendering call and replays them as a two-argument function.
 * invoke passes all ten fields in declaration order, then its Composer and Integer arguments, to
 * TabItems_composeKt.renderTab and returns its result. The fields are final, so repeated invokes
 * use identical inputs.
 */
package com.calnono.flame.components.view.v2.tab.items;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import com.calnono.flame.components.view.v2.tab.TabAccessibility;
import com.calnono.flame.components.view.v2.tab.TabsDecoration;

import theme.FlameTheme;

public final class TabItemComposable implements Function2 {
    public final TabAccessibility tabsState;
    public final TabsDecoration decoration;
    public final AccountTransaction2 item;
    /**
     * index and the three flag fields are all int, and changedFlags2 sits last, apart from the
     * other two; their positions must match renderTab's parameters because the types cannot catch
     * a mix-up.
     */
    public final int index;
    public final int changedFlags;
    public final int defaultFlags;
    public final String title;
    public final FlameTheme onClick;
    public final Function0 onSelect;
    public final int changedFlags2;

    public TabItemComposable(
            final TabAccessibility tabsState,
            final TabsDecoration decoration,
            final AccountTransaction2 item,
            final int index,
            final int changedFlags,
            final int defaultFlags,
            final String title,
            final FlameTheme onClick,
            final Function0 onSelect,
            final int changedFlags2) {
        this.tabsState = tabsState;
        this.decoration = decoration;
        this.item = item;
        this.index = index;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.title = title;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return TabItems_composeKt.renderTab(this.tabsState, this.decoration, this.item, this.index, this.changedFlags, this.defaultFlags, this.title, this.onClick, this.onSelect, this.changedFlags2, (Composer)o, (Integer)o2);
    }
}
