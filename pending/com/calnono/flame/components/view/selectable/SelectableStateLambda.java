/*
 * Captures fourteen values and replays them into SelectableHorizontal.radioButtonStandardEntry
 * from invoke. It matches SelectableLambda and SelectableListLambda except that its third value is
 * a StandardEndSlots. invoke casts its composer and Integer arguments and appends them after the
 * stored values, which go out in field order.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.runtime.Composer;

import theme.FlameTheme;

// Recomposition lambda: calls SelectableHorizontal.radioButtonStandardEntry again with the captured arguments.
public final class SelectableStateLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final androidx.compose.ui.text.c_2 text;
   /**
    * endSlots is held by reference and passed on as is.
    */
   public final StandardEndSlots endSlots;
   public final boolean flag;
   public final boolean secondFlag;
   public final FlameTheme theme;
   public final long value;
   public final String label;
   /**
    * action is stored as a function reference, so the replayed call invokes the same function
    * object the caller gave.
    */
   public final kotlin.jvm.functions.Function0 action;
   public final boolean thirdFlag;
   public final String secondLabel;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Assigns every argument without validation.
    */
   public SelectableStateLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.c_2 text, StandardEndSlots endSlots, boolean flag, boolean secondFlag, FlameTheme theme, long value, String label, kotlin.jvm.functions.Function0 action, boolean thirdFlag, String secondLabel, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.text = text;
      this.endSlots = endSlots;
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
    * Both casts throw ClassCastException on a mismatched argument type; null passes them.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return SelectableHorizontal.radioButtonStandardEntry(
         this.modifier,
         this.text,
         this.endSlots,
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
