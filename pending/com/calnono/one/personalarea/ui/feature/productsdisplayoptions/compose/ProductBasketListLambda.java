/*
 * Holds the list, reorder state, theme and other values needed to fill a lazy list with product
 * rows, and hands them on when invoked. The constructor stores nine final fields. invoke casts its
 * single argument to LazyListScope and passes it, last, to
 * ProductBasketItem_composeKt.addProductItems together with the stored values, then returns that
 * call's result.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;

import eu.pelravex.vas.location3.Titled2;

import app.resources5.LocalizedStrings;

import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductDisplayDecorator;

import com.calnono.one.ui.compose.reorderable.ReorderableLazyColumnState;

import kotlin.jvm.functions.Function1;

import java.util.List;

import theme.FlameTheme;

public final class ProductBasketListLambda implements Function1 {
    public final List items;
    public final ReorderableLazyColumnState reorderableState;
    public final FlameTheme theme;
    public final Context context;
    public final LocalizedStrings localizedStrings;
    public final ProductDisplayDecorator productDisplayDecorator;
    /**
     * A single item and one flag are kept next to the whole list, and both reach addProductItems
     * exactly as given here.
     */
    public final Titled2 item;
    public final boolean flag;
    public final ProductItemActions productItemActions;

    public ProductBasketListLambda(List items, ReorderableLazyColumnState reorderableState, FlameTheme theme, Context context, LocalizedStrings localizedStrings, ProductDisplayDecorator productDisplayDecorator, Titled2 item, boolean flag, ProductItemActions productItemActions) {
        this.items = items;
        this.reorderableState = reorderableState;
        this.theme = theme;
        this.context = context;
        this.localizedStrings = localizedStrings;
        this.productDisplayDecorator = productDisplayDecorator;
        this.item = item;
        this.flag = flag;
        this.productItemActions = productItemActions;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a LazyListScope fails the cast with ClassCastException; a null
        // passes the cast and reaches addProductItems as null.
        return ProductBasketItem_composeKt.addProductItems(items, reorderableState, theme, context, localizedStrings, productDisplayDecorator, item, flag, productItemActions, (LazyListScope) obj);
    }
}
