/*
 * Holds what is needed to add the products display options entries to a lazy list, and forwards it
 * when invoked with a LazyListScope. The constructor stores eleven final fields. invoke casts its
 * argument and passes it last to
 * ProductsDisplayOptionsView_composeKt.addProductsDisplayOptionsItems, after the stored values and
 * in their declared order. It returns whatever that function returns.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import app.resources5.LocalizedStrings;

import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductDisplayDecorator;

import com.calnono.one.ui.compose.reorderable.ReorderableLazyColumnState;

import kotlin.jvm.functions.Function1;

import java.util.List;

import theme.FlameTheme;

public final class ProductsDisplayOptionsListLambda implements Function1 {
    public final List items;
    public final FlameTheme theme;
    public final ReorderableLazyColumnState reorderableState;
    public final Context context;
    public final LocalizedStrings localizedStrings;
    public final ProductDisplayDecorator productDisplayDecorator;
    public final ProductBasketItemActions productBasketItemActions;
    public final ProductItemActions productItemActions;
    /**
     * firstFlag and secondFlag sit on either side of optionActions, and invoke keeps that
     * interleaved order, so reordering these parameters means changing the call too.
     */
    public final boolean firstFlag;
    public final OptionActions optionActions;
    public final boolean secondFlag;

    public ProductsDisplayOptionsListLambda(List items, FlameTheme theme, ReorderableLazyColumnState reorderableState, Context context, LocalizedStrings localizedStrings, ProductDisplayDecorator productDisplayDecorator, ProductBasketItemActions productBasketItemActions, ProductItemActions productItemActions, boolean firstFlag, OptionActions optionActions, boolean secondFlag) {
        this.items = items;
        this.theme = theme;
        this.reorderableState = reorderableState;
        this.context = context;
        this.localizedStrings = localizedStrings;
        this.productDisplayDecorator = productDisplayDecorator;
        this.productBasketItemActions = productBasketItemActions;
        this.productItemActions = productItemActions;
        this.firstFlag = firstFlag;
        this.optionActions = optionActions;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-LazyListScope argument throws ClassCastException at the cast; a null gets through
        // and is passed on as null.
        return ProductsDisplayOptionsView_composeKt.addProductsDisplayOptionsItems(items, theme, reorderableState, context, localizedStrings, productDisplayDecorator, productBasketItemActions, productItemActions, firstFlag, optionActions, secondFlag, (LazyListScope) obj);
    }
}
