/*
 * Keeps a fixed snapshot of fourteen values and replays them into ListKt.Keypad whenever invoke
 * runs. The constructor stores every argument in a public final field. invoke casts its two
 * arguments to Composer and Integer and appends them after the stored values, which go out in the
 * order the fields are declared. It returns whatever Keypad returns, and nothing here reads,
 * changes or checks any stored value.
 */
package com.calnono.flame.components.view.list;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import theme.FlameTheme;

// Recomposition lambda: calls ListKt.Keypad again with the captured arguments.
public final class ListItemLambda implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final List items;
   public final boolean flag;
   public final FlameTheme theme;
   public final TextStyle textStyle;
   public final TextStyle secondTextStyle;
   public final String text;
   public final String secondText;
   public final kotlin.jvm.functions.Function1 callback;
   public final float size;
   public final float secondSize;
   /**
    * changed, changed1 and defaults are never inspected or altered here; they only travel as the
    * three ints placed just before the composer argument.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Stores each argument as given, with no null or range checks, so a bad value only surfaces
    * when Keypad runs.
    */
   public ListItemLambda(androidx.compose.ui.Modifier modifier, List items, boolean flag, FlameTheme theme, TextStyle textStyle, TextStyle secondTextStyle, String text, String secondText, kotlin.jvm.functions.Function1 callback, float size, float secondSize, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.items = items;
      this.flag = flag;
      this.theme = theme;
      this.textStyle = textStyle;
      this.secondTextStyle = secondTextStyle;
      this.text = text;
      this.secondText = secondText;
      this.callback = callback;
      this.size = size;
      this.secondSize = secondSize;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * The cast to Integer throws ClassCastException for any other type, and the same holds for the
    * Composer cast; a null passes both casts unchanged.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      // textStyle/secondTextStyle, text/secondText and size/secondSize are same-typed pairs, so
      // only this argument order keeps each value in its Keypad slot; swapping a pair still
      // compiles.
      return ListKt.Keypad(
         this.modifier,
         this.items,
         this.flag,
         this.theme,
         this.textStyle,
         this.secondTextStyle,
         this.text,
         this.secondText,
         this.callback,
         this.size,
         this.secondSize,
         this.changed,
         this.changed1,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
