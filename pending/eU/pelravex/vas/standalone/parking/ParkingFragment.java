/*
 * Hosts the parking order screen. bindLoader loads the menu for the menu code in the arguments and
 * passes the response to the info tile, on-time form and about-tariff child fragment replacers,
 * and also adds an items list. onInitialize builds a ParkingOrderController from callbacks that
 * read the current selection back out of the on-time child fragment and forward controller
 * requests to the purchase, submit, cancel, dialog and payment presenters. The presenter field is
 * assigned only in onInitialize, yet the tile click, dialog buttons, result dispatchers and
 * onSaveInstanceState all call into it, so they depend on onInitialize having run first.
 */
package eu.pelravex.vas.standalone.parking;

import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StringIds2;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import app.fragments.HostInfo;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.fragments.AttachBasedFragmentReplacer;

import app.android.resource.MessageIds;

import dialogs.DialogActions;

import lang.UnitResult;

import params.OrderIdArg;

import payment2.PaymentOrderResult;

import operation.binding.ResultListener;

import app.validation3.UiBindings;
import app.validation3.ViewEnabler;
import app.validation3.ResultCollector;
import ui.Enableable;

import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.vas.menu.MenuData;
import eu.pelravex.vas.menu.MenuDataSources;
import eu.pelravex.vas.menu.MenuItem;
import eu.pelravex.vas.menu.MenuMappers;
import eu.pelravex.vas.menu.MenuResponse;
import eu.pelravex.vas.checkout.CancelOrderActions;
import eu.pelravex.vas.checkout.OrderStateDialogs;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.SubmitOrderResult;
import eu.pelravex.vas.menu3.DetailsSource;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.menu2.MenuCodeExtras;
import eu.pelravex.vas.navigation.Windows.ActivityScreen;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.DoNothingAction;
import eu.pelravex.vas.action2.NoOpExecutor;
import eu.pelravex.vas.order2.OrderProduct;
import eu.pelravex.vas.product3.ProductStructure;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.purchase.ProductPurchaseFactory;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.functional.FunctionUtils;
import eu.pelravex.vas.functional.Maybe;
import eu.pelravex.vas.functional.ProviderFactory;
import eu.pelravex.vas.order4.ForwardingLoadingPresenter;
import eu.pelravex.vas.order4.OrderTimeoutDialogHandler;
import eu.pelravex.vas.order4.ParkingItemsFragment;
import eu.pelravex.vas.order4.ParkingItemsSource;
import eu.pelravex.vas.order4.ParkingTimeItem;
import eu.pelravex.vas.order4.ProductVariantIdIntentManipulator;
import eu.pelravex.vas.functional.screens.ScreenRouter;
import eu.pelravex.vas.matchers.Pair2;
import eu.pelravex.vas.intent.WindowActionFactory;

import java.math.BigDecimal;
import java.util.Arrays;

public class ParkingFragment extends ConditionalTaskFragment implements ParkingItemsSource {
    /**
     * Created in bindLoader around the parking tile view; getModel returns null until then.
     */
    private ViewEnabler model;
    /**
     * Shared by createResults and the validated tile click, so tile validation uses the same
     * collector this fragment reports through createResults.
     */
    private ResultCollector state = new ResultCollector();
    public ParkingOrderController presenter;

    @Override
    public Enableable getModel() {
        return model;
    }

    @Override
    public ResultCollector createResults() {
        return state;
    }

    /**
     * Provides the parking time item taken from the on-time fragment's form model
     */
    private ValueGetter<ParkingTimeItem> getParkingState()
    {
        // The tag must match the one used in createOnTimeFragmentReplacer, because the on-time
        // fragment is looked up by it here.
        return ProviderFactory.map(fragmentByTag("PARK_ON_TIME_FRAGMENT", ParkOnTimeFragment.class),
                ParkOnTimeFragment::createFormModel);
    }

    /**
     * Built anew on every onOptionSelected call. An order id is first converted by
     * loadRegistrationOptions into a Maybe of a reminder request holding the selected time
     * option's position. The resulting request is then passed to both the reminder loader and a
     * store persisted under SelectedReminderOption, keyed by the request's position.
     */
    private ValueAction<? super Long> createReminderOptionSelector() {
        ValueAction<ParkingReminders.ReminderRequest> selectedOption = getStateStore().persisted("SelectedReminderOption",
                CartActions.forLongAction(ParkingReminders.ReminderRequest::getPosition), CartActions.always());

        ValueAction<ParkingReminders.ReminderRequest> reminderLoader = new ParkingReminders(getContext(), getStorage())
                .createReminderLoader();

        ValueAction<ParkingReminders.ReminderRequest> chainAction = ActionCallbacks.combine(reminderLoader, selectedOption);

        return ActionCallbacks.mapped(ActionCallbacks.wrapResult(chainAction), createOptionLoader());
    }

    private VoidAction createRefreshAction() {
        return this::refreshContainer;
    }

    private void refreshContainer() {
        // The container is searched for in the host activity; when the layout lacks it, the
        // heading flag is simply not set.
        View view = getHostActivity().findViewById(StringIds.parkingContainer);
        if (view != null) {
            ViewCompat.setAccessibilityHeading(view, true);
        }
    }

    private ValueAction<MenuData> createInfoFragmentReplacer()
    {
        // The Info and MarkingExplanation collection items are zipped into a pair in that order.
        // createInfoTileFragment reads pair.a as the info item and pair.b as the explanation, so
        // swapping the mappers swaps the tile's texts.
        return attachSingleFragment(
                "INFO_FRAGMENT",
                FunctionUtils.<MenuItem, MenuItem>zipPair(
                        MenuMappers.createCollectionMapper("Info"),
                        MenuMappers.createCollectionMapper("MarkingExplanation")),
                ParkingFragment::createInfoTileFragment,
                StringIds.infoContainer);
    }

    public static ParkingFragment newInstance(String menuCode, Long orderId, Long productVariantId)
    {
        // The menu code, order id and product variant id stored here are read back from the
        // arguments by bindLoader and createOnTimeFragment.
        return (ParkingFragment) HostInfo.forFragment(new ParkingFragment())
                              .with(new MenuCodeExtras(menuCode))
                              .with(new OrderIdArg(orderId))
                              .with(new ProductVariantIdIntentManipulator(productVariantId))
                              .build();
    }

    public static ResultListener<PaymentDraft> startPaymentActivity(
            WindowActionFactory windowFactory, VoidAction onCancelled) {
        // Each draft is mapped by toPaymentRequest before the payment activity is opened, and
        // onCancelled runs when that screen is cancelled.
        Factory<PaymentOrderResult, PaymentDraft> factory = ParkingFragment::toPaymentRequest;
        return ActionAdapters.fromExecutable(windowFactory
                .builderForWindow(ActivityScreen.PAYMENT_ACTIVITY)
                .withFactory(factory)
                .onCancel(onCancelled));
    }

    private static Fragment createInfoTileFragment(Pair2<MenuItem, MenuItem> pair) {
        return ParkingInfoTileFragment.newInstance(pair.a, pair.b);
    }

    private static ParkingReminders.ReminderRequest createRegistrationOption(Long orderId, Integer position) {
        return new ParkingReminders.ReminderRequest(position, orderId);
    }

    private static PaymentOrderResult toPaymentRequest(PaymentDraft draft) {
        // The submit result goes first, and the amount becomes a single-element list.
        return new PaymentOrderResult(draft.card, Arrays.asList(draft.amount));
    }

    private static <Param> ValueAction<MenuData> mapFragmentParams(Converter<? super MenuData, ? extends Param> converter, ValueAction<? super Param> action) {
        // The converter turns the incoming MenuData into the parameter the wrapped action expects,
        // and that action is wrapped to run on the main thread.
        return ActionCallbacks.mapped(ActionCallbacks.onMainThread(action), converter);
    }

    private void setupTileActions(ScreenInitializer initializer)
    {
        // The tile click goes through UiBindings.validated with the shared state before reaching
        // presenter.validateCode.
        VoidAction validated = UiBindings.validated(state, this::refreshPresenter);

        initializer.addTextFill(ParkingTile.viewId(), textOf(StringIds2.tileText));
        initializer.addOnClick(ParkingTile.viewId(), validated);
    }

    private void dispatchCard(SubmitOrderResult value) {
        // Start results from the submit presenter are passed to the controller's start handler.
        presenter.handleStartResult(value);
    }

    private void dispatchAmount(ExtendedOrderDetails value) {
        // Extended order details from the product presenter are passed to the controller's stop
        // handler.
        presenter.handleStopResult(value);
    }

    private <FragParam> ValueAction<MenuData> attachSingleFragment(
            String tag, Converter<? super MenuData, ? extends FragParam> converter,
            Factory<? extends Fragment, ? super FragParam> factory, int containerId) {
        Factory<? extends Fragment, ? super FragParam> fragmentFactory = factory;
        // The single-fragment replacer uses the child fragment manager, so the attached fragment
        // lives inside this fragment, and its container view comes from viewProvider.
        return mapFragmentParams(converter,
                AttachBasedFragmentReplacer
                        .forSingleFragment(getChildFragmentManager(), tag, fragmentFactory::create,
                                viewProvider(containerId)));
    }

    private void refreshPresenter() {
        presenter.validateCode();
    }

    private static ValueAction<MenuData> createNamedFragmentReplacer(String collectionName,
                                                                       ValueAction<? super MenuItem> action) {
        return mapFragmentParams(MenuMappers.createCollectionMapper(collectionName), action);
    }

    private void showParkingSummaryDialog(ParkingSummaryDialogFragment.StartParams startParams) {
        ParkingSummaryDialogFragment
                .newInstance(startParams)
                .show(getChildFragmentManager(), "ParkingSummaryDialog");
    }

    private void showRegistrationRepeatDialog(RegistrationNumberRepeatDialog.RegistrationStartParams params) {
        RegistrationNumberRepeatDialog.newInstance(params).show(getChildFragmentManager(), "RegistrationNumberRepeatDialog");
    }

    private Fragment createOnTimeFragment(Converter<MenuData,
            OrderProduct> orderConverter,
                                            Converter<MenuData, MenuItem> termsConverter,
                                            Converter<MenuData, MenuItem> subareaConverter, MenuData from) {
        // Terms and subarea items are wrapped with Maybe.ofNullable so the menu may omit them,
        // while the order product is passed exactly as converted. The order and variant ids come
        // from this fragment's arguments.
        return ParkOnTimeFragment.newInstance(
                orderConverter.convert(from),
                OrderIdArg.fromArguments(getArguments()),
                Maybe.ofNullable(termsConverter.convert(from)),
                Maybe.ofNullable(subareaConverter.convert(from)),
                ProductVariantIdIntentManipulator.fromArguments(getArguments()));
    }

    private ValueAction<MenuData> createOnTimeFragmentReplacer() {
        Converter<MenuData, OrderProduct> orderConverter = MenuDataSources.createTypedMapper("OnTime", OrderProduct.class);
        Converter<MenuData, MenuItem> termsConverter = MenuDataSources.createItemMapper("Terms");
        Converter<MenuData, MenuItem> subareaConverter = MenuDataSources.createItemMapper("SubareaLocator");

        Factory<Fragment, MenuData> fragmentFactory =
                data -> createOnTimeFragment(orderConverter, termsConverter,
                        subareaConverter, data);

        // The identity converter passes the whole MenuData through, because the factory needs
        // three different items from it.
        return attachSingleFragment("PARK_ON_TIME_FRAGMENT", FunctionUtils.identity(),
                fragmentFactory,
                StringIds.onTimeContainer);
    }

    private ValueAction<ParkingSummaryDialogFragment.StartParams> createSummaryConsumer() {
        return this::showParkingSummaryDialog;
    }

    private ValueAction<RegistrationNumberRepeatDialog.RegistrationStartParams> createRegistrationConsumer() {
        return this::showRegistrationRepeatDialog;
    }

    private Converter<Long, Maybe<ParkingReminders.ReminderRequest>> createOptionLoader() {
        return this::loadRegistrationOptions;
    }

    private Maybe<ParkingReminders.ReminderRequest> loadRegistrationOptions(Long orderId) {
        // Yields an empty Maybe when the on-time fragment has no selected time option; otherwise,
        // its position and the order id form the request.
        return findFragment(ParkOnTimeFragment.class).getSelectedTimeOption().map(
                diff -> createRegistrationOption(orderId, diff));
    }

    private ParkingTimeItem getParkingValue() {
        return getParkingState().getValue();
    }

    private ParkingSummaryDialogFragment.StartParams buildSummary() {
        ParkingTimeItem timeItem = getParkingValue();
        // The cast assumes the registration number parameter holds a String.
        String registrationNumber = (String) timeItem.getItem().getParameters().get("REGISTRATION_NO");

        // The amount is fixed at zero here, while the enabled state and name come from the current
        // time item.
        return new ParkingSummaryDialogFragment.StartParams(BigDecimal.ZERO, timeItem.isEnabled(), timeItem.getName(), registrationNumber);
    }

    private ProductPurchase getSelectedAccount()
    {
        return loadSelectedAccount();
    }

    private ProductPurchase loadSelectedAccount() {
        // Reads the purchase held by the on-time fragment's current parking item.
        return getParkingState().getValue().getItem().getPurchase();
    }

    private ProductStructure getSelectedTariff()
    {
        // Null when the on-time fragment has no zone selected.
        return getTariffSource().orNull();
    }

    private Maybe<ProductStructure> getTariffSource() {
        return findFragment(ParkOnTimeFragment.class).getSelectedZone();
    }

    private ValueAction<MenuData> createAboutTariffFragment() {
        // The host activity must implement DetailsSource, since it is cast to that type.
        return createNamedFragmentReplacer("AboutTariff",
                AboutTariffHelper.createAboutTariffListener((DetailsSource) getHostActivity()));
    }

    private void cancelAndNotify(ValueAction<? super DoNothingAction> operation) {
        // The controller is cancelled before the operation pipe receives the DoNothingAction.
        presenter.onCancel();
        operation.execute(new DoNothingAction());
    }

    @Override
    public String getScreenKey() {
        return ScreenRouter.ScreenKey.MAIN_MENU.getKey();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
        setHasOptionsMenu(true);

        // Requires the host to be MainParkingActivity, whose presenter drives order loading for
        // the controller.
        ForwardingLoadingPresenter orderLoader = ((MainParkingActivity) getHostActivity()).presenter;

        ResultListener<ExtendedOrderDetails> stopListener = this::dispatchAmount;
        ValueAction<ProductPurchase> accountSelector =
                ProductPurchaseFactory.createProductPresenter(getComponents(), stopListener);

        ResultListener<SubmitOrderResult> startListener = this::dispatchCard;
        ValueAction<Long> submitAction = ProductPurchaseFactory.createSubmitPresenter(getComponents(), startListener);

        ValueAction<Long> removalAction = observeEvents(getComponents());

        ValueAction<ParkingSummaryDialogFragment.StartParams> summaryPresenter = createSummaryConsumer();
        ValueAction<RegistrationNumberRepeatDialog.RegistrationStartParams> registrationPresenter = createRegistrationConsumer();
        ResultListener<PaymentDraft> paymentPresenter = startPaymentActivity(getComponents().getSourceProvider(),
                NoOpExecutor.getInstance());

        // The timeout handler's result supplier always returns UnitResult.INSTANCE.
        new OrderTimeoutDialogHandler(
                requireContext(),
                getDialogHost(), ParkingFragment::getSuccessResult).register();

        ValueAction<? super DoNothingAction> exitListener = getComponents().getOperationPipe();

        // Confirmation alert: the positive button triggers presenter.loadData, while the negative
        // button cancels the controller and signals the operation pipe. The alert is raised when
        // the controller calls its completion callback, which passes UnitResult to it.
        ValueAction parkingOption = getComponents()
                .getDialogBuilder()
                .alert()
                .withIcon(DialogIconType.INFO)
                .withTitle(StringIds2.dialogTitle)
                .withMessage(StringIds2.dialogMessage)
                .withPositiveButton(MessageIds.positiveLabel)
                .withNegativeButton(MessageIds.negativeLabel)
                .onPositive(this::onPositiveAction)
                .onNegative(() -> cancelAndNotify(exitListener));

        // All order-state errors are enabled on these dialogs before they are handed to the
        // controller through DialogActions.
        OrderStateDialogs dialogs = new OrderStateDialogs(requireContext(), getDialogHost());
        dialogs.showAllErrors();
        DialogActions handler = new DialogActions(dialogs);

        // Each lambda adapts an action or listener to the UnitResult-returning callback the
        // controller expects. The getters are evaluated lazily, so they read the on-time
        // fragment's state at call time, and savedInstanceState lets the controller restore what
        // saveState stored.
        presenter = new ParkingOrderController(savedInstanceState, orderLoader,
                purchase -> forwardAccount(accountSelector, purchase),
                value -> forwardLongValue(submitAction, value),
                value -> forwardReminderOption(removalAction, value),
                this::getParkingValue,
                this::getSelectedAccount,
                this::getSelectedTariff,
                params -> forwardRegistrationRequest(registrationPresenter, params),
                params -> forwardSummaryRequest(summaryPresenter, params),
                this::buildSummary,
                draft -> deliverPaymentResult(paymentPresenter, draft),
                this::onOptionSelected,
                () -> notifyCompletion(parkingOption),
                handler);
    }

    private void onPositiveAction() {
        presenter.loadData();
    }

    private static UnitResult getSuccessResult() {
        return UnitResult.INSTANCE;
    }

    private UnitResult onOptionSelected(Long aLong) {
        // A fresh selector is built for each selection, so it reads the on-time fragment's current
        // time option.
        createReminderOptionSelector().execute(aLong);
        return UnitResult.INSTANCE;
    }

    @Override
    protected int getLayoutId() {
        return DrawableIds.parkingLayout;
    }

    private static ValueAction<Long> observeEvents(BaseAppComponentHelper pipe) {
        // Every callback slot gets a no-op handler, so only the pipe and the DROP_ORDER action
        // type carry meaning.
        NoOpHandler handler = NoOpHandler.NO_OP;

        return CancelOrderActions
                .createCancelScreenRequest(pipe,
                        VoidAction.NO_OP, handler, handler, ParkingFragment::consume,
                        ActionType.DROP_ORDER, ParkingFragment::discardObject,
                        ParkingFragment::discardValue);
    }

    @Override
    protected void bindLoader(ScreenInitializer initializer, Bundle savedInstanceState) {
        // The tile view provider backs getModel, so enabling applies to the parking tile.
        model = new ViewEnabler(viewProvider(ParkingTile.viewId()));

        // One menu response is passed to the info, on-time and about-tariff replacers, and it is
        // run through the request executor and the cached MenuResponse.
        ValueAction<MenuData> menuAction =
                MenuDataSources.createStringSource(ActionAdapters.chainExecutables(
                        createInfoFragmentReplacer(),
                        createOnTimeFragmentReplacer(),
                        createAboutTariffFragment()),
                        getRequestExecutor(), getResponseCache().get(MenuResponse.class));

        setupTileActions(initializer);
        // The menu is requested with the menu code stored by newInstance.
        initializer.addAction(menuAction, MenuCodeExtras.getMenuCode(getArguments()));
        initializer.addFragment(ParkingItemsFragment.class, StringIds.itemsContainer);
        // Added last, after the menu action and the items fragment.
        initializer.addAction(createRefreshAction());
    }

    /**
     * No-op callbacks for the cancel screen request built in observeEvents.
     */
    private static void consume(Object o) {
    }
    private static void discardValue(Object o) {
    }
    private static void discardObject(Object o) {
    }
    /**
     * The forward helpers run the given action and return UnitResult.INSTANCE, matching the
     * callback shape the controller takes.
     */
    private static UnitResult forwardSummaryRequest(ValueAction<ParkingSummaryDialogFragment.StartParams> action,
                                                ParkingSummaryDialogFragment.StartParams params) {
        action.execute(params);
        return UnitResult.INSTANCE;
    }

    private static UnitResult forwardLongValue(ValueAction<Long> action, Long value) {
        action.execute(value);
        return UnitResult.INSTANCE;
    }

    private static UnitResult forwardReminderOption(ValueAction<Long> action, Long value) {
        action.execute(value);
        return UnitResult.INSTANCE;
    }

    private static UnitResult forwardRegistrationRequest(
            ValueAction<RegistrationNumberRepeatDialog.RegistrationStartParams> action,
            RegistrationNumberRepeatDialog.RegistrationStartParams params) {
        action.execute(params);
        return UnitResult.INSTANCE;
    }

    /**
     * Passes UnitResult to the confirmation alert built in onInitialize and returns that same
     * instance.
     */
    private static UnitResult notifyCompletion(ValueAction<? super UnitResult> operation) {
        UnitResult result = UnitResult.INSTANCE;
        operation.execute(result);
        return result;
    }

    private static UnitResult forwardAccount(ValueAction<ProductPurchase> action, ProductPurchase purchase) {
        action.execute(purchase);
        return UnitResult.INSTANCE;
    }

    private static UnitResult deliverPaymentResult(ResultListener<PaymentDraft> listener, PaymentDraft draft) {
        listener.onResult(draft);
        return UnitResult.INSTANCE;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores controller state so that a later onInitialize can hand it back through
        // savedInstanceState.
        presenter.saveState(outState);
    }
}
