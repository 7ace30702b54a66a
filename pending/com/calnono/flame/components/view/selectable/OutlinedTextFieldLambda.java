/*
 * Captures thirty values and replays them into SelectorNumericKt.selectorNumeric from invoke. The
 * constructor stores every argument in a public final field. invoke casts its two arguments to
 * Composer and Integer and appends them after the stored values, which follow field order. It
 * returns the target's result unchanged, and no value is checked, converted or defaulted here, so
 * a null or out-of-range value reaches the target exactly as it was passed.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import theme.FlameTheme;
import app.ui.wrapper.FlameImage;

// Recomposition lambda: calls SelectorNumericKt.selectorNumeric again with the captured arguments.
public final class OutlinedTextFieldLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final String text;
   public final String secondText;
   public final String thirdText;
   /**
    * styledText and secondStyledText share a type; only their positions, fifth and twenty-third,
    * tell them apart in the call.
    */
   public final androidx.compose.ui.text.c_2 styledText;
   public final String label;
   public final FlameTheme theme;
   public final kotlin.jvm.functions.Function1 callback;
   /**
    * number and secondNumber are boxed Integer, so unlike the int fields count and secondCount
    * they can hold null and pass it on as null.
    */
   public final Integer number;
   public final Color color;
   public final FlameImage image;
   public final Color secondColor;
   public final FlameImage secondImage;
   public final Color thirdColor;
   public final Color fourthColor;
   public final int count;
   public final int secondCount;
   public final boolean flag;
   public final Integer secondNumber;
   public final Color fifthColor;
   public final boolean secondFlag;
   public final boolean thirdFlag;
   public final androidx.compose.ui.text.c_2 secondStyledText;
   /**
    * value is a primitive long, so it never holds null; the field's default of zero is not used,
    * because the constructor always assigns it.
    */
   public final long value;
   public final String secondLabel;
   /**
    * contentDescription is stored by reference and passed on as is.
    */
   public final ContentDescription contentDescription;
   public final int changed;
   public final int changed1;
   /**
    * changed, changed1, changed2 and defaults are never read for their own sake; they fill the
    * four int slots just before the composer.
    */
   public final int changed2;
   public final int defaults;

   /**
    * Assigns every argument without validation.
    */
   public OutlinedTextFieldLambda(androidx.compose.ui.Modifier modifier, String text, String secondText, String thirdText, androidx.compose.ui.text.c_2 styledText, String label, FlameTheme theme, kotlin.jvm.functions.Function1 callback, Integer number, Color color, FlameImage image, Color secondColor, FlameImage secondImage, Color thirdColor, Color fourthColor, int count, int secondCount, boolean flag, Integer secondNumber, Color fifthColor, boolean secondFlag, boolean thirdFlag, androidx.compose.ui.text.c_2 secondStyledText, long value, String secondLabel, ContentDescription contentDescription, int changed, int changed1, int changed2, int defaults) {
      this.modifier = modifier;
      this.text = text;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.styledText = styledText;
      this.label = label;
      this.theme = theme;
      this.callback = callback;
      this.number = number;
      this.color = color;
      this.image = image;
      this.secondColor = secondColor;
      this.secondImage = secondImage;
      this.thirdColor = thirdColor;
      this.fourthColor = fourthColor;
      this.count = count;
      this.secondCount = secondCount;
      this.flag = flag;
      this.secondNumber = secondNumber;
      this.fifthColor = fifthColor;
      this.secondFlag = secondFlag;
      this.thirdFlag = thirdFlag;
      this.secondStyledText = secondStyledText;
      this.value = value;
      this.secondLabel = secondLabel;
      this.contentDescription = contentDescription;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.defaults = defaults;
   }

   /**
    * A first argument that is not a Composer, or a second that is not an Integer, throws
    * ClassCastException at the cast.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      // Five Color colours, two FlameImages, two styled texts and several Strings and booleans are
      // interleaved. Swapping any same-typed pair compiles but reaches the wrong selectorNumeric
      // parameter.
      return SelectorNumericKt.selectorNumeric(
         this.modifier,
         this.text,
         this.secondText,
         this.thirdText,
         this.styledText,
         this.label,
         this.theme,
         this.callback,
         this.number,
         this.color,
         this.image,
         this.secondColor,
         this.secondImage,
         this.thirdColor,
         this.fourthColor,
         this.count,
         this.secondCount,
         this.flag,
         this.secondNumber,
         this.fifthColor,
         this.secondFlag,
         this.thirdFlag,
         this.secondStyledText,
         this.value,
         this.secondLabel,
         this.contentDescription,
         this.changed,
         this.changed1,
         this.changed2,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
