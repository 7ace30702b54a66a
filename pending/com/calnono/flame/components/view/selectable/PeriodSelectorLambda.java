/*
 * Holds fourteen values and replays them into PeriodSelector_composeKt.PeriodSelector from invoke.
 * The constructor stores every argument in a public final field. invoke appends its two arguments,
 * cast to Composer and Integer, after the stored values in field order, and returns the target's
 * result.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.runtime.Composer;

import theme.FlameTheme;

// Recomposition lambda: calls PeriodSelector_composeKt.PeriodSelector again with the captured arguments.
public final class PeriodSelectorLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final androidx.compose.ui.text.c_2 text;
   /**
    * action and secondAction are both Function0, and state and secondState are both
    * IconActionButtonState2, so swapping either pair compiles but wires each function and state to
    * the other control.
    */
   public final kotlin.jvm.functions.Function0 action;
   /**
    * label, secondLabel and thirdLabel are all Strings in the first, second and final text
    * positions; their order in the call alone assigns them.
    */
   public final String label;
   public final IconActionButtonState2 state;
   public final kotlin.jvm.functions.Function0 secondAction;
   public final String secondLabel;
   public final IconActionButtonState2 secondState;
   public final boolean flag;
   public final FlameTheme theme;
   public final String thirdLabel;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Stores its arguments without checks, so a null reaches PeriodSelector as given.
    */
   public PeriodSelectorLambda(androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.c_2 text, kotlin.jvm.functions.Function0 action, String label, IconActionButtonState2 state, kotlin.jvm.functions.Function0 secondAction, String secondLabel, IconActionButtonState2 secondState, boolean flag, FlameTheme theme, String thirdLabel, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.text = text;
      this.action = action;
      this.label = label;
      this.state = state;
      this.secondAction = secondAction;
      this.secondLabel = secondLabel;
      this.secondState = secondState;
      this.flag = flag;
      this.theme = theme;
      this.thirdLabel = thirdLabel;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * A first argument that is not a Composer, or a second that is not an Integer, fails the cast
    * with ClassCastException.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return PeriodSelector_composeKt.PeriodSelector(
         this.modifier,
         this.text,
         this.action,
         this.label,
         this.state,
         this.secondAction,
         this.secondLabel,
         this.secondState,
         this.flag,
         this.theme,
         this.thirdLabel,
         this.changed,
         this.changed1,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
