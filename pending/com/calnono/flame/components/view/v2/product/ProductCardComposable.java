/*
 * Captures every argument of one product card call so the card can be run again later as a
 * two-argument function. The constructor stores fourteen values unchanged. invoke is called with a
 * Composer and an Integer, and passes the fourteen values in their original order, followed by
 * those two, to FlameProductCard_composeKt.createProductCard, returning its result. All fields are
 * final, so each invoke of one instance repeats the same call; only the Composer and the Integer
 * differ.
 */
package com.calnono.flame.components.view.v2.product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import theme.FlameTheme;

public final class ProductCardComposable implements Function2 {
    public final FlameTheme viewState;
    public final float spacing;
    public final String title;
    public final ProductCardData decoration;
    public final boolean enabled;
    public final boolean highlighted;
    public final ProductCardAccessibility content;
    public final ProductCardDecoration cardDecoration;
    public final ProductCardInteraction layout;
    public final Function0 onClick;
    public final Function2 contentLambda;
    /**
     * The three int fields are passed through as given; this class never reads or alters their
     * bits.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public ProductCardComposable(
            final FlameTheme viewState,
            final float spacing,
            final String title,
            final ProductCardData decoration,
            final boolean enabled,
            final boolean highlighted,
            final ProductCardAccessibility content,
            final ProductCardDecoration cardDecoration,
            final ProductCardInteraction layout,
            final Function0 onClick,
            final Function2 contentLambda,
            final int changedFlags,
            final int changedFlags2,
            final int defaultFlags) {
        this.viewState = viewState;
        this.spacing = spacing;
        this.title = title;
        this.decoration = decoration;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.content = content;
        this.cardDecoration = cardDecoration;
        this.layout = layout;
        this.onClick = onClick;
        this.contentLambda = contentLambda;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Casts o to Composer and o2 to Integer, so a non-null argument of another type throws
     * ClassCastException before the card function runs.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return FlameProductCard_composeKt.createProductCard(this.viewState, this.spacing, this.title, this.decoration, this.enabled, this.highlighted, this.content, this.cardDecoration, this.layout, this.onClick, this.contentLambda, this.changedFlags, this.changedFlags2, this.defaultFlags, (Composer)o, (Integer)o2);
    }
}
