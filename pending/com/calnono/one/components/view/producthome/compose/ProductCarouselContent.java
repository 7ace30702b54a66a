/*
 * Holds eighteen values captured at construction and, when invoked with two arguments, passes all
 * of them to the static method OneProductCarousel_composeKt.a, followed by those two arguments,
 * and returns its result. The constructor fills the final fields once, and invoke may then run any
 * number of times, reading only those fields and its own arguments.
 */
package com.calnono.one.components.view.producthome.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

// Recomposition callback that re-runs the composable with the captured arguments.
public final class ProductCarouselContent implements Function2 {
    /**
     * All eighteen fields are final, so every invoke passes the same references and primitive
     * values.
     */
    public final PagerState pagerState;
    public final Modifier modifier;
    public final PaddingValues contentPadding;
    public final String title;
    public final String subtitle;
    public final float elevation;
    public final Alignment.Vertical colorScheme;
    public final Function1 itemContent;
    public final int initialPage;
    public final Function1 header;
    public final String label;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 footer;
    public final Function4 pageContent;
    public final int pageCount;
    public final int spacing;
    /**
     * This is the last captured value passed, placed just ahead of the Composer and Integer that
     * invoke receives.
     */
    public final int changedFlags;
    /**
     * initialPage, pageCount, spacing and changedFlags are all ints, and header, footer and
     * itemContent are all Function1. They are matched only by position, so swaps compile.
     */
    public ProductCarouselContent(PagerState pagerState,
                                  Modifier modifier,
                                  PaddingValues contentPadding,
                                  String title,
                                  String subtitle,
                                  float elevation,
                                  Alignment.Vertical colorScheme,
                                  Function1 itemContent,
                                  int initialPage,
                                  Function1 header,
                                  String label,
                                  boolean enabled,
                                  boolean visible,
                                  Function1 footer,
                                  Function4 pageContent,
                                  int pageCount,
                                  int spacing,
                                  int changedFlags) {
        // Each parameter is stored in its same-named field without checks, so null references are
        // kept and reach the static call as they are.
        this.pagerState = pagerState;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.title = title;
        this.subtitle = subtitle;
        this.elevation = elevation;
        this.colorScheme = colorScheme;
        this.itemContent = itemContent;
        this.initialPage = initialPage;
        this.header = header;
        this.label = label;
        this.enabled = enabled;
        this.visible = visible;
        this.footer = footer;
        this.pageContent = pageContent;
        this.pageCount = pageCount;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    /**
     * Function2 is used as a raw type here, so both parameters arrive as Object.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to Composer and p2 to Integer, so any other types throw ClassCastException
        // before the call is made. The field order must match the target's parameter order.
        return OneProductCarousel_composeKt.a(pagerState, modifier, contentPadding, title, subtitle, elevation, colorScheme, itemContent, initialPage, header, label, enabled, visible, footer, pageContent, pageCount, spacing, changedFlags, (Composer)p1, (Integer)p2);
    }
}
