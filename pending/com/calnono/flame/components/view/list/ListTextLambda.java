/*
 * Captures a set of values at construction and replays them into OneListFlowItemKt.OneListFlowItem
 * from invoke. The composer and Integer given to invoke are cast and appended after the stored
 * values. Whatever the target returns is handed back unchanged.
 */
package com.calnono.flame.components.view.list;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.util.List;

import theme.FlameTheme;

// Recomposition lambda: calls OneListFlowItemKt.OneListFlowItem again with the captured arguments.
public final class ListTextLambda implements Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final FlameTheme theme;
   /**
    * text and secondText share a type, so swapping them here or in the call below still compiles
    * but changes which value reaches each slot.
    */
   public final androidx.compose.ui.text.c_2 text;
   public final androidx.compose.ui.text.c_2 secondText;
   public final List items;
   public final boolean flag;
   public final String label;
   public final int changed;
   public final int defaults;

   /**
    * Stores its arguments as given, without checks, so any problem shows up only when the target
    * runs.
    */
   public ListTextLambda(androidx.compose.ui.Modifier modifier, FlameTheme theme, androidx.compose.ui.text.c_2 text, androidx.compose.ui.text.c_2 secondText, List items, ListPlaceholder placeholder, boolean flag, String label, int changed, int defaults) {
      this.modifier = modifier;
      this.theme = theme;
      this.text = text;
      this.secondText = secondText;
      this.items = items;
      this.flag = flag;
      this.label = label;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * A second argument that is not an Integer throws ClassCastException at the cast, as does a
    * first argument that is not a Composer; null passes both casts.
    */
   @Override
   public final Object invoke(Object composer, Object force) {
      return OneListFlowItemKt.OneListFlowItem(
         this.modifier,
         this.theme,
         this.text,
         this.secondText,
         this.items,
         null,
         this.flag,
         this.label,
         this.changed,
         this.defaults,
         (Composer)composer,
         (java.lang.Integer)force
      );
   }
}
