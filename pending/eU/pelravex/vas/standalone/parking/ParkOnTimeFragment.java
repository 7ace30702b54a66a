/*
 * Builds a parking purchase screen where the user picks a zone, a parking time, a saved vehicle
 * plate and a reminder, and is shown a computed price. onInitialize wires the whole flow. A loader
 * chain fetches the product structure for the product id and optional order details for an order
 * id. Its results then fill the zone selection, the main parameter form and the zone option view.
 * Choosing a zone fills the variant form and the time section. Choosing a time is stored in
 * currentTimeHolder and triggers a price load, whose result updates the amount and summary texts
 * and toggles the session submit flag. createFormModel and createPurchaseRequest read these
 * holders and both forms, so they rely on onInitialize and the time flow having run first.
 */
package eu.pelravex.vas.standalone.parking;

import operation.binding.NoOpListener;
import operation.binding.Operation;
import operation.binding.ParamExecutable;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;

import app.events.filter.Consumers;
import filters.FilterBuilder;
import app.events.filter.OrPredicate;
import app.events.filter.Predicates;
import app.events.filter.ValuePredicate;

import app.collections3.CollectingMapper;
import app.collections3.CollectionFunctions;
import app.collections3.CollectionOperations;
import app.collections3.CollectionPredicates;

import views.AccessibilityHooks;
import app.view2.ActionFactory;
import app.view2.PanelController;
import views.PanelSetup;
import app.view2.SpinnerListeners;
import views.ViewActions;

import res.Layouts;
import res.Strings;
import res.ViewIds;

import binder.BinderActionPair;
import app.validation3.ResultCollector;
import app.validation3.UiBindings;

import app.ui.selection.SingleSelection;
import spinner.SpinnerActions;
import dialogs4.DialogPresenterFactory;
import dialogs4.ItemSelectionHandler;
import app.collect.Converter;
import app.collect.Factory;
import tuples.ResultPair;
import texts.TextActions;
import app.comparators.Equalities;
import pickers.PopupActionCreator;
import pickers.SelectionBinder;
import pickers.SelectionListeners;
import app.dorrerex.ItemsSource;
import progress.CompositeStartable;
import progress.CompositeStoppable;
import progress.ProgressListener;
import app.lifecycle5.Startable;
import app.lifecycle5.Stoppable;
import locator.ViewLocator;
import args.ArgumentsBuilder;
import orders.OrderIdIntentManipulator;
import suggestions.PersonalSuggestionRequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.ParamActionList;
import com.dorrebex.android.base.interfaces.SetupRegistry;
import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;
import com.dorrebex.android.toolkit.fragments.InitializerHelper;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.pelravex.android.dialog.DialogEventListener;

import eu.pelravex.vas.accessibility.AccessibilityRole;
import eu.pelravex.vas.accessibility.AccessibilityRoles;
import eu.pelravex.vas.action.Actions;
import eu.pelravex.vas.action.Callbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action.ResultCallbacks;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.common.HolderFunctions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.PeekingFunction;
import eu.pelravex.vas.functional.SetterUtils;
import eu.pelravex.vas.common.ViewHooks;
import eu.pelravex.vas.order4.AvailabilityReader;
import eu.pelravex.vas.order4.FixedPriceHelper;
import eu.pelravex.vas.common.parking.OperationPriceCalculator;
import eu.pelravex.vas.order4.OptionViewActionCreator;
import eu.pelravex.vas.order4.ParkingItemsSource;
import eu.pelravex.vas.order4.ParkingTimeItem;
import eu.pelravex.vas.common.parking.ParkingTimeOptions;
import eu.pelravex.vas.common.parking.PriceCalculator;
import eu.pelravex.vas.order4.ProductVariantIdChecker;
import eu.pelravex.vas.order4.ProductVariantIdIntentManipulator;
import eu.pelravex.vas.order4.UnassignedItemPredicate;
import eu.pelravex.vas.parking.zones_list.StartParams;
import eu.pelravex.vas.parking.zones_list.StartParamsIntent;
import eu.pelravex.vas.parking.zones_list.Zone;
import eu.pelravex.vas.parking.zones_list.ZoneIntentExtras;
import eu.pelravex.vas.field.ControlBuilder;
import eu.pelravex.vas.field.ControlFactory;
import eu.pelravex.vas.field.DynamicFormFiller;
import eu.pelravex.vas.fragment.BoundFunction;
import eu.pelravex.vas.fragment.Events;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.menu.MenuEntry;
import eu.pelravex.vas.money.AmountExtractor;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.order3.OrderDetails;
import eu.pelravex.vas.order3.OrderDetailsLoaders;
import eu.pelravex.vas.order3.OrderDetailsResponse;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.pairs.Pair;
import eu.pelravex.vas.pairs.PairFunctions;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamGroupList;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.product3.ProductHint;
import eu.pelravex.vas.product3.ProductQueries;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.product3.ProductStructureResult;
import eu.pelravex.vas.product3.ProductVerifyLoader;
import eu.pelravex.vas.product3.Variant;
import eu.pelravex.vas.productoptions.IdRequestFactory;
import eu.pelravex.vas.productoptions.ProductOptionParcel;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.suggestion.DorveRaCall;
import eu.pelravex.vas.terms.TermsBoxActionManipulator;
import eu.pelravex.vas.util.KeyboardUtils;
import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.util.ViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields below are set during onInitialize or by the flows it builds, and are read later by
 * the public getters and createFormModel.
 */
public class ParkOnTimeFragment extends ConditionalTaskFragment {
  /**
   * Index into reminderRepository's option list. It is created in createReminderFlow with the
   * position of the 60-minute option, and getReminderMinutes reads it to pick an option.
   */
  private ValueAccessor<Integer> selectedIndex;
  /**
   * Plates offered by the registration field. onInitialize creates it over an empty list before
   * createFormController hands it to the field factory. addPlate appends to it only after the
   * suggestion call succeeds.
   */
  private ValueAccessor<List<String>> savedPlates;
  /**
   * Holds the ProductStructure written by the loader chain's value setter. getProductStructure
   * wraps it.
   */
  private ValueAccessor<ProductStructure> selectedZone;
  /**
   * Assigned inside createParkingFlow, not in onInitialize. collectParams reads it, so that flow
   * must be built before any purchase request is made.
   */
  private DynamicFormFiller<ParamGroupList, ParamGroup> variantParamsController;
  private DynamicFormFiller<ParamGroupList, ParamGroup> mainFormController;
  private ParkingReminders reminderRepository;
  /**
   * Latest price amount. createPayment's amountAction writes it from every loader result. The
   * reset hint also passes through the same action.
   */
  private ValueAccessor<BigDecimal> amount = new SimpleValueHolder<>();
  /**
   * Selected time as a (group, option) pair, empty until the user or the fixed-price path picks
   * one. createTimeFlow assigns it, retained under "CURRENT_TIME_HOLDER".
   */
  private ValueAccessor<Optional<Pair<ParamGroup, ParamOption>>> currentTimeHolder;
  /**
   * Zone currently selected, compared with standard equality. createZoneHolder creates it with no
   * initial value.
   */
  private SingleSelection<Variant> currentZone;

  /**
   * The listener hands the dialog's selection to the callback, casting results to Pair.
   */
  private static DialogEventListener createTimeDialog(ResultErrorListener callback) {
    return new ItemSelectionHandler<>(callback, ObjectUtils.castClass(Pair.class));
  }

  /**
   * The dialog is keyed by "select_time_dialog" in the dialog host. Each time it opens, it is
   * built from the list currently in itemListHolder and the value passed to the controller.
   */
  private WindowActionCreator<Optional<Pair<ParamGroup, ParamOption>>, Pair<ParamGroup, ParamOption>, Void> createSelectTimeDialogController(ValueAccessor<Optional<ParamGroupList>> itemListHolder) {
    return new DialogPresenterFactory<>(getDialogHost(),
      stateKey("select_time_dialog"),
      callback -> createTimeDialog(callback),
      value -> buildTimeDialog(itemListHolder, value));
  }

  /**
   * Asks the user to confirm the plate with a yes/no alert. Only the positive button continues to
   * confirmAdd and then addPlate. The negative button leads to no further action here, so the
   * plate is neither stored nor submitted.
   */
  private void confirmAndSubmit(String plate, ValueAction<String> callback) {
    ((DialogActionBuilder.Alert) alertBuilder().withMessage(getString(Strings.confirmPlate, plate))
      .withPositiveButton(Strings.yes)
      .withNegativeButton(Strings.no)
      .onPositive(() -> confirmAdd(plate, callback))).execute(null);
  }

  /**
   * For a group list, finds the first group whose value matches the text of the held pair's first
   * element. That group is then mapped through createConfirmMapper. With no time held, the guard
   * below returns an empty Optional without searching.
   */
  private static Converter<ParamGroupList, Optional<Pair<ParamGroup, ParamOption>>> buildTimeSelectionMapper(ValueGetter<Optional<Pair<ParamGroup, ParamOption>>> currentTimeHolder) {
    ChainedFunction delegate = Functions.wrap(Functions.wrapOptional(CollectionFunctions.firstMatching(EventFilters.matching(Predicates.valuePredicate(HolderFunctions.mapOptional(currentTimeHolder, Functions.compose(Functions.firstSelector(), PairFunctions.textMapper())))))))
      .andThen(Functions.mapPresent(createConfirmMapper(currentTimeHolder)));
    return Functions.ifThenElse(FilterBuilder.where(Predicates.isPresent()).ofValue(currentTimeHolder), delegate, Functions.emptyOption());
  }

  /**
   * The chain is rooted at currentTimeHolder. The incoming list is reduced to its first start/stop
   * group, which createLocation pairs with default time options. UnassignedItemPredicate, built
   * from the same holder, decides whether that pair is applied.
   */
  private ValueAction<? super ParamGroupList> createTimeSubmitAction(ValueAccessor<Optional<Pair<ParamGroup, ParamOption>>> currentTimeHolder) {
    return ExecutionChain.fromVerified(currentTimeHolder)
      .mapTo(Functions.wrap(Functions.wrapOptional(createDataCollectionMapper()))
        .andThen(Functions.mapInner(group -> createLocation(group))))
      .filter(new UnassignedItemPredicate(currentTimeHolder));
  }

  /**
   * Picks the first group accepted by ParkingFilters.startStopFilter. The caller wraps the result
   * in an Optional.
   */
  private Converter<DataCollection<ParamGroup>, ParamGroup> createDataCollectionMapper() {
    return CollectionFunctions.firstMatching(ParkingFilters.startStopFilter());
  }

  /**
   * Pairs the group with the held time's item value, or null if the holder maps to nothing. The
   * pair is kept as a present Optional only if it passes the end-date or start-date filter on that
   * value, or the period filter. Any other group gives an empty Optional, as does an empty holder
   * through the outer guard.
   */
  private static Converter<ParamGroup, Optional<Pair<ParamGroup, ParamOption>>> buildDurationMapper(ValueGetter<Optional<Pair<ParamGroup, ParamOption>>> currentTimeHolder) {
    ChainedFunction delegate = Functions.wrap(Functions.zipPair(Functions.identity(), Functions.fromValue(currentTimeHolder).andThen(Functions.orNull(Functions.mapInner(TimeOptionFunctions.getItemValueMapper())))))
      .andThen(Functions.ifThenElse(OrPredicate.ofAny(FilterBuilder.where(Predicates.anyOf(ParkingFilters.getEndDate()).addPredicate(ParkingFilters.getStartDate()))
        .on(TimeOptionFunctions.getItemValueMapper()))
        .addPredicate(ParkingFilters.periodFilter()), Functions.optionOf(), Functions.emptyOption()));
    return Functions.ifThenElse(FilterBuilder.where(Predicates.isPresent()).ofValue(currentTimeHolder), delegate, Functions.emptyOption());
  }

  /**
   * A product variant id of 0 from the arguments means none was preselected, and a listener that
   * does nothing is returned.
   */
  private ResultListener<? super ProductStructure> createPaymentAction(ValueGetter<ProductStructure> productStructureHolder, EventPropagator<Optional<Variant>> zoneSelector) {
    Long productVariantId = ProductVariantIdIntentManipulator.getProductVariantId(getArguments());
    if (productVariantId.longValue() == 0L) {
      return NoOpListener.INSTANCE;
    } else {
      // The id is kept in a saved state holder. The action below resolves the id to a Variant in
      // the loaded structure and sends it through zoneSelector. It then writes 0 into the holder,
      // and the predicate checks the holder's value before the action runs.
      ValueAccessor paymentHolder = newStateHolder(productVariantId);
      return ActionAdapters.fromRunnable(Actions.either(
        Actions.all(Actions.fromSupplier(Actions.mapped(Actions.mapped(Actions.fromEvent(zoneSelector), Functions.optionOf()), createZoneLookup(productStructureHolder)), paymentHolder),
          Actions.boundTo(Actions.fromSetter(paymentHolder), 0L)),
        new ValuePredicate<>(paymentHolder, Predicates.notPredicate(Predicates.isEqualTo(0)))));
    }
  }

  /**
   * Matches a (group, option) pair by testing its group against ParkingFilters.getOrderEvents. The
   * summary text, the reminder visibility and isSubareaSelected all use it.
   */
  private static EventFilter<Pair<ParamGroup, ParamOption>> createZoneFilter() {
    return FilterBuilder.where(ParkingFilters.getOrderEvents()).on(Functions.firstSelector());
  }

  /**
   * The arguments swap places: the Optional is the current selection and the accessor supplies the
   * group list.
   */
  private static DialogFragment buildTimeDialog(ValueAccessor hourHolder, Optional list) {
    return createBottomSheet(list, hourHolder);
  }

  /**
   * Request code 0 is bound to the dialog controller. Each subscriber gets an action that first
   * hides the keyboard and then opens the time dialog.
   */
  private ResultSubscriberFactory<Optional<Pair<ParamGroup, ParamOption>>, Pair<ParamGroup, ParamOption>> createSelectionAction(
    ValueAccessor<Optional<ParamGroupList>> itemListHolder) {
    BoundFunction boundFunction = new BoundFunction<>(createSelectTimeDialogController(itemListHolder), 0);
    return listener -> createPayAction(boundFunction, listener);
  }

  /**
   * When no group list has arrived yet, an empty BottomSheetDialogFragment is returned in place of
   * the time sheet.
   */
  private static DialogFragment createBottomSheet(Optional<Pair<ParamGroup, ParamOption>> selectedItem,
                                                  ValueAccessor<Optional<ParamGroupList>> itemListHolder) {
    return (DialogFragment) itemListHolder
      .getValue()
      .map(item ->
        createDialogFor(selectedItem, item))
      .orElseGet(BottomSheetDialogFragment::new);
  }

  /**
   * Binds two texts from a ProductHint. The hint text shows the hint's display name. The amount
   * text uses a converter chosen by whether the held time passes createZoneFilter, combining the
   * Strings.amountFormat template and the currency formatter.
   */
  private ValueAction<ProductHint> createSummaryAction(ValueGetter<Optional<Pair<ParamGroup, ParamOption>>> currentTimeHolder) {
    Converter<HasAmount, String> amountFormatter = MoneyFormats.currencyAmountFormatter(getFormatSettings());
    Converter billTextConverter = Events.fromFilter(FilterBuilder.where(Predicates.presentMatching(createZoneFilter())).ofValue(currentTimeHolder))
      .andThen(formatted(Strings.amountFormat, amountFormatter))
      .andThen(amountFormatter);

    MultiViewActionCreator.Builder buttonCreator = new MultiViewActionCreator.Builder<>();
    buttonCreator.add(TextActions.viewFor(ViewIds.amountText, billTextConverter));
    buttonCreator.add(TextActions.viewFor(ViewIds.hintText, PairFunctions.displayNameMapper()));
    return bindViewAction(buttonCreator.build());
  }

  private static DialogFragment createDialogFor(Optional selectedTimeOption,
                                                ParamGroupList paramGroupList) {
    return SelectParkTimeSheetDialogFragment.newInstance(selectedTimeOption, paramGroupList);
  }

  /**
   * The lazy submit action is passed as the confirmation callback, so after the plate is stored it
   * runs with that plate.
   */
  private void showPaymentConfirm(LazyParametrizedAction submitAction, String plate) {
    confirmAndSubmit(plate, submitAction);
  }

  /**
   * One LazyParametrizedAction is shared: it is the callback after plate confirmation and the
   * field factory's submit action. savedPlates must already be assigned, which onInitialize does
   * before calling this method.
   */
  private ControlFactory<ParamGroupList, ParamGroup> createFormController() {
    LazyParametrizedAction submitAction = new LazyParametrizedAction<>();
    RegistrationNoFieldFactory registrationNoFactory = new RegistrationNoFieldFactory(getContext(),
      getFieldContext(),
      getDialogHost(),
      MoneyFormats.currencyAmountFormatter(getFormatSettings()),
      getFieldSettings(),
      selectedPlate -> showPaymentConfirm(submitAction, selectedPlate),
      submitAction,
      savedPlates);
    return new ControlBuilder<>(registrationNoFactory);
  }

  private static Converter<Long, Variant> createZoneLookup(ValueGetter<ProductStructure> productStructureHolder) {
    return id -> lookupZone(productStructureHolder, id);
  }

  /**
   * Retaining by key keeps the same holder, and so the chosen time, across re-initialization. It
   * starts empty.
   */
  private ValueAccessor<Optional<Pair<ParamGroup, ParamOption>>> createTimeHolder() {
    return retain("CURRENT_TIME_HOLDER", newOptionalHolder());
  }

  /**
   * Reads the structure from the getter, filters its items with the predicate and returns the
   * first match or null. For example, with items of ids 5 and 7, a predicate for id 7 yields item
   * 7, while id 9 yields null.
   */
  private static Converter<ValueGetter<ProductStructure>, Variant> mapZonesFromEvent(EventFilter<Variant> predicate) {
    ChainedFunction zoneMapper = Functions.wrap(CollectionFunctions.filtered(predicate))
      .andThen(CollectionFunctions.firstOrNull());
    return Functions.wrap(Functions.valueGetter())
      .andThen(ItemsSource::getItems)
      .andThen(zoneMapper);
  }

  /**
   * Starts with no selection. It is registered as state so the chosen zone is saved, and retained
   * under "CURRENT_ZONE_HOLDER".
   */
  private SingleSelection<Variant> createZoneHolder() {
    SingleSelection selection = new SingleSelection<>(Equalities.standard(), null);
    registerState(selection);
    return retain("CURRENT_ZONE_HOLDER", selection);
  }

  /**
   * The loader runs its steps from productId: feedbackAction loads the product structure, and the
   * permission step loads order details for orderId. The combined result then goes to
   * applyPaymentPolicy.
   */
  private VoidAction createMainActionBuilder(long productId,
                                             Optional<Long> orderId,
                                             SingleSelection<Variant> zoneSelection,
                                             DynamicFormFiller<ParamGroupList, ParamGroup> mainForm,
                                             ValueAction<ProductStructure> itemRegistration,
                                             ValueAccessor<ProductStructure> productStructureHolder,
                                             EventPropagator<Optional<Variant>> zoneSelector) {
    WindowActionCreator feedbackAction = (resultListener, requestCode) -> createFeedbackAction(resultListener, requestCode);
    ResultListener<? super ProductStructure> paymentAction = createPaymentAction(productStructureHolder, zoneSelector);
    ResultListener<? super ProductStructure> subscribeAction = createZoneSubscription(productStructureHolder, zoneSelector);
    // Order matters here. createPriceSource first applies zone and form parameters from an
    // existing order. Then itemRegistration binds the views, and the structure is written to
    // productStructureHolder. This write happens before paymentAction, whose zone lookup reads
    // that holder, and before subscribeAction.
    ResultListener chainedActions = ActionAdapters.chainAll(ActionAdapters.fromExecutable(createPriceSource(productId, zoneSelection, mainForm)),
      ActionAdapters.wrapNested(ActionAdapters.chainAll(ActionAdapters.fromExecutable(itemRegistration), ActionAdapters.fromValueSetter(productStructureHolder), paymentAction, subscribeAction)));
    return Actions.boundTo(loaderAction(loaderBuilder()
      .step(feedbackAction)
      .mapStep(Functions.identity())
      .step(Functions.identity())
      .step(createPermissionAction())
      .step(Functions.constant(orderId))
      .step(Functions.identity())
      .step(Functions.identity()),
      callbacks -> applyPaymentPolicy(chainedActions, itemRegistration, callbacks)), productId);
  }

  private void enableSubmit() {
    getSessionStore().submitEnabled().set(true);
  }

  /**
   * From a (structure, optional order details) pair, finds the order item with this product id.
   * Its variant id is looked up among the structure's items and set as the zone selection. Its
   * parameters are also copied into the main form. Both steps run only when a value is present, so
   * a missing order or item leaves the zone and form untouched.
   */
  private static ValueAction<? super ResultPair<ProductStructure, Optional<OrderDetails>>> createPriceSource(long productId, SingleSelection<Variant> zoneSelection, DynamicFormFiller<ParamGroupList, ParamGroup> mainForm) {
    ChainedFunction itemExtractor = Functions.resultSelector().andThen(Functions.mapInner(CollectionFunctions.firstMatching(EventFilters.withProductId(productId))));
    Converter priceSelector = Functions.wrap(itemExtractor).andThen(Functions.mapInner(OrderDetails.Item::getVariantId));
    Converter zoneExtractor = (Converter<ResultPair, Optional>) pair -> resolveZone(priceSelector, pair);
    return Actions.combine(ExecutionChain.from(Actions.presentOnly(Actions.fromSetter(zoneSelection))).mapping(zoneExtractor),
      ExecutionChain.from(Actions.presentOnly(item -> setParameters(mainForm, item))).mapping(itemExtractor));
  }

  /**
   * The order details operation is created once here. Each window action built from it loads the
   * details for the id it receives.
   */
  private WindowActionCreator<Optional<Long>, Optional<OrderDetails>, Void> createPermissionAction() {
    Operation orderOperation = getOperationFactory().forResult(OrderDetailsResponse.class);
    return (resultListener, requestCode) -> createVehicleAction(orderOperation, resultListener, requestCode);
  }

  /**
   * Builds a request that loads the product structure for the id passed in and reports to
   * resultListener.
   */
  private ValueAction createFeedbackAction(ResultErrorListener resultListener, int requestCode) {
    Operation operation = getOperationFactory().forResult(ProductStructureResult.class);
    return IdRequestFactory.createIdRequest(operation, getOperationRunner(), resultListener);
  }

  private ResultCollector getNavigator() {
    return getSessionStore().getResultCollector();
  }

  /**
   * Loads order details for the incoming id. The cleanup chain calls back resultListener with
   * Optional.empty() as its fallback value.
   */
  private ValueAction createVehicleAction(Operation orderOperation, ResultErrorListener resultListener, int requestCode) {
    return Actions.wrapWithCleanup(OrderDetailsLoaders.load(getOperationRunner(), orderOperation, ActionAdapters.unwrapFirst(resultListener)),
      ExecutionChain.fromCallback(resultListener).withFallback(Optional.empty()));
  }

  @Override
  public String getTitle() {
    return ParkingModule.ParkingMenuItem.PARK_ON_TIME.getKey();
  }

  /**
   * Main form values go in first and variant values second, so a key present in both takes the
   * variant value. The held time's group key and option value are put last, overriding either. For
   * example, main {a=1}, variant {a=2, b=3} and time (group c, option 4) give {a=2, b=3, c=4}.
   */
  private Map<String, Object> collectParams() {
    Map<String, Object> formParams = mainFormController.getValue();
    Map<String, Object> variantParams = variantParamsController.getValue();
    Map parameters = new HashMap<>(formParams.size() + variantParams.size() + 1);
    parameters.putAll(formParams);
    parameters.putAll(variantParams);
    currentTimeHolder.getValue().ifPresent(param -> putSetting(parameters, param));
    return parameters;
  }

  /**
   * Opens the zones list screen with a StartParamsIntent model. The zone returned in the result
   * intent is sent to zoneChangeDispatcher.
   */
  private ValueAction<StartParams> createParkingZonesResult(SimpleEventDispatcher<Zone> zoneChangeDispatcher) {
    Factory modelFactory = (Factory<StartParamsIntent, StartParams>) params -> createZoneModel(params);
    return screenAction(ParkingModule.ParkingScreen.PARKING_ZONES_LIST)
      .withModel(modelFactory)
      .withCallback(new ResultErrorListener<Intent, Intent>() {
        // Cancelled or failed results dispatch nothing, so the current zone stays as it was.
        @Override
        public void onError(Intent value) {
        }

        @Override
        public void onResult(Intent intent) {
          Zone selectedZone = ZoneIntentExtras.getSelectedZone(intent);
          zoneChangeDispatcher.propagateEvent(selectedZone);
        }
      });
  }

  private static StartParamsIntent createZoneModel(StartParams params) {
    return new StartParamsIntent(params);
  }

  /**
   * Takes a snapshot of the current selection for the next step. It needs onInitialize and the
   * time flow to have assigned currentZone and currentTimeHolder. hasSubarea is true only when a
   * time is held and it passes createZoneFilter.
   */
  public ParkingTimeItem createFormModel() {
    OrderProduct orderProduct = getProductToOrder();
    ProductPurchase purchase = createPurchaseRequest();
    ProductOptionParcel productOptionParcel = new ProductOptionParcel(purchase, orderProduct.getOrderStage(), orderProduct.getPaymentOrder());
    boolean hasSubarea = isSubareaSelected(currentTimeHolder);
    return new ParkingTimeItem(productOptionParcel, currentZone.getValue(), currentTimeHolder.getValue(), amount.getValue(), hasSubarea);
  }

  private long getProductId() {
    return getProductToOrder().getId();
  }

  private ParkingItemsSource getSessionStore() {
    return getComponent(ParkingItemsSource.class);
  }

  /**
   * The keys written here are read back by getProductToOrder, by the argument manipulators and by
   * createMainFlow. An absent subarea locator is stored as null, and AvailabilityReader later
   * checks that key. A productVariantId of 0 means no preset variant in createPaymentAction.
   */
  public static ParkOnTimeFragment newInstance(OrderProduct product, Long orderId, Optional<MenuEntry> termsBoxItem, Optional<MenuEntry> subareaLocatorItem, Long productVariantId) {
    return (ParkOnTimeFragment) ArgumentsBuilder.of(new ParkOnTimeFragment())
      .apply(new OrderIdIntentManipulator(orderId))
      .put("ParkOnTimeFragment.PRODUCT_TO_ORDER", product)
      .apply(new TermsBoxActionManipulator(termsBoxItem))
      .apply(new ProductVariantIdIntentManipulator(productVariantId))
      .put("ParkOnTimeFragment.SUBAREA_LOCATOR", subareaLocatorItem.orNull())
      .build();
  }

  private ValueAction<Optional<Variant>> createParkingFlow(InitializerHelper initializer,
                                                           ControlFactory<ParamGroupList, ParamGroup> controlFactory,
                                                           ValueGetter<Variant> zoneHolder,
                                                           DynamicFormFiller<?, ParamGroup> mainForm) {
    // The variant-parameter form and the time section are separate views, each shown only when its
    // list is non-empty.
    ViewLocator zoneSelButton = locateView(ViewIds.variantParams);
    ViewLocator timeSelButton = locateView(ViewIds.timeSection);
    // This assignment is a side effect that collectParams depends on.
    variantParamsController = new DynamicFormFiller<>(
      zoneSelButton,
      controlFactory,
      null,
      getStateStore(),
      stateKey("variant_additional_params_controller"));
    UiBindings.registerLifecycle(getNavigator(), variantParamsController, getStateStore());
    ValueAction<Optional<ParamGroupList>> timeSelector = createTimeFlow(initializer, mainForm, variantParamsController, zoneHolder);
    ParamActionList actionList = new ParamActionList<>();
    actionList.add(forView(timeSelButton, ActionFactory.visibleWhen(CollectionPredicates.isNotEmpty())));
    // Listed before variantParamsController, this picks the group list named "time" for the time
    // flow, using the remover collector, before the remaining groups reach the variant form.
    actionList.add(Actions.mapped(timeSelector, Functions.wrapOptional(new PeekingFunction<>(createTimeSelector(), CollectionOperations.removerCollector()))));
    actionList.add(forView(zoneSelButton, ActionFactory.visibleWhen(CollectionPredicates.isNotEmpty())));
    actionList.add(variantParamsController);
    // A zone that fails the default filter yields an empty list, so both sections hide. Otherwise
    // its product groups are each converted by productQuery.
    ValueAction zoneFiller = ViewActions.mapFunction(actionList,
      Functions.wrap(Functions.ifThenElse(Predicates.notPredicate(getDefaultFilter()), CollectionFunctions.emptyList(), ProductQueries.productGroupQuery()))
        .andThen(CollectingMapper.mapToList(ProductQueries.productQuery())));
    // With no zone, the time section is hidden.
    return ViewActions.pairWithEmpty(forView(timeSelButton, ActionFactory.goneWhen(Predicates.passAll())), zoneFiller);
  }

  private ValueAction<Optional<Variant>> createPayFlow(InitializerHelper initializer,
                                                       ControlFactory<ParamGroupList, ParamGroup> controlFactory,
                                                       ValueGetter<Variant> zoneHolder,
                                                       DynamicFormFiller<ParamGroupList, ParamGroup> mainForm,
                                                       ValueAccessor<Long> orderIdHolder) {
    ValueAction<Optional<Variant>> zoneSelector = createParkingFlow(initializer, controlFactory, zoneHolder, mainForm);
    // Writes the session submit flag from whether any item passes the default filter.
    ValueAction paymentFlow = ViewActions.conditionalAction(Predicates.anyMatch(getDefaultFilter()), getSessionStore().submitEnabled());
    return ViewActions.combineActions(createSuccessAction(), zoneSelector, paymentFlow);
  }

  private ProductPurchase createPurchaseRequest() {
    Variant selectedVariant = currentZone.getValue();
    // Quantity is always one. A missing zone sends a null variant id, and the parameters come from
    // collectParams.
    return new ProductPurchase(getProductId(), BigDecimal.ONE, (selectedVariant == null) ? null : selectedVariant.getId(), collectParams());
  }

  private ValueAction<Optional<ParamGroupList>> createTimeFlow(InitializerHelper initializer,
                                                               DynamicFormFiller<?, ParamGroup> mainForm,
                                                               DynamicFormFiller<?, ParamGroup> variantForm,
                                                               ValueGetter<? extends Variant> zoneHolder) {
    // Must be assigned before createSubmitEvent, which reads the field directly.
    currentTimeHolder = createTimeHolder();
    // Starts empty, so opening the time dialog before a list arrives shows an empty bottom sheet.
    SimpleValueHolder itemListHolder = new SimpleValueHolder<>(Optional.empty());
    ResultSubscriberFactory<Optional<Pair<ParamGroup, ParamOption>>, Pair<ParamGroup, ParamOption>> selectTimeAction = createSelectionAction(itemListHolder);
    PriceCalculator submitAction = createPayment(currentTimeHolder, initializer, amount);
    ParkingFormSubscriber submitEvent = new ParkingFormSubscriber(submitAction, mainForm, variantForm, zoneHolder, getProductId());
    // Opens the time dialog, routes the chosen pair into the submit event and labels the button
    // with the chosen option's name.
    PopupActionCreator paymentActionCreator = new PopupActionCreator<>(selectTimeAction, createSubmitEvent(submitEvent), TextActions.textView(PairFunctions.namedMapper(Functions.secondSelector())));
    ViewActionCreator buttonCreator = ActionFactory.onClick(ViewIds.timeButton, ActionFactory.withAction(ActionFactory.withValue(ActionFactory.label(), selectTimeFromHolder(currentTimeHolder)), paymentActionCreator));
    setupTimeField(initializer, currentTimeHolder, ViewIds.timeLabel, ViewIds.timeButton, Strings.selectTime, Predicates.isPresent());
    ViewCreatorAndFiller<Object> view = ViewActions.emptyFiller();
    // Runs for each present group list after it has been stored in itemListHolder.
    ValueAction listCreator = new ValueAction<ParamGroupList>() {

      @Override
      public void execute(ParamGroupList itemList) {
        Variant zone = currentZone.getValue();
        // A fixed price zone has no time to pick, so the fixed option is submitted directly.
        if (FixedPriceHelper.isFixedPrice(zone)) {
          hideView(ViewIds.timeLabel).execute();
          hideView(ViewIds.timeButton).execute();
          Optional timeValue = FixedPriceHelper.buildFixedPriceOptions(itemList);
          // The submit event takes a value getter, so the fixed option is wrapped in a holder.
          createSubmitEvent(submitEvent).onEvent(new SimpleValueHolder<>(timeValue));
        } else {
          showView(ViewIds.timeLabel).execute();
          showView(ViewIds.timeButton).execute();
          // For a zone with times to choose, a default start/stop time may be applied first, and
          // then the time button is bound to the list.
          ViewActions.combineActions(createTimeSubmitAction(currentTimeHolder), bindViewAction(buttonCreator)).execute(itemList);
        }
      }
    };

    return ViewActions.combineActions(ViewActions.settingValue(itemListHolder), ViewActions.pairWithEmpty(view, listCreator));
  }

  /**
   * The keyboard is hidden before the dialog opens.
   */
  private ValueAction createPayAction(BoundFunction boundFunction, ResultListener listener) {
    return Actions.combine(value -> hideKeyboard(value), boundFunction.bind(listener));
  }

  private ValueAction<Optional<Pair<ParamGroup, ParamOption>>> createReminderFlow() {
    // Each call builds a new ParkingReminders and replaces reminderRepository. createSubmitEvent
    // calls this method each time it builds a consumer.
    List options = (reminderRepository = new ParkingReminders(getContext(), getPreferences())).getOptions();
    selectedIndex = newStateHolder(reminderRepository.getOptionPosition(60));
    ValueAccessor<ParkingReminders.ReminderOption> reminderHolder = createReminderHolder();
    // A spinner selection writes both the index and the option at that index. For example,
    // choosing position 2 sets selectedIndex to 2 and reminderHolder to options.get(2).
    ValueAction listener = SelectionListeners.spinnerListener(SpinnerListeners.selectionListener(SetterUtils.combineSetters(selectedIndex, SetterUtils.listIndexSetter(reminderHolder, options))));
    ViewActionCreator reminderActionBuilder = ActionFactory.withAction(ActionFactory.group(SpinnerActions.spinnerActionCreator(PairFunctions.nameMapper()), ActionFactory.withValue(SelectionBinder::new, Functions.valueFunction(selectedIndex))), listener);
    ViewActionCreator buttonCreator = ActionFactory.spinner(ViewIds.reminderSpinner, reminderActionBuilder, Functions.constant(options));
    ViewLocator viewAccessor = locateView(ViewIds.reminderSection);
    Converter optionGetter = (Converter<Pair, PropertySource>) item -> getCurrentZone(item);
    // The reminder section shows when the held time passes createZoneFilter or the current zone
    // lacks the fixed-price property. With no time held, it is gone.
    OrPredicate visibilityFilter = Predicates.toOrPredicate(createZoneFilter()).addPredicate(Predicates.notPredicate(Predicates.onProperty(FixedPriceHelper.fixedPriceKey(), optionGetter)));
    return ViewActions.pairWithEmpty(forView(viewAccessor, ActionFactory.goneWhen(Predicates.passAll())),
      forView(viewAccessor, ActionFactory.group(ActionFactory.visibleWhen(visibilityFilter), buttonCreator)));
  }

  private void hideKeyboard(Optional value) {
    KeyboardUtils.hide(getActivity());
  }

  /**
   * The pair is ignored; the property source is always the current zone.
   */
  private PropertySource getCurrentZone(Pair item) {
    return currentZone.getValue();
  }

  /**
   * Asks the DorveRaCall operation about the plate, without any progress UI. Only a success result
   * adds the plate to savedPlates and then runs the callback with it.
   */
  private void addPlate(String plate, ValueAction<String> callback) {
    ValueAction submitAction = new ValueAction<Void>() {
      @Override
      public void execute(Void value) {
        savedPlates.getValue().add(plate);
        callback.execute(plate);
      }
    };

    // Failures are ignored.
    ValueAction onFailure = new ValueAction<FailureType>() {
      @Override
      public void execute(FailureType value) {
      }
    };
    getOperationRunner().prepare(DorveRaCall.operation())
      .addListener(submitAction)
      .addListener(onFailure)
      .withProgress(noProgress())
      .execute()
      .execute(PersonalSuggestionRequest.of(plate));
  }

  private void disableSubmit() {
    getSessionStore().submitEnabled().set(false);
  }

  /**
   * Maps the group's key to the option's value, replacing any earlier entry with that key.
   */
  private static void putSetting(Map parameters, Pair paramOption) {
    parameters.put(((ParamGroup) paramOption.first).getKey(), ((ParamOption) paramOption.second).getValue());
  }

  /**
   * Reads the pair from the getter, then in order stores it in currentTimeHolder, passes it to the
   * form subscriber and runs a freshly built reminder flow with it.
   */
  private EventListener<ValueGetter<Optional<Pair<ParamGroup, ParamOption>>>> createSubmitEvent(ParkingFormSubscriber submitAction) {
    return Consumers.mapInput(Consumers.composite(
      Consumers.setValueConsumer(currentTimeHolder),
      submitAction,
      Consumers.runExecutable(createReminderFlow())), Functions.valueGetter());
  }

  /**
   * When the arguments carry no variant id, a structure with exactly one zone selects that zone
   * automatically. With two or more zones, nothing is selected.
   */
  private ResultListener<? super ProductStructure> createZoneSubscription(ValueGetter<ProductStructure> productStructureHolder, EventPropagator<Optional<Variant>> zoneSelector) {
    if (ProductVariantIdChecker.hasProductVariantId(getArguments())) {
      return NoOpListener.INSTANCE;
    } else {
      return structure -> propagateSingleZone(zoneSelector, structure);
    }
  }

  private static void propagateSingleZone(EventPropagator zoneSelector, ProductStructure structure) {
    if (structure.getItems().size() == 1) {
      zoneSelector.propagateEvent(Optional.of((Variant) structure.getItems().get(0)));
    }
  }

  /**
   * Installed on the reminder spinner. Events of any other type skip the default initialization.
   */
  private static ValueAction<View> createAccessibilityTarget() {
    return ViewHooks.asAction(AccessibilityHooks.withDelegate(new View.AccessibilityDelegate() {
      @Override
      public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // Only accessibility focus events are initialized.
        if (event.getEventType() == 32768) {
          super.onInitializeAccessibilityEvent(view, event);
        }
      }
    }));
  }

  /**
   * Reads the product stored under the key that newInstance writes.
   */
  private OrderProduct getProductToOrder() {
    return (OrderProduct) getArguments().getParcelable("ParkOnTimeFragment.PRODUCT_TO_ORDER");
  }

  /**
   * Zones returned from the zone list screen flow through zoneDispatcher into
   * OptionViewActionCreator. That creator also gets the shared zoneSelector, the pay flow and
   * whether a subarea locator was passed. The main form is filled with the structure's product
   * groups.
   */
  private ViewActionCreator<? super ProductStructure, ? super View> createMainFlow(InitializerHelper initializer,
                                                                                   ControlFactory<ParamGroupList, ParamGroup> controlFactory,
                                                                                   DynamicFormFiller<ParamGroupList, ParamGroup> mainForm,
                                                                                   ValueAccessor<Variant> zoneHolder,
                                                                                   EventSource<Optional<Variant>> zoneSelector,
                                                                                   ValueAccessor<Long> orderIdHolder) {
    SimpleEventDispatcher zoneDispatcher = new SimpleEventDispatcher<>();
    ValueAction<StartParams> zoneChangeConsumer = createParkingZonesResult(zoneDispatcher);
    UiBindings.registerLifecycle(getNavigator(), mainForm, getStateStore());
    // The zone field shows the selectZone preview until a non-null zone is held.
    setupTimeField(initializer, zoneHolder, ViewIds.zoneLabel, ViewIds.zoneButton, Strings.selectZone, Predicates.nonNullTester());
    ValueAction<Optional<Variant>> payFlow = createPayFlow(initializer, controlFactory, zoneHolder, mainForm, orderIdHolder);
    ViewActionCreator mainActionCreator = ActionFactory.fromAction(ViewActions.mapFunction(mainForm, ProductQueries.productGroupQuery()));
    boolean hasSubareaLocator = AvailabilityReader.instance.isAvailableIn(getArguments(), "ParkOnTimeFragment.SUBAREA_LOCATOR");
    return ActionFactory.group(mainActionCreator,
      new OptionViewActionCreator(zoneHolder, zoneSelector, zoneChangeConsumer, zoneDispatcher, payFlow, hasSubareaLocator, getStateStore()),
      ActionFactory.onCreated(view -> setupListAccessibility(view)));
  }

  private static Converter<Iterable<? extends ParamGroupList>, ParamGroupList> createTimeSelector() {
    // Picks the first list matching the string "time".
    return CollectionFunctions.findFirst(EventFilters.stringMatchFilter("time"));
  }

  /**
   * The view may lack a time button, in which case no role is applied.
   */
  private static void setupListAccessibility(View dialogView) {
    View view = dialogView.findViewById(ViewIds.timeButton);
    if (view != null) {
      AccessibilityRoles.INSTANCE.forRole(AccessibilityRole.Type.LIST).applyTo(view);
    }
  }

  private static BinderActionPair createCellBinder(int startTimeLabelId, int endTimeLabelId, View view) {
    return UiBindings.viewActionGroup((View) ViewUtils.findView(view, startTimeLabelId), UiBindings.textBinder((TextView) ViewUtils.findView(view, endTimeLabelId)));
  }

  /**
   * Registers an observer that binds the held value to the label and button pair found by id. The
   * preview string and the filter are passed with it. The time field uses an is-present filter and
   * the zone field a non-null filter.
   */
  private <T> void setupTimeField(SetupRegistry initializer, ValueGetter<? extends T> timeHolder, int startId, int endId, int previewId, EventFilter<? super T> filter) {
    UiBindings.registerLifecycle(getNavigator(),
      UiBindings.observedResult(timeHolder, UiBindings.registerView(view -> createCellBinder(endId, startId, view), getViewFinder(), initializer), true, getString(previewId), filter),
      getStateStore());
  }

  private static EventFilter<? super Variant> getDefaultFilter() {
    return EventFilters.getActiveFilter();
  }

  private Pair createLocation(ParamGroup group) {
    // A fresh ParkingTimeOptions is created for each pair.
    return new Pair<>(group, ParkingTimeOptions.create(getContext()));
  }

  private ValueAccessor<ParkingReminders.ReminderOption> createReminderHolder() {
    return retain("CURRENT_REMINDER_HOLDER", newEmptyHolder());
  }

  private static Variant lookupZone(ValueGetter productStructureHolder, Long id) {
    return (Variant) mapZonesFromEvent(Predicates.onProperty(Predicates.isEqualTo(id), Variant::getId)).convert(productStructureHolder);
  }

  /**
   * Searches the items of the structure in the pair's first slot by id.
   */
  private static Variant findVariant(ResultPair pair, Long id) {
    return (Variant) CollectionFunctions.findFirst(EventFilters.withId(id)).convert(((ProductStructure) pair.first).getItems());
  }

  /**
   * Gives an empty Optional when no order item with this product was found.
   */
  private static Optional resolveZone(Converter priceSelector, ResultPair pair) {
    return ((Optional) priceSelector.convert(pair)).map((Converter<Long, Variant>) id -> findVariant(pair, id));
  }

  private PriceCalculator createPayment(ValueGetter<Optional<Pair<ParamGroup, ParamOption>>> timeHolder, InitializerHelper initializer,
                                        ValueSetter<BigDecimal> amountSetter) {
    // The panel swaps between the progress view and the content view of the time section while a
    // price loads.
    PanelController panelController = new PanelController();
    initializer.addSetup(ViewIds.timeSection, new PanelSetup(panelController, ViewIds.progressView, ViewIds.contentView));
    ValueAction amountAction = ViewActions.mapFunction(ViewActions.settingValue(amountSetter), AmountExtractor.amountOf());
    ValueAction summaryAction = ViewActions.combineActions(createSummaryAction(timeHolder), amountAction);
    // While loading, submit is disabled, and it is re-enabled when loading stops.
    Startable[] startListeners = {panelController, () -> disableSubmit()};
    CompositeStartable startListener = new CompositeStartable(startListeners);
    Stoppable[] stopListeners = {panelController, () -> enableSubmit()};
    CompositeStoppable stopListener = new CompositeStoppable(stopListeners);
    ProgressListener progressListener = new ProgressListener(startListener, stopListener);
    // Configured as a single instance, and every result runs summaryAction, which updates both the
    // texts and amount.
    ParamExecutable priceLoader = getOperationRunner().prepare(ProductVerifyLoader.operation())
      .addListener(summaryAction)
      .singleInstance()
      .withProgress(progressWith(progressListener))
      .execute();
    // Resetting pushes a zero-amount hint with no name through the same summary path.
    VoidAction resetAction = Actions.boundTo(summaryAction, new ProductHint(BigDecimal.ZERO, null));
    return new OperationPriceCalculator(priceLoader, resetAction);
  }

  /**
   * A loaded result runs every chained action. An empty result only registers the first element of
   * the pair with the views.
   */
  private static void applyPaymentPolicy(ResultListener chainedActions, ValueAction itemRegistration, ResultCallbacks callbacks) {
    callbacks.onResult(Callbacks.callback(chainedActions))
      .onEmpty(Callbacks.callback(ActionAdapters.fromExecutable(ViewActions.mapFunction(itemRegistration, Functions.firstSelector()))));
  }

  private static void setParameters(DynamicFormFiller form, OrderDetails.Item item) {
    form.setParameters(item.getParameters());
  }

  /**
   * Pairs the group with the result of matching it against the held time's first element. If the
   * item value mapper finds a value there, the pair is returned as it is. Otherwise the group is
   * rebuilt by toParamGroup and checked by buildDurationMapper, which may give an empty Optional.
   */
  private static Converter<ParamGroup, Optional<Pair<ParamGroup, ParamOption>>> createConfirmMapper(ValueGetter<Optional<Pair<ParamGroup, ParamOption>>> currentTimeHolder) {
    Converter matchSelector = CollectionFunctions.firstMatching(EventFilters.matching(Predicates.valuePredicate(HolderFunctions.mapOptional(currentTimeHolder, PairFunctions.mapFirst(TimeOptionFunctions.getItemValueMapper())))));
    Converter resultMapper = Functions.ifThenElse(Predicates.hasMappedValue(TimeOptionFunctions.getItemValueMapper()), Functions.wrapOptional(Functions.identity()),
      Functions.wrap(TimeOptionFunctions.toParamGroup()).andThen(buildDurationMapper(currentTimeHolder)));
    return Functions.wrap(Functions.zipPair(Functions.identity(), matchSelector)).andThen(resultMapper);
  }

  private ValueAction<Optional<Variant>> createSuccessAction() {
    return bindViewAction(ParkingViewCreators.successViewCreator());
  }

  private void confirmAdd(String plate, ValueAction callback) {
    addPlate(plate, callback);
  }

  /**
   * Gives false when no time is held.
   */
  private static boolean isSubareaSelected(ValueAccessor<Optional<Pair<ParamGroup, ParamOption>>> timeHolder) {
    Optional<Pair<ParamGroup, ParamOption>> value = timeHolder.getValue();
    if (value.isPresent()) {
      Pair<ParamGroup, ParamOption> selectedTime = value.get();
      return createZoneFilter().matches(selectedTime);
    }
    return false;
  }

  private static Converter<ParamGroupList, Pair<ParamGroup, ParamOption>> selectTimeFromHolder(ValueGetter<Optional<Pair<ParamGroup, ParamOption>>> timeHolder) {
    // Turns an empty mapping into null, for example when no time has been chosen yet.
    return Functions.orNull(buildTimeSelectionMapper(timeHolder));
  }

  @Override
  protected int getLayoutId() {
    return Layouts.parkOnTime;
  }

  public Optional<ProductStructure> getProductStructure() {
    return Optional.of(selectedZone.getValue());
  }

  /**
   * The option index comes from selectedIndex, so the reminder flow must have run. The minutes are
   * reported only when the reminder spinner is visible, and otherwise the result is empty.
   */
  public Optional<Integer> getReminderMinutes() {
    int minutes = ((ParkingReminders.ReminderOption) reminderRepository.getOptions().get(selectedIndex.getValue().intValue())).getMinutes();
    return Optional.ofIf(ViewUtils.isVisible((View) viewById(ViewIds.reminderSpinner)), minutes);
  }

  @Override
  protected void onInitialize(ScreenInitializer initializer, Bundle savedState) {
    // Must be set before createFormController, which hands this holder to the registration field.
    savedPlates = newStateHolder(new ArrayList<>());
    selectedZone = newStateHolder(null);
    // The order id holder starts at ParkingConstants.EMPTY.
    SimpleValueHolder orderIdHolder = new SimpleValueHolder<>(ParkingConstants.EMPTY);
    long productId = getProductId();
    Optional orderId = Optional.ofNullable(OrderIdIntentManipulator.getOrderId(getArguments()));
    currentZone = createZoneHolder();
    ControlFactory<ParamGroupList, ParamGroup> controlFactory = createFormController();
    mainFormController = new DynamicFormFiller<>(locateView(ViewIds.mainForm), controlFactory, null, getStateStore(), stateKey("main_form_controller"));
    // This dispatcher is shared. The main flow receives zone events from it, and the payment and
    // single-zone actions propagate events into it.
    SimpleEventDispatcher<Optional<Variant>> zoneSelector = new SimpleEventDispatcher<>();
    // currentZone and mainFormController must exist before this call, and the resulting
    // registration action is required by the loader chain built next.
    ValueAction itemRegistration = bindViewAction(createMainFlow(initializer, controlFactory, mainFormController, currentZone, zoneSelector, orderIdHolder));
    initializer.addAction(createMainActionBuilder(productId, orderId, currentZone, mainFormController, itemRegistration, selectedZone, zoneSelector));
    initializer.addSetup(ViewIds.reminderSpinner, createAccessibilityTarget());
  }
}
