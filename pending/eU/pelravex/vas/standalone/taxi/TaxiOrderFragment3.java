/*
 * Drives the taxi order summary screen for one product id taken from the fragment arguments.
 * bindLoader wires everything once: a saved holder for the id, a holder that takes the latest
 * product from driver events, a profile request whose answer fills the address and phone views and
 * the list of stop names, a dynamic form loaded from the product structure, and a child fragment
 * that shows product details. The order button runs buildSubmitAction, which builds a
 * ProductPurchase from the form values and sends it. buildResultMatch then chooses a retry dialog,
 * a rejection dialog, or the launch of the order status activity. Several actions share the same
 * holders, and enabledAction is bound late because it and the profile pipeline depend on each
 * other.
 */
package eu.pelravex.vas.standalone.taxi;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.text10.TextBinders;

import app.cart.CartActions;

import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.ValueSetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.actions.LazyParametrizedAction;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;
import com.dorrebex.android.toolkit.fragments.AttachBasedFragmentReplacer;
import com.dorrebex.android.toolkit.fragments.InitializerHelper;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorWithSetup;

import conditions.ConditionalViews;

import app.collect.Converter;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.action.ResultActions;
import eu.pelravex.vas.analytics.Product;
import eu.pelravex.vas.analytics.SimpleProduct;
import eu.pelravex.vas.cart.CartProductList.CartProductData;
import eu.pelravex.vas.checkout.ItemsListMapper;
import eu.pelravex.vas.contact.PhoneFactories;
import eu.pelravex.vas.product.ProductIdIntentManipulator;
import eu.pelravex.vas.field.ControlBuilder;
import eu.pelravex.vas.field.DynamicFormFiller;
import eu.pelravex.vas.field.FieldView;
import eu.pelravex.vas.field.FilterStateCallback;
import eu.pelravex.vas.field.LabeledAutoCompleteField;
import eu.pelravex.vas.field.StrategyRegistry;
import eu.pelravex.vas.field.ViewStrategy;
import eu.pelravex.vas.profile.FillProfileFactory;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.profile.FillProfileRequestData;
import eu.pelravex.vas.fields.FieldType;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.functional.Suppliers;
import eu.pelravex.vas.taxi.model.FieldNameLocalizer;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.taxi.model.TaxiProfileInfo;
import eu.pelravex.vas.taxi.model.TaxiProfileRequest;
import eu.pelravex.vas.s.profile.AddressTextMapper;
import eu.pelravex.vas.functional.user.ProfileData;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.extras.ExtrasBuilder;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.location2.LocationArgument;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.FlaggedValue;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.checkout2.ProductList;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamGroupList;
import eu.pelravex.vas.product3.ProductStructureResult;
import eu.pelravex.vas.products.ProductItem;
import eu.pelravex.vas.products.ProductsListCollection;
import eu.pelravex.vas.purchase.ProductListRequest;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.productoptions.IdRequestFactory;
import eu.pelravex.vas.productoptions.RequestFactory;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.productlist.FilteringTab;
import eu.pelravex.vas.util.ClassUtils;
import eu.pelravex.vas.util.StringUtils2;

import fragments.FragmentOpener;
import app.fragments.HostInfo;

import groups.Groups;

import keys.ResultKeys;

import app.debounce.LifecycleListener;

import predicates.BoundPredicates;
import app.events.filter.Consumers;
import app.events.filter.Predicates;

import res.R;

import taxi.TaxiEventSource;
import taxi.TaxiEvents;
import taxi.TaxiNameIntent;
import taxi.TaxiStatusEvents;
import taxi.TaxiTitled;

import app.view2.ActionFactory;
import app.view2.TextViewActions;
import app.view2.ViewActions;
import app.view2.ViewTouchDisabler;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * TaxiEvents is met by forwarding each channel to the host through getHost, so the hosting
 * activity has to provide TaxiEventSource and TaxiStatusEvents.
 */
public class TaxiOrderFragment3 extends ConditionalTaskFragment implements TaxiEvents {

    /**
     * Container id that both openChildFragment and createProductDetailsReplacer place child
     * fragments into; changing it moves both.
     */
    private int titleResId = R.id.details_container;

    /**
     * On a matching order response, two things happen: the product held by productGetter is sent
     * to checkout tracking, and TAXI_ORDER_STATUS is launched with extras built from that
     * response. The extras hold the response result under ResultKeys.KEY, the product id, the last
     * known location and the text from taxiIdHolder.
     */
    private ValueAction<TypedResponse<Long>> buildOrderStatus(ValueGetter<Optional<Long>> idGetter,
            ValueAccessor<String> taxiIdHolder, ValueGetter<CartProductData> productGetter,
            DynamicFormFiller<ParamGroupList, ParamGroup> formFiller) {
        ExtrasBuilder builder = new ExtrasBuilder<>().addMapped(ResultKeys.KEY, TypedResponse::getResult).add(
                        response -> buildIdRequest(idGetter, response)).add(response -> buildCurrentUserRequest(response))
                .add(response -> buildTextRequest(taxiIdHolder, response));
        return ActionCallbacks.combine(ActionCallbacks.supplyMapped(createTaxiItems(formFiller), productGetter),
                launchActivity(TaxiMenu.TaxiActivity.TAXI_ORDER_STATUS).withExtras(builder));
    }

    /**
     * Tracks the checkout under the name "OrderTaxi" with each cart product turned into an
     * analytics Product with quantity one and category "TAXI".
     */
    private ValueAction<CartProductData> createTaxiItems(final DynamicFormFiller<ParamGroupList, ParamGroup> formFiller) {
        Converter<CartProductData, Product> converter = new Converter<CartProductData, Product>() {
            @Override
            public Product convert(CartProductData productData) {
                BigDecimal decimal = productData.getPrice();

                SimpleProduct product = new SimpleProduct(productData.getId(), new BigDecimal(1));
                product.setName(productData.getName());
                // Position is the price rounded to a whole number, so a price of 12.6 gives 13 and
                // 12.4 gives 12; a null price gives 0.
                product.setPosition(decimal == null ? 0 : (int) Math.round(decimal.doubleValue()));
                product.setCategory("TAXI");
                product.setBrand(TaxiExtractors.corporationNameExtractor().convert(productData.getCorporationName()).toString());
                product.setVariant(TaxiExtractors.createTextExtractor().convert(productData));
                product.setPrice(productData.getValue3());
                return product;
            }
        };
        // hasAdditionalInfo is true when the form's additional_info value is null or empty, so the
        // negated predicate lets a product through only while that field holds text.
        return getEcommerceTracker().<CartProductData>trackCheckout("OrderTaxi", CartActions.forEventPredicate(
                        Predicates.notPredicate(productData -> hasAdditionalInfo(formFiller, productData))),
                CartActions.forItem(converter), CartActions.checkout());
    }

    /**
     * Builds a fill-profile request with a message that lists the fields the profile response
     * marks as required; names are localized through FieldNameLocalizer.
     */
    private FillProfileRequest createTaxiView(TaxiProfileInfo profileInfo) {
        return FillProfileFactory.createWithMessage(getProfileProvider(), true,
                R.string.fill_profile_message, profileInfo.getRequiredFields(),
                new FieldNameLocalizer(getContext()));
    }

    /**
     * Quantity is always one and the third argument is null. The id is unboxed with longValue, so
     * a null id throws NullPointerException, and the values are passed on as a raw Map.
     */
    private static ProductPurchase buildRequest(ValueGetter valuesGetter, Long id) {
        return new ProductPurchase(id.longValue(), BigDecimal.ONE, null, (Map) valuesGetter.getValue());
    }

    /**
     * The response is not used; only the text held at launch time goes into the intent.
     */
    private static IntentWriter buildTextRequest(ValueAccessor textAccessor, TypedResponse response) {
        return new TaxiNameIntent((String) textAccessor.getValue());
    }

    /**
     * The response is not used; the product id is unwrapped from the held Optional with
     * orElseThrow, so the id has to be present by the time the status screen opens.
     */
    private static IntentWriter buildIdRequest(ValueGetter idGetter, TypedResponse response) {
        return new ProductIdIntentManipulator((Long) ((Optional) idGetter.getValue()).orElseThrow());
    }

    /**
     * Reads the last known location at the moment the extras are written, not when the order was
     * sent.
     */
    private IntentWriter buildCurrentUserRequest(TypedResponse response) {
        return new LocationArgument(getAppServices().getLocationService().getLastLocation());
    }

    /**
     * The argument is not used; the result is always the title from the TaxiTitled callback.
     */
    private String describeItem(Object item) {
        return getCallback(TaxiTitled.class).getTitle();
    }

    /**
     * Registers an action that supplies the id from idGetter to resultAction, with the opening of
     * a child fragment followed by afterAction passed as its cleanup.
     */
    private void addSubmitAction(InitializerHelper helper, ValueGetter<Optional<Long>> idGetter,
            ValueAction<? super Void> afterAction, ValueAction<? super Long> resultAction) {
        helper.addAction(ActionCallbacks.fromSupplier(ActionCallbacks.wrapWithCleanup(resultAction, openChildFragment(afterAction)),
                idGetter));
    }

    private void addHeaderFill(ScreenInitializer initializer) {
        initializer.addFill(R.id.header_text, TextViewActions.textOnly(stringValue(R.string.summary_header)));
    }

    /**
     * The button text falls back between the fill and edit profile strings. The field list is read
     * from fieldsGetter by a lambda each time the button acts, so it reflects the latest profile
     * response rather than the one present at bind time.
     */
    private void addButtons(ScreenInitializer initializer, ValueAction<Boolean> enabledAction,
            final ValueGetter<List<String>> fieldsGetter) {
        ValueAction<? super FillProfileRequest> confirmAction = createConfirmationAction(enabledAction, NoOpExecutor.getInstance());
        ViewActionCreator creator = TextViewActions.textWithFallback(Functions.constant(getString(R.string.fill_profile_text)),
                Functions.constant(getString(R.string.edit_profile_text)), ActionCallbacks.supplyMapped(confirmAction,
                        () -> buildSelectionList(fieldsGetter)));
        initializer.addFill(R.id.fill_profile_button, creator);
    }

    /**
     * The id is not used; the result depends only on whether the holder's text is null or empty.
     */
    private static boolean isTextNotEmpty(ValueAccessor taxiIdHolder, Long id) {
        return !TextUtils.isEmpty((CharSequence) taxiIdHolder.getValue());
    }

    /**
     * Returns true when the additional_info value is null or empty; productData is not used.
     */
    private static boolean hasAdditionalInfo(DynamicFormFiller formFiller, CartProductData productData) {
        return StringUtils2.isNullOrEmpty(formFiller.getValueById("additional_info"));
    }

    /**
     * The id goes into the arguments through ProductIdIntentManipulator, and bindLoader reads it
     * back with getProductIdFromBundle.
     */
    public static Fragment newInstance(Long productId) {
        return HostInfo.of(new TaxiOrderFragment3()).withArguments(new ProductIdIntentManipulator(productId)).build();
    }

    /**
     * Feeds a location-based products stream into productAction, with onDone passed as its
     * cleanup; the FilteringTab argument carries a null filter.
     */
    private ValueAction<Object> buildResultHandler(ValueAction<? super ProductItem> productAction,
            ValueAction<? super Void> onDone) {
        return ActionCallbacks.withArgument(TaxiSources.createLocationStream(getAppServices(), getContentOperationFactoryRef()
                        .create(ProductsListCollection.class), ActionAdapters.fromExecutable(ActionCallbacks.wrapWithCleanup
                        (productAction, onDone))),
                new FilteringTab(null));
    }

    private static EventFilter<Long> textNotEmptyPredicate(final ValueAccessor<String> taxiIdHolder) {
        return id -> isTextNotEmpty(taxiIdHolder, id);
    }

    /**
     * Only the "additional_info" field gets a custom strategy: an inflated additional_info_field
     * layout with touch turned off on its input and no autocomplete adapter. The registry is built
     * on RequestFactory.create, and the form's state is stored under "taxi_dynamic_form".
     */
    private DynamicFormFiller<ParamGroupList, ParamGroup> createDynamicForm() {
        ViewCreator viewCreator = new ViewCreatorWithSetup<>(
                new ViewTouchDisabler<>(R.id.additional_info_input),
                InflatingViewCreator.inflateView(
                        R.layout.additional_info_field));
        StrategyRegistry registry = new StrategyRegistry<>(RequestFactory.create
                (getFormRepository(), getDictionaryProvider(), getContext(), getFieldFormatter(), getFieldValidator()));
        registry.addStrategy("additional_info", new ViewStrategy<ParamGroup>() {
            @Override
            public FieldView<?> create(ParamGroup group, FieldType fieldType, int position) {
                return LabeledAutoCompleteField.createWithoutAdapter
                        (group, TaxiOrderFragment3.this.getContext(), Optional.empty(),
                                viewCreator, Functions.identity(), null);
            }
        });
        ControlBuilder builder = new ControlBuilder<>(registry);
        return new DynamicFormFiller<>(viewProvider(R.id.dynamic_form_container), builder, null, getAppServices(),
                stateHolder("taxi_dynamic_form"));
    }

    /**
     * The getter's value is cast unchecked to a list of field names, and the request is built
     * without a message.
     */
    private static FillProfileRequestData buildSelectionList(ValueGetter fieldsGetter) {
        return FillProfileFactory.createWithoutMessage(false, (List<String>) fieldsGetter.getValue());
    }

    /**
     * Maps any input to titleResId and opens a fragment in that container through the child
     * FragmentManager; the result goes to onClose through a sink guarded by isNullAfterMap.
     */
    private ValueAction<Void> openChildFragment(final ValueAction<? super Void> onClose) {
        return ActionCallbacks.connectSink(Predicates.isNullAfterMap(Functions.chain(Functions.constant(titleResId))
                .then(FragmentOpener.forManager(getChildFragmentManager()))), onClose);
    }

    private Converter<? super TaxiProfileInfo, ? extends FillProfileRequest> mapOrderView() {
        return profileInfo -> createTaxiView(profileInfo);
    }

    /**
     * Loads the product structure for an id and passes all parameter groups from Groups.allParams
     * to fieldsAction; bindLoader passes a FilterStateCallback that wraps the form.
     */
    private ValueAction<? super Long> createFormLoader(ValueAction<? super List<ParamGroupList>> fieldsAction) {
        return IdRequestFactory.createIdRequest(getContentOperationFactoryRef().create(ProductStructureResult.class),
                getRequestExecutor(), ActionAdapters.fromExecutable(ViewActions.mapFunction(fieldsAction, Groups.allParams())));
    }

    /**
     * Adds requestMapper flag false to each id before it reaches the profile pipeline;
     * createEnabledCondition reaches the same pipeline through requestMapper without this flag.
     */
    private static ValueAction<Long> mapResultToId(ValueAction<FlaggedValue<Long>> orderPipeline) {
        return ExecutionChain.wrap(orderPipeline).map(Mappers.flagRequestMapper(false));
    }

    private Converter<Object, String> describeObject() {
        return item -> describeItem(item);
    }

    /**
     * Passes on only profiles that are not complete, so orderPipeline asks the user to fill the
     * profile only in that case.
     */
    private static EventFilter<TaxiProfileInfo> getTaxiNameMapper() {
        return Predicates.notPredicate(TaxiProfileInfo::isProfileComplete);
    }

    /**
     * Error dialog; its positive button runs finishAction.
     */
    private ValueAction<? super Void> createInfoDialog() {
        return (ValueAction) errorDialog().withTitle(R.string.info_dialog_title).withMessage(R.string.info_dialog_message)
                .onPositive(finishAction());
    }

    /**
     * Rejection dialog, used for result code 3; its positive button goes back.
     */
    private ValueAction<? super TypedResponse<Long>> createConfirmDialog() {
        return (ValueAction) messageDialog().withTitle(R.string.order_dialog_title).withMessage(R.string.order_rejected_message)
                .onPositive(backAction());
    }

    /**
     * Retry dialog for result code 2. It cannot be cancelled, so the user must choose: retry opens
     * the main taxi activity and cancel goes back.
     */
    private ValueAction<? super TypedResponse<Long>> createCancelableDialog() {
        return (ValueAction) ((DialogActionBuilder.Alert) alertDialog().withTitle(R.string.order_dialog_title).withMessage(R
                .string.order_retry_message).withPositiveButton(R.string.retry).withNegativeButton(R.string.cancel).nonCancelable()
                .onPositive(TaxiDialogs.createMainActivityAction(this))).onNegative(backAction());
    }

    /**
     * Wraps the single purchase in a one-element list before ItemsListMapper turns it into a
     * ProductList.
     */
    private static Converter<ProductPurchase, ProductList> createOrderMapper() {
        return Functions.chain(CollectionFunctions.wrapAsList()).then(ItemsListMapper.INSTANCE);
    }

    /**
     * Sends each id it receives to the host's time events channel.
     */
    private ValueAction<? super Long> createOrderIdAction() {
        return ActionCallbacks.fromEvent(getHost(TaxiEventSource.class).getTimeEvents());
    }

    /**
     * Uses one fragment tag, so a new id replaces the details fragment instead of stacking another
     * one, always in the titleResId container.
     */
    private ValueAction<Long> createProductDetailsReplacer() {
        return AttachBasedFragmentReplacer.forSingleFragment(getChildFragmentManager(), "taxi_product_details_fragment",
                id -> createProductDetailsFragment(id), viewProvider(titleResId));
    }

    private VoidAction createCloseAction() {
        return ActionCallbacks.emptyAction(TaxiDialogs.createUnknownStatusDialog(getAppServices()));
    }

    /**
     * The two flags are fixed at false and true for this screen.
     */
    private static Fragment createProductDetailsFragment(Long id) {
        return TaxiDetailsScreen.newInstance(id, false, true);
    }

    private static Converter<Long, ProductPurchase> createRequestMapper(final ValueGetter<Map<String, Object>> valuesGetter) {
        return id -> buildRequest(valuesGetter, id);
    }

    /**
     * textHolder is new for each bindLoader call and is shared by the title step, the not-empty
     * check and the order status extras.
     */
    private VoidAction buildSubmitAction(ValueGetter<Optional<Long>> idGetter,
            DynamicFormFiller<ParamGroupList, ParamGroup> formFiller, ValueGetter<CartProductData> productGetter) {
        SimpleValueHolder<String> textHolder = new SimpleValueHolder<>();
        VoidAction closeAction;
        // closeAction is assigned inside the first argument, and Java evaluates arguments from
        // left to right, so buildResultMatch gets the same instance that executeOrderRequest uses
        // for failures.
        ValueAction mappedResult = ActionCallbacks.mapped(executeOrderRequest(
                closeAction = createCloseAction(), buildResultMatch(closeAction, idGetter, textHolder, productGetter,
                        formFiller)), createRequestMapper(formFiller));
        // The order request with the form values is the orElse branch of a check that the text in
        // textHolder is not empty.
        ExecutionChain.ConditionalExecutor conditional = ExecutionChain.fromHandler(textNotEmptyPredicate(textHolder))
                .orElse(mappedResult);
        // Runs three actions: start the "TaxiOrderTime" timer, write the TaxiTitled title into
        // textHolder, then send the id through the conditional order step.
        return ActionCallbacks.all(ActionCallbacks.emptyAction(getTimingTracker().startTiming("TaxiOrderTime")),
                ActionCallbacks.fromSupplier(ExecutionChain.fromVerified(textHolder).map(describeObject()),
                        textHolder), ActionCallbacks.fromSupplier(ActionCallbacks.wrapWithCleanup(conditional,
                        NoOpExecutor.getInstance()), idGetter));
    }

    private ValueAction<ProductPurchase> executeOrderRequest(VoidAction closeAction,
            ValueAction<? super TypedResponse<Long>> resultAction) {
        // castClass turns the raw TypedResponse class into the type prepare expects, because a
        // generic class literal cannot be written.
        Class responseClass = ClassUtils.castClass(TypedResponse.class);
        // Each ProductPurchase becomes a one-item ProductList and then a ProductListRequest. Only
        // a RESULT_ACTION_FAILURE failure runs closeAction; other failure types are not routed to
        // it here.
        return getRequestExecutor().prepare(Functions.chain(createOrderMapper()).then(ProductListRequest::new),
                responseClass).onResult(resultAction)
                .onFailure(ActionCallbacks.connectRunnable(Predicates.nonNullEquals(FailureType.RESULT_ACTION_FAILURE), closeAction))
                .execute();
    }

    private ValueAction<? super TypedResponse<Long>> buildResultMatch(VoidAction closeAction,
            ValueGetter<Optional<Long>> idGetter, ValueAccessor<String> taxiIdHolder, ValueGetter<CartProductData> productGetter,
            DynamicFormFiller<ParamGroupList, ParamGroup> formFiller) {
        // Picks the follow-up by the order response; anything unmatched runs the close action
        Match match = new Match<>();
        // A response matching int filter 2 gets the retry dialog.
        match.when(EventFilters.intFilter(2)).then(createCancelableDialog());
        // A response matching int filter 3 gets the rejection dialog.
        match.when(EventFilters.intFilter(3)).then(createConfirmDialog());
        // A response matching sourceFilter tracks the checkout and opens the order status screen.
        match.when(EventFilters.sourceFilter()).then(buildOrderStatus(idGetter, taxiIdHolder, productGetter, formFiller));
        match.setDefault(ActionCallbacks.fromRunnable(closeAction));
        return ActionCallbacks.fromMatch(match);
    }

    /**
     * Takes a new request code on each call, so every confirmation action has its own code. A
     * returned result passes TRUE to enabledAction and then runs action.
     */
    private ValueAction<? super FillProfileRequest> createConfirmationAction(ValueAction<Boolean>
            enabledAction, VoidAction action) {
        return getAppServices().createFillProfileAction(getRequestCodes().next(), ResultActions.of(ActionCallbacks.withArgument(
                enabledAction, Boolean.TRUE), ActionCallbacks.fromRunnable(action)));
    }

    /**
     * Sends a TaxiProfileRequest wrapped with default operation settings. The response feeds three
     * consumers: stop names into fieldsSetter, the user profile into profileAction, and, for an
     * incomplete profile only, a fill-profile confirmation that ends with reloadAction.
     */
    private ValueAction<FlaggedValue<Long>> orderPipeline(
            ValueAction<ProfileData> profileAction,
            ValueAction<Boolean> enabledAction,
            ValueSetter<List<String>> fieldsSetter) {
        ExecutionChain stopNames = ExecutionChain.fromVerified(fieldsSetter).map(TaxiExtractors.stopNamesExtractor());
        ExecutionChain verified = ExecutionChain.wrap(createConfirmationAction(enabledAction,
                reloadAction())).map(mapOrderView());
        return OperationFactory.wrapWithDefaults(createRequest(ActionCallbacks.combine(stopNames,
                        ViewActions.mapAction(profileAction, TaxiProfileInfo::getUserProfile),
                        ActionCallbacks.connectSink(getTaxiNameMapper(), verified)),
                TaxiProfileRequest::new,
                TaxiProfileInfo.class));
    }

    /**
     * Turns a Boolean into a new run of orderPipeline: the value passes a filter bound to
     * taxiIdHolder, and requestMapper builds the input from the flattened id.
     */
    private static ValueAction<Boolean> createEnabledCondition(ValueAccessor<Optional<Long>> taxiIdHolder,
            ValueAction<FlaggedValue<Long>> orderPipeline) {
        return ExecutionChain.wrap(orderPipeline)
                .filter(BoundPredicates.forPredicate(Predicates.elementsOfAll()).withValue(taxiIdHolder))
                .map(Mappers.requestMapper(Suppliers.flatten(taxiIdHolder)));
    }

    @Override
    public String getKey() {
        // Shares its key with TaxiScreen.SUMMARY, as a fragment tag.
        return TaxiMenu.TaxiScreen.SUMMARY.getKey();
    }

    @Override
    protected int getLayoutId2() {
        return R.layout.taxi_summary_fragment;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return super.getLifecycleListener();
    }

    @Override
    public EventChannel<CartProductData> getDriverEvents() {
        return getHost(TaxiEventSource.class).getDriverEvents();
    }

    @Override
    protected void bindLoader(ScreenInitializer initializer, Bundle savedInstanceState) {
        // The selected address is converted and cast to FullLocation, then filled into
        // location_text further down.
        FullLocation location = (FullLocation) TaxiExtractors.createTypeExtractor().convert(
                getAppServices().getSelectedAddress());
        // The id from the arguments seeds a saved value, registered under "TAXI_ID_HOLDER" right
        // after.
        ValueAccessor taxiIdHolder = savedValue(ProductIdIntentManipulator.getProductIdFromBundle(getArguments()));
        final SimpleValueHolder<CartProductData> productHolder = new SimpleValueHolder<>();
        // Every driver event, with no filter, replaces the held product, so checkout tracking uses
        // the latest one received.
        getDriverEvents().registerListener(Predicates.anything(), Consumers.setValueConsumer(productHolder));
        registerSavedValue("TAXI_ID_HOLDER", taxiIdHolder);
        ViewActionCreator addressCreator = TextBinders.viewFor(R.id.address_text, AddressTextMapper.getInstance());
        ViewActionCreator phoneCreator = TextBinders.viewFor(R.id.phone_text,
                PhoneFactories.phoneNumberGetter());
        ValueAction profileAction = bindView(R.id.profile_container,
                ActionFactory.combine(addressCreator, phoneCreator));
        // Declared before it has a real action because createEnabledCondition needs orderPipeline,
        // and orderPipeline needs this action; setRealAction below closes the loop and must run
        // before the pipeline can deliver a result.
        final LazyParametrizedAction<Boolean> enabledAction = new LazyParametrizedAction<>();
        SimpleValueHolder<List<String>> fieldsHolder = new SimpleValueHolder<>();
        ValueAction<FlaggedValue<Long>> orderPipeline = orderPipeline(profileAction, enabledAction,
                fieldsHolder);
        enabledAction.setRealAction(createEnabledCondition(taxiIdHolder, orderPipeline));
        DynamicFormFiller<ParamGroupList, ParamGroup> formFiller = createDynamicForm();
        ValueAction<? super Long> formLoader = createFormLoader(new FilterStateCallback<>(formFiller));
        // Sends each id to five consumers: an Optional step tied to taxiIdHolder, the host time
        // events, the details fragment, the form loader and the profile pipeline.
        ValueAction combined = ActionCallbacks.combine(ExecutionChain.fromVerified(taxiIdHolder)
                .mapTo(Functions.optionOf()), createOrderIdAction(), createProductDetailsReplacer(), formLoader,
                mapResultToId(orderPipeline));
        // Products from the location stream are mapped to ids before reaching combined, and the
        // info dialog is passed as the cleanup.
        ValueAction<Object> resultHandler = buildResultHandler(ActionCallbacks.mapped(combined, Mappers.idMapper()),
                createInfoDialog());
        ViewActionCreator conditionalCreator = TextBinders.viewFor(R.id.location_text,
                ConditionalViews.visibleWhen(Predicates.anything(), Functions.identity()));
        initializer.addFill(bindView(R.id.location_text, conditionalCreator), location);
        int clickViewId = R.id.order_button;
        // The click reads taxiIdHolder and productHolder when it happens, not when it is bound.
        initializer.addOnClick(clickViewId, buildSubmitAction(taxiIdHolder, formFiller, productHolder));
        initializer.addTextFill(clickViewId, stringSupplier(R.string.order_button_text));
        // Wires the result handler and combined to the same saved id as the click.
        addSubmitAction(initializer, taxiIdHolder, resultHandler, combined);
        addButtons(initializer, enabledAction, fieldsHolder);
        addHeaderFill(initializer);
    }

    @Override
    public EventChannel<TaxiOrderStatus> getStatusEvents() {
        return getHost(TaxiStatusEvents.class).getStatusEvents();
    }

    @Override
    public EventChannel<Long> getTimeEvents() {
        return getHost(TaxiEventSource.class).getTimeEvents();
    }
}
