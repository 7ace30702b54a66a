/*
 * Builds a value action for filter settings that sends each value down one of three paths picked
 * by a Match. The constructor makes two loaders that share the intent factory and event sources:
 * one opens the filters-selection screen, the other opens the given screen with category and
 * filter params. The combined action feeds a state-saved holder and dispatches through the Match.
 * Values accepted by the composite selection filter go through a load pipeline that requests the
 * filter by id and hands the returned form to ValueMergeCallback. Values accepted by idFilter
 * alone go to the selection loader, and everything else goes to the fixed loader.
 */
package eu.pelravex.vas.categories2;

import operation.binding.ErrorListener;
import operation.binding.Operation;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

import app.events.filter.Predicates;

import filters.FilterParams;
import filters.FiltersIntentManipulator;

import intents.FilterIntentWriters;

import app.collect.Converter;
import app.collect.Factory;

import common.LabelValue;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import eu.pelravex.vas.dynamicform.FormContainer;
import eu.pelravex.vas.dynamicform.FormChoiceGroup;
import eu.pelravex.vas.dynamicform.FormItem;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.ActionId;
import eu.pelravex.vas.action2.ValueActions;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.categories.FilterSettings;
import eu.pelravex.vas.filter.FilterByIdRequest;
import eu.pelravex.vas.filter.FilterByIdResult;
import eu.pelravex.vas.query.ResultBinder;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.EventBinder;
import eu.pelravex.vas.query.NestedConsumer;
import eu.pelravex.vas.query.ConsumerHandler;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.functional.ValueHolderFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.ConstantValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryActionCreator<P extends FilterSettings> implements WindowActionCreator<P, Void, Void> {
   /**
    * Shared static predicate built on each setting's filter id; it is used alone in the match and
    * also inside every composite that createSelectionEvent builds.
    */
   private static final EventFilter<FilterSettings> idFilter = Predicates.mapNotNullElements(FilterSettings::getFilterId);
   private final Converter<? super LabelValue<P, FilterParams>, ? extends P> converter;
   /**
    * Action type text followed by the screen key, so save keys differ between creators for
    * different actions or screens.
    */
   private String keyPrefix;
   private final RequestContext component;
   private final SelectionFilterLoader selectionLoader;
   private final FixedFilterLoader fixedLoader;

   /**
    * Only the fixed loader receives the screen, because the selection loader always targets the
    * filters-selection screen.
    */
   public CategoryActionCreator(
      IntentFactory intentFactory,
      Screen screen,
      ActionId actionType,
      EventSource<? extends IntentRequest> successEvents,
      EventSource<? extends IntentRequest> errorEvents,
      RequestContext component,
      Converter<? super LabelValue<P, FilterParams>, ? extends P> converter
   ) {
      this.converter = converter;
      this.keyPrefix = actionType + screen.getKey();
      this.component = component;
      this.selectionLoader = new SelectionFilterLoader(intentFactory, successEvents, errorEvents);
      this.fixedLoader = new FixedFilterLoader(intentFactory, successEvents, errorEvents, screen);
   }

   /**
    * Returns an action that turns settings into a FilterByIdRequest, binds the component's events
    * to the FilterByIdResult listener, and routes the resulting form into ValueMergeCallback.
    * Errors go to errorListener through the same MappedResultCallback. The binding is keyed by
    * class name, prefix and index.
    */
   private ValueAction<FilterSettings> createLoadPipeline(
      ErrorListener<? super Void> errorListener,
      ValueGetter<? extends P> valueGetter,
      ValueAction<? super P> selectionAction,
      ValueAction<? super FilterSettings> fixedAction,
      int index
   ) {
      EventSource events = this.component.getEvents().get();
      ResultErrorListener mappedCallback = MappedResultCallback.of(
         new CategoryActionCreator.ValueMergeCallback(valueGetter, selectionAction, fixedAction), errorListener
      );
      // The nested consumer pairs the mapped callback with a null source, so the result listener
      // gets the form while the settings value comes from valueGetter.
      Operation operation = EventBinder.bindEvents(
         events, new ConsumerHandler<>(new NestedConsumer<>(mappedCallback, Functions.nullSource())), this.component.getListeners().get(FilterByIdResult.class)
      );
      // The result binder derives its context from the value currently held by valueGetter,
      // through ContextParamExtractor.
      ResultBinder resultBinder = new ResultBinder<>(Functions.compose(new ValueHolderFunction<>(valueGetter), ContextParamExtractor.getInstance()));
      return this.component
         .getErrors()
         .bind(operation, mappedCallback, CategoryActionCreator::toIdRequest, resultBinder, this.buildSaveKey(this.getClass().getName(), index));
   }

   /**
    * Builds a fresh composite on each call from idFilter and CategoryPresenceFilter, created with
    * CompositeEventFilter.any().
    */
   private static EventFilter<FilterSettings> createSelectionEvent() {
      CompositeEventFilter<FilterSettings> eventFilter = CompositeEventFilter.any();
      eventFilter.add(idFilter);
      eventFilter.add(CategoryPresenceFilter.INSTANCE);
      return eventFilter;
   }

   /**
    * Unboxes the filter id into the long that FilterByIdRequest takes.
    */
   private static FilterByIdRequest toIdRequest(FilterSettings s) {
      return new FilterByIdRequest(s.getFilterId().longValue());
   }

   /**
    * Key is class name, then prefix, then index; for example the class name, prefix "AB" and index
    * 2 give the class name followed by "AB2".
    */
   private String buildSaveKey(String clsString, int index) {
      return clsString + this.keyPrefix + index;
   }

   /**
    * The index is folded into every save key and passed to both loaders, so several actions from
    * one creator keep separate saved state.
    */
   @Override
   public ValueAction<? super P> createAction(ResultErrorListener<? super Void, ? super Void> errorListener, int index) {
      Match<FilterSettings> match = new Match<>();
      ValueAction fixedAction = this.fixedLoader.createAction(errorListener, index);
      ValueAction selectionAction = this.selectionLoader.createAction(errorListener, index);
      // This holder is also the valueGetter of the load pipeline, so the merge callback reads the
      // value that the combined action stored through the setter.
      ValueAccessor savedHolder = ValueHolderStateSaver.createSavedHolder(
         this.component.getStateRestorer(), this.buildSaveKey("ShowCategoryActivityActionCreator.PARAM_SAVE_KEY", index)
      );
      // The composite case is registered before the plain idFilter case, and the selection loader
      // is the unchanged path and the fixed loader the updated path of the merge.
      match.when(createSelectionEvent()).then(this.createLoadPipeline(errorListener, savedHolder, selectionAction, fixedAction, index));
      match.when(idFilter).then(selectionAction);
      // Values that neither registered filter accepts open the fixed screen directly.
      match.setDefault(fixedAction);
      return ValueActions.combine(ValueActions.fromSetter(savedHolder), ValueActions.fromMatch(match));
   }

   /**
    * Inner rather than static because its intent writer calls the enclosing creator's converter.
    */
   private class SelectionFilterLoader extends BaseCallWindowActionCreator<P> {
      private final Factory<IntentWriter, P> itemMapper = new Factory<IntentWriter, P>() {
         @Override
         public IntentWriter create(P settings) {
            // The converter gets the settings paired with null filter params, and its result goes
            // into the intent next to the filter id and raw values.
            return new FiltersIntentManipulator(
               settings.getFilterId(), settings.getValues(), CategoryActionCreator.this.converter.convert(new LabelValue<>(settings, null))
            );
         }
      };
      /**
       * Errors always map back to the filters-selection screen, whatever the settings.
       */
      private final Converter<? super FilterSettings, ? extends Screen> filterProvider = ConstantValue.of(ActivityScreen.FILTERS_SELECTION);

      protected SelectionFilterLoader(
         IntentFactory intentFactory,
         EventSource<? extends IntentRequest> successEvents,
         EventSource<? extends IntentRequest> errorEvents
      ) {
         super(intentFactory, successEvents, errorEvents, SelectionFilterLoader.class.getName());
      }

      @Override
      protected Converter<? super FilterSettings, ? extends LocationAwareContext> createPrimaryMapper() {
         return ContextParamExtractor.getInstance();
      }

      @Override
      protected Factory<? extends IntentWriter, ? super P> createParamSource() {
         return this.itemMapper;
      }

      @Override
      protected Converter<? super FilterSettings, ? extends Screen> createErrorMapper() {
         return this.filterProvider;
      }
   }

   /**
    * Writes the setting's category and filter params into the intent; errors map to the screen
    * fixed at construction.
    */
   private static class FixedFilterLoader extends BaseCallWindowActionCreator<FilterSettings> {
      private final Factory<IntentWriter, FilterSettings> itemMapper = new Factory<IntentWriter, FilterSettings>() {
         @Override
         public IntentWriter create(FilterSettings settings) {
            return FilterIntentWriters.create(settings.getCategory(), settings.getFilterParams());
         }
      };
      private final Converter<? super FilterSettings, ? extends Screen> filterProvider;

      protected FixedFilterLoader(
         IntentFactory intentFactory,
         EventSource<? extends IntentRequest> successEvents,
         EventSource<? extends IntentRequest> errorEvents,
         Screen screen
      ) {
         super(intentFactory, successEvents, errorEvents, FixedFilterLoader.class.getName());
         this.filterProvider = ConstantValue.of(screen);
      }

      @Override
      protected Converter<? super FilterSettings, ? extends LocationAwareContext> createPrimaryMapper() {
         return ContextParamExtractor.getInstance();
      }

      @Override
      protected Factory<? extends IntentWriter, ? super FilterSettings> createParamSource() {
         return this.itemMapper;
      }

      @Override
      protected Converter<? super FilterSettings, ? extends Screen> createErrorMapper() {
         return this.filterProvider;
      }
   }

   /**
    * Decides from the loaded form whether the stored settings can be completed, then calls exactly
    * one of its two actions.
    */
   private class ValueMergeCallback implements ResultListener<FormContainer> {
      private final ValueGetter<? extends P> source;
      private final ValueAction<? super P> unchangedCallback;
      private final ValueAction<? super FilterSettings> updatedCallback;

      private ValueMergeCallback(
         ValueGetter<? extends P> sourceGetter, ValueAction<? super P> unchangedAction, ValueAction<? super FilterSettings> updatedAction
      ) {
         this.source = sourceGetter;
         this.unchangedCallback = unchangedAction;
         this.updatedCallback = updatedAction;
      }

      @Override
      public void onResult(FormContainer container) {
         P value = this.source.getValue();
         // A null values map skips validation and passes the settings on unchanged.
         Map<String, Object> map = value.getValues();
         if (map != null) {
            // Maps each item tag to its property name for every item, including those in disabled
            // groups.
            Map<String, String> map1 = new HashMap<>(map.size());
            boolean valid = true;

            // an enabled group that has no value at all, or an enabled item without a value, keeps the settings unchanged
            for (FormChoiceGroup group : container.getGroups()) {
               boolean emptyGroup = true;
               for (FormItem item : (List<FormItem>) group.getItems()) {
                  map1.put(item.getTag(), item.getPropertyName());
                  Object currentValue = map.get(item.getPropertyName());
                  if (currentValue != null) {
                     map.put(item.getPropertyName(), currentValue);
                  }

                  // Only enabled groups affect validity. For example, an enabled group whose
                  // enabled item B has no value fails, even if item A in it has one. An enabled
                  // group whose items all lack values fails through emptyGroup, even when those
                  // items are disabled.
                  if (group.isEnabled()) {
                     boolean isEmpty = currentValue == null;
                     emptyGroup &= isEmpty;
                     if (item.isEnabled() && isEmpty) {
                        valid = false;
                     }
                  }
               }

               if (emptyGroup && group.isEnabled()) {
                  valid = false;
               }
            }

            // Reuses the setting's filter params when present, otherwise starts new ones, then
            // stores the values and tag map.
            if (valid) {
               FilterParams filterParams = value.getFilterParams();
               if (filterParams == null) {
                  filterParams = new FilterParams();
               }

               filterParams.setAdvancedAndTags(map, map1);
               // The converter pairs the original settings with the updated params to produce the
               // settings handed to the updated action.
               this.updatedCallback.execute(CategoryActionCreator.this.converter.convert(new LabelValue<>(value, filterParams)));
            } else {
               this.unchangedCallback.execute(value);
            }
         } else {
            this.unchangedCallback.execute(value);
         }
      }
   }
}
