/*
 * Captures every argument needed to draw one basket item and hands them back whenever it is
 * invoked with a composer. The constructor fills seventeen final fields. invoke passes those
 * fields, in the same order, to ProductBasketItem_composeKt.showProductBasketItem, followed by the
 * Composer and Integer it receives. Every call therefore reuses the same captured values, and only
 * the two invoke arguments vary from call to call.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;

import eu.pelravex.vas.location3.Titled2;

import app.resources5.LocalizedStrings;

import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductDisplayDecorator;

import com.calnono.one.ui.compose.reorderable.LongPressDragHandle;

import kotlin.jvm.functions.Function2;

import java.util.List;

import theme.FlameTheme;

public final class ProductBasketItemLambda implements Function2 {
    public final FlameTheme theme;
    public final Context context;
    public final LocalizedStrings localizedStrings;
    public final ProductDisplayDecorator productDisplayDecorator;
    public final int index;
    public final Titled2 item;
    public final List items;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final ProductBasketItemActions productBasketItemActions;
    public final ProductItemActions productItemActions;
    public final LongPressDragHandle dragHandle;
    /**
     * These three ints are never read in this class; they travel unchanged to
     * showProductBasketItem just ahead of the Composer and Integer, so only that function gives
     * them meaning.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ProductBasketItemLambda(FlameTheme theme, Context context, LocalizedStrings localizedStrings, ProductDisplayDecorator productDisplayDecorator, int index, Titled2 item, List items, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, ProductBasketItemActions productBasketItemActions, ProductItemActions productItemActions, LongPressDragHandle dragHandle, int changed, int changed1, int defaults) {
        this.theme = theme;
        this.context = context;
        this.localizedStrings = localizedStrings;
        this.productDisplayDecorator = productDisplayDecorator;
        this.index = index;
        this.item = item;
        this.items = items;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.productBasketItemActions = productBasketItemActions;
        this.productItemActions = productItemActions;
        this.dragHandle = dragHandle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The raw Object arguments are cast to Composer and Integer, so an argument of any other
        // type throws ClassCastException before the target runs; whatever showProductBasketItem
        // returns is passed straight back.
        return ProductBasketItem_composeKt.showProductBasketItem(theme, context, localizedStrings, productDisplayDecorator, index, item, items, firstFlag, secondFlag, thirdFlag, fourthFlag, productBasketItemActions, productItemActions, dragHandle, changed, changed1, defaults, (Composer) obj, (Integer) obj2);
    }
}
