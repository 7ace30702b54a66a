/*
 * Holds the fourteen arguments of one ExpandableColumn_composeKt.b call and replays them, followed
 * by the Composer and Integer that invoke receives. The values are fixed at construction in final
 * fields, so each invoke passes the same captured set, and only the two invoke arguments change
 * between calls.
 */
package com.calnono.one.components.view.layout;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import theme.FlameTheme;

// Recomposition callback that re-runs the composable with the captured arguments.
public final class ExpandableColumnContent implements Function2 {
    public final Modifier modifier;
    public final FlameTheme state;
    public final Arrangement.m_2 horizontalArrangement;
    public final androidx.compose.ui.c_2.b_2 alignment;
    public final boolean enabled;
    public final boolean expanded;
    public final BorderStroke shape;
    public final PaddingValues insets;
    public final String label;
    /**
     * This boxed Integer is passed on unchanged as the tenth argument of b.
     */
    public final Integer badgeCount;
    public final Function5 content;
    public final int spacing;
    public final int maxLines;
    public final int changedFlags;
    /**
     * The last three int parameters share a type and are matched only by position. arrangement
     * goes to spacing, dimens goes to maxLines and changedFlags goes to the field of that name, so
     * a swap at a call site still compiles.
     */
    public ExpandableColumnContent(Modifier modifier,
                                   FlameTheme state,
                                   Arrangement.m_2 horizontalArrangement,
                                   androidx.compose.ui.c_2.b_2 alignment,
                                   boolean enabled,
                                   boolean expanded,
                                   BorderStroke shape,
                                   PaddingValues insets,
                                   String label,
                                   Integer badgeCount,
                                   Function5 content,
                                   int arrangement,
                                   int dimens,
                                   int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.horizontalArrangement = horizontalArrangement;
        this.alignment = alignment;
        this.enabled = enabled;
        this.expanded = expanded;
        this.shape = shape;
        this.insets = insets;
        this.label = label;
        this.badgeCount = badgeCount;
        this.content = content;
        spacing = arrangement;
        maxLines = dimens;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Arguments go out in field declaration order, ending with changedFlags, then p1 cast to
        // Composer and p2 cast to Integer; a non-null p2 that is not an Integer throws
        // ClassCastException.
        return ExpandableColumn_composeKt.b(
                modifier,
                state,
                horizontalArrangement,
                alignment,
                enabled,
                expanded,
                shape,
                insets,
                label,
                badgeCount,
                content,
                spacing,
                maxLines,
                changedFlags,
                (Composer) p1,
                (Integer) p2);
    }
}
