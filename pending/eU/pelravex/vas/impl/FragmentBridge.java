/*
 * Gives a fragment its own component by delegating most collaborators to a parent component and
 * building the rest from the host fragment. Pipes, location holders, error handling, user-id
 * providers, the cart module and presenter dependencies come from the parent, so the fragment
 * shares them with its parent scope. The child fragment manager, permission checker, intent
 * launchers, lifecycle registration and values read from the fragment's arguments are built from
 * the host fragment. Each event bus is created on first request, linked to the matching parent bus
 * with this helper passed as both further arguments, and three of them are also registered by
 * name.
 */
package eu.pelravex.vas.impl;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.OperationEventDispatcher;
import app.cart.CartModule;
import app.collect.Factory;
import app.image.UrlBinder;
import app.lifecycle5.Lifecycle2;
import app.operations.PagedQueryProvider;

import arguments.TimeArgument;

import fragments.FragmentHolder;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.lifecycle.ArchLifecycleNotifierKt;
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwareBus;
import com.dorrebex.android.toolkit.lifecycle.LifecycleAwarePropagatingBus;

import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.permissions.FragmentPermissionChecker;
import eu.pelravex.android.permissions.PermissionChecker;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.ActionRegistry;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.actions.SessionAware;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.location2.FragmentIntentSenderLauncher;
import eu.pelravex.vas.location2.IntentSenderLauncher;
import eu.pelravex.vas.location2.LocationArgument;
import eu.pelravex.vas.location2.LocationStore;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.matchers.Validatable;
import eu.pelravex.vas.navigation.BackHandler;
import eu.pelravex.vas.navigation.FragmentBackHandler;
import eu.pelravex.vas.order2.PlaceIdExtra;
import eu.pelravex.vas.query.PagedLoaderFactory;
import eu.pelravex.vas.query.ResultFactory;
import eu.pelravex.vas.query.ServiceRequest;

import kotlin.jvm.functions.Function1;

import launcher.FragmentIntentLauncher;
import launcher.IntentLauncher;

public class FragmentBridge extends BaseAppComponentHelper {
    /**
     * Queried on every delegation and never cached, so each call reaches whatever component
     * getSession returns at that moment.
     */
    private final SessionAware parentProvider;
    /**
     * Each bus stays null until its getter first runs; the getter then builds one instance and
     * keeps it for later calls.
     */
    private LifecycleAwarePropagatingBus<SwipeRefreshLayout> swipeRefreshBus;
    private LifecycleAwarePropagatingBus<Boolean> progressBus;
    private LifecycleAwarePropagatingBus<Validatable> refreshBus;
    private LifecycleAwareBus<Void> voidBus;

    public FragmentBridge(FragmentHolder host, FragmentActivity activity, Factory<? extends Lifecycle2,
            ? super BaseAppComponentHelper> subscriberFactory, SessionAware parentProvider) {
        super(host, activity, subscriberFactory);
        this.parentProvider = parentProvider;
    }

    private BaseAppComponentHelper getParentComponent() {
        return parentProvider.getSession();
    }

    /**
     * Concatenates class name, tag and hash code with no separator; a null tag is appended as the
     * text null by string concatenation.
     */
    public static String fragmentKey(Fragment fragment) {
        return fragment.getClass().getName() + fragment.getTag() + fragment.hashCode();
    }

    @Override
    protected ValueAction<AuthActions> createOperationsPipe() {
        return getParentComponent().createClientPipe();
    }

    @Override
    protected FragmentManager createFragmentManager() {
        return getFragmentHost().getFragment().getChildFragmentManager();
    }

    @Override
    protected String loadComponentName() {
        // The component name is the host fragment's key, so two fragments of one class are told
        // apart by tag and hash code.
        return fragmentKey(getFragmentHost().getFragment());
    }

    @Override
    protected LocationBase createStatePolicy() {
        return getParentComponent().getLocationHolder();
    }

    @Override
    protected ValueAction<ActionBinder<Integer, Integer, Void, Void>> createHttpStatusStrategy() {
        return getParentComponent().getHttpStatusPipe();
    }

    @Override
    protected ValueAction<ActionBinder<Class<? extends Exception>, Exception, Void, Void>> createExceptionStrategy() {
        return getParentComponent().getExceptionPipe();
    }

    @Override
    public EventSource<Void> getEventPipe() {
        // Built on first call and linked to the parent's event pipe; unlike the other three buses
        // it is not registered under a name.
        if (voidBus == null) {
            voidBus = LifecycleAwareBus.createRegisteredInBus(getParentComponent().getEventPipe(), this, this);
        }
        return voidBus;
    }

    @Override
    protected Function1<? super AppContext, Long> createLongProvider() {
        return getParentComponent().getUserIdProvider();
    }

    public FragmentHolder getFragmentHost() {
        // Narrows the superclass host to the FragmentHolder type that the constructor takes.
        return (FragmentHolder) super.getHost();
    }

    @Override
    protected BackHandler createContextHolder() {
        // Wraps the parent's context holder but uses getFragmentManager, the manager that holds
        // this fragment, rather than the child manager returned by createFragmentManager.
        return new FragmentBackHandler(getParentComponent().getContextHolder(), getFragmentHost().getFragment().getFragmentManager(), this);
    }

    @Override
    protected Function1<? super AppContext, Long> createDefaultLongProvider() {
        return getParentComponent().getLongProvider();
    }

    public PagedLoaderFactory createRequest(FragmentContext dep) {
        // Each call builds a new loader factory from the given context and this helper's network
        // builder and presenter.
        return new PagedQueryProvider(dep, getNetworkBuilder(), getPresenter());
    }

    @Override
    protected LocationStore createLocationHolder() {
        return getParentComponent().getLocationHolderWrapper();
    }

    @Override
    public UrlBinder createPresenterDeps() {
        return getParentComponent().createPresenterDeps();
    }

    @Override
    public EventChannel<Boolean> createBooleanEvents() {
        // The null check means later calls return the same bus, so it is linked to the parent and
        // registered by name only once.
        if (progressBus == null) {
            progressBus = LifecycleAwarePropagatingBus.createRegisteredInBus(getParentComponent().createBooleanEvents(), this, this);
            registerBus("FragmentHelper.progress_bus", progressBus);
        }
        return progressBus;
    }

    @Override
    public EventChannel<Validatable> createSessionEvents() {
        // Same lazy pattern as the progress bus, linked to the parent's session events.
        if (refreshBus == null) {
            refreshBus = LifecycleAwarePropagatingBus.createRegisteredInBus(getParentComponent().createSessionEvents(), this, this);
            registerBus("FragmentHelper.REFRESH_BUS", refreshBus);
        }
        return refreshBus;
    }

    @Override
    protected ValueAction<OperationEventDispatcher> createClientPipeSource() {
        return getParentComponent().getActionsMediator();
    }

    @Override
    protected RetainedExecutorFragment createCycleFactory() {
        return getParentComponent().getCycleHolder();
    }

    @Override
    protected IntentSenderLauncher createStateStore() {
        return new FragmentIntentSenderLauncher(getFragmentHost().getFragment());
    }

    @Override
    public EventChannel<SwipeRefreshLayout> createRefreshEvents() {
        // Same lazy pattern, linked to the parent's refresh events and registered under its own
        // name.
        if (swipeRefreshBus == null) {
            swipeRefreshBus = LifecycleAwarePropagatingBus.createRegisteredInBus(getParentComponent().createRefreshEvents(), this, this);
            registerBus("FragmentHelper.SWIPE_REFRESH_BUS", swipeRefreshBus);
        }
        return swipeRefreshBus;
    }

    @Override
    public CartModule getModule() {
        return getParentComponent().getModule();
    }

    @Override
    protected void registerLifecycleEvents(final EventPropagator<? super LifecycleEvent> listener) {
        // Listeners follow the host fragment's lifecycle, not the activity's.
        ArchLifecycleNotifierKt.registerLifecycleListener(getFragmentHost().getFragment(), listener);
    }

    @Override
    public ValueAccessor<FullLocation> createSettingsHolder() {
        return getParentComponent().createSettingsHolder();
    }

    /**
     * The time, location source and place id all come from the host fragment's arguments, so each
     * fragment instance can carry its own values.
     */
    @Override
    protected Long createTimeLong() {
        return TimeArgument.fromBundle(getFragmentHost().getFragment().getArguments());
    }

    @Override
    protected PermissionChecker createPermissionsStrategy() {
        return new FragmentPermissionChecker(getFragmentHost().getFragment());
    }

    @Override
    public ValueAction<ParcelableTarget> getOperationPipe() {
        // Goes through parentProvider directly; the result is the same as through
        // getParentComponent.
        return parentProvider.getSession().getOperationPipe();
    }

    @Override
    protected LocationBase createLocationSource() {
        // The location source is read from the fragment's arguments, while createStatePolicy
        // returns the parent's location holder.
        return LocationArgument.getFromBundle(getFragmentHost().getFragment().getArguments());
    }

    @Override
    protected Long createLongDefault() {
        return PlaceIdExtra.fromBundle(getFragmentHost().getFragment().getArguments());
    }

    @Override
    protected ResultFactory<ServiceRequest, Exception> createErrorSource() {
        return getParentComponent().getErrorHandler();
    }

    @Override
    protected IntentLauncher createStateSource() {
        return new FragmentIntentLauncher(getFragmentHost().getFragment());
    }

    @Override
    protected ValueAction<ActionRegistry> createExecutionPipe() {
        return getParentComponent().getExecutionPipe();
    }
}
