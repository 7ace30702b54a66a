/*
 * Stores the arguments for drawing a single product row and forwards them whenever it is invoked
 * with a composer. The constructor sets seventeen final fields, including two Titled2 items and
 * five flags. invoke passes them in declaration order to ProductItem_composeKt.showProductItem,
 * followed by the Composer and Integer it was given. Repeated calls therefore reuse the same
 * captured values.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose;

import android.content.Context;

import androidx.compose.runtime.Composer;

import eu.pelravex.vas.location3.Titled2;

import app.resources5.LocalizedStrings;

import com.calnono.one.personalarea.ui.feature.productsdisplayoptions.ProductDisplayDecorator;

import com.calnono.one.ui.compose.reorderable.LongPressDragHandle;

import kotlin.jvm.functions.Function2;

import theme.FlameTheme;

public final class ProductItemLambda implements Function2 {
    public final FlameTheme theme;
    public final Context context;
    public final LocalizedStrings localizedStrings;
    public final int index;
    public final ProductDisplayDecorator productDisplayDecorator;
    public final Titled2 firstItem;
    public final Titled2 secondItem;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final ProductItemActions productItemActions;
    public final LongPressDragHandle dragHandle;
    /**
     * Never read here; only showProductItem interprets these three ints.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Unlike ProductBasketItemLambda, index comes before productDisplayDecorator in this
     * signature, and invoke keeps that same order when it calls showProductItem.
     */
    public ProductItemLambda(FlameTheme theme, Context context, LocalizedStrings localizedStrings, int index, ProductDisplayDecorator productDisplayDecorator, Titled2 firstItem, Titled2 secondItem, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, ProductItemActions productItemActions, LongPressDragHandle dragHandle, int changed, int changed1, int defaults) {
        this.theme = theme;
        this.context = context;
        this.localizedStrings = localizedStrings;
        this.index = index;
        this.productDisplayDecorator = productDisplayDecorator;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.productItemActions = productItemActions;
        this.dragHandle = dragHandle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of any type other than Composer and Integer make the casts throw
        // ClassCastException; the result of showProductItem is returned unchanged.
        return ProductItem_composeKt.showProductItem(theme, context, localizedStrings, index, productDisplayDecorator, firstItem, secondItem, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, productItemActions, dragHandle, changed, changed1, defaults, (Composer) obj, (Integer) obj2);
    }
}
