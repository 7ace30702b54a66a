/*
 * Renders each item of a collection through a strategy chosen by ProductSection. addStrategy
 * registers renderers into the single StrategyFunction that the executor built in the constructor
 * already refers to. Strategies added after construction are therefore used by later dispatch
 * calls.
 */
package views.binding2;

import operation.binding.Loader;

import display.ErrorDisplayer;

import app.view2.ModelViewBinder;
import app.view2.ViewActions;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.availability.HasPricing;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.StrategyFunction;
import eu.pelravex.vas.productsections.ProductSection;

import view.creator.SectionRenderer;
import view.creator.ViewCreatorSource;

import java.util.Collection;

public class CollectionDispatcher<S extends HasPricing> {
   private Context context;
   private ValueAction<? super Collection<? extends S>> executor;
   private StrategyFunction<ProductSection, ValueAction<? super S>> strategies;

   public CollectionDispatcher(Context context) {
      this.context = context;
      this.strategies = new StrategyFunction();
      // Combines the strategy lookup with ErrorDisplayer.errorMapper into a per-item action, then
      // lifts it with forIterable so that dispatch runs it for each element.
      this.executor = ViewActions.forIterable(ViewActions.fromMapper(Functions.compose(ErrorDisplayer.errorMapper, this.strategies)));
   }

   public <T> void addStrategy(ProductSection section, ViewCreatorSource<T, ? super S> viewCreatorSource, ModelViewBinder<? super S> binder, Loader<? extends T, ? super S> loader) {
      // Loader, view creator and binder are bundled into one SectionRenderer that uses this
      // dispatcher's context.
      this.strategies.addStrategy(section, new SectionRenderer(loader, viewCreatorSource, binder, this.context));
   }

   public void dispatch(Collection<? extends S> items) {
      this.executor.execute(items);
   }
}
