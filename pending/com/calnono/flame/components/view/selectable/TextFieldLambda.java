/*
 * Holds nineteen values and replays them into SelectorAccountKt.selectorAccount when invoke runs.
 * The constructor stores every argument in a public final field. invoke casts its two arguments to
 * Composer and Integer and appends them last, after the stored values in field order. It returns
 * the target's result, and no value is checked or altered along the way.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.runtime.Composer;

import theme.FlameTheme;
import app.ui.wrapper.FlameImage;

// Recomposition lambda: calls SelectorAccountKt.selectorAccount again with the captured arguments.
public final class TextFieldLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   /**
    * text, secondText, thirdText and fourthText, plus label, secondLabel and thirdLabel, make
    * seven Strings at fixed positions; a swap between any of them compiles but puts a value in the
    * wrong slot.
    */
   public final String text;
   public final String secondText;
   public final String thirdText;
   public final String fourthText;
   public final androidx.compose.ui.text.c_2 styledText;
   public final FlameImage image;
   /**
    * flag, secondFlag and thirdFlag are booleans at the eighth, ninth and thirteenth positions.
    */
   public final boolean flag;
   public final boolean secondFlag;
   public final FlameTheme theme;
   /**
    * action is held by reference, so the replayed call invokes the same function object.
    */
   public final kotlin.jvm.functions.Function0 action;
   public final String label;
   public final boolean thirdFlag;
   public final String secondLabel;
   public final String thirdLabel;
   /**
    * value is a primitive long, always assigned.
    */
   public final long value;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Stores every argument as given, with no checks.
    */
   public TextFieldLambda(androidx.compose.ui.Modifier modifier, String text, String secondText, String thirdText, String fourthText, androidx.compose.ui.text.c_2 styledText, FlameImage image, boolean flag, boolean secondFlag, FlameTheme theme, kotlin.jvm.functions.Function0 action, String label, boolean thirdFlag, String secondLabel, String thirdLabel, long value, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.text = text;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.fourthText = fourthText;
      this.styledText = styledText;
      this.image = image;
      this.flag = flag;
      this.secondFlag = secondFlag;
      this.theme = theme;
      this.action = action;
      this.label = label;
      this.thirdFlag = thirdFlag;
      this.secondLabel = secondLabel;
      this.thirdLabel = thirdLabel;
      this.value = value;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * A first argument that is not a Composer, or a second that is not an Integer, throws
    * ClassCastException at the cast.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return SelectorAccountKt.selectorAccount(
         this.modifier,
         this.text,
         this.secondText,
         this.thirdText,
         this.fourthText,
         this.styledText,
         this.image,
         this.flag,
         this.secondFlag,
         this.theme,
         this.action,
         this.label,
         this.thirdFlag,
         this.secondLabel,
         this.thirdLabel,
         this.value,
         this.changed,
         this.changed1,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
