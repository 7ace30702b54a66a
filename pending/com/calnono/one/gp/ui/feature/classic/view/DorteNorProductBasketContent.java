/*
 * Captures the inputs for one product basket view so it can be composed later as a Function2
 * taking a Composer and a change mask. Twelve values are fixed in final fields at construction.
 * Each invoke call forwards them, in constructor order, to a static composable in
 * DorteNorProductBasket_composeKt together with the Composer and the mask, and returns that call's
 * result. The same instance can be invoked many times and always supplies the same captured
 * references.
 */
package com.calnono.one.gp.ui.feature.classic.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.calnono.flame.components.view.v2.product.basket.ProductBasketDecoration;

import androidx.compose.ui.Modifier;

import dortenor.DorteNorProductModel;
import theme.FlameTheme;

/**
 * Raw Function2, so both invoke parameters arrive as Object and are cast to their real types
 * inside invoke.
 */
public final class DorteNorProductBasketContent implements Function2 {
   public final FlameTheme dataSource;
   public final DorteNorProductModel productBasket;
   public final ProductBasketDecoration basketItem;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final String productTitle;
   public final Modifier modifier;
   /**
    * Boxed Integer rather than int, so this field can hold null, unlike the primitive rowCount and
    * columnCount.
    */
   public final Integer badgeCount;
   public final FocusRequester focusRequester;
   public final Function2 content;
   public final int rowCount;
   public final int columnCount;

   /**
    * Stores all twelve arguments exactly as received; none is validated or defaulted here.
    */
   public DorteNorProductBasketContent(FlameTheme dataSource, DorteNorProductModel productBasket, ProductBasketDecoration basketItem, Function0 onClick, Function0 onLongClick, String productTitle, Modifier modifier, Integer badgeCount, FocusRequester focusRequester, Function2 content, int rowCount, int columnCount) {
      this.dataSource = dataSource;
      this.productBasket = productBasket;
      this.basketItem = basketItem;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.productTitle = productTitle;
      this.modifier = modifier;
      this.badgeCount = badgeCount;
      this.focusRequester = focusRequester;
      this.content = content;
      this.rowCount = rowCount;
      this.columnCount = columnCount;
   }

   // Composes the product basket view from the captured state.
   @Override
   public final Object invoke(Object composer, Object changed) {
      // The Composer and the Integer change mask are appended after the twelve fields. Passing any
      // other type for either argument throws ClassCastException at the cast.
      return DorteNorProductBasket_composeKt.DorteNorProductView$lambda$2$lambda$1(this.dataSource, this.productBasket, this.basketItem, this.onClick, this.onLongClick, this.productTitle, this.modifier, this.badgeCount, this.focusRequester, this.content, this.rowCount, this.columnCount, (Composer)composer, (Integer)changed);
   }
}
