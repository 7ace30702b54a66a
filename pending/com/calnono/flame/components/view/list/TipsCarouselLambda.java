/*
 * Holds eighteen values and replays them into TipsCarousel_composeKt.TipsCarousel when invoke is
 * called. The constructor copies every argument into a public final field. invoke casts its own
 * two arguments to Composer and Integer and appends them last, after the stored values in field
 * order. It returns the target's result without looking at it.
 */
package com.calnono.flame.components.view.list;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import theme.FlameTheme;
import app.ui.wrapper.FlameImage;

// Recomposition lambda: calls TipsCarousel_composeKt.TipsCarousel again with the captured arguments.
public final class TipsCarouselLambda implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final FlameTheme theme;
   public final boolean flag;
   /**
    * text/secondText and textStyle/secondTextStyle are same-typed pairs, so only their position in
    * the call decides which one styles which text.
    */
   public final androidx.compose.ui.text.c_2 text;
   public final TextStyle textStyle;
   public final androidx.compose.ui.text.c_2 secondText;
   public final TextStyle secondTextStyle;
   public final FlameImage image;
   /**
    * action and callback are stored as function references, so the replayed call invokes the same
    * function objects that were passed in, not new ones.
    */
   public final kotlin.jvm.functions.Function0 action;
   public final List items;
   public final kotlin.jvm.functions.Function1 callback;
   public final String label;
   public final TipsImageType imageType;
   public final ItemDecoration decoration;
   /**
    * Holding the LazyListState by reference means the replayed call works on the same state object
    * as the caller, so its scroll position carries over.
    */
   public final LazyListState listState;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Stores each argument as given, with no null checks.
    */
   public TipsCarouselLambda(androidx.compose.ui.Modifier modifier, FlameTheme theme, boolean flag, androidx.compose.ui.text.c_2 text, TextStyle textStyle, androidx.compose.ui.text.c_2 secondText, TextStyle secondTextStyle, FlameImage image, kotlin.jvm.functions.Function0 action, List items, kotlin.jvm.functions.Function1 callback, String label, TipsImageType imageType, ItemDecoration decoration, LazyListState listState, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.theme = theme;
      this.flag = flag;
      this.text = text;
      this.textStyle = textStyle;
      this.secondText = secondText;
      this.secondTextStyle = secondTextStyle;
      this.image = image;
      this.action = action;
      this.items = items;
      this.callback = callback;
      this.label = label;
      this.imageType = imageType;
      this.decoration = decoration;
      this.listState = listState;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * Both casts throw ClassCastException on an argument of another type; a null passes the cast
    * and reaches TipsCarousel as null.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return TipsCarousel_composeKt.TipsCarousel(
         this.modifier,
         this.theme,
         this.flag,
         this.text,
         this.textStyle,
         this.secondText,
         this.secondTextStyle,
         this.image,
         this.action,
         this.items,
         this.callback,
         this.label,
         this.imageType,
         this.decoration,
         this.listState,
         this.changed,
         this.changed1,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
