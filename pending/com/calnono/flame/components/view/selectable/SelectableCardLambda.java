/*
 * Captures twenty-six values and replays them into
 * SelectorSimpleHorizontal.selectorReceiverSimpleEntry when invoke runs. The constructor stores
 * every argument in a public final field without checks. invoke casts its composer and Integer
 * arguments and appends them last, after the stored values in field order. It returns the target's
 * result unchanged, so the snapshot decides everything the replayed call receives.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import theme.FlameTheme;
import app.ui.wrapper.FlameImage;

// Recomposition lambda: calls SelectorSimpleHorizontal.selectorReceiverSimpleEntry again with the captured arguments.
public final class SelectableCardLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   /**
    * flag, secondFlag and thirdFlag are three booleans at separate positions; exchanging two of
    * them compiles and silently flips behaviour.
    */
   public final boolean flag;
   public final FlameImage image;
   /**
    * text and secondText share a type, so their order in the call is the only thing that separates
    * them.
    */
   public final androidx.compose.ui.text.c_2 text;
   public final androidx.compose.ui.text.c_2 secondText;
   /**
    * number and secondNumber are primitive ints, so they cannot be null and a zero is passed on as
    * an ordinary value.
    */
   public final int number;
   public final int secondNumber;
   public final FlameImage secondImage;
   public final Color color;
   public final FlameImage thirdImage;
   public final Color secondColor;
   public final Color thirdColor;
   public final FlameImage fourthImage;
   public final Color fourthColor;
   /**
    * label and secondLabel are both Strings, fifteenth and eighteenth in the call, and are told
    * apart only by position.
    */
   public final String label;
   public final boolean secondFlag;
   /**
    * value is a primitive long, always set by the constructor.
    */
   public final long value;
   public final String secondLabel;
   public final FlameTheme theme;
   public final boolean thirdFlag;
   /**
    * accessibility and callback are held by reference, so the replayed call gets the same objects
    * the caller passed.
    */
   public final SelectorReceiverAccessibility accessibility;
   public final kotlin.jvm.functions.Function1 callback;
   public final int changed;
   public final int changed1;
   public final int changed2;
   /**
    * changed, changed1, changed2 and defaults are only passed on, filling the four int slots just
    * before the composer.
    */
   public final int defaults;

   /**
    * Assigns every argument as given.
    */
   public SelectableCardLambda(androidx.compose.ui.Modifier modifier, boolean flag, FlameImage image, androidx.compose.ui.text.c_2 text, androidx.compose.ui.text.c_2 secondText, int number, int secondNumber, FlameImage secondImage, Color color, FlameImage thirdImage, Color secondColor, Color thirdColor, FlameImage fourthImage, Color fourthColor, String label, boolean secondFlag, long value, String secondLabel, FlameTheme theme, boolean thirdFlag, SelectorReceiverAccessibility accessibility, kotlin.jvm.functions.Function1 callback, int changed, int changed1, int changed2, int defaults) {
      this.modifier = modifier;
      this.flag = flag;
      this.image = image;
      this.text = text;
      this.secondText = secondText;
      this.number = number;
      this.secondNumber = secondNumber;
      this.secondImage = secondImage;
      this.color = color;
      this.thirdImage = thirdImage;
      this.secondColor = secondColor;
      this.thirdColor = thirdColor;
      this.fourthImage = fourthImage;
      this.fourthColor = fourthColor;
      this.label = label;
      this.secondFlag = secondFlag;
      this.value = value;
      this.secondLabel = secondLabel;
      this.theme = theme;
      this.thirdFlag = thirdFlag;
      this.accessibility = accessibility;
      this.callback = callback;
      this.changed = changed;
      this.changed1 = changed1;
      this.changed2 = changed2;
      this.defaults = defaults;
   }

   /**
    * Both casts throw ClassCastException on a mismatched type; null passes them.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      // Images and colours interleave: image, then secondImage/color,
      // thirdImage/secondColor/thirdColor, fourthImage/fourthColor. Images share FlameImage and
      // colours share Color, so a swap inside either group compiles but draws the wrong one.
      return SelectorSimpleHorizontal.selectorReceiverSimpleEntry(
         this.modifier,
         this.flag,
         this.image,
         this.text,
         this.secondText,
         this.number,
         this.secondNumber,
         this.secondImage,
         this.color,
         this.thirdImage,
         this.secondColor,
         this.thirdColor,
         this.fourthImage,
         this.fourthColor,
         this.label,
         this.secondFlag,
         this.value,
         this.secondLabel,
         this.theme,
         this.thirdFlag,
         this.accessibility,
         this.callback,
         this.changed,
         this.changed1,
         this.changed2,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
