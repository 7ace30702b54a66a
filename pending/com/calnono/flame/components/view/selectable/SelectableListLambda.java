/*
 * Holds fourteen values and replays them into SelectableHorizontal.radioButtonLargeEntry from
 * invoke. It mirrors SelectableLambda and SelectableStateLambda except for the type of its third
 * value and the target method. invoke casts its two arguments to Composer and Integer and appends
 * them after the stored values in field order.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.runtime.Composer;

import theme.FlameTheme;

// Recomposition lambda: calls SelectableHorizontal.radioButtonLargeEntry again with the captured arguments.
public final class SelectableListLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final androidx.compose.ui.text.c_2 text;
   public final Large large;
   /**
    * flag, secondFlag and thirdFlag are three booleans at fixed positions, so swapping any two
    * compiles but alters the call.
    */
   public final boolean flag;
   public final boolean secondFlag;
   public final FlameTheme theme;
   /**
    * value is a primitive long, so it is never null.
    */
   public final long value;
   public final String label;
   public final kotlin.jvm.functions.Function0 action;
   public final boolean thirdFlag;
   public final String secondLabel;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Stores every argument without checks.
    */
   public SelectableListLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.c_2 text, Large large, boolean flag, boolean secondFlag, FlameTheme theme, long value, String label, kotlin.jvm.functions.Function0 action, boolean thirdFlag, String secondLabel, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.text = text;
      this.large = large;
      this.flag = flag;
      this.secondFlag = secondFlag;
      this.theme = theme;
      this.value = value;
      this.label = label;
      this.action = action;
      this.thirdFlag = thirdFlag;
      this.secondLabel = secondLabel;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * A first argument that is not a Composer, or a second that is not an Integer, throws
    * ClassCastException; null passes the casts.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return SelectableHorizontal.radioButtonLargeEntry(
         this.modifier,
         this.text,
         this.large,
         this.flag,
         this.secondFlag,
         this.theme,
         this.value,
         this.label,
         this.action,
         this.thirdFlag,
         this.secondLabel,
         this.changed,
         this.changed1,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
