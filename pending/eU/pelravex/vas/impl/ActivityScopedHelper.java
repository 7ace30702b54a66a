/*
 * Supplies the activity-scoped objects that the base component helper asks for through its create
 * and get hooks: event channels, the current-location holder, error and exception dialog
 * strategies, action configuration, navigation and the API client. Several of these are built
 * lazily on first request, through LazySupplier or null-checked fields, so nothing is created
 * until a hook asks for it. startComponent creates the cart module before the base start, then
 * registers the location state saver, runs the configured start task and hooks session events to a
 * command-cache clear and the cart's Refresh action. createProgressProvider sets a flag that
 * getWrappedHandler reads only on its first call, so the progress provider and skipPermissionFlow
 * must come before the wrapped handler is first requested.
 */
package eu.pelravex.vas.impl;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiClient;
import app.image.ApiService;
import api.DataCacheProvider;

import app.auth.AuthStatusExecutor;

import app.cart.CartModule;

import app.api2.ClientFactory;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import config.AppConfig;

import app.debounce.CompositeRefreshListener;
import app.debounce.CompositeStopListener;
import app.debounce.Debouncer;
import app.debounce.PairListener;
import app.debounce.SwipeRefreshController;

import dialogs4.BundleDialogPresenterFactory;
import dialogs4.ResourceDialogFactory;

import app.actions.OperationEventDispatcher;

import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionRegistry;
import eu.pelravex.vas.action2.ActionType2;
import eu.pelravex.vas.action2.DefaultListenerRegistry;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.ListenerRegistry;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.actions.ActionConfigurator;
import eu.pelravex.vas.actions.EmbeddedAppActions;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.cache.ClearCommandCacheCommand;
import eu.pelravex.vas.cache.CommandFetcher;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.intent.ActivityNavigator;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.location2.LocationArgument;
import eu.pelravex.vas.location.LocationHolder;
import eu.pelravex.vas.location2.LocationStateStore;
import eu.pelravex.vas.location2.LocationToPlaceConverter;
import eu.pelravex.vas.location2.PlaceConverter;
import eu.pelravex.vas.matchers.Validatable;
import eu.pelravex.vas.navigation.ActivityFinisher;
import eu.pelravex.vas.navigation.BackHandler;
import eu.pelravex.vas.order2.PlaceIdExtra;
import eu.pelravex.vas.query.FailureCallbackRegistry;
import eu.pelravex.vas.query.HostResolvingTask;
import eu.pelravex.vas.query.IntegerValueStore;
import eu.pelravex.vas.query.ResultFactory;
import eu.pelravex.vas.query.ResultHolder2;
import eu.pelravex.vas.query.ServiceLocator;
import eu.pelravex.vas.query.ServiceRegistry;
import eu.pelravex.vas.query.ServiceRequest;

import extras.TimestampExtra;

import app.collect.Factory;

import fetchers.Fetchers;

import app.events.filter.Consumers;
import app.events.filter.Predicates;

import kotlin.jvm.functions.Function1;

import valsarex.hello.HelloOperations;

import host.ActivityConfig;
import host.ActivityHost;
import host.AuthConfig;
import host.AuthPresenterProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.lifecycle5.Lifecycle2;

import operations.HelloOperationsImpl;

import presenters.AuthDialogPresenter;

import javax.inject.Provider;

import app.android.resource.MessageIds;

import services.ServiceEndpoints;

import app.view2.ContextStringResources;

public abstract class ActivityScopedHelper extends BaseAppComponentHelper {
    /**
     * Shared zero-length array given to toArray in initPipes, so the filtered list comes back as a
     * correctly typed ActionType2 array.
     */
    public static final ActionType2[] EMPTY_ACTIONS = new ActionType2[0];
    /**
     * Registry handed to ActionConfigurator in buildActionsConfig and later passed to the actions
     * listener through showActions.
     */
    private final DefaultListenerRegistry actionEvents = new DefaultListenerRegistry();
    /**
     * One function instance is returned from both createLongProvider and
     * createDefaultLongProvider.
     */
    private Function1<AppContext, Long> locationIdResolver = (context) -> {
        return resolveLocationId(context);
    };
    /**
     * Session events are taken unfiltered by two listeners registered in startComponent: the
     * command-cache clear and the cart Refresh action.
     */
    private EventChannel<Validatable> sessionEvents = new SimpleEventDispatcher<Validatable>();
    private EventChannel<SwipeRefreshLayout> refreshEvents = new SimpleEventDispatcher<SwipeRefreshLayout>();
    private EventChannel<Boolean> loadingEvents = new SimpleEventDispatcher<Boolean>();
    /**
     * Filled from location, address and last-location results in initPipes, kept across state
     * saves under "ActivityHelper.CURRENT_LOCATION_HOLDER", and exposed through
     * createSettingsHolder.
     */
    private ValueAccessor<FullLocation> currentLocationHolder = new SimpleValueHolder<FullLocation>();
    /**
     * Given to the exception strategy, then handed to the actions listener through showErrors.
     */
    private ResultHolder2<Void, Void> errorsHolder = new ResultHolder2<Void, Void>();
    /**
     * Registered as the cancel listener of the retained utility fragment and exposed through
     * getEventPipe, so cancellations arrive on that channel.
     */
    private EventChannel<Void> voidEvents = new SimpleEventDispatcher<Void>();
    private Provider<LocationStateStore> locationStoreProvider;
    private ActionsListener actionsListener;
    private LazySupplier<ApiService> apiServiceSupplier;
    private Provider<ActivityNavigator> navigatorProvider;
    private CartModule cartModule;
    private DataCacheProvider cacheProvider;
    private Lifecycle2 wrappedHandler;
    private WindowActionCreator<? super String, Void, Void> errorDialogPresenter;
    private HelloOperationsImpl authPresenter;
    /**
     * Set by createProgressProvider when the progress handler drives a swipe refresh; together
     * with isPermissionFlowSkipped it decides whether getWrappedHandler adds a debounced root
     * wrapper.
     */
    private boolean isPresenterWrapped;
    private boolean isPermissionFlowSkipped;

    /**
     * Only stores the cache provider and wraps three factories in lazy suppliers; the location
     * store, API service and navigator are built when the matching hook first calls get.
     */
    protected ActivityScopedHelper(ActivityConfig activityConfig, FragmentActivity activity, Factory<? extends Lifecycle2, ? super BaseAppComponentHelper> asyncBinder, DataCacheProvider cacheProvider) {
        super(activityConfig, activity, asyncBinder);
        this.locationStoreProvider = LazySupplier.of(() -> {
            return this.createParentLocationHolder();
        });
        this.apiServiceSupplier = new LazySupplier<>(() -> {
            return this.createLocationProvider();
        });
        this.navigatorProvider = LazySupplier.of(() -> {
            return this.createLastLocationProvider();
        });
        this.isPermissionFlowSkipped = false;
        this.cacheProvider = cacheProvider;
    }

    /**
     * Each session event, with any value, runs a command built from the dynamic actions' session
     * source and a ClearCommandCacheCommand made with a null argument and an empty list.
     */
    private void registerSessionListener() {
        this.sessionEvents.registerListener(Predicates.anything(), Consumers.executeConsumer(ActionCallbacks.fromSession(this.getDynamicActions().getSessionSource(), new ClearCommandCacheCommand(null, Collections.emptyList()))));
    }

    private WindowActionCreator<String, Void, Void> createErrorDialogPresenter() {
        // The dialog request key is this class's runtime name, and the dialog uses the error
        // title, confirm and dismiss messages with the error icon.
        return new BundleDialogPresenterFactory<>(this.getDialogsRequests(), this.getClass().getName(), Functions.nullFunction(), Functions.nullFunction(), new ResourceDialogFactory<>(this.getContext(), MessageIds.dialog_error_title, MessageIds.dialog_error_confirm, MessageIds.dialog_error_dismiss, true, Functions.identity(), DialogIconType.ERROR));
    }

    /**
     * Created on first use unless setErrorDialogPresenter installed one earlier; the HTTP status
     * and exception strategies both take this instance, so a replacement has to be set before
     * those strategies are created.
     */
    private WindowActionCreator<? super String, Void, Void> getErrorDialogPresenter() {
        if (this.errorDialogPresenter == null) {
            this.errorDialogPresenter = this.createErrorDialogPresenter();
        }

        return this.errorDialogPresenter;
    }

    /**
     * The result is cached after the first call. With neither flag set, the screen's root
     * component is wrapped in a Debouncer and passed through wrapLifecycle; if either flag is true
     * the default lifecycle is used, for example when the progress handler was found to be a
     * swipe-refresh controller.
     */
    private Lifecycle2 getWrappedHandler() {
        if (this.wrappedHandler == null) {
            Lifecycle2 asyncHandler = this.getDefaultLifecycle();
            this.wrappedHandler = !this.isPresenterWrapped && !this.isPermissionFlowSkipped ? this.wrapLifecycle(new Debouncer(ScreenComponents.createRoot(this.getActivity()))) : asyncHandler;
        }

        return this.wrappedHandler;
    }

    private LocationStateStore createParentLocationHolder() {
        // Created once through locationStoreProvider, so createLocationHolder returns the same
        // store on every call.
        return new LocationStateStore(this, "ActivityHelper.parentLocationHolder");
    }

    private ApiService createLocationProvider() {
        // Built once through apiServiceSupplier, so the close on destroy is registered a single
        // time for the single service.
        ApiService apiService = ClientFactory.createApiService(this.cacheProvider);
        this.registerOnDestroyListener(apiService::close);
        return apiService;
    }

    private ActivityNavigator createLastLocationProvider() {
        return new ActivityNavigator(new ActivityHost(this.getActivity(), this, this.getHostOwner()));
    }

    /**
     * Needs cartModule, so it can only run after startComponent has assigned it.
     */
    private void registerRefreshListener() {
        this.sessionEvents.registerListener(Predicates.anything(), Consumers.executeConsumer(this.cartModule.getClient().byName("Refresh")));
    }

    /**
     * Does nothing until setActionsListener has supplied a listener; the listener always receives
     * this helper's actionEvents registry.
     */
    private void notifyActionsReady(OperationEventDispatcher registry) {
        if (this.actionsListener != null) {
            this.actionsListener.showActions(this.actionEvents);
        }

    }

    /**
     * Does nothing without a listener; the listener receives this helper's errorsHolder.
     */
    private void notifyErrorsReady(ActionBinder registry) {
        if (this.actionsListener != null) {
            this.actionsListener.showErrors(this.errorsHolder);
        }

    }

    private void executeRequest(ServiceRegistry service) {
        (new ServiceModuleInstaller()).execute(service);
    }

    private static Long resolveLocationId(AppContext context) {
        return null;
    }

    @Override
    protected ValueAction<AuthActions> createOperationsPipe() {
        // The auth config bundles an activity presenter and a dialog presenter, each with its own
        // fixed key, plus the default lifecycle; the executor also gets the auth state, permission
        // handler, auth settings and the lazily created auth presenter.
        AuthConfig activityAuthConfig = new AuthConfig(this.getContext(), new AuthPresenterProvider(this.getActivityRequests(), "ActivityHelper.AUTH_ACTIVITY_PRESENTER"), new AuthDialogPresenter(this.getDialogHost(), "ActivityHelper.AUTH_DIALOG_PRESENTER"), this.getDefaultLifecycle());
        return new AuthStatusExecutor(this, "ActivityHelper.AUTH_STATUS_CONFIG", this.getAuthState(), this, this.getPermissionHandler(), this.getDialogHost(), this.getActivityRequests(), this.getComponentConfig().getAuthSettings(), activityAuthConfig, this.getAuthPresenter());
    }

    @Override
    protected String loadComponentName() {
        // Appends the activity's class name and hash code with no separator, e.g. class
        // com.example.Main with hash 1234 gives
        // "ActivityHelper.activity_component_com.example.Main1234", so two instances of the same
        // class usually get different names.
        return "ActivityHelper.activity_component_" + this.getActivity().getClass().getName() + this.getActivity().hashCode();
    }

    @Override
    protected LocationBase createStatePolicy() {
        return null;
    }

    @Override
    protected ValueAction<ActionBinder<Integer, Integer, Void, Void>> createHttpStatusStrategy() {
        ContextStringResources resources = new ContextStringResources(this.getContext());
        // Integer statuses are mapped to messages read from the context's string resources and
        // shown through the shared error dialog presenter.
        return new IntegerValueStore<>(this, "ActivityHelper.DEFAULT_ERROR_STATUSES_CONFIGURATION", this.getErrorDialogPresenter(), resources);
    }

    @Override
    protected ValueAction<ActionBinder<Class<? extends Exception>, Exception, Void, Void>> createExceptionStrategy() {
        // Exception types are mapped to messages shown through the shared error dialog presenter,
        // and errorsHolder is handed to the same object.
        HostResolvingTask impl = new HostResolvingTask<>(this, "ActivityHelper.DEFAULT_EXCEPTIONS_CONFIGURATION", this.getErrorDialogPresenter(), new ContextStringResources(this.getContext()), this.errorsHolder);
        // combine attaches notifyErrorsReady, which hands errorsHolder to the actions listener
        // when one is set.
        return ActionCallbacks.combine((registry) -> {
            this.notifyErrorsReady(registry);
        }, impl);
    }

    @Override
    protected Function1<? super AppContext, Long> createLongProvider() {
        return this.locationIdResolver;
    }

    @Override
    protected BackHandler createContextHolder() {
        return new ActivityFinisher(this.getActivity());
    }

    @Override
    protected Function1<? super AppContext, Long> createDefaultLongProvider() {
        return this.locationIdResolver;
    }

    @Override
    protected LocationHolder createLocationHolder() {
        // Always the same lazily built LocationStateStore.
        return this.locationStoreProvider.get();
    }

    @Override
    public EventChannel<Void> getEventPipe() {
        return this.voidEvents;
    }

    @Override
    public ApiClient createPresenterDeps() {
        // The first call builds the API service and registers its close on destroy; later calls
        // return that instance.
        return this.apiServiceSupplier.get();
    }

    public HelloOperations getAuthPresenter() {
        // Created on first request and reused, so createOperationsPipe and any other caller share
        // one instance.
        if (this.authPresenter == null) {
            this.authPresenter = new HelloOperationsImpl(this, this, this.getName());
        }

        return this.authPresenter;
    }

    @Override
    public EventChannel<Boolean> createBooleanEvents() {
        return this.loadingEvents;
    }

    @Override
    public EventChannel<Validatable> createSessionEvents() {
        return this.sessionEvents;
    }

    /**
     * Only takes effect if set before the first getWrappedHandler call, since that result is
     * cached.
     */
    public void skipPermissionFlow() {
        this.isPermissionFlowSkipped = true;
    }

    @Override
    protected ValueAction<OperationEventDispatcher> createClientPipeSource() {
        // Default wiring uses the default fetcher and this helper's interactor; subclasses can
        // call buildActionsConfig with their own.
        return this.buildActionsConfig(Fetchers.defaultFetcher(), this.getInteractor());
    }

    protected ValueAction<OperationEventDispatcher> buildActionsConfig(CommandFetcher commandFetcher, IntentFactory intentFactory) {
        // The configurator gets actionEvents, and combine then runs notifyActionsReady so the
        // listener receives that registry.
        ActionConfigurator impl = new ActionConfigurator(this, "ActivityHelper.DEFAULT_ACTIONS_CONFIG", commandFetcher, this, this.getPermissionHandler(), intentFactory, this.getActivityRequests(), this.getAppState(), this, this.getAppSettings().getSettings(), this, this.getHostOwner(), this.getFragmentRequests(), this.getResultRegistry(), this.actionEvents, this, this.getDialogEvents(), this.getActivityResults(), this.getActivity(), this.getLocationRequests());
        return ActionCallbacks.combine((registry) -> {
            this.notifyActionsReady(registry);
        }, impl);
    }

    public void setErrorDialogPresenter(WindowActionCreator<? super String, Void, Void> errorDialogPresenter) {
        this.errorDialogPresenter = errorDialogPresenter;
    }

    @Override
    protected RetainedExecutorFragment createCycleFactory() {
        // The retained fragment is fetched by a fixed tag from the activity's support fragment
        // manager.
        RetainedExecutorFragment utilityFragment = RetainedExecutorFragment.obtain(this.getActivity().getSupportFragmentManager(), "ActivityHelper.UTILITY_FRAGMENT_TAG");
        utilityFragment.registerCancelListener(this.voidEvents);
        return utilityFragment;
    }

    void setActionsListener(ActionsListener actionsListener) {
        this.actionsListener = actionsListener;
    }

    @Override
    public EventChannel<SwipeRefreshLayout> createRefreshEvents() {
        return this.refreshEvents;
    }

    @Override
    public CartModule getModule() {
        return this.cartModule;
    }

    @Override
    public ValueAccessor<FullLocation> createSettingsHolder() {
        return this.currentLocationHolder;
    }

    @Override
    protected Long createTimeLong() {
        // Timestamp taken from the intent that started the activity.
        return TimestampExtra.fromIntent(this.getActivity().getIntent());
    }

    @Override
    public ValueAction<ParcelableTarget> getOperationPipe() {
        return this.navigatorProvider.get();
    }

    @Override
    protected LocationBase createLocationSource() {
        return LocationArgument.getFromIntent(this.getActivity().getIntent());
    }

    @Override
    protected void startComponent() {
        // The cart module is created first, before the base start; registerRefreshListener at the
        // end of this method reads it.
        this.cartModule = new CartModule(AppConfig.getInstance().getCartSettings(), this, this.getRequestExecutor(), this.getComponentConfig());
        super.startComponent();
        // The location holder's state saver is registered after the base start, under the same key
        // used for the holder throughout this class.
        this.registerStateSaver("ActivityHelper.CURRENT_LOCATION_HOLDER", new ValueHolderStateSaver<>(this.currentLocationHolder));
        this.getComponentConfig().getStartTask().execute(this);
        this.registerSessionListener();
        this.registerRefreshListener();
    }

    @Override
    protected Long createLongDefault() {
        // Place id taken from the intent that started the activity.
        return PlaceIdExtra.fromIntent(this.getActivity().getIntent());
    }

    @Override
    protected ResultFactory<ServiceRequest, Exception> createErrorSource() {
        // The locator built on the default endpoints is installed through ServiceModuleInstaller
        // before it is returned.
        ServiceLocator serviceLocator = new ServiceLocator(ServiceEndpoints.getDefault());
        this.executeRequest(serviceLocator);
        return serviceLocator;
    }

    @Override
    protected Lifecycle2 createProgressProvider() {
        Lifecycle2 asyncHandler = super.createProgressProvider();
        // true when the handler is a swipe-refresh controller, directly or behind a debouncer
        boolean wrapsSwipeRefresh;
        if (asyncHandler instanceof SwipeRefreshController) {
            wrapsSwipeRefresh = true;
        } else {
            // A Debouncer counts only when its delegate is a SwipeRefreshController; e.g. a
            // Debouncer around some other handler, or any other handler type, gives false.
            Lifecycle2 candidate = asyncHandler;
            if (!(asyncHandler instanceof Debouncer)) {
                candidate = null;
            }

            Debouncer debouncer = (Debouncer)candidate;
            if (debouncer != null) {
                Lifecycle2 delegate = debouncer.getDelegate();
                wrapsSwipeRefresh = delegate instanceof SwipeRefreshController;
            } else {
                wrapsSwipeRefresh = false;
            }
        }

        // Read later by getWrappedHandler, which caches its choice on first call.
        this.isPresenterWrapped = wrapsSwipeRefresh;
        // Broadcasts true on loadingEvents when progress starts and false when it stops.
        Lifecycle2 listener = new Lifecycle2() {
            @Override
            public void start() {
                ActivityScopedHelper.this.createBooleanEvents().propagateEvent(true);
            }

            @Override
            public void stop() {
                ActivityScopedHelper.this.createBooleanEvents().propagateEvent(false);
            }
        };
        // Both composites pair the loading-event listener with the original handler.
        return new PairListener(new CompositeRefreshListener(listener, asyncHandler), new CompositeStopListener(listener, asyncHandler));
    }

    @Override
    protected ValueAction<ActionRegistry> createSystemActions() {
        VasContext vasContext = this.getAppSettings();
        // Calling getWrappedHandler here fixes its cached value, so the flags it reads must
        // already be set.
        return new EmbeddedAppActions(this, "ActivityHelper.SYSTEM_ACTIONS_CONFIGURATION", this, vasContext.getSettings(), vasContext.getConfig(), vasContext.getNotifier(), this.getWrappedHandler());
    }

    @Override
    protected void initPipes() {
        super.initPipes();
        Lifecycle2 sessionHandler = this.getWrappedHandler();
        // Every action type except the location, address and permission acquire types is routed
        // from the location sink to the wrapped handler; GET_LAST_LOCATION stays in that list and
        // also updates the location holder below.
        List<ActionType2> specificActions = new ArrayList<>(Arrays.asList(ActionType2.values()));
        specificActions.remove(ActionType2.LOCATION_ACQUIRE);
        specificActions.remove(ActionType2.ADDRESS_ACQUIRE);
        specificActions.remove(ActionType2.PERMISSION_ACQUIRE);
        EventFiltersKt.registerForAllTypes(this.getLocationSink().getEvents(), sessionHandler, (ActionType2[])specificActions.toArray(EMPTY_ACTIONS));
        // A single consumer writes into currentLocationHolder; each channel converts its result
        // first, with LocationToPlaceConverter for location and last-location results and
        // PlaceConverter for addresses.
        EventListener onLocationLoaded = Consumers.setValueConsumer(this.currentLocationHolder);
        this.getLocationEvents().getLocationChannel().registerListener(EventFiltersKt.actionsWithValue(ActionType2.LOCATION_ACQUIRE), Consumers.mapInput(onLocationLoaded, Functions.wrap(EventGetters.resultGetter()).apply(LocationToPlaceConverter.getInstance())));
        this.getLocationEvents().getAddressChannel().registerListener(EventFiltersKt.actionsWithValue(ActionType2.ADDRESS_ACQUIRE), Consumers.mapInput(onLocationLoaded, Functions.wrap(EventGetters.resultGetter()).apply(PlaceConverter.instance)));
        this.getLocationEvents().getLastLocationChannel().registerListener(EventFiltersKt.actionsWithValue(ActionType2.GET_LAST_LOCATION), Consumers.mapInput(onLocationLoaded, Functions.wrap(EventGetters.resultGetter()).apply(LocationToPlaceConverter.getInstance())));
    }

    /**
     * Receiver set through setActionsListener; showErrors and showActions are called from the
     * exception and actions pipe callbacks.
     */
    interface ActionsListener {
        void showErrors(FailureCallbackRegistry<Void, Void> registry);

        void showActions(ListenerRegistry registry);
    }
}
