/*
 * Holds eighteen values and replays them into SelectableStackedKt.selectableStacked when invoke is
 * called. The constructor stores every argument in a public final field. invoke casts its two
 * arguments to Composer and Integer and appends them after the stored values, which follow field
 * order. It returns the target's result without inspecting it.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.runtime.Composer;

import theme.FlameTheme;
import app.ui.wrapper.FlameImage;

// Recomposition lambda: calls SelectableStackedKt.selectableStacked again with the captured arguments.
public final class SelectableFieldLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   /**
    * style and config are stored by reference and passed on unchanged.
    */
   public final SelectableStyle style;
   public final SelectableConfig config;
   /**
    * text, secondText and thirdText, along with label, secondLabel and thirdLabel, are six
    * Strings; only their position in the call separates them, so any swap compiles.
    */
   public final String text;
   public final String secondText;
   public final String thirdText;
   public final FlameImage image;
   public final FlameTheme theme;
   public final String label;
   public final boolean flag;
   /**
    * value (long) and size (float) are primitives, always assigned and never null.
    */
   public final long value;
   public final float size;
   /**
    * callback is held by reference, so the replayed call invokes the same function object.
    */
   public final kotlin.jvm.functions.Function1 callback;
   public final String secondLabel;
   public final String thirdLabel;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Stores each argument without checks.
    */
   public SelectableFieldLambda(androidx.compose.ui.Modifier modifier, SelectableStyle style, SelectableConfig config, String text, String secondText, String thirdText, FlameImage image, FlameTheme theme, String label, boolean flag, long value, float size, kotlin.jvm.functions.Function1 callback, String secondLabel, String thirdLabel, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.style = style;
      this.config = config;
      this.text = text;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.image = image;
      this.theme = theme;
      this.label = label;
      this.flag = flag;
      this.value = value;
      this.size = size;
      this.callback = callback;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * A first argument that is not a Composer, or a second that is not an Integer, throws
    * ClassCastException at the cast; null passes through.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return SelectableStackedKt.selectableStacked(
         this.modifier,
         this.style,
         this.config,
         this.text,
         this.secondText,
         this.thirdText,
         this.image,
         this.theme,
         this.label,
         this.flag,
         this.value,
         this.size,
         this.callback,
         this.secondLabel,
         this.thirdLabel,
         this.changed,
         this.changed1,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
