/*
 * Captures seventeen values and replays them into ToggleSwitchKt.ToggleSwitch when invoke runs.
 * The constructor stores every argument in a public final field. invoke casts its two arguments to
 * Composer and Integer and appends them after the stored values in field order. It returns the
 * target's result unchanged.
 */
package com.calnono.flame.components.view.selectable;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

import theme.FlameTheme;

// Recomposition lambda: calls ToggleSwitchKt.ToggleSwitch again with the captured arguments.
public final class ToggleSwitchLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   /**
    * state is stored by reference, so the replayed call receives the same state object the caller
    * passed.
    */
   public final ToggleState state;
   public final ToggleSwitchSize size;
   public final kotlin.jvm.functions.Function1 callback;
   /**
    * dimension and secondDimension are both floats, so exchanging them compiles but swaps the two
    * measurements.
    */
   public final float dimension;
   public final float secondDimension;
   public final FlameTheme theme;
   /**
    * Keeping the MutableInteractionSource by reference means the replayed call shares one
    * interaction stream with the caller rather than starting a new one.
    */
   public final MutableInteractionSource interactionSource;
   public final ToggleSwitchColors colors;
   /**
    * icon and secondIcon share a type, and only their order in the call keeps them apart.
    */
   public final androidx.compose.ui.graphics.vector.c_2 icon;
   public final androidx.compose.ui.graphics.vector.c_2 secondIcon;
   public final ToggleSwitchContentDescription contentDescription;
   public final long value;
   public final String label;
   public final int changed;
   public final int changed1;
   public final int defaults;

   /**
    * Assigns every argument without validation.
    */
   public ToggleSwitchLambda(androidx.compose.ui.Modifier modifier, ToggleState state, ToggleSwitchSize size, kotlin.jvm.functions.Function1 callback, float dimension, float secondDimension, FlameTheme theme, MutableInteractionSource interactionSource, ToggleSwitchColors colors, androidx.compose.ui.graphics.vector.c_2 icon, androidx.compose.ui.graphics.vector.c_2 secondIcon, ToggleSwitchContentDescription contentDescription, long value, String label, int changed, int changed1, int defaults) {
      this.modifier = modifier;
      this.state = state;
      this.size = size;
      this.callback = callback;
      this.dimension = dimension;
      this.secondDimension = secondDimension;
      this.theme = theme;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.icon = icon;
      this.secondIcon = secondIcon;
      this.contentDescription = contentDescription;
      this.value = value;
      this.label = label;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   /**
    * The casts throw ClassCastException when an argument has another type; a null passes them.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return ToggleSwitchKt.ToggleSwitch(
         this.modifier,
         this.state,
         this.size,
         this.callback,
         this.dimension,
         this.secondDimension,
         this.theme,
         this.interactionSource,
         this.colors,
         this.icon,
         this.secondIcon,
         this.contentDescription,
         this.value,
         this.label,
         this.changed,
         this.changed1,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
