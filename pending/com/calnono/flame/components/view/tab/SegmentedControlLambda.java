/*
 * Keeps the fourteen inputs of a segmented control and draws it through
 * SegmentedControlKt.SegmentedControl when invoked with a Composer and an Integer. The items list,
 * the Function1 callback and the FocusRequester are held by reference. Changes made to that same
 * list object are therefore seen on the next invoke.
 */
package com.calnono.flame.components.view.tab;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import theme.FlameTheme;

import java.util.List;

public final class SegmentedControlLambda implements Function2 {
    public final List items;
    public final Modifier modifier;
    /**
     * selectedIndex is a boxed Integer, so it can be null, and nothing here checks it against the
     * size of items. For example, an index of 5 with three items reaches the target unchanged.
     */
    public final Integer selectedIndex;
    public final SegmentedControlType type;
    public final Function1 onSelect;
    public final String label;
    public final boolean enabled;
    public final String contentDescription;
    public final FlameTheme colors;
    /**
     * enabled and selectable are both booleans next to unrelated Strings, so their order in the
     * constructor and in the call has to match exactly.
     */
    public final boolean selectable;
    public final FocusRequester focusRequester;
    public final int width;
    public final int height;
    public final int padding;

    public SegmentedControlLambda(List items, Modifier modifier, Integer selectedIndex, SegmentedControlType type, Function1 onSelect, String label, boolean enabled, String contentDescription, FlameTheme colors, boolean selectable, FocusRequester focusRequester, int width, int height, int padding) {
        this.items = items;
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.type = type;
        this.onSelect = onSelect;
        this.label = label;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.colors = colors;
        this.selectable = selectable;
        this.focusRequester = focusRequester;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The FocusRequester goes out as the same instance on every invoke, so all calls share it
        // with whoever created this object.
        return SegmentedControlKt.SegmentedControl(this.items, this.modifier, this.selectedIndex, this.type, this.onSelect, this.label, this.enabled, this.contentDescription, this.colors, this.selectable, this.focusRequester, this.width, this.height, this.padding, (Composer) composer, (Integer) changed);
    }
}
