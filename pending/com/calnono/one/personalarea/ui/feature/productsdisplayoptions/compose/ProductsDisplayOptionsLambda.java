/*
 * Captures the full set of inputs for the products display options view and replays them into
 * recomposeProductsDisplayOptionsView on each invoke. The constructor stores sixteen final fields.
 * invoke appends the Composer and Integer it receives, forwards everything to
 * ProductsDisplayOptionsView_composeKt, and returns the result. Its fields and constructor match
 * ProductsDisplayOptionsViewLambda one for one, and only the target function differs, so keep both
 * in step when either target's parameters change.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.resources5.LocalizedStrings;

import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductDisplayDecorator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import java.util.List;

import theme.FlameTheme;

public final class ProductsDisplayOptionsLambda implements Function2 {
    public final FlameTheme theme;
    public final Context context;
    public final LocalizedStrings localizedStrings;
    public final ProductDisplayDecorator productDisplayDecorator;
    public final List items;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final OptionActions optionActions;
    public final ProductBasketItemActions productBasketItemActions;
    public final ProductItemActions productItemActions;
    /**
     * The two Function0 callbacks are stored but never called here;
     * recomposeProductsDisplayOptionsView receives them exactly as passed in.
     */
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    /**
     * These ints are not used in this class and are handed on unchanged, directly before the
     * Composer and Integer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProductsDisplayOptionsLambda(FlameTheme theme, Context context, LocalizedStrings localizedStrings, ProductDisplayDecorator productDisplayDecorator, List items, boolean firstFlag, boolean secondFlag, boolean thirdFlag, OptionActions optionActions, ProductBasketItemActions productBasketItemActions, ProductItemActions productItemActions, Function0 firstCallback, Function0 secondCallback, int changed, int changed1, int defaults) {
        this.theme = theme;
        this.context = context;
        this.localizedStrings = localizedStrings;
        this.productDisplayDecorator = productDisplayDecorator;
        this.items = items;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.optionActions = optionActions;
        this.productBasketItemActions = productBasketItemActions;
        this.productItemActions = productItemActions;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type fails the Composer or Integer cast with ClassCastException before
        // recomposeProductsDisplayOptionsView is reached.
        return ProductsDisplayOptionsView_composeKt.recomposeProductsDisplayOptionsView(theme, context, localizedStrings, productDisplayDecorator, items, firstFlag, secondFlag, thirdFlag, optionActions, productBasketItemActions, productItemActions, firstCallback, secondCallback, changed, changed1, defaults, (Composer) obj, (Integer) obj2);
    }
}
