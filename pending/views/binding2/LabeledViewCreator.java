/*
 * Builds, for one source item, a creator that inflates layoutId and then fills it. The title
 * widget receives text derived from the source by textProvider. The label widget is filled by the
 * action from ViewActionFactory.
 */
package views.binding2;

import android.content.Context;

import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.text10.TextBinders;
import app.view2.ActionFactory;

import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import com.dorrebex.android.toolkit.view.ViewCreatorWithExternalFiller;

import eu.pelravex.vas.functional.ConstantValue;

import view.creator.ViewCreatorSource;

public class LabeledViewCreator<S> implements ViewCreatorSource<Labeled, S> {
   private Context context;
   private final int layoutId;
   private final Converter<? super S, ? extends CharSequence> textProvider;

   public LabeledViewCreator(int layoutId, Converter<? super S, ? extends CharSequence> textProvider, Context context) {
      this.layoutId = layoutId;
      this.textProvider = textProvider;
      this.context = context;
   }

   @Override
   public ViewCreatorAndFiller<? super Labeled> create(S source) {
      // The text is computed once, when create is called, and wrapped as a constant, so later
      // changes to the source do not alter the title.
      ViewActionCreator textAction = TextBinders.viewFor(WidgetIds.title, new ConstantValue(this.textProvider.convert(source)));
      // Inflation and filling are separate steps; the combined title and label actions run as the
      // external filler on the inflated view.
      return new ViewCreatorWithExternalFiller(new InflatingViewCreator(this.layoutId), ActionFactory.combine(textAction, ViewActionFactory.createViewAction(this.context)));
   }
}
