/*
 * Provides an abstract per-screen helper that builds and owns the services a screen uses:
 * lifecycle and safe-cycle notifiers, a saved-state registry, a retained executor fragment for
 * operations, dialogs, intent launching, location storage, permissions, and the auth, system,
 * dynamic, exception and HTTP-status action strategies. Subclasses supply the platform pieces
 * through the abstract factory methods, and callers reach the built objects through the interface
 * getters. initCycle runs initialize once, which builds the parts in a fixed order because later
 * steps read fields set by earlier ones. Many getters return fields that stay null until
 * initialize has run, while others create their object lazily on first call. State is saved and
 * restored through a Bundle that holds the component name plus whatever each registered StateSaver
 * writes.
 */
package eu.pelravex.vas.impl;

import activity.ActivityCaller;
import activity.IntentLauncher;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import operation.binding.ErrorListener;
import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.OperationProvider;
import operation.binding.ResultErrorListener;
import operation.binding.ResultListener;
import com.dorrebex.android.restcommunication.ResultOperation;

import app.broadcast.BroadcastRegistry;

import app.cart.ModuleProvider;
import app.cart.ServiceClient;

import app.collect.ClassOfConverter;
import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.dialogs.AlertDialogConfig;
import com.dorrebex.android.toolkit.dialogs.AlertDialogFragmentFactory;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilderImpl;
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;
import com.dorrebex.android.toolkit.dialogs.LifecycleAwareDialogsManager;
import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactoryImpl;
import com.dorrebex.android.toolkit.lifecycle.SimpleLifecycleNotifier;
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleNotifier;
import com.dorrebex.android.toolkit.model.Named;

import app.lifecycle5.Lifecycle2;

import dialogs.DefaultAlertDialogFragmentFactory;

import dynamic.ActionSources;
import unnamed.DynamicAction;
import app.actions.DynamicActionsStrategyImpl;
import app.actions.EventSources;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.android.permissions.PermissionChecker;
import eu.pelravex.android.permissions.PermissionManager;
import eu.pelravex.android.permissions.PermissionRegistry;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResult;
import eu.pelravex.operations.network.NetworkResultImpl;
import eu.pelravex.operations.network.StatusCodeResult;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action.ActionContext;
import eu.pelravex.vas.action2.ActionEventProvider;
import eu.pelravex.vas.action.ActionHost;
import eu.pelravex.vas.action2.ActionStrategyMap;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualAction2;
import eu.pelravex.vas.action.ConvertingWindowActionCreator;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.action.DelegatingAction;
import eu.pelravex.vas.action.DynamicDelegatingAction;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.action.StrategyBinderAction;
import eu.pelravex.vas.action.SystemAction;
import eu.pelravex.vas.action.SystemActionsProvider;
import eu.pelravex.vas.action.SystemActionsSource;
import eu.pelravex.vas.action.SystemActionsStrategy;
import eu.pelravex.vas.action2.SystemActionsStrategyImpl;
import eu.pelravex.vas.action.SystemDelegatingAction;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.action.WindowTarget;
import eu.pelravex.vas.actions.ActionNamesHelper;
import eu.pelravex.vas.article.ArticleData;
import eu.pelravex.vas.article.ArticleScreen;
import eu.pelravex.vas.article2.ArticleAction;
import eu.pelravex.vas.auth.AccessSource;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.auth.AuthActionsImpl;
import eu.pelravex.vas.auth.AuthRequest;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.CombinedLevels;
import eu.pelravex.vas.browser.BrowserRequest;
import eu.pelravex.vas.browser.UrlBrowserRequest;
import eu.pelravex.vas.config.ComponentConfig;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextFilter;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.context.ContextSource;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.ContextWrapper3;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.embapp.EmbAppContextEventHandler;
import eu.pelravex.vas.embapp.EmbAppResultEventHandler;
import eu.pelravex.vas.embapp.EmbAppSelectionResult;
import eu.pelravex.vas.embapp.OpenEmbAppActionCreator;
import eu.pelravex.vas.executor.ExecutorState;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.intent.DefaultWindowActionFactory;
import eu.pelravex.vas.intent.InContextActivityCaller;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.intent.IntentRequestListener;
import eu.pelravex.vas.intent.WindowActionFactory;
import eu.pelravex.vas.location2.CachedLocationStore;
import eu.pelravex.vas.location2.LocationHolder;
import eu.pelravex.vas.location2.LocationOptions;
import eu.pelravex.vas.location.LocationRequest;
import eu.pelravex.vas.location.LocationResolver;
import eu.pelravex.vas.location2.LocationStore;
import eu.pelravex.vas.location2.LocationValueHolder;
import eu.pelravex.vas.location2.StoredLocationMapper;
import eu.pelravex.vas.places.ContextSettings;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.places.LocationEntry;
import eu.pelravex.vas.profile.FillProfileRequest;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeConsumer;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.query.ContractConsumer;
import eu.pelravex.vas.query.DeferredDispatcher;
import eu.pelravex.vas.query.ErrorKind;
import eu.pelravex.vas.query.EventQueries;
import eu.pelravex.vas.query.LoadError;
import eu.pelravex.vas.query.NetworkErrorMapper;
import eu.pelravex.vas.query.NullBillingFilter;
import eu.pelravex.vas.query.NullInvoiceFilter;
import eu.pelravex.vas.query.OperationDispatcher;
import eu.pelravex.vas.query.OperationError;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.query.OperationLauncher;
import eu.pelravex.vas.query.OperationsConfiguration;
import eu.pelravex.vas.query.ParamConsumer;
import eu.pelravex.vas.query.ProviderBinder;
import eu.pelravex.vas.query.ProviderContract;
import eu.pelravex.vas.query.QueryFactory;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.query.ServiceResponse;
import eu.pelravex.vas.query.UnassignedLongBinder;
import eu.pelravex.vas.query.ValidatedRequest;
import eu.pelravex.vas.query.ValueOverrideFunction;
import eu.pelravex.vas.staticcache.DownloadResult;
import eu.pelravex.vas.staticcache.DownloadResult2;
import eu.pelravex.vas.staticcache.StringKeyedRequest;
import eu.pelravex.vas.terms.TermsBox;
import eu.pelravex.vas.terms.TermsBoxContract;
import eu.pelravex.vas.terms.TermsList;
import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.web.WebPageData;
import eu.pelravex.vas.web.WebPageInfo;

import app.events.filter.Consumers;
import app.events.filter.Predicates;

import executors.BackgroundExecutor;

import functions.Mapping;

import app.image.UrlBinder;

import app.intent.callers.IntentModifier;
import app.intent.callers.LifecycleIntentCaller;
import app.intent.callers.SafeIntentCaller;

import java.util.List;
import java.util.concurrent.Executor;

import operations.DefaultOperationLauncher;
import app.operations.DefaultOperationsConfiguration;
import app.operations.QueryService;

import app.debounce.LifecycleListener;
import progress.LifecycleWrapper;

import pl.britero.britero24.vasapi.authorization.AuthResult;

import state.ConditionalSafeCycleNotifier;
import app.lifecycle4.InstanceStateRegistry;
import app.lifecycle4.NamedLifecycleHandler;

import config.valueprovider.ValueProvider;

import threading.CallbackPolicies;

import oblerio.VasHostComponent;
import oblerio.VasScreen;
import oblerio.VasScreenState;

import telmerex.LoadRequest;
import telmerex.VasOperationFactory;

import workers.WorkerSettings;

public abstract class BaseAppComponentHelper implements StateRegistry, VasScreen, Named, ActionHost,
        ActionContext, ActionEventProvider, ContractConsumer, DestroyNotifier, ModuleProvider, LifecycleWrapper {
    private DynamicActionsStrategyImpl dynamicActions;
    private TasksConfiguration operationCycles;
    private LocationHolder locationHolder;
    private LocationStore locationHolderWrapper;
    private Mapping<? super AppContext, Long> longProvider;
    private ParamSource paramSource;
    private IntentFactory intentFactory;
    private OperationDispatcher<ServiceRequest, Exception> errorHandler;
    private LocationOptions locationOptions;
    private Converter<AppContext, LocationBase> locationOutput;
    private boolean replayEnabled;
    private AppContext cachedSession;
    private SafeIntentCaller dialogHelper;
    private RetainedExecutorFragment cycleProvider;
    private boolean fromScratch;
    private BroadcastRegistry retainedComponent;
    private LifecycleAwareDialogsManager dialogsManager;
    private IntentModifier networkManager;
    private PermissionRegistry permissions;
    private boolean initialized;
    private DefaultOperationsConfiguration operationStore;
    private ValueAction<DynamicAction> dynamicActionSink;
    private ValueAction<SystemAction> systemActionSink;
    private ValueAction<AuthActions> authActionSink;
    private AuthActionsImpl clientState;
    private Mapping<? super AppContext, Long> userIdProvider;
    private ActionStrategyMap<Integer, Integer, Void, Void> httpStatusStrategy;
    private ContextProvider2 connection;
    private VasOperationFactory messageProvider;
    private ActionStrategyMap<Class<? extends Exception>, Exception, Void, Void> exceptionStrategy;
    private ComponentConfig componentConfig;
    private FragmentManager fragmentManager;
    private ActivityCaller activityCaller;
    private ParamConsumer<CompositeContract, Object> dispatcher;
    private ValueAction<ActionBinder<Integer, Integer, Void, Void>> httpStatusPipe;
    private String name;
    private Lifecycle2 progressSwitcher;
    private ValueAction<ActionBinder<Class<? extends Exception>, Exception, Void, Void>> exceptionPipe;
    private InstanceStateRegistry retainStateHolder;
    private Factory<? extends OperationDispatcher<? super ServiceOperation, NetworkResult>, ? super OperationDispatcher<? super ServiceOperation, NetworkResult>> clientInterceptor;
    private SystemActionsStrategyImpl systemActions;
    /**
     * Field initializers run before the constructor body, so this calls getVasContext() during
     * construction and needs the VasContext singleton, with its auth session and worker settings,
     * to exist before any subclass instance is made.
     */
    private AccessSource clientFactory = new CombinedLevels(getVasContext().getAuthSession(), getVasContext().getWorkerSettings().getLevel());
    /**
     * Every StateSaver registered through register(), including the action strategies, dialog
     * holders and window actions, lands in this registry, and saveState and restoreState hand the
     * whole Bundle to it.
     */
    private NamedLifecycleHandler stateRestorer = new NamedLifecycleHandler("BaseAppComponentHelper.LAZY_STATE_RESTORER");
    private SimpleLifecycleNotifier lifecycleNotifier = new SimpleLifecycleNotifier();
    private SimpleEventDispatcher<Void> refreshEvent = new SimpleEventDispatcher<>();
    /**
     * setSafeCondition replaces this reference with a wrapper, but objects built during initialize
     * keep whichever notifier they were given, so a condition only reaches them if it is set
     * before initCycle.
     */
    private SafeCycleNotifier safeNotifier = new SimpleSafeLifecycleNotifier(this);
    private EventChannel<IntentRequest> updateEvents = new SimpleEventDispatcher<>();
    private EventChannel<IntentRequest> cacheEvents = new SimpleEventDispatcher<>();
    private EventChannel<LocationBase> locationEvents = new SimpleEventDispatcher<>();
    /**
     * Handed to the operations configuration in initOperations; its delegate is the retained
     * fragment's executor, set in createCycleContext2, which initialize runs first.
     */
    private DeferredDispatcher<ServiceOperation, NetworkResult> operationsBuffer = new DeferredDispatcher<>();
    private LazySupplier<QueryService> helperProvider;
    private ActionNamesHelper nameGenerator;
    private ValueProvider<OperationLauncher> launcherProvider;
    private ValueProvider<DialogActionBuilder> dialogBuilderProvider;
    private ValueProvider<WindowActionFactory> sourceProvider;
    private VasHostComponent hostComponent;
    private FragmentActivity activity;
    private Factory<? extends Lifecycle2, ? super BaseAppComponentHelper> componentFactory;

    @Override
    public OperationProvider<ServiceRequest, Object> start() {
        // Reads the task executor of the operation cycle, so any call before initCycle hits a null
        // operationCycles.
        return operationCycles.getTaskExecutor();
    }

    @Override
    public Lifecycle2 wrap(Lifecycle2 component) {
        // Each call takes a fresh state-saver name from the name generator, so two wrapped
        // components never share a name within this helper.
        return new LifecycleListener(component, this, this, nameGenerator.getNextStateSaverName(), getEventPipe());
    }

    @Override
    public QueryFactory getQueryFactory() {
        return getQueryService();
    }

    @Override
    public SystemActionsStrategy getSystemActionsStrategy() {
        return systemActions;
    }

    @Override
    public ValueAction<ParcelableTarget> getActions() {
        return dynamicActions.getActions();
    }

    protected BaseAppComponentHelper(
            VasHostComponent hostComponent,
            FragmentActivity activity,
            Factory<? extends Lifecycle2, ? super BaseAppComponentHelper> componentFactory) {
        // These suppliers defer creation until the first get because the create methods read
        // fields that only initialize sets: createSourceProvider needs intentFactory and
        // networkManager, and createDialogActionBuilder needs dialogsManager.
        helperProvider = LazySupplier.of(() -> createStateRestorer());
        nameGenerator = new ActionNamesHelper("helper");
        launcherProvider = LazySupplier.of(() -> createOperationLauncher());
        dialogBuilderProvider = LazySupplier.of(() -> createDialogActionBuilder());
        sourceProvider = LazySupplier.of(() -> createSourceProvider());
        this.hostComponent = hostComponent;
        this.activity = activity;
        this.componentFactory = componentFactory;
    }

    /**
     * Routes events from the dynamic actions strategy. Timeout events filtered to MESSAGE_BOX and
     * status events filtered to LOAD_ACTION share one listener that takes each event's result and
     * runs it back through the dynamic actions. SELECT_EMB_APP transfer events and the
     * embedded-app completion events go to handlers that write to getOperationEvents2.
     * SHOW_LOCATIONS results push the holder's current location into locationEvents.
     */
    private void registerEventListeners() {
        EventSources events = dynamicActions.actionSources();
        EventListener listener = Consumers.executeConsumer(ExecutionChain.wrap(dynamicActions.getActions())
                .map(EventGetters.resultGetter()));
        events.timeoutEvents().registerListener(
                EventFiltersKt.actionsWithValue(ActionType.MESSAGE_BOX),
                Consumers.castConsumer(listener));
        events.statusEvents().registerListener(
                EventFiltersKt.actionsWithValue(ActionType.LOAD_ACTION),
                Consumers.castConsumer(listener));
        EmbAppResultEventHandler resultHandler = new EmbAppResultEventHandler<>(getOperationEvents2());
        events.transferEvents().registerListener(
                EventFiltersKt.actionsWithValue(ActionType.SELECT_EMB_APP),
                resultHandler);
        EventFilter<OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>> filter = OpenEmbAppActionCreator.createEventHandler();
        events.completionEvents().registerListener(filter,
                new EmbAppContextEventHandler<>(getOperationEvents2()));
        dynamicActions.getResultEvents().registerListener(
                EventFiltersKt.actionsOfTypes(ActionType.SHOW_LOCATIONS),
                Consumers.mapInput(Consumers.propagateConsumer(locationEvents),
                        event -> getLocationSelection(event)));
    }

    /**
     * The event is ignored; the pushed value is whatever the location holder holds when the event
     * arrives, so initLocationHandling must have run.
     */
    private LocationBase getLocationSelection(OperationResultEvent event) {
        return getLocationProvider().getLocation2();
    }

    /**
     * The retained fragment has to exist before TasksConfiguration is built, because the fragment
     * is passed in and its executor is used through operationsBuffer; getErrorHandler creates the
     * subclass error handler here if needed.
     */
    private void createOperationCycle() {
        createCycleContext2();
        operationCycles = new TasksConfiguration(this, cycleProvider, getName(), lifecycleNotifier, getErrorHandler(), safeNotifier);
        operationCycles.init();
    }

    /**
     * The cause argument is ignored; the id always comes from applying userIdProvider to the
     * connection's current context.
     */
    private Long resolveUserId(Object cause) {
        return userIdProvider.invoke(connection.getCurrentContext());
    }

    /**
     * Runs once because of the null check. createDialogManager passes intentFactory, so
     * initInteractors must come first. The listener sends every non-null IntentRequest published
     * on updateEvents to the network manager.
     */
    private void initNetworkManager() {
        if (networkManager == null) {
            networkManager = createDialogManager(getParamSource());
            dialogHelper = new SafeIntentCaller(networkManager, getContext());
            updateEvents.registerListener(Predicates.nonNullTester(), new IntentRequestListener(networkManager));
        }
    }

    /**
     * Builds one StringKeyedRequest per string key handed to a string operation.
     */
    private Converter<String, ServiceRequest<DownloadResult2<String>, ?>> getIdProvider() {
        return StringKeyedRequest::new;
    }

    /**
     * The binder reads from the settings holder created once here. The returned consumer drops
     * every value while replayEnabled is false, which is the default.
     */
    private ParamConsumer<ProviderContract, Object> createSavedStateHandler() {
        ProviderBinder binder = new ProviderBinder<>(Functions.valueFunction(createSettingsHolder()));

        return (contract, value) -> dispatchIfReady(binder, contract, value);
    }

    /**
     * Created once; getFragmentLauncher lazily builds the activity caller if nothing has done so
     * yet.
     */
    private void initInteractors() {
        if (intentFactory == null) {
            intentFactory = new IntentFactory(
                    getFragmentLauncher(),
                    getOperationEvents2(),
                    getParamSource(),
                    getVasContext().getSettings());
        }
    }

    /**
     * The wrapper is built first because both the mapper and the value holder use it; the holder
     * is keyed by the current context's last code and publishes into locationEvents.
     */
    private void initLocationHandling() {
        locationHolderWrapper = createLocationHolderWrapper();
        locationOutput = new StoredLocationMapper(locationHolderWrapper);

        locationHolder = new LocationValueHolder(getClientKey(), locationHolderWrapper, locationEvents);
    }

    private <T> Operation<ServiceRequest, DownloadResult2<T>> queryForDownload(
            QueryEventHandler<? super Exception, ? super ServiceRequest> handler) {
        // castClass lets a raw DownloadResult2 class stand in for the generic DownloadResult2<T>
        // type.
        return queryForClass(handler, ObjectUtils.castClass(DownloadResult2.class));
    }

    private ContextualAction2 createClearCartAction() {
        return new ContextualAction2(getFilters(), ActionType.CLEAR_CART);
    }

    private QueryService createStateRestorer() {
        return new QueryService(this);
    }

    private DialogFragment createDialogFragment(AlertDialogConfig config) {
        return new DefaultAlertDialogFragmentFactory(getContext()).createDialogFragment(config);
    }

    private <T> ValueAction<String> createOperation(
            ResultListener<? super T> resultTarget,
            ErrorListener<? super DownloadResult> errorTarget,
            Converter<? super String, ? extends ServiceRequest<DownloadResult2<T>, ?>> requestFactory) {
        // Each call takes the next operation name from the name generator, so every unnamed
        // operation gets a distinct name.
        return createNamedOperation(resultTarget, errorTarget, requestFactory, nameGenerator.getNextOperationName());
    }

    private <T> ValueAction<String> createNamedOperation(
            ResultListener<? super T> resultTarget,
            ErrorListener<? super DownloadResult> errorTarget,
            Converter<? super String, ? extends ServiceRequest<DownloadResult2<T>, ?>> requestFactory,
            String operationName) {
        // results with a status other than OK are reported to the error target
        ResultListener listener = ActionAdapters.filtered(result -> isOkResult(result),
                ActionAdapters.wrap(resultTarget, Functions.valueGetter()),
                errorTarget,
                DownloadResult2::getStatus);
        // When execution itself fails, the handler ignores the exception, handle and request and
        // sends DownloadResult.ERROR to the same error target. queryForDownload also routes the
        // failure to the operation cycle's error events.
        return OperationFactory.createOperation(
                queryForDownload((error, handle, request) -> reportDownloadError(errorTarget, error, handle, request)),
                listener, requestFactory, this, operationName);
    }

    private OperationLauncher createOperationLauncher() {
        return new DefaultOperationLauncher(this);
    }

    private ValueAction<TermsList> createTermsSink(ValueAction<? super TermsBoxContract> target) {
        // Each TermsList is wrapped in a new TermsBox before it reaches the target.
        return ActionCallbacks.adapt(target, TermsBox::new);
    }

    private AlertDialogFragmentFactory createAlertDialogFragmentFactory() {
        return config -> createDialogFragment(config);
    }

    private <Param, Result, Err> ValueAction<? super Param> bindWindowAction(
            ActionType type,
            ValueAction<? super Param> target,
            EventSource<? extends OperationResultEvent<ActionType, Param, Result, Err>> events,
            String actionName,
            ResultErrorListener<? super Result, ? super Err> listener) {
        // Composes createWindowCreator with the given listener into one ready action.
        return createWindowCreator(type, target, events, actionName).createAction(listener, 1);
    }

    private DialogActionBuilder createDialogActionBuilder() {
        // The holder factory ties the dialog state to this helper's registry and name generator.
        // dialogsManager is read when the builder is first requested, so the first
        // getDialogBuilder call should come after initialize.
        SavedValueHolderFactoryImpl holderFactory = new SavedValueHolderFactoryImpl(stateRestorer, nameGenerator);
        return new DialogActionBuilderImpl(createAlertDialogFragmentFactory(), activity, dialogsManager, nameGenerator, holderFactory);
    }

    private LifecycleAwareDialogsManager createDialogsManager(Executor executor) {
        // The fragment manager is created on demand and kept for later calls.
        if (fragmentManager == null) {
            fragmentManager = createFragmentManager();
        }
        return new LifecycleAwareDialogsManager(fragmentManager, executor, this, activity, this);
    }

    /**
     * Re-tags an event from the exception strategy as an EXCEPTION-kind event with the exception
     * wrapped as a NetworkResult. The param cast throws ClassCastException if the param is not an
     * Exception.
     */
    private static OperationResultEvent mapExceptionResult(OperationResultEvent event) {
        return new OperationResultEvent<>(ErrorKind.EXCEPTION,
                NetworkResultImpl.ofError((Exception) event.getParam()),
                (Void) event.getResult(),
                (Void) event.getError(),
                event.getOrigin());
    }

    private static BrowserRequest createBrowserRequest(WebPageData page) {
        return new UrlBrowserRequest(page.getAddress());
    }

    /**
     * Reads the interactor and intent modifier at first use, so it depends on initInteractors and
     * initNetworkManager having run.
     */
    private WindowActionFactory createSourceProvider() {
        return new DefaultWindowActionFactory(getParamSource(), getInteractor(), getIntentModifier(), getNameGenerator());
    }

    private <Param, Result, Err> WindowActionCreator<Param, Result, Err> createWindowCreator(
            ActionType type,
            ValueAction<? super Param> target,
            EventSource<? extends OperationResultEvent<ActionType, Param, Result, Err>> events,
            String actionName) {
        // The window action is registered with the state registry under actionName and delivers
        // callbacks right away through CallbackPolicies.immediate().
        return ActionCallbacks.windowAction(target, events, stateRestorer, actionName, CallbackPolicies.immediate(), type);
    }

    /**
     * Feeds userIdProvider. When createTimeLong returns null, the subclass provider is used as is.
     * Otherwise, for example with a value of 42, a ValueOverrideFunction is built from the current
     * context, 42 and the subclass provider as fallback.
     */
    private Mapping<? super AppContext, Long> createTimeProvider() {
        Long value = createTimeLong();
        return value == null ? createLongProvider() : new ValueOverrideFunction(currentContext(), value, createLongProvider());
    }

    private AppContext resolveContext(Object input) {
        return connection.getCurrentContext();
    }

    private static void reportDownloadError(ErrorListener errorTarget, Exception error, OperationHandle handle,
            ServiceRequest request) {
        // Every failure becomes the single DownloadResult.ERROR status, whatever the exception
        // was.
        errorTarget.onError(DownloadResult.ERROR);
    }

    private LocationStore createLocationHolderWrapper() {
        // The stored location seeds the cache only on a fresh start, when onRestoreState got a
        // null bundle; after a restore it is passed as null. onRestoreState therefore has to run
        // before initialize for this to take effect.
        LocationStore store = createLocationStore();
        LocationBase storedLocation = fromScratch ? getStoredLocation() : null;
        return new CachedLocationStore(store, storedLocation, getClientKey(), this,
                "BaseAppComponentHelper.location_holder_wrapper");
    }

    // forwards the value only while replay is enabled
    private void dispatchIfReady(ProviderBinder binder, ProviderContract contract, Object value) {
        if (replayEnabled) {
            binder.consume(contract, value);
        }
    }

    private void initLifecycleComponents() {
        // All three strategies share the same lifecycle notifier, registry and safe notifier. They
        // must exist before initOperations, which reads clientState and dynamicActions through the
        // sinks, and before registerEventListeners.
        clientState = new AuthActionsImpl(lifecycleNotifier, stateRestorer, safeNotifier);
        systemActions = new SystemActionsStrategyImpl(lifecycleNotifier, stateRestorer, safeNotifier);
        dynamicActions = new DynamicActionsStrategyImpl(stateRestorer, "BaseAppComponentHelper.DYNAMIC_ACTIONS_STRATEGY", lifecycleNotifier, safeNotifier);
    }

    private String getClientKey() {
        // Derives the location key from the last code of the current context, so a different
        // context gives a different key.
        return ContextUtils.lastCodeOf(currentContext());
    }

    private static boolean isOkResult(DownloadResult2 result) {
        // Only the OK status counts as success; every other status goes to the error target.
        return result.getStatus() == DownloadResult.OK;
    }

    /**
     * Feeds longProvider, using the same override-or-fallback choice as createTimeProvider but
     * with createLongDefault and createDefaultLongProvider.
     */
    private Mapping<? super AppContext, Long> createTimeoutProvider() {
        Long timeout = createLongDefault();
        return timeout == null ? createDefaultLongProvider() : new ValueOverrideFunction(
                currentContext(),
                timeout,
                createDefaultLongProvider());
    }

    /**
     * Builds the composite consumer behind consume(). connection defaults to a ContextWrapper3
     * around this helper unless setConnection was called earlier. Both getters ignore their input
     * and read the connection's current context; locationGetter then maps that context through
     * locationOutput, so initLocationHandling must run first.
     */
    private void initOperationsStack() {
        if (connection == null) {
            connection = new ContextWrapper3(this);
        }
        Converter contextGetter = input -> resolveContext(input);
        Converter locationGetter = Functions.compose(contextGetter, locationOutput);
        ValidatedRequest validatedRequest = new ValidatedRequest<>(contextGetter, locationGetter);
        // Both providers are assigned here, before any consumer can invoke them through
        // resolveStateLong or resolveUserId.
        longProvider = createTimeoutProvider();
        userIdProvider = createTimeProvider();
        NullInvoiceFilter invoiceFilter = new NullInvoiceFilter<>(contextGetter);
        Converter stateLongGetter = input -> resolveStateLong(input);
        NullBillingFilter billingFilter = new NullBillingFilter<>(contextGetter, stateLongGetter);
        ParamConsumer<ProviderContract, Object> stateHandler = createSavedStateHandler();
        Mapping userIdGetter = input -> resolveUserId(input);
        ParamConsumer[] consumers = {invoiceFilter, validatedRequest, billingFilter, stateHandler,
                new UnassignedLongBinder<>(contextGetter, userIdGetter)};
        // The dispatcher is replaced on every call to initOperations, since this method runs
        // before the operationStore null check.
        dispatcher = new CompositeConsumer<>(consumers);
    }

    private void initPermissions() {
        if (permissions == null) {
            // Built once from the subclass permission checker and shares the state registry and
            // safe notifier.
            permissions = new PermissionManager(
                    createPermissionsStrategy(),
                    getStateRestorer(),
                    safeNotifier
            );
        }
    }

    /**
     * Re-tags an HTTP-status strategy event as HTTP_STATUS, wrapping the Integer param as a status
     * result; a non-Integer param throws ClassCastException.
     */
    private static OperationResultEvent mapHttpStatusResult(OperationResultEvent event) {
        return new OperationResultEvent<>(ErrorKind.HTTP_STATUS,
                NetworkResultImpl.ofStatus((Integer) event.getParam()),
                (Void) event.getResult(),
                (Void) event.getError(),
                event.getOrigin());
    }

    /**
     * The cause argument is ignored; the value always comes from longProvider applied to the
     * connection's current context.
     */
    private Long resolveStateLong(Object cause) {
        return longProvider.invoke(connection.getCurrentContext());
    }

    private void initDialogs() {
        if (dialogsManager == null) {
            // Dialog work is given the shared background executor.
            dialogsManager = createDialogsManager(BackgroundExecutor.get());
        }
    }

    /**
     * Objects taken from the retained fragment are all keyed by getName(), so the same name must
     * be in place before initialize, either loaded or restored from the bundle. A client
     * interceptor only takes effect if setClientInterceptor was called before this runs.
     */
    private void createCycleContext2() {
        cycleProvider = createRetainedFragment();

        if (clientInterceptor != null) {
            cycleProvider.updateOperationFactory(getName(), clientInterceptor);
        }

        operationsBuffer.setDelegate(cycleProvider.getOperationExecutor(getName(), this, safeNotifier));
        retainedComponent = cycleProvider.getBroadcastManager(getName(), this, safeNotifier);
        // retainStateHolder wraps the fragment's executor state and is saved in saveState, so
        // saveState requires initialize to have run.
        retainStateHolder = new InstanceStateRegistry(cycleProvider.getExecutorState(getName()),
                "BaseAppComponentHelper.retainStateRestorer");
    }

    public SafeIntentCaller getDialogHelper() {
        return dialogHelper;
    }

    /**
     * Builds a new matcher on each call. Network failures are mapped to an exception and sent to
     * the exception sink, and every other result is read as a StatusCodeResult whose code goes to
     * the HTTP-status sink. Both strategies must exist, so this needs initOperations to have run.
     */
    public ValueAction<? super NetworkResult> getOperationFilter() {
        Match match = new Match<>();
        match.when(OperationEvents.networkFailures())
                .then(ActionCallbacks.mapTo(
                        getExceptionSink(),
                        NetworkErrorMapper.errorMapper()));
        match.setDefault(ActionCallbacks.mapTo(
                getHttpStatusSink(),
                StatusCodeResult::getStatusCode));
        return ActionCallbacks.fromMatch(match);
    }

    public VasOperationFactory getMessageProvider() {
        if (messageProvider == null) {
            // Created once from the worker settings and bound to this helper.
            messageProvider = getWorkerSettings().createOperationFactory(this);
        }
        return messageProvider;
    }

    public DialogActionBuilder getDialogBuilder() {
        return dialogBuilderProvider.get();
    }

    protected abstract ValueAction<AuthActions> createOperationsPipe();

    /**
     * Merges the exception and HTTP-status strategy events into one source of ErrorKind-tagged
     * events; a new composite is built on each call.
     */
    public EventSource<OperationResultEvent<ErrorKind, NetworkResult, Void, Void>> getActionSubscriptions() {
        CompositeEventSource entries = new CompositeEventSource<>();
        entries.addSource((Converter<OperationResultEvent, OperationResultEvent>) event -> mapExceptionResult(event),
                exceptionStrategy.getEvents());
        entries.addSource((Converter<OperationResultEvent, OperationResultEvent>) event -> mapHttpStatusResult(event),
                httpStatusStrategy.getEvents());
        return entries;
    }

    protected abstract FragmentManager createFragmentManager();

    @Override
    public OperationProvider<ServiceOperation, ServiceResponse> getItemProvider() {
        return operationStore.getOperationProcessor();
    }

    protected abstract String loadComponentName();

    /**
     * A null bundle means a fresh start and sets fromScratch; otherwise the name and every
     * registered saver are restored.
     */
    public void onRestoreState(Bundle savedState) {
        if (savedState == null) {
            markFromScratch();
        } else {
            restoreState(savedState);
        }
    }

    public EventSource<QueryEvent<ServiceOperation, OperationCycle>> getOperationEvents() {
        return operationStore.getLocationEvents();
    }

    public ServiceClient getLocalizedMessages() {
        return getModule().getClient();
    }

    @Override
    public SystemActionsSource getSystemActionsSource() {
        return systemActions;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    protected abstract LocationBase createDefaultLocation();

    public ValueAction<WindowTarget> getTargetActions() {
        // Adapts the dynamic actions sink so callers can pass a WindowTarget, converted to a
        // ParcelableTarget by the target getter.
        return ActionCallbacks.adapt(getActions(), EventGetters.targetGetter());
    }

    protected QueryService getQueryService() {
        return helperProvider.get();
    }

    public ValueAction<? super LocationRequest> createLocationAction(String actionName,
            ResultErrorListener<? super Location, ? super LocationResolver.Failure> listener) {
        return CallWindowFactories.locationAction(this, this, listener, actionName);
    }

    protected abstract ValueAction<ActionBinder<Integer, Integer, Void, Void>> createHttpStatusActions();

    public ActivityCaller getFragmentLauncher() {
        if (activityCaller == null) {
            // Wraps the subclass caller with this helper's context, the update and cache channels,
            // the settings and the activity; it is built once and reused.
            ActivityCaller caller = createActivityCaller();
            activityCaller = new InContextActivityCaller(caller, this, this, updateEvents, cacheEvents,
                    getVasContext().getSettings(), activity);
        }
        return activityCaller;
    }

    @Override
    public ValueAction<String> createStringOperation(ResultListener<? super String> resultTarget,
            ErrorListener<? super DownloadResult> errorTarget) {
        // Each string key becomes a StringKeyedRequest and the operation gets a generated name.
        return createOperation(resultTarget, errorTarget, getIdProvider());
    }

    protected abstract ValueAction<ActionBinder<Class<? extends Exception>, Exception, Void, Void>> createExceptionActions();

    public VoidAction getAuthAction() {
        return clientState.getAction();
    }

    public EventSource<QueryEvent<ServiceOperation, OperationCycle>> getOperationCycleEvents() {
        return operationStore.getCycleEvents();
    }

    protected VasHostComponent getHostComponent() {
        return hostComponent;
    }

    protected ValueAction<DynamicAction> getDynamicActionSink() {
        if (dynamicActionSink == null) {
            // Built once and combines the subclass sink with the dynamic actions strategy.
            dynamicActionSink = new DynamicDelegatingAction(createDynamicActions(), dynamicActions);
        }
        return dynamicActionSink;
    }

    /**
     * initialized is set only after initialize returns, so if initialize throws, the next call
     * runs every step again.
     */
    public final void initCycle() {
        if (!initialized) {
            initialize();
            initialized = true;
        }
    }

    public abstract EventSource<Void> getEventPipe();

    protected abstract Mapping<? super AppContext, Long> createLongProvider();

    protected void initOperations() {
        // This part runs on every call, while the operations configuration is created and
        // initialized only once. Calling getExceptionPipe and getHttpStatusPipe creates the two
        // strategies that getExceptionSink, getHttpStatusSink and getActionSubscriptions read.
        initOperationsStack();
        if (operationStore == null) {
            operationStore = createOperationsConfiguration();
            ValueAction exceptionActions = getExceptionPipe();
            ValueAction<DynamicAction> dynamicSink = getDynamicActionSink();
            operationStore.init(this, clientFactory, dynamicSink, exceptionActions, getHttpStatusPipe(),
                    getAuthActionSink(), getProgressSwitcher(), operationsBuffer);
        }
    }

    public OperationLauncher getOperationLauncher() {
        return launcherProvider.get();
    }

    public ValueAction<? super TermsList> getDataSpecsSink() {
        return createTermsSink(getActionSources().termsAction());
    }

    protected abstract ComponentConfig createComponentConfig();

    protected IntentModifier createDialogManager(ParamSource source) {
        // Overridable; the default passes intentFactory, so it must run after initInteractors.
        return new LifecycleIntentCaller(getFragmentLauncher(), this, source, intentFactory);
    }

    public WorkerSettings getWorkerSettings() {
        return getVasContext().getWorkerSettings();
    }

    public EventSource<OperationResultEvent<AuthActions.Kind, Void, AuthResult, OperationError>> getAuthResultEvents() {
        return clientState.getResultEvents();
    }

    protected abstract Mapping<? super AppContext, Long> createDefaultLongProvider();

    public <T> Operation<ServiceRequest, T> wrapOperation(QueryEventHandler<? super Exception, ? super ServiceRequest> handler,
            Operation<ServiceRequest, T> operation) {
        // acceptAll sends every error to the handler as well as to the operation cycle's error
        // events.
        return EventQueries.withErrorHandler(Predicates.acceptAll(), handler, operation, operationCycles.getErrorEvents());
    }

    public final VasContext getVasContext() {
        // Returns the process-wide singleton, which is why the field initializers can use it
        // before the constructor body runs.
        return VasContext.getInstance();
    }

    public <T> Operation<ServiceRequest, T> queryForClass(QueryEventHandler<? super Exception, ? super ServiceRequest> handler,
            Class<T> type) {
        // Takes an operation for the type from the task executor and attaches the error handler
        // through wrapOperation.
        return wrapOperation(handler, start().provide(type));
    }

    protected abstract LocationStore createLocationStore();

    public ValueAction<? super Integer> getHttpStatusSink() {
        // Each value is cast to Integer and used as the lookup key in the HTTP-status strategy.
        return httpStatusStrategy.createAction(Functions.castTo(Integer.class));
    }

    public <T extends ServiceResponse> Operation<ServiceOperation, T> getOperationsFor(Class<T> type) {
        return getItemProvider().provide(type);
    }

    public IntentFactory getInteractor() {
        return intentFactory;
    }

    public ActionSources getActionSources() {
        return dynamicActions;
    }

    public EventSource<CycleEvent<AuthActions.Kind, ?>> getAuthCycleEvents() {
        return clientState.getCycleEvents();
    }

    @Override
    public ParamSource getParamSource() {
        // Created lazily and bound to this helper.
        if (paramSource == null) {
            paramSource = new HelperParamSource(this);
        }
        return paramSource;
    }

    public PermissionRegistry getPermissions() {
        return permissions;
    }

    @Override
    public OperationsConfiguration getOperationsConfiguration() {
        return operationStore;
    }

    public EventSources getEventSources() {
        return dynamicActions;
    }

    @Override
    public EventSource<QueryEvent<ServiceRequest, Exception>> getErrorEvents() {
        return operationCycles.getErrorEvents();
    }

    public VoidAction bindClearCart(ResultErrorListener<? super Void, ? super Void> listener) {
        // Creates a CLEAR_CART window action under a fresh action name; its parameter is supplied
        // by createClearCartAction, built from the current filters.
        return ActionCallbacks.supplying(bindWindowAction(ActionType.CLEAR_CART, getActionSources().clearCartAction(),
                getEventSources().clearCartEvents(), nameGenerator.getNextActionName(), listener), () -> createClearCartAction());
    }

    protected ValueAction<AuthActions> getAuthActionSink() {
        if (authActionSink == null) {
            // Built once; every action passed to it is registered with clientState through
            // deliver.
            authActionSink = new DelegatingAction<AuthActions, AuthActionsImpl>(createOperationsPipe(), clientState) {
                @Override
                protected void deliver(AuthActionsImpl target, AuthActions action) {
                    target.register(action);
                }
            };
        }
        return authActionSink;
    }

    public Lifecycle2 getProgressSwitcher() {
        if (progressSwitcher == null) {
            // Needs componentFactory set through the constructor or setComponentFactory. The
            // wrapper's name is the component name plus a fixed suffix, so it changes with the
            // name.
            Lifecycle2 switcher = createProgressSwitcher();
            progressSwitcher = new LifecycleListener(switcher, this, this,
                    getName() + "BaseAppComponentHelper.DEFAULT_COUNTABLE_PROGRESS_SWITCHER", getEventPipe());
        }
        return progressSwitcher;
    }

    @Override
    public DialogManager getDialogManager() {
        return dialogsManager;
    }

    public abstract UrlBinder createPresenterDeps();

    public Mapping<? super AppContext, Long> getLongProvider() {
        return longProvider;
    }

    public VoidAction getAuthRequestAction() {
        // Sends a null AuthRequest when the returned action runs.
        return ActionCallbacks.withNullParam(getAuthRequests());
    }

    @Override
    public DialogsRequestsManager getDialogsRequests() {
        return dialogsManager;
    }

    public abstract EventChannel<Boolean> getRefreshState();

    protected EventChannel<IntentRequest> getUpdateEvents() {
        return updateEvents;
    }

    public EventSource<OperationResultEvent<AuthActions.Kind, AuthRequest, Void, Void>> getAuthRequestEvents() {
        return clientState.getRequestEvents();
    }

    @Override
    public ContextSource getContextSource() {
        return hostComponent.getContextSource();
    }

    public ValueAction<? super FillProfileRequest> bindFillProfile(String actionName,
            ResultErrorListener<? super Void, ? super Void> listener) {
        // Binds a fill-profile window action to the listener.
        return createFillProfileAction(actionName).createAction(listener, 1);
    }

    public abstract EventChannel<WebPageInfo> getWebPageEvents();

    @Override
    public void register(String key, StateSaver saver) {
        stateRestorer.register(key, saver);
    }

    public ValueAction<AuthRequest> getAuthRequests() {
        return clientState.getRequests();
    }

    protected abstract ValueAction<DynamicAction> createDynamicActions();

    public SystemActionsProvider getSystemActionsProvider() {
        return systemActions;
    }

    protected EventChannel<IntentRequest> getCacheEvents() {
        return cacheEvents;
    }

    public BroadcastRegistry getRetainedExecutor() {
        return retainedComponent;
    }

    @Override
    public WindowActionCreator<WebPageData, Void, Void> createWebPageAction(String actionName) {
        // Each WebPageData is turned into a browser request for the page's address before it
        // reaches the window action.
        return new ConvertingWindowActionCreator<>(createWindowCreator(ActionType.SHOW_WEB_PAGE,
                getActionSources().webPageAction(), getEventSources().webPageEvents(), actionName),
                page -> createBrowserRequest(page));
    }

    public EventSource<QueryEvent<ServiceRequest, OperationCycle>> getCycleEvents() {
        return operationCycles.getCycleEvents();
    }

    public WindowActionCreator<FillProfileRequest, Void, Void> createFillProfileAction(String actionName) {
        return createWindowCreator(ActionType.FILL_PROFILE, getActionSources().fillProfileAction(),
                getEventSources().fillProfileEvents(), actionName);
    }

    @Override
    public Activity getContext() {
        return activity;
    }

    public ExecutorState getExecutorState() {
        // Reads the retained fragment's state by component name; the fragment is null until
        // initialize has run.
        return getCycleProvider().getExecutorState(getName());
    }

    OperationDispatcher<ServiceRequest, Exception> getErrorHandler() {
        // Created lazily; the first use is normally in createOperationCycle.
        if (errorHandler == null) {
            errorHandler = createErrorHandler();
        }
        return errorHandler;
    }

    protected abstract RetainedExecutorFragment createRetainedFragment();

    public ContextFilter getFilters() {
        return getParamSource().getFilters();
    }

    @Override
    public LifecycleEvent getLastLifecycleEvent() {
        return lifecycleNotifier.getLastLifecycleEvent();
    }

    @Override
    public EventSource<LifecycleEvent> getLifecycleBus() {
        return lifecycleNotifier.getLifecycleBus();
    }

    @Override
    public String getName() {
        // Loaded lazily from the subclass unless restoreState already set it. saveState writes the
        // field as it stands, so it is null there if nothing has read or restored the name.
        if (name == null) {
            name = loadComponentName();
        }
        return name;
    }

    @Override
    public StateRegistry getStateRestorer() {
        return stateRestorer;
    }

    protected abstract LocationOptions createLocationOptions();

    protected void restoreState(Bundle bundle) {
        // A bundle without this key gives null, and getName then loads the name again.
        name = bundle.getString("BaseAppComponentHelper.COMPONENT_NAME");
        stateRestorer.restoreState(bundle);
    }

    public AuthSession getAuthSession() {
        return getVasContext().getAuthSession();
    }

    @Override
    public IntentModifier getIntentModifier() {
        return networkManager;
    }

    public void dispatchScreenState(Bundle bundle, VasScreenState screenState) {
        // A null screen state is skipped; otherwise a null bundle means a fresh start.
        if (screenState != null) {
            if (bundle == null) {
                screenState.onFreshStart();
            } else {
                screenState.onRestoreState(bundle);
            }
        }
    }

    public LocationBase getCurrentLocation() {
        LocationBase location = getStoredLocation();
        // Falls back to the subclass default when no stored location exists.
        return location == null ? createDefaultLocation() : location;
    }

    protected void markFromScratch() {
        fromScratch = true;
    }

    public void setComponentFactory(Factory<? extends Lifecycle2, ? super BaseAppComponentHelper> componentFactory) {
        this.componentFactory = componentFactory;
    }

    public abstract EventChannel<SwipeRefreshLayout> getSwipeRefreshLayout();

    public LocationOptions getLocationOptions() {
        if (locationOptions == null) {
            locationOptions = createLocationOptions();
        }
        return locationOptions;
    }

    protected abstract void registerLifecycle(EventPropagator<? super LifecycleEvent> propagator);

    public abstract ValueAccessor<ContextSettings> createSettingsHolder();

    public void refresh() {
        // Void events carry null as their payload.
        refreshEvent.propagateEvent(null);
    }

    public void setSafeCondition(EventSource<Boolean> condition) {
        // Each call wraps the current notifier, so repeated calls stack conditions; components
        // built earlier keep the notifier they received.
        safeNotifier = new ConditionalSafeCycleNotifier(safeNotifier, condition);
    }

    protected ValueAction<SystemAction> getSystemActionSink() {
        if (systemActionSink == null) {
            DelegatingAction<SystemAction, SystemActionsStrategyImpl> action = new SystemDelegatingAction(createSystemActions(), systemActions);
            systemActionSink = action;
            // attach runs once, right after the sink is stored.
            action.attach();
        }
        return systemActionSink;
    }

    public void setComponentConfig(ComponentConfig componentConfig) {
        this.componentConfig = componentConfig;
    }

    protected abstract Long createTimeLong();

    public EventSource<LocationBase> getLocationEvents() {
        return locationEvents;
    }

    protected RetainedExecutorFragment getCycleProvider() {
        return cycleProvider;
    }

    public WindowActionFactory getWindowActionFactory() {
        return sourceProvider.get();
    }

    @Override
    public void consume(CompositeContract contract, Object value) {
        // The dispatcher is only set by initOperations, so consume needs initialize to have run.
        dispatcher.consume(contract, value);
    }

    AppContext currentContext() {
        AppContext context = cachedSession;
        // A non-null cached session takes precedence; otherwise the host's context source gives
        // the current context.
        return context == null ? getContextSource().getCurrentContext() : context;
    }

    public void setConnection(ContextProvider2 provider) {
        connection = provider;
    }

    public ComponentConfig getComponentConfig() {
        if (componentConfig == null) {
            componentConfig = createComponentConfig();
        }
        return componentConfig;
    }

    public Converter<AppContext, LocationBase> getLocationOutput() {
        return locationOutput;
    }

    public void setReplayEnabled(boolean enabled) {
        replayEnabled = enabled;
    }

    protected abstract PermissionChecker createPermissionsStrategy();

    public abstract ValueAction<ParcelableTarget> getOperationEvents2();

    @Override
    public void registerListener(SafeCycleNotifier.Listener listener) {
        safeNotifier.registerListener(listener);
    }

    @Override
    public void registerOnDestroyListener(DestroyNotifier.Listener listener) {
        lifecycleNotifier.registerOnDestroyListener(listener);
    }

    public LocationHolder getLocationProvider() {
        return locationHolder;
    }

    public IntentLauncher getIntentLauncher() {
        return networkManager;
    }

    protected abstract LocationBase getStoredLocation();

    protected void initialize() {
        // The order matters: lifecycle strategies first, then the retained operation cycle, then
        // dialogs and locations. The intent factory comes before the network manager, which uses
        // it, and locations come before the operations stack, which reads locationOutput. The
        // operations stack creates both error strategies before listeners are registered, and the
        // store starts last.
        registerLifecycle(lifecycleNotifier);
        initLifecycleComponents();
        createOperationCycle();
        initDialogs();
        initLocationHandling();
        initInteractors();
        initNetworkManager();
        initPermissions();
        initOperations();
        initSystemActions();
        registerEventListeners();
        // The operations store is started only after every sink and listener it may use has been
        // set up.
        operationStore.start();
    }

    protected DefaultOperationsConfiguration createOperationsConfiguration() {
        return new DefaultOperationsConfiguration();
    }

    public LocationStore getLocationStore() {
        return locationHolderWrapper;
    }

    public ValueAction<? super ArticleData> getArticleSink() {
        return ActionCallbacks.adapt(getActionSources().articleAction(), new Converter<ArticleData, ArticleScreen>() {
            @Override
            public ArticleScreen convert(ArticleData data) {
                // Filters are read when each article is converted, not when the sink is created.
                return new ArticleAction(BaseAppComponentHelper.this.getFilters(), data);
            }
        });
    }

    protected abstract Long createLongDefault();

    @Override
    public void unregisterListener(SafeCycleNotifier.Listener listener) {
        safeNotifier.unregisterListener(listener);
    }

    @Override
    public void unregisterOnDestroyListener(DestroyNotifier.Listener listener) {
        lifecycleNotifier.unregisterOnDestroyListener(listener);
    }

    Mapping<? super AppContext, Long> getUserIdProvider() {
        return userIdProvider;
    }

    protected abstract OperationDispatcher<ServiceRequest, Exception> createErrorHandler();

    public ValueAction<? super AppContext> createContextAction(String actionName,
            ResultErrorListener<? super Object, ? super Object> listener) {
        return CallWindowFactories.contextAction(this, this, listener, actionName);
    }

    public ResultOperation<LoadRequest, List<LocationEntry>, LoadError> getTimeFiltered() {
        CompositeEventSource entries = new CompositeEventSource<>();
        // Collects the operation cycle's events into the composite before the factory builds the
        // operation from the task executor and those events.
        operationCycles.registerEvents(entries);
        return getMessageProvider().create(start(), entries);
    }

    protected abstract ActivityCaller createActivityCaller();

    protected Lifecycle2 createProgressSwitcher() {
        // Fails with a NullPointerException if no component factory was given.
        return componentFactory.create(this);
    }

    protected abstract ValueAction<SystemAction> createSystemActions();

    protected ValueAction<ActionBinder<Class<? extends Exception>, Exception, Void, Void>> getExceptionPipe() {
        if (exceptionPipe == null) {
            // Keys are exception classes compared by default equality, and the strategy saves
            // under a fixed name in the registry. The pipe joins the subclass exception actions to
            // this strategy.
            exceptionStrategy = new ActionStrategyMap<>(lifecycleNotifier, stateRestorer,
                    "BaseAppComponentHelper.exceptions_strategy_save_name", safeNotifier, Functions.defaultEquality());
            exceptionPipe = new StrategyBinderAction<>(createExceptionActions(), exceptionStrategy);
        }
        return exceptionPipe;
    }

    public ValueAction<? super Exception> getExceptionSink() {
        // Each exception is keyed by the converter's class lookup, which matches the strategy's
        // Class keys.
        return exceptionStrategy.createAction(ClassOfConverter.getInstance());
    }

    public ActionNamesHelper getNameGenerator() {
        return nameGenerator;
    }

    public void saveState(Bundle bundle) {
        // The name goes in first under the same key that restoreState reads; the retained holder
        // then saves into the fragment's executor state rather than into the bundle.
        bundle.putString("BaseAppComponentHelper.COMPONENT_NAME", name);
        stateRestorer.saveState(bundle);
        retainStateHolder.saveState();
    }

    protected void initSystemActions() {
        // The sink is created and attached here so system actions are bound during initialize
        // rather than on first demand.
        getSystemActionSink();
    }

    public void setClientInterceptor(Factory<? extends OperationDispatcher<? super ServiceOperation, NetworkResult>, ? super OperationDispatcher<? super ServiceOperation, NetworkResult>> interceptor) {
        // Only read in createCycleContext2, so it must be set before initCycle.
        clientInterceptor = interceptor;
    }

    protected ValueAction<ActionBinder<Integer, Integer, Void, Void>> getHttpStatusPipe() {
        if (httpStatusPipe == null) {
            // HTTP status codes are compared by default equality and the strategy saves under its
            // own fixed name; the pipe joins the subclass status actions to this strategy.
            httpStatusStrategy = new ActionStrategyMap<>(lifecycleNotifier, stateRestorer,
                    "BaseAppComponentHelper.http_statuses_strategy_save_name", safeNotifier,
                    Functions.defaultEquality());
            httpStatusPipe = new StrategyBinderAction<>(createHttpStatusActions(), httpStatusStrategy);
        }
        return httpStatusPipe;
    }
}
