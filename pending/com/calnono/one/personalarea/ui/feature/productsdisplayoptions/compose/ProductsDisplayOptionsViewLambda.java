/*
 * Captures the inputs of the products display options view and calls
 * ProductsDisplayOptionsView_composeKt.showProductsDisplayOptionsView with them when invoked. The
 * constructor fills sixteen final fields. invoke forwards them unchanged, in declaration order,
 * followed by the Composer and Integer it receives, and returns the result. The fields and
 * constructor mirror ProductsDisplayOptionsLambda exactly, and only the called function differs.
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

public final class ProductsDisplayOptionsViewLambda implements Function2 {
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
     * Neither callback runs here; both are passed to showProductsDisplayOptionsView as given.
     */
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    /**
     * These three ints are never read in this class and are handed on unchanged, just ahead of the
     * composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProductsDisplayOptionsViewLambda(FlameTheme theme, Context context, LocalizedStrings localizedStrings, ProductDisplayDecorator productDisplayDecorator, List items, boolean firstFlag, boolean secondFlag, boolean thirdFlag, OptionActions optionActions, ProductBasketItemActions productBasketItemActions, ProductItemActions productItemActions, Function0 firstCallback, Function0 secondCallback, int changed, int changed1, int defaults) {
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
        // Casting to Composer and Integer throws ClassCastException for other argument types, so
        // showProductsDisplayOptionsView is reached only with the expected kinds or with nulls.
        return ProductsDisplayOptionsView_composeKt.showProductsDisplayOptionsView(theme, context, localizedStrings, productDisplayDecorator, items, firstFlag, secondFlag, thirdFlag, optionActions, productBasketItemActions, productItemActions, firstCallback, secondCallback, changed, changed1, defaults, (Composer) obj, (Integer) obj2);
    }
}
