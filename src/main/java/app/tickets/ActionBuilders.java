/*
 * Builds a MultiViewActionCreator builder that binds one value of type T to a row view. Each
 * converter fills one view found by id: the image view first, then three text views, and a final
 * view action marks a divider as an accessibility heading. Callers get the builder back and can
 * add further actions before building.
 */
package app.tickets;

import app.collect.Converter;
import app.image.ImageFillers;
import app.res.ViewIds;
import app.text10.TextBinders;
import app.view2.ActionFactory;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.dorrebex.android.toolkit.view.MultiViewActionCreator;

public final class ActionBuilders {
  public static <T> MultiViewActionCreator.Builder<T, View> buildActions(
      Converter<? super T, ? extends CharSequence> mainTextComponent,
      Converter<? super T, ? extends CharSequence> firstActionComponent,
      Converter<? super T, ? extends CharSequence> actionComponent,
      Converter<? super T, ? extends Drawable> imageComponent) {
    MultiViewActionCreator.Builder<T, View> builder = new MultiViewActionCreator.Builder<>();
    builder.add(ImageFillers.createMappedAction(ViewIds.firstStringRules, imageComponent));
    builder.add(TextBinders.viewFor(ViewIds.secondStringRules, mainTextComponent));
    builder.add(TextBinders.viewFor(ViewIds.thirdS, firstActionComponent));
    builder.add(TextBinders.viewFor(ViewIds.guid, actionComponent));
    builder.add(ActionFactory.viewAction(ActionBuilders::markHeading));
    return builder;
  }

  /**
   * Looks the divider up inside the bound view; rows without that id are left unchanged instead of
   * failing.
   */
  private static void markHeading(View view) {
    View actionView = view.findViewById(ViewIds.dividerS);
    if (actionView != null) {
      ViewCompat.setAccessibilityHeading(actionView, true);
    }
  }
}
