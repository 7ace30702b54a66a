/*
 * Keeps seventeen arguments for one OneProductCarouselPageIndicatorKt.pageIndicator call and
 * replays them, together with the Composer and Integer passed to invoke. The constructor stores
 * each value once in a final field, and invoke reads those fields in declaration order, so the
 * captured values stay the same across every invoke.
 */
package com.calnono.one.components.view.producthome.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

// Recomposition callback that re-runs the composable with the captured arguments.
public final class ProductHomeContent implements Function2 {
    /**
     * These two fields are ints like the three changed flags, so any of the five int fields can be
     * swapped at a call site without a compile error.
     */
    public final int minWidth;
    public final int minHeight;
    public final Modifier modifier;
    /**
     * These three long values share a type, as do the float pairs and the two Function1 icons. A swap
     * between neighbours compiles silently.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final float borderWidth;
    public final Shape shape;
    public final float elevation;
    public final float alpha;
    public final String label;
    public final boolean enabled;
    public final Function1 leadingIcon;
    public final Function1 trailingIcon;
    /**
     * There are three flag ints rather than one, and all of them reach pageIndicator just before
     * the Composer, so their order here must match the parameters they fill.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public ProductHomeContent(int minWidth,
                              int minHeight,
                              Modifier modifier,
                              long backgroundColor,
                              long contentColor,
                              long borderColor,
                              float borderWidth,
                              Shape shape,
                              float elevation,
                              float alpha,
                              String label,
                              boolean enabled,
                              Function1 leadingIcon,
                              Function1 trailingIcon,
                              int changedFlags,
                              int changedFlags2,
                              int changedFlags3) {
        // Every parameter is copied into the field of the same name in declaration order, and no
        // value is checked or changed.
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.shape = shape;
        this.elevation = elevation;
        this.alpha = alpha;
        this.label = label;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Passes minWidth through changedFlags3 in field order, then p1 cast to Composer and p2
        // cast to Integer; a non-null value of the wrong type in either throws ClassCastException,
        // and pageIndicator is then never called.
        return OneProductCarouselPageIndicatorKt.pageIndicator(
                minWidth,
                minHeight,
                modifier,
                backgroundColor,
                contentColor,
                borderColor,
                borderWidth,
                shape,
                elevation,
                alpha,
                label,
                enabled,
                leadingIcon,
                trailingIcon,
                changedFlags,
                changedFlags2,
                changedFlags3,
                (Composer) p1,
                (Integer) p2);
    }
}
