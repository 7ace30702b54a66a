/*
 * Shows a bottom sheet listing parking time options as tiles and reports the chosen
 * group-and-option pair through confirmDialogSelection. The arguments carry the current selection
 * and the list of parameter groups. initPresenter fills the view with createViewCreator, which
 * turns the groups into pairs, adds the custom-time and start-stop items when the groups contain
 * them, and binds each pair to a plain, featured or custom time tile. The selection, the custom
 * time option, the start-stop option and two saved holders are registered as state so they survive
 * recreation. Several LazyParametrizedAction placeholders are created first and given their real
 * actions only after the listeners they point to are built.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.collect.Converter;

import app.collections3.CollectingMapper;
import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;

import app.comparators.Equalities;

import view.creator.DelegatingViewCreator;
import view.creator.ViewCreatorPair;
import view.creator.ViewCreatorSource;

import currency.Currencies;

import dates.DateComparator;
import dates.DateFormats;
import dates.DateValues;

import operation.binding.KeyedEquality;

import filter.MatchBuilder;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;

import mapper.Mapper;

import res.LayoutIds;
import app.res.StringIds;
import res.ViewIds;

import app.ui.selection.SingleSelection;

import app.text10.TextBinders;
import app.text10.TextFormatters;

import ui.tiles.SingleItemFiller;
import ui.tiles.TileFillerFactory;

import common.LabelValue;

import app.view2.ActionFactory;
import app.view2.StringResources;
import views.ValueActions;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.dialog4.BaseBottomSheetDialog;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.CastFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Getters;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.order4.ParkingOptionFactory;
import eu.pelravex.vas.order4.TimeDialogFactory;
import eu.pelravex.vas.appconfig.ContextPairFactory;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.matchers.Pair2;
import eu.pelravex.vas.matchers.RangeMapper;
import eu.pelravex.vas.matchers.TwoValues;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamGroupList;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.product3.ProductQueries;
import eu.pelravex.vas.strings.ResourceStrings;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;

/**
 * Dialog which allows to select time of parking.
 */

public class SelectParkTimeSheetDialogFragment extends BaseBottomSheetDialog
{
    /**
     * Both values are stored under keys that initPresenter reads back, so any change to a key must
     * be made in both places.
     */
    public static SelectParkTimeSheetDialogFragment newInstance(Optional<Pair2<ParamGroup, ParamOption>> current, ParamGroupList paramsGroup)
    {
        SelectParkTimeSheetDialogFragment dialog = new SelectParkTimeSheetDialogFragment();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        args.putParcelable("SelectParkTimeSheetDialogFragment.current", current);
        args.putParcelable("SelectParkTimeSheetDialogFragment.params_group", paramsGroup);
        return dialog;
    }

    @Override
    protected boolean shouldExpandOnShow()
    {
        return true;
    }

    @Override
    protected void initPresenter(ScreenInitializer initializer, Bundle savedInstanceState)
    {
        Optional current = (Optional) getArguments().getParcelable("SelectParkTimeSheetDialogFragment.current");
        ParamGroupList paramsGruop = (ParamGroupList) getArguments().getParcelable("SelectParkTimeSheetDialogFragment.params_group");
        // The view creator is built from the current selection, then filled with the parameter
        // groups.
        initializer.addFill(this.createViewCreator(current), paramsGruop);
        initializer.addSetup(createSetupAction());
    }

    private static ValueAction<View> createSetupAction()
    {
        return (view) -> SelectParkTimeSheetDialogFragment.makeViewVisible(view);
    }

    private static void makeViewVisible(View view)
    {
        // Marks the content view as an accessibility heading so screen readers announce it as one;
        // visibility is not changed here.
        androidx.core.view.ViewCompat.setAccessibilityHeading(view.findViewById(ViewIds.content), true);
    }

    private ViewActionCreator<ParamGroupList, View> createViewCreator(Optional<Pair2<ParamGroup, ParamOption>> current)
    {
        // Two pairs count as the same selection when the text of their options is equal, so a
        // restored pair matches a freshly loaded one with the same option text; with no current
        // pair the selection starts from null.
        SingleSelection<Pair2<ParamGroup, ParamOption>> selection = new SingleSelection<>(new KeyedEquality<>(
                Functions.wrap(ParkingFormatsKt.getItemValueMapper()).apply(Mappers.textMapper()), Equalities.defaultEquality()),
                current.orElse(null));
        // Registered right after creation so the selected pair is saved and restored with the
        // fragment state.
        this.putState("SelectParkTimeSheetDialogFragment.TIME_SAVER", new ValueHolderStateSaver<>(selection));
        ParamOption restoredOption = this.restoreTimeSheetItem(current);
        ParamOption stopOption = this.loadStartStopOption();
        // Holds the start and end calendars picked in the time dialog, starting empty; unlike the
        // holders below it is not registered as saved state.
        SimpleValueHolder<TwoValues<Calendar>> timeSelection = new SimpleValueHolder<>(TwoValues.empty());
        // These saved holders keep the group that contains the end-time option and the group that
        // contains the start-stop option, filled from the first matching group further down.
        ValueAccessor timeHolder = createSavedHolder("SelectParkTimeSheetDialogFragment.END_TIME_PARAM_HOLDER");
        ValueAccessor stopHolder = createSavedHolder("SelectParkTimeSheetDialogFragment.START_STOP_PARAM_HOLDER");
        // The getters are lazy, so each call pairs the group held at that moment with the fixed
        // option; the group may change after this line runs.
        ValueGetter<Pair2<ParamGroup, ParamOption>> timeGetter = createLazyItem(restoredOption, timeHolder);
        ValueGetter<Pair2<ParamGroup, ParamOption>> stopGetter = createLazyItem(stopOption, stopHolder);
        RangeMapper<Calendar> timeMapper = new RangeMapper<>(Calendar.class);
        ValueAction readTime = ValueActions.fromValueSetter(timeHolder);
        ValueAction dateSelector = ValueActions.mapFunction(ValueActions.fromValueSetter(timeSelection), timeMapper);
        Converter endTimeMapper = CollectionFunctions.firstMatching(ParkingFilters.endDateFilter());
        // From the groups list, the first group matching the end-date filter is written to the
        // time holder and, through the range mapper, to timeSelection.
        ValueAction timeAction = ValueActions.mapFunction(ValueActions.combineActions(readTime, dateSelector), endTimeMapper);
        // Likewise stores the first group matching the start-stop filter in the stop holder.
        ViewActionCreator endTimeAction = ActionFactory.pair(ActionFactory.fromSelection(stopHolder),
                CollectionFunctions.firstMatching(ParkingFilters.startStopFilter()));
        ViewActionCreator<Collection<? extends Pair2<ParamGroup, ParamOption>>, ? super TilesView> timeAction2 = createTilesActionCreator(
                restoredOption, timeSelection, timeGetter, selection);
        ViewActionCreator action = ActionFactory.pair(
                ActionFactory.withTitle(ViewIds.tiles, timeAction2), this.selectItems(timeGetter, stopGetter));
        // All three creators receive the same group list: the two holder updates and the titled
        // tiles fed by selectItems.
        return ActionFactory.combine(ActionFactory.fromValue(timeAction), endTimeAction, action);
    }

    private ViewCreatorSource<? super LabelValue<ParamGroup, ParamOption>, ? super LabelValue<ParamGroup, ParamOption>> createInflatedAction(
            ValueAction<? super Calendar> picker,
            LazyParametrizedAction<ParamOption> timeAction,
            ValueAccessor<TwoValues<Calendar>> timeSelection,
            ValueGetter<? extends Calendar> dateGetter,
            ValueAccessor<Collection<?>> stopSelection)
    {
        // The date creator receives only the option part of the LabelValue via getItemValueMapper.
        ViewActionCreator combinedCreator = ActionFactory.pair(
                this.createDateActionCreator(picker, timeAction, timeSelection, dateGetter, stopSelection), ParkingFormatsKt.getItemValueMapper());
        // Custom time tiles inflate park_time_custom_tile instead of the standard tile layouts.
        return new ViewCreatorPair<>(InflatingViewCreator.inflateView(LayoutIds.park_time_custom_tile), ActionFactory.wrapCreator(combinedCreator));
    }

    private Converter<DataCollection<ParamGroup>, ? extends Collection<? extends Pair2<ParamGroup, ParamOption>>> selectItems(
            ValueGetter<Pair2<ParamGroup, ParamOption>> endTimeItem, ValueGetter<Pair2<ParamGroup, ParamOption>> startStopItem)
    {
        // Each group is expanded into its option pairs by createCollector, and matchSelection then
        // decides which extra items join the list.
        Converter mapper = CollectionFunctions.collectionsToLists(this.createCollector());
        Converter<DataCollection<ParamGroup>, ? extends Collection<? extends Pair2<ParamGroup, ParamOption>>> function = Functions
                .wrap(CollectionFunctions.collectionData()).apply(matchSelection(endTimeItem, startStopItem, mapper));
        return function;
    }

    private Converter<Calendar, String> createTimeFormatter()
    {
        return TextFormatters.resourceFormatterWith(StringIds.park_time_format, this.createFormatter(), DateFormats.forContext(this.getActivity()));
    }

    private StringResources createFormatter()
    {
        return new ResourceStrings(this.getResources(), this.currencySource());
    }

    // Adds the end-time and start-stop items to the listed options depending on which of them the groups contain.
    private Converter<List<ParamGroup>, Collection<Pair2<ParamGroup, ParamOption>>> matchSelection(
            ValueGetter<Pair2<ParamGroup, ParamOption>> endValue, ValueGetter<Pair2<ParamGroup, ParamOption>> startValue,
            Converter<Collection<? extends ParamGroup>, List<Pair2<ParamGroup, ParamOption>>> selectItem)
    {
        EventFilter<Iterable<? extends ParamGroup>> containsTimeFilter = hasItemsEvent();
        EventFilter<Iterable<? extends ParamGroup>> containsStopFilter = hasOtherItemsEvent();
        Functions.ifThenElse(containsTimeFilter, Functions.wrap(selectItem).apply(CollectionFunctions.repeatedFrom(endValue)), selectItem);
        Match matcher = new Match<>();
        // Each branch wraps selectItem: repeatedFrom adds the end-time pair, mapEachToList adds
        // the start-stop pair, and the default returns selectItem as is.
        matcher.when(OrPredicate.ofAny(containsTimeFilter).addPredicate(containsStopFilter)).then(
                Functions.wrap(selectItem).apply(CollectionFunctions.repeatedFrom(endValue)).apply(CollectionFunctions.mapEachToList(startValue)));
        matcher.when(containsTimeFilter).then(Functions.wrap(selectItem).apply(CollectionFunctions.repeatedFrom(endValue)));
        matcher.when(containsStopFilter).then(Functions.wrap(selectItem).apply(CollectionFunctions.mapEachToList(startValue)));
        matcher.setDefault(selectItem);
        return Functions.flatMatch(matcher);
    }

    private Converter<ParamGroup, Collection<Pair2<ParamGroup, ParamOption>>> createCollector()
    {
        return (group) -> SelectParkTimeSheetDialogFragment.findItemsOf(group);
    }

    private static Collection findItemsOf(ParamGroup group)
    {
        // Pairs the group with the variant query result of each of its options, so a group with
        // three options yields three pairs.
        return (Collection) CollectingMapper.mapToList(Functions.zipPair(Functions.constant(group), ProductQueries.variantQuery())).convert(group.getOptions());
    }

    // Creates the custom time option from the current selection and keeps its state.
    private ParamOption restoreTimeSheetItem(Optional<Pair2<ParamGroup, ParamOption>> current)
    {
        // The value is copied only when the current pair's option passes the other-time filter;
        // otherwise it is null, giving a custom option with no value.
        Object value = current.filter(this.itemEvent()).map(Functions.compose(Functions.secondSelector(), Functions.valueGetter())).orElseNull();
        ParamOption sheetOption = ParkingOptionFactory.createOtherTimeOption();
        sheetOption.setValue(value);
        // Stored under the factory's key so the custom value the user entered is restored with the
        // fragment.
        this.putState(ParkingOptionFactory.getOtherTimeOptionKey(), new ValueHolderStateSaver<>(sheetOption));
        return sheetOption;
    }

    private ParamOption loadStartStopOption()
    {
        ParamOption stopOption = ParkingOptionFactory.createStartStopOption(getContext());
        // Saved under its own key for the same reason as the custom time option.
        this.putState("SelectParkTimeSheetDialogFragment.start_stop_option", new ValueHolderStateSaver<>(stopOption));
        return stopOption;
    }

    private ViewActionCreator<? super ParamOption, ? super View> createDateActionCreator(
            ValueAction<? super Calendar> picker,
            LazyParametrizedAction<ParamOption> timeAction,
            ValueAccessor<TwoValues<Calendar>> timeSelection,
            ValueGetter<? extends Calendar> dateGetter,
            ValueAccessor<Collection<?>> stopSelection)
    {
        Converter timeValueExtractor = Functions.andThen(Functions.valueGetter(), new CastFunction<>(Calendar.class));
        // The subtitle shows park_time_selected when the option has a value and nothing otherwise.
        Converter nameOfItemFormatter = Functions.compose(Functions.valueGetter(),
                Functions.ifNotNullElse(this.getString(StringIds.park_time_selected), null));
        // The title shows the option's time formatted with park_time_format, falling back to the
        // park_time_not_set string.
        Converter nameOfTimeFormatter = Functions.andThen(timeValueExtractor, Functions.orDefault(this.createTimeFormatter(),
                this.getString(StringIds.park_time_not_set)));
        Match timeLabelExtractor = new Match<>();
        // The label asks the user to choose a time when either the stop-selection check or the
        // time-selection check matches, and to change it otherwise.
        timeLabelExtractor.when(Predicates.toOrPredicateCopy(emptyCollectionEvent(stopSelection)).addPredicate(
                createEmptyCheck(timeSelection))).then(this.getString(StringIds.park_time_choose));
        timeLabelExtractor.setDefault(this.getString(StringIds.park_time_change));
        // The value text uses the day formatter, with the choose or change label from above as the
        // fallback when that gives null.
        Converter nameOf = Functions.fallbackIfNull(DateFormats.dayFormatter(), Functions.firstOf(timeLabelExtractor));
        Converter timeValueFormatter = Functions.andThen(timeValueExtractor, nameOf);
        // Tapping the tile opens the time dialog with input taken from dateGetter at the moment of
        // the tap; picked times go to picker.
        ValueAction timeSetter = TimeDialogFactory.createDialog(this.getDialogsManager(), picker, timeSelection, this.getContext());
        ValueAction combinedAction = ActionCallbacks.supplyMapped(timeSetter, dateGetter);
        ViewActionCreator creator = ActionFactory.combine(
                TextBinders.textFor(ViewIds.subtitle, nameOfItemFormatter), TextBinders.textFor(ViewIds.title, nameOfTimeFormatter),
                TextBinders.textFor(ViewIds.value, timeValueFormatter), ActionFactory.fromAction(combinedAction));
        // Binding is deferred to bindViewAction so the created view action can be handed to
        // timeAction.
        return (view) -> SelectParkTimeSheetDialogFragment.bindViewAction(creator, timeAction, view);
    }

    private static ValueAction bindViewAction(ViewActionCreator actionCreator, LazyParametrizedAction timeAction, View view)
    {
        // Once setRealAction has run, later calls through timeAction reach this bound tile's view
        // action.
        ValueAction field = actionCreator.createViewAction(view);
        timeAction.setRealAction(field);
        return field;
    }

    private static EventFilter<Object> createEmptyCheck(ValueGetter<? extends TwoValues<Calendar>> startDate)
    {
        return MatchBuilder.forPredicate(Predicates.notEmptyCollection(Predicates.anything(DateValues.today(), DateComparator.instance())))
                .byMapping(Functions.wrap(Functions.fromValue(startDate)).apply(Mappers.payloadMapper()));
    }

    private static EventFilter<Iterable<? extends ParamGroup>> hasItemsEvent()
    {
        // True when any group in the iterable matches the end-date filter; the start-stop variant
        // below does the same with its own filter.
        return CollectionPredicates.iterableAnyMatches(ParkingFilters.endDateFilter());
    }

    private static EventFilter<Iterable<? extends ParamGroup>> hasOtherItemsEvent()
    {
        return CollectionPredicates.iterableAnyMatches(ParkingFilters.startStopFilter());
    }

    private EventFilter<Pair2<ParamGroup, ParamOption>> itemEvent()
    {
        // Tests only the option half of the pair, so the group plays no part.
        return Predicates.mapThen(ParkingFilters.otherTimeFilter(), Functions.secondSelector());
    }

    private EventFilter<Pair2<ParamGroup, ParamOption>> filteredItemEvent(SingleSelection<Pair2<ParamGroup, ParamOption>> selection)
    {
        // True for the pair held by the selection or for any pair passing the period filter;
        // SingleItemFiller receives it together with that selection.
        return Predicates.toOrPredicateCopy(selection).addPredicate(ParkingFilters.periodFilter());
    }

    private static EventFilter<Object> emptyCollectionEvent(ValueGetter<Collection<?>> supplier)
    {
        // Reads the supplier's collection at test time, so the result follows later changes to it.
        return Predicates.mapThen(CollectionPredicates.singleElementCollection(), Functions.fromValue(supplier));
    }

    private ViewActionCreator<Pair2<ParamGroup, ParamOption>, ? super View> createItemActionCreator(
            ValueAction<? super Pair2<ParamGroup, ParamOption>> endAction)
    {
        // Standard tiles show the option name as title and its amount, formatted in the currency
        // from currencySource, as value.
        ViewActionCreator itemCreator = ActionFactory.combine(
                TextBinders.textFor(ViewIds.title, Mappers.nameMapper()),
                TextBinders.textFor(ViewIds.value, MoneyFormats.currencyAmountFormatter(Currencies.of(this.currencySource()))));
        // A tap passes the whole pair to endAction, while the text binders see only the option.
        return ActionFactory.wrapCreator(ActionFactory.combine(ActionFactory.pair(itemCreator, ParkingFormatsKt.getItemValueMapper()),
                ActionFactory.fromAction(endAction)));
    }

    private ViewActionCreator<Collection<? extends Pair2<ParamGroup, ParamOption>>, ? super TilesView> createTilesActionCreator(ParamOption timeOption,
            ValueAccessor<TwoValues<Calendar>> timeSelection, ValueGetter<Pair2<ParamGroup, ParamOption>> dateGetter,
            SingleSelection<Pair2<ParamGroup, ParamOption>> selection)
    {
        // Both placeholders are needed before their targets exist: itemSelector goes into every
        // standard tile and timeAction into the custom tile, and each receives its real action at
        // the end of this method.
        LazyParametrizedAction itemSelector = new LazyParametrizedAction<>();
        LazyParametrizedAction timeAction = new LazyParametrizedAction<>();
        Match typeWiseDescriptor = new Match<>();
        ViewActionCreator<Pair2<ParamGroup, ParamOption>, ? super View> itemCreator = createItemActionCreator(itemSelector);
        // Featured options get their own layout, options passing the other-time filter get the
        // custom tile, and the rest use park_time_tile.
        typeWiseDescriptor.setDefault(new ViewCreatorPair<>(InflatingViewCreator.inflateView(LayoutIds.park_time_tile), itemCreator));
        typeWiseDescriptor.when(ParkingFilters.featuredFilter()).then(new ViewCreatorPair<>(InflatingViewCreator.inflateView(LayoutIds.park_time_tile_featured), itemCreator));
        SimpleValueHolder selectedHolder = new SimpleValueHolder<>();
        LazyParametrizedAction action = new LazyParametrizedAction<>();
        // Ignores its input and sends the custom option to the custom tile's action once that tile
        // is bound.
        ValueAction pickTime = ActionCallbacks.mapped(action, Functions.constant(timeOption));
        ValueAction<Calendar> showTimePicker = createTimePicker(timeOption);
        ValueAction timeSelector = ActionCallbacks.fromSetter(timeOption);
        ValueAction updater = ActionCallbacks.supplyMapped(timeAction, dateGetter);
        // A picked calendar first has its formatted text written by setDate, then becomes the
        // option's value; after that the current pair goes through timeAction and the custom tile
        // is refreshed.
        ValueAction timeValueUpdater = ActionCallbacks.combine(showTimePicker, timeSelector, updater, pickTime);
        typeWiseDescriptor.when(ParkingFilters.otherTimeFilter()).then(createInflatedAction(timeValueUpdater, action, timeSelection,
                Getters.mapped(timeOption, Functions.castTo(Calendar.class)), selectedHolder));
        // The tile layout is chosen from the option part of each pair.
        Converter mainValueFormatter = Functions.matchOn(typeWiseDescriptor, ParkingFormatsKt.getItemValueMapper());
        DelegatingViewCreator itemsDescriptor = new DelegatingViewCreator<>(mainValueFormatter);
        TileFillerFactory descriptorProvidr = new TileFillerFactory<>(null, itemsDescriptor);
        SingleItemFiller slotStateAction = new SingleItemFiller<>(descriptorProvidr, filteredItemEvent(selection), selection);
        ValueAction removeEventsSelectedAction = ActionCallbacks.fromSetter(slotStateAction);
        ValueAction mergedSelectionListener = ActionCallbacks.combine(removeEventsSelectedAction,
                this.createItemListener());
        // Selecting a pair writes it into the tile filler and then confirms the dialog through
        // createItemListener.
        timeAction.setRealAction(mergedSelectionListener);
        // A standard tile tap first runs combineValues on the custom option, then selects the pair
        // through timeAction and refreshes the custom tile via pickTime.
        itemSelector.setRealAction(ActionCallbacks.combine(ActionCallbacks.combineValues(timeOption), timeAction, pickTime));
        // selectedHolder is shared with the custom tile, which reads it as its stop selection.
        return ActionFactory.combine(ActionFactory.fromSelection(selectedHolder), descriptorProvidr, ActionFactory.fromValue(slotStateAction));
    }

    private static ValueGetter<Pair2<ParamGroup, ParamOption>> createLazyItem(ParamOption item, ValueGetter<ParamGroup> current)
    {
        return () -> SelectParkTimeSheetDialogFragment.createItem(current, item);
    }

    private static Pair2 createItem(ValueGetter left, ParamOption right)
    {
        // The held value must be a ParamGroup, or the cast throws ClassCastException.
        return new Pair2<>((ParamGroup) left.getValue(), right);
    }

    private ValueAction<Pair2<ParamGroup, ParamOption>> createItemListener()
    {
        return this::onItemSelected;
    }

    private ValueAction<Calendar> createTimePicker(ParamOption timeSheetOption)
    {
        // The picked calendar is formatted with park_time_format and the text is handed to the
        // option's setDate.
        return ActionCallbacks.mapped(timeSheetOption::setDate, this.createTimeFormatter());
    }

    private void onItemSelected(Pair2 item)
    {
        this.confirmDialogSelection(new ItemSelectedEvent(item));
    }

    @Override
    protected Mapper<Context, Context> getContextMapper()
    {
        return ContextPairFactory.create();
    }

    @Override
    protected int getLayoutId()
    {
        return LayoutIds.select_park_time_dialog;
    }
}
