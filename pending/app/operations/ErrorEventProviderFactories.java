/*
 * Builds the event factories that show operation errors in views and let a user dismiss them with
 * a click. createDefaultErrorProvider and createProviderWithStatus pull their sources from a
 * BaseAppComponentHelper and pass through createOperationProvider, which tags the exception view
 * with a fixed id and builds a clickable message. createErrorEventProvider then joins a filter
 * chain with two ErrorExecutors, one keyed by exception class and one by integer status, which
 * keep their configuration in the StateRegistry under keys ending in the controller name. The
 * factory it returns notifies the LifecycleListener after each dispatch. createEventSource merges
 * status errors, network errors and cycle events into one CompositeEventSource.
 */
package app.operations;

import operation.binding.OperationHandle;
import operation.binding.OperationProvider;

import app.debounce.LifecycleListener;
import app.debounce.PairListener;

import app.android.resource.WidgetIds;

import app.view2.ContextStringResources;
import app.view2.TextConsumer;
import app.view2.ViewClickListeners;
import app.view2.ViewProviders;

import kotlin.jvm.functions.Function0;

import app.collect.ClassOfConverter;
import app.collect.Converter;
import app.collect.EventStrategyRouter;
import app.collect.IdentityConverter;
import app.collect.StrategyRegistry;

import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleListener;

import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.matchers.BooleanHolder;
import eu.pelravex.vas.matchers.BooleanHolders;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.query.Action3;
import eu.pelravex.vas.query.ErrorExecutor;
import eu.pelravex.vas.query.EventSource2;
import eu.pelravex.vas.query.HandlerCache;
import eu.pelravex.vas.query.ScopedEventFactory;
import eu.pelravex.vas.query.NetworkErrorSubscriptions;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.OperationEvent;
import eu.pelravex.vas.query.CycleAwareHandler;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.CompletionAwareHandler;
import eu.pelravex.vas.query.RetryPolicy;
import eu.pelravex.vas.query.IntegerValueStore;
import eu.pelravex.vas.query.RegisterCycleFilter;
import eu.pelravex.vas.query.ContentShowingActionCreator;
import eu.pelravex.vas.query.HostResolvingTask;
import eu.pelravex.vas.query.NetworkOperationListener;
import eu.pelravex.vas.query.ResultHolder2;
import eu.pelravex.vas.query.StatusTextConsumer;
import eu.pelravex.vas.functional.CommonFunctions;

import app.comparators.Equalities;
import app.comparators.SimpleEquality;

public final class ErrorEventProviderFactories {
    /**
     * Returns id of status text view
     */
    public static int getStatusTextId() {
        // A shared constant, so views wrapped by wrapStatusTextView and any later lookup by this
        // id match.
        return WidgetIds.statusText;
    }

    /**
     * Returns id of exception text view
     */
    public static int getExceptionTextId() {
        // A shared constant, so views wrapped by wrapExceptionTextView and any later lookup by
        // this id match.
        return WidgetIds.exceptionText;
    }

    /**
     * Wraps provider of status text view with provider which sets id
     * After calling this method, this view can be accessed with {@link #getStatusTextId()} ID
     */
    public static Function0<TextView> wrapStatusTextView(Function0<? extends View> provider) {
        // createProviderWithStatus uses this wrapper to build the view provider for its
        // StatusTextConsumer.
        return ViewProviders.identifiedProvider(getStatusTextId(), provider);
    }

    /**
     * Wraps provider of exception text view with provider which sets id
     * After calling this method, this view can be accessed with {@link #getExceptionTextId} ID
     */
    public static Function0<View> wrapExceptionTextView(Function0<? extends View> provider) {
        return ViewProviders.identifiedProvider(getExceptionTextId(), provider);
    }

    /**
     * Binds click listener to provided view, using a new dispatcher as its end action
     */
    public static WindowActionCreator<CharSequence, Void, Void> createClickableMessage(final SafeCycleNotifier notifier, final Function0<? extends View> viewProvider, final StateRegistry registry, final String name,
            final EventChannel<BooleanHolder> displayErrorAction,
            final TextConsumer showContentCommand) {
        // Each call creates its own SimpleEventDispatcher, so the end actions of messages built by
        // separate calls are never shared; displayErrorAction becomes the click action.
        return bindClickListener(notifier, viewProvider, registry, name, new SimpleEventDispatcher<>(), displayErrorAction, showContentCommand);
    }

    /**
     * On click both end action and click action will be executed
     */
    public static WindowActionCreator<CharSequence, Void, Void> bindClickListener(final SafeCycleNotifier notifier, final Function0<? extends View> viewProvider,
            final StateRegistry registry, final String name, final EventChannel<Void> endAction,
            final EventPropagator<BooleanHolder> clickAction, final TextConsumer showContentCommand) {
        // One listener serves every click. ActionCallbacks.all runs two callbacks: the end action
        // fired with no value, and the click action fed a true BooleanHolder.
        final View.OnClickListener listener = ViewClickListeners.clickListener(ActionCallbacks.all(ActionCallbacks.emptyAction(ActionCallbacks.fromEvent(endAction)), ActionCallbacks.fromValue(ActionCallbacks.fromEvent(clickAction), BooleanHolders.createTrue())));
        // The view is not touched here. The listener is attached from a lifecycle callback on the
        // notifier, so the view provider is invoked only when the notifier delivers that callback.
        notifier.registerListener(new SimpleSafeLifecycleListener(() -> setClickListener(viewProvider, listener)));
        // The returned creator gets the same endAction as the click listener, so the creator and a
        // click both feed one channel.
        return new ContentShowingActionCreator(showContentCommand, endAction, notifier, registry, name);
    }

    /**
     * Creates error provider for specified component
     */
    public static ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> createDefaultErrorProvider(
            final BaseAppComponentHelper cache, final Function0<? extends View> textViewProvider,
            final LifecycleListener listener, final String name, final TextConsumer showContentCommand) {
        // The helper serves as the StateRegistry and the SafeCycleNotifier. getListeners supplies
        // the query factory and createSessionEvents the error display channel. getEvents is passed
        // twice, once as the network error subscriptions and once as the cycle event source of
        // createEventSource.
        return createOperationProvider(cache, cache.getTransactionEvents(), cache.getListeners(), createEventSource(cache.getEvents(), cache.getEvents()), textViewProvider,
                listener, name, cache, cache.createSessionEvents(), showContentCommand);
    }

    public static ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> createProviderWithStatus(final BaseAppComponentHelper cache, final Function0<? extends View> textViewProvider, final Action3 successActionFactory, final LifecycleListener listener, final String name) {
        // The same view provider is wrapped twice: with the exception id inside
        // createOperationProvider, and with the status id here for the StatusTextConsumer.
        return createDefaultErrorProvider(cache, textViewProvider, listener, name, new StatusTextConsumer(wrapStatusTextView(textViewProvider), successActionFactory));
    }

    /**
     * @param queryEvents cycle events
     * @param exTextView  element to which exception will be set
     * @param name        controller name
     */
    public static ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> createOperationProvider(
            final StateRegistry registry,
            final EventSource<? extends QueryEvent<? extends ServiceOperation, OperationCycle>> queryEvents,
            final OperationProvider<ServiceOperation, ? super ItemCollectionHolder> queryFactory,
            final EventSource<? extends QueryEvent<? extends ServiceOperation, ? extends NetworkOperationListener>> transactionEvents,
            final Function0<? extends View> exTextView, final LifecycleListener listener,
            final String name, final SafeCycleNotifier notifier, final EventChannel<BooleanHolder> displayErrorAction,
            final TextConsumer showContentCommand) {
        // The exception view is tagged with getExceptionTextId before the clickable message is
        // built around it.
        return createOperationCycleProviderInternal(registry, queryEvents, queryFactory, transactionEvents, listener, wrapExceptionTextView(exTextView), name, notifier, displayErrorAction, showContentCommand);
    }

    private static ScopedEventFactory<NetworkOperationListener, ItemCollectionHolder, ServiceOperation> createOperationCycleProviderInternal(
            final StateRegistry registry,
            final EventSource<? extends QueryEvent<? extends ServiceOperation, OperationCycle>> queryEvents,
            final OperationProvider<ServiceOperation, ? super ItemCollectionHolder> queryFactory,
            final EventSource<? extends QueryEvent<? extends ServiceOperation, ? extends NetworkOperationListener>> transactionEvents,
            final LifecycleListener listener, final Function0<? extends View> exTextView,
            final String name, final SafeCycleNotifier notifier, final EventChannel<BooleanHolder> displayErrorAction,
            final TextConsumer showContentCommand) {
        // The clickable message acts as the gatekeeper for both error configurations.
        // NoOpHandler.INSTANCE is passed as the operation executor, so dispatchEvent's call to
        // notifyIfBelow(0) is the only other effect of a handled result.
        return createErrorEventProvider(registry, queryEvents, createClickableMessage(notifier, exTextView, registry, name, displayErrorAction, showContentCommand),
                queryFactory, transactionEvents, listener, name, NoOpHandler.INSTANCE);
    }

    public static <Q extends Parcelable, R> ScopedEventFactory<NetworkOperationListener, R, Q> createErrorEventProvider(final StateRegistry registry,
            final EventSource<? extends QueryEvent<? extends Q, OperationCycle>> queryEvents,
            final WindowActionCreator<? super String, Void, Void> gatekeeper,
            final OperationProvider<Q, ? super R> queryFactory,
            final EventSource<? extends QueryEvent<? extends Q, ? extends NetworkOperationListener>> transactionEvents,
            final LifecycleListener listener, final String name,
            final QueryEventHandler<? super OperationResultEvent, ? super Q> operationExecutor) {
        // Built fresh for each provider, so filter chains are never shared between the factories
        // returned.
        final CompositeEventFilter strategyRouter = createCycleListeners();
        // String resources come from the VasContext singleton, so the context must be set up
        // before this runs.
        final ContextStringResources stringResources = new ContextStringResources(VasContext.getInstance());
        // The registry key is a fixed prefix plus name. Two providers on one registry therefore
        // get separate entries only when their names differ; with name "list" the key ends in
        // "CONFIGURATIONlist".
        final HostResolvingTask exceptionsConfiguration = new HostResolvingTask<>(registry, "OperationCycleAndNetworkErrorEventProviderFactories.EXCEPTIONS_CONFIGURATION" + name,
                gatekeeper, stringResources, new ResultHolder2<>());
        // Holds integer status configuration under its own prefix plus name, so it does not
        // collide with the exceptions entry of the same controller.
        final IntegerValueStore statusConfiguration = new IntegerValueStore<>(registry, "OperationCycleAndNetworkErrorEventProviderFactories.ERROR_STATUS_CONFIGURATION" + name,
                gatekeeper, stringResources);
        // Wraps the caller's executor so that each handled OperationResultEvent also calls
        // listener.notifyIfBelow(0), after the handler returns.
        final QueryEventHandler combinedOperationExecutor = (QueryEventHandler<OperationResultEvent, Parcelable>) (event, operation, queryEvent) -> dispatchEvent(operationExecutor,
                listener, event, operation, queryEvent);
        // The first executor sorts exceptions by their class through ClassOfConverter, passes the
        // exception on unchanged and compares with SimpleEquality. The second keys integer
        // statuses by the value itself, maps the parameter through nullFunction and uses default
        // equality. CycleAwareHandler joins the two.
        final QueryEventHandler errorEventProvider = createExecutor(createErrorExecutor(queryEvents, ClassOfConverter.getInstance(), exceptionsConfiguration, registry,
                "OperationCycleAndNetworkErrorEventProviderFactoriesEXCEPTIONS_EXECUTOR" + name, new EventStrategyRouter<>(), combinedOperationExecutor,
                IdentityConverter.getInstance(), SimpleEquality.INSTANCE),
                createErrorExecutor(queryEvents, CommonFunctions.identity(), statusConfiguration, registry, "OperationCycleAndNetworkErrorEventProviderFactories.STATUS_EXECUTOR" + name,
                new StrategyRegistry<>(), combinedOperationExecutor, CommonFunctions.nullFunction(), Equalities.defaultEquality()), listener);
        // strategyRouter filters the incoming events and errorEventProvider handles them.
        // HandlerCache binds transactionEvents to queryFactory to supply the operations.
        return new ScopedEventFactory<NetworkOperationListener, R, Q>(strategyRouter, errorEventProvider, new HandlerCache<>(transactionEvents, queryFactory)) {
            @Override
            protected <T extends R, Q1 extends Q> void dispatch(final T data, final OperationHandle operation, final Q1 queryEvent,
                    final QueryEventHandler<? super T, ? super Q1> handler) {
                // The normal dispatch runs first, so the listener sees notifyIfBelow(1) only after
                // the handler has processed the data.
                super.dispatch(data, operation, queryEvent, handler);
                listener.notifyIfBelow(1);
            }
        };
    }

    private static <Q extends Parcelable> QueryEventHandler<NetworkOperationListener, Q> createExecutor(
            final ErrorExecutor<Q, Exception, Class<? extends Exception>, Exception, Void, Void> errorViewProvider,
            final QueryEventHandler<Integer, Q> statusTextViewProvider, final LifecycleListener listener) {
        // The PairListener pairs the listener with its own release method.
        return new CycleAwareHandler<>(errorViewProvider, statusTextViewProvider, new PairListener(listener, listener::release));
    }

    private static CompositeEventFilter<NetworkOperationListener> createCycleListeners() {
        // Filters are added in this order: cycle registration, retry policy, network failures.
        final CompositeEventFilter<NetworkOperationListener> callbacks = CompositeEventFilter.create();
        callbacks.add(RegisterCycleFilter.INSTANCE);
        callbacks.add(RetryPolicy.INSTANCE);
        callbacks.add(OperationEvents.networkFailures());
        return callbacks;
    }

    private static <Error, ErrorType, Q extends Parcelable, ErrorParam> ErrorExecutor<Q, Error, ErrorType, ErrorParam, Void, Void> createErrorExecutor(
            final EventSource<? extends QueryEvent<? extends Q, OperationCycle>> queryEventProvider,
            final Converter<? super Error, ErrorType> registeredErrorCategoryRepository,
            final ValueAction<ActionBinder<ErrorType, ErrorParam, Void, Void>> errorExecutor,
            final StateRegistry registry,
            final String name,
            final StrategyRegistry<ErrorType, QueryEventHandler<? super ErrorParam, ? super Q>> converter,
            final QueryEventHandler<? super OperationResultEvent, ? super Q> noAction,
            final Converter<? super Error, ? extends ErrorParam> errorMapper,
            final EqualityChecker<? super ErrorParam> contentComparator) {
        // The query event source, the mappers, the strategy registry and the equality checker are
        // all fixed at construction. The no-action handler is wrapped in a CompletionAwareHandler.
        final ErrorExecutor exceptionExecutor = new ErrorExecutor<>(registry, queryEventProvider,
                new CompletionAwareHandler<>(noAction), errorMapper, registeredErrorCategoryRepository, converter, name, contentComparator);
        // The configuration value (a HostResolvingTask or an IntegerValueStore in this class)
        // receives the executor before it is returned, so it is bound before any event can reach
        // it.
        errorExecutor.execute(exceptionExecutor);
        return exceptionExecutor;
    }

    static <Q> EventSource<QueryEvent<Q, NetworkOperationListener>> createEventSource(final NetworkErrorSubscriptions<Q> transactionEvents, final EventSource2<Q> queryEvents) {
        // A new dispatcher for each call. It fans in all three subscriptions made by
        // registerEventHandlers.
        final CompositeEventSource<QueryEvent<Q, NetworkOperationListener>> dispatcher = new CompositeEventSource<>();
        registerEventHandlers(transactionEvents, queryEvents, dispatcher);
        return dispatcher;
    }

    public static EventSource<QueryEvent<ServiceOperation, NetworkOperationListener>> createRequestEventSource(final RequestContext serviceContext) {
        // The request context's event object is the source both for the network error
        // subscriptions and for the cycle events.
        return createEventSource(serviceContext.getEvents(), serviceContext.getEvents());
    }

    private static void dispatchEvent(final QueryEventHandler notifier,
            final LifecycleListener listener, final OperationResultEvent event, final OperationHandle operation,
            final Parcelable queryEvent) {
        // The handler runs before the listener is notified with 0. The factory's dispatch override
        // notifies with 1, also after its handler.
        notifier.handle(event, operation, queryEvent);
        listener.notifyIfBelow(0);
    }

    private static void setClickListener(final Function0<? extends View> viewProvider, final View.OnClickListener clickListener) {
        // The provider is invoked each time this runs, and the listener goes on whatever view it
        // returns at that moment.
        viewProvider.invoke().setOnClickListener(clickListener);
    }

    private static <Q> void registerEventHandlers(final NetworkErrorSubscriptions<Q> transactionEvents, final EventSource2<Q> queryEventProvider, final CompositeEventSource<QueryEvent<Q, NetworkOperationListener>> dispatcher) {
        // Each source is converted into a QueryEvent by its own OperationEvent converter: integers
        // for status errors, exceptions for network errors, cycles for query events. All three go
        // into the same dispatcher.
        transactionEvents.subscribeStatusErrors(OperationEvent.fromInteger, dispatcher);
        transactionEvents.subscribeNetworkErrors(OperationEvent.fromException, dispatcher);
        queryEventProvider.subscribe(OperationEvent.fromCycle, dispatcher);
    }
}
