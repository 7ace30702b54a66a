/*
 * Assembles the event-driven machinery behind the hello session and exposes it through
 * HelloOperations. The static restore method wraps a saved Bundle in a StateHolder, and create
 * then builds the instance and runs wireOperations. Network results are split into HTTP-status,
 * exception and business-error streams. These are merged into HelloOperationResult events for the
 * shared HandlerCache, and a 403 status is routed into a strategy that runs the hello request.
 * Every lifecycle-aware component here shares the one StateRegistry, each under its own string
 * key, so saveState persists all of them into a single Bundle.
 */
package valsarex.hello;

import android.os.Bundle;

import app.actions.OperationEventDispatcher;
import app.collect.StrategyRegistry;
import app.comparators.Equalities;
import app.operations.OperationFactories;
import app.update4.AppUpdateInfo;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.logic.event.StoppableEventDispatcher;

import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.StateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.EventBusForwarder;
import eu.pelravex.operations.event.HandlerAdapter;
import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.operations.network.NetworkResultDispatcher;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionRunner;
import eu.pelravex.vas.action2.ActionStrategyMap;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.action2.EventGatedExecutor;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.action2.ResultEventListener;
import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.cache.CommandCacheListener;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.query.ActionExecutor;
import eu.pelravex.vas.query.EventPayloadMapper;
import eu.pelravex.vas.query.EventQueryStrategy;
import eu.pelravex.vas.query.HandlerCache;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.LifecycleQueryExecutor;
import eu.pelravex.vas.query.OperationEventRouter;
import eu.pelravex.vas.query.ResultTypeSource;
import eu.pelravex.vas.query.ScopedRequestFactory;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.query.ValueEvent;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;
import operation.binding.LifecycleOperationCache;
import operation.binding.OperationHandle;

import java.net.HttpURLConnection;

public final class HelloOperationsModule implements HelloOperations {


    /**
     * Builds the filter from the constant HTTP_FORBIDDEN (403). wireOperations uses it to attach
     * the status strategy to the status dispatcher for that code only.
     */
    private static EventFilter<QueryEvent<ServiceOperation, Integer>> forbiddenStatusKey() {
        return new ValueEvent<>(HttpURLConnection.HTTP_FORBIDDEN);
    }

    /**
     * wireOperations must run straight after the constructor. It reads stateRestorer,
     * listenerRegistry, resultOperation and fragmentTag, and it is the only place that assigns
     * operations. Until it runs, getOperations returns null. The constructor takes saver and
     * registrar in the reverse order to this method.
     */
    private static HelloOperationsModule create(StateRegistry stateSaver, SafeCycleRegistrar registrar, ValueAction<? super Bundle> saver, String fragmentTag) {
        final HelloOperationsModule helloOperations = new HelloOperationsModule(stateSaver, saver, registrar, fragmentTag);
        helloOperations.wireOperations();
        return helloOperations;
    }

    /**
     * Assigned once in wireOperations. It is handed to HelloActionCreator and returned by
     * getOperations, so it must be set before either is used.
     */
    private HandlerCache<HelloOperationResult, ItemCollectionHolder, ServiceOperation> operations;
    /**
     * Builds resultOperation here, not in wireOperations, because startSession and the
     * ActionRunner both read it. The listener registry is passed in two argument positions, and
     * the state registry is paired with this strategy map's own key.
     */
    private HelloOperationsModule(StateRegistry stateSaver, ValueAction<? super Bundle> saver, SafeCycleRegistrar registrar, String fragmentTag) {
        this.stateRestorer = stateSaver;
        this.saver = saver;
        this.listenerRegistry = new DestroyAwareListenerRegistry(registrar);
        this.resultOperation = new ActionStrategyMap<>(
                listenerRegistry,
                stateSaver,
                "eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.helloActionStrategy_name",
                listenerRegistry,
                Functions.stringify()
        );
        this.fragmentTag = fragmentTag;
    }

    /**
     * Shared by every stateful component built in this class, each registering under a distinct
     * string key.
     */
    private StateRegistry stateRestorer;
    /**
     * Writes the collected state into an outgoing Bundle. For instances built by restore, it is
     * the StateHolder's saveTo.
     */
    private ValueAction<? super Bundle> saver;
    /**
     * Passed to components as both start/stop notifier and destroy notifier.
     */
    private DestroyAwareListenerRegistry listenerRegistry;

    /**
     * Strategies keyed by an Integer status code. Both startSession and wireOperations use key
     * 403.
     */
    private ActionStrategyMap<Integer, Void, AppUpdateInfo, ValsaRexException> resultOperation;

    /**
     * Appended to the task executor's name. For example, the tag "a" yields the component_name key
     * followed by "a", so modules with different tags get distinct executors.
     */
    private String fragmentTag;

    /**
     * The router falls back to NoOpHandler, and ResultActionsConfiguration registers its two
     * action types on the router before it is returned. Callers therefore receive an already
     * configured handler.
     */
    private QueryEventHandler<ParcelableTarget, ServiceOperation> createResultActions(EventSource<? extends QueryEvent<? extends ServiceOperation, OperationCycle>> baseEventDispatcher) {
        final OperationEventRouter queryEventDispatcher = new OperationEventRouter(
                stateRestorer,
                "eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.RESULT_ACTIONS_STRATEGY",
                baseEventDispatcher,
                NoOpHandler.INSTANCE);
        new ResultActionsConfiguration(stateRestorer).execute(queryEventDispatcher);
        return queryEventDispatcher;
    }

    /**
     * On a successful strategy result, the handler executes the operation handle of the query that
     * produced the event. On failure, it re-emits the error as a QueryEvent carrying the same
     * operation and handle. In wireOperations the target channel is errorEventDispatcher, whose
     * events become HelloResultHolder failures.
     */
    private QueryEventHandler<OperationResultEvent<Integer, Void, AppUpdateInfo, ValsaRexException>, ServiceOperation> createResultHandler(EventChannel<QueryEvent<ServiceOperation, ValsaRexException>> eventDispatcher) {
        return new QueryEventHandler<OperationResultEvent<Integer, Void, AppUpdateInfo, ValsaRexException>, ServiceOperation>() {
            @Override
            public void handle(OperationResultEvent<Integer, Void, AppUpdateInfo, ValsaRexException> event, OperationHandle operationHandle, ServiceOperation operation) {
                if (event.isSuccessful()) {
                    operationHandle.execute();
                } else {
                    eventDispatcher.propagateEvent(new QueryEvent<>(operation, operationHandle, event.getError()));
                }
            }
        };
    }

    /**
     * Builds the pipeline in dependency order. The operations field must be assigned before
     * HelloActionCreator is constructed, because the creator receives it as an argument.
     */
    private void wireOperations() {
        // Each dispatcher is paired with an EventBusForwarder: producers post through the
        // forwarder, while listeners register on the dispatcher itself.
        final SimpleEventDispatcher<QueryEvent<ServiceOperation, OperationCycle>> queryEventDispatcher = new SimpleEventDispatcher<>();
        final EventBusForwarder<QueryEvent<ServiceOperation, OperationCycle>> queryEventForwarder = new EventBusForwarder<>(queryEventDispatcher);
        final StoppableEventDispatcher<QueryEvent<ServiceOperation, Integer>> httpStatusDispatcher = StoppableEventDispatcher.create();
        final EventBusForwarder<QueryEvent<ServiceOperation, Integer>> httpStatusForwarder = new EventBusForwarder<>(httpStatusDispatcher);
        final StoppableEventDispatcher<QueryEvent<ServiceOperation, Exception>> errorDispatcher = StoppableEventDispatcher.create();
        final EventBusForwarder<QueryEvent<ServiceOperation, Exception>> errorForwarder = new EventBusForwarder<>(errorDispatcher);
        // Session objects come from the VasContext singleton and are shared with
        // HelloActionCreator.
        final AuthSession localObjects = VasContext.getInstance().getLocalObjects();
        final LifecycleQueryExecutor<HelloOperationResult> queryOperationFactory = new LifecycleQueryExecutor<>(
                OperationFactories.createTaskExecutor("eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.component_name" + fragmentTag),
                OperationFactories.getOperations(),
                stateRestorer,
                "eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.queryExecutor");
        final DestroyAwareListenerRegistry listenerRegistry = this.listenerRegistry;
        // DestroyAwareListenerRegistry serves as both arguments. Its destroy-listener methods have
        // empty bodies, so only start and stop notifications from the registrar reach the
        // executor.
        queryOperationFactory.registerLifecycle(
                listenerRegistry,
                listenerRegistry);

        // Routes each network result either to the exception forwarder or to the HTTP-status
        // forwarder.
        final NetworkResultDispatcher<HelloOperationResult> resultDispatcher = new NetworkResultDispatcher<>(errorForwarder, httpStatusForwarder);
        // Sits between the query executor and the result dispatcher. Query lifecycle events are
        // posted through queryEventForwarder, which feeds queryEventDispatcher.
        final LifecycleOperationCache<ServiceOperation, Void, HelloOperationResult, QueryEvent<ServiceOperation, OperationCycle>, Throwable, OperationHandle> baseOperationFactory = new LifecycleOperationCache<>(
                queryOperationFactory,
                CommandCacheListener.INSTANCE,
                resultDispatcher,
                queryEventForwarder,
                stateRestorer,
                "eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.base_operation_factory"
        );
        // Receives ValsaRexException failures produced by createResultHandler.
        final StoppableEventDispatcher<QueryEvent<ServiceOperation, ValsaRexException>> errorEventDispatcher = StoppableEventDispatcher.create();
        // Merges the three streams into HelloOperationResult events. For example, status 500 on
        // httpStatusDispatcher becomes HelloResultHolder(500), and an IOException on
        // errorDispatcher becomes a holder with status 0 and that exception.
        final CompositeEventSource<QueryEvent<ServiceOperation, Integer>, HelloOperationResult> outEventDispatcher = new CompositeEventSource<>();
        outEventDispatcher.addSource(new EventPayloadMapper<>(HelloResultHolder.fromStatusCode), httpStatusDispatcher);
        outEventDispatcher.addSource(new EventPayloadMapper<>(HelloResultHolder.fromException), errorDispatcher);
        outEventDispatcher.addSource(new EventPayloadMapper<>(HelloResultHolder.fromError), errorEventDispatcher);
        this.operations = new HandlerCache<>(
                outEventDispatcher,
                new ScopedRequestFactory<
                        HelloOperationResult,
                        ItemCollectionHolder,
                        Void,
                        Integer,
                        OperationEventDispatcher,
                        QueryEventHandler<? super ItemCollectionHolder, ServiceOperation>
                        >(
                        baseOperationFactory,
                        createResultActions(queryEventDispatcher)
                ) {
                    // Ignores the empty and available flags and always passes the target straight
                    // to the result handler.
                    @Override
                    protected <T extends ItemCollectionHolder, Q extends ServiceOperation> void handle(boolean empty, boolean available, T target, QueryEventHandler<? super T, ? super Q> resultHandler, Q queryOperation, OperationHandle operationHandle) {
                        resultHandler.handle(target, operationHandle, queryOperation);
                    }
                });

        // Wraps errorEventDispatcher so that failed strategy results enter the merged output as
        // business errors.
        final QueryEventHandler<OperationResultEvent<Integer, Void, AppUpdateInfo, ValsaRexException>, ServiceOperation> errorDispatchEvent = createResultHandler(errorEventDispatcher);

        // Listens on the query event dispatcher and uses errorDispatchEvent for its results, with
        // its own state key and default equality.
        final EventQueryStrategy<AppUpdateInfo, Void, Integer, ServiceOperation, QueryEvent<ServiceOperation, OperationCycle>, ?, ValsaRexException> statusOperation = new EventQueryStrategy<>(
                stateRestorer,
                queryEventDispatcher,
                errorDispatchEvent,
                Functions.nullFunction(),
                Functions.identity(),
                new StrategyRegistry<>(),
                "eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.STATUS_OPERATION_ACTION_EXECUTOR",
                Equalities.defaultEquality()
        );

        // Only status events accepted by the 403 filter reach statusOperation, through the
        // HandlerAdapter.
        httpStatusDispatcher.registerListener(forbiddenStatusKey(), new HandlerAdapter<>(statusOperation));
        // Reads operations, so this must follow the HandlerCache assignment above.
        final HelloActionCreator dataPull = new HelloActionCreator(
                stateRestorer,
                localObjects,
                operations,
                VasContext.getInstance().getKeyStore(),
                VasContext.getInstance().getErrorMessages());
        // Pairs the hello action creator with status 403 under its own state key.
        final ActionExecutor dataPullAction =
                new ActionExecutor<>(
                        stateRestorer,
                        "eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.AUTH_STATUSES_CONFIGURATION",
                        dataPull,
                        Functions.stringify(),
                        HttpURLConnection.HTTP_FORBIDDEN,
                        Equalities.defaultEquality());

        // Connects the data-pull executor and resultOperation to statusOperation, so that a 403
        // can trigger the hello request.
        new ActionRunner<>(dataPullAction, resultOperation).execute(statusOperation);

    }

    /**
     * Uses StateHolder::saveTo as the saver, so saveState writes back under the same
     * SAVE_STATE_KEY that this holder reads from savedState.
     */
    public static HelloOperationsModule restore(Bundle savedState, SafeCycleRegistrar registrar, String fragmentTag) {
        final StateHolder stateRestorer = new StateHolder(
                savedState,
                "eu.pelravex.vas.mcommerceapi.operations.DefaultOperationsModule.SAVE_STATE_KEY"
        );
        return create(
                stateRestorer,
                registrar,
                stateRestorer::saveTo,
                fragmentTag);
    }

    /**
     * Adds the DestroyNotifier role to the safe-cycle registry so that one object can fill both
     * lifecycle parameters of registerLifecycle.
     */
    private static final class DestroyAwareListenerRegistry extends SafeCycleListenerRegistry implements DestroyNotifier {

        private DestroyAwareListenerRegistry(SafeCycleRegistrar registrar) {
            super(registrar);
        }

        /**
         * Empty body: registered destroy listeners are neither stored nor notified.
         */
        @Override
        public void registerOnDestroyListener(DestroyListener listener) {

        }

        @Override
        public void unregisterOnDestroyListener(DestroyListener listener) {

        }
    }

    /**
     * The adapter serves as both the result sink and the error sink of the MappedResultCallback.
     * Only events passing finishedPredicate reach the listener, and the executor and event source
     * are the resultOperation entries for key 403. The gate's state key includes desiredAction, so
     * each distinct action string keeps separate saved state. The returned VoidAction is built by
     * ActionCallbacks.fromValue with a null value.
     */
    @Override
    public VoidAction startSession(SuccessErrorCallback<? super AppUpdateInfo, ? super ValsaRexException> callback,
                                   String desiredAction) {
        ResultCallbackAdapter<AppUpdateInfo, ValsaRexException> adapter = new ResultCallbackAdapter<>(callback);

        ResultEventListener<AppUpdateInfo, ValsaRexException> result = new ResultEventListener<>(new MappedResultCallback<>(adapter, EventGetters.<AppUpdateInfo>resultGetter(), adapter, EventGetters.<ValsaRexException>errorGetter()), EventFiltersKt.finishedPredicate());

        ActionStrategyMap<Integer, Void, AppUpdateInfo, ValsaRexException> sa = resultOperation;
        ValueAction<? super Void> action = sa.getStrategyExecutor(403);
        EventSource<? extends OperationResultEvent<Integer, Void, AppUpdateInfo, ValsaRexException>> f = sa.getStrategyEvents(403);

        return ActionCallbacks.fromValue(
                EventGatedExecutor.create(
                        stateRestorer,
                        "SPECIFIED_SESSION_ACTION" + desiredAction,
                        action,
                        result,
                        f,
                        Equalities.<OperationResultEvent<Integer, Void, AppUpdateInfo, ValsaRexException>>defaultEquality(),
                        Functions.nullFunction(),
                        EventFiltersKt.actionsFor(403)
                ), null);
    }

    /**
     * Returns null if called before wireOperations has run; create prevents that for instances
     * made through restore.
     */
    @Override
    public ResultTypeSource<HelloOperationResult, ItemCollectionHolder, ServiceOperation> getOperations() {
        return operations;
    }

    /**
     * Delegates to saver, so all state registered with stateRestorer is written into outState.
     */
    public void saveState(Bundle outState) {
        saver.execute(outState);
    }

    @Override
    public StateRegistry getStateRestorer() {
        return stateRestorer;
    }
}
