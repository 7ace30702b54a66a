/*
 * Builds paged list loaders for a fragment through a three-step chain: createPagedLoader wraps a
 * QuerySpec in PagedRequest, withProvider pairs it with an InfiniteListLoaderProvider in
 * PageLoaderBuilder, and getBuilder or createLoader yields a PageLoader with a fixed page size.
 * Nothing is wired until PageLoader.getLoader runs. It creates a private event dispatcher, item
 * view provider and ToggleState, asks the page cache for an event-driven operation, and hands that
 * operation to QueryService.executePaged. Every loader gets its own instances of these, so loaders
 * share only the three provider fields. Error events install a retry listener and show a retry
 * message. Refresh events pass only once the toggle has been enabled by the first lazy load.
 */
package app.operations;

import operation.binding.Operation;
import operation.binding.OperationHandle;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.logic.event.EventListener;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.adapters.infinite.AdapterPendingViewProvider;
import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.actions.FragmentContext;
import eu.pelravex.vas.matchers.Pageable;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ContextEvent;
import eu.pelravex.vas.query.ContextEvents;
import eu.pelravex.vas.query.CycleAwareHandler;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.OperationEvents;
import eu.pelravex.vas.query.PagedLoaderFactory;
import eu.pelravex.vas.query.ParamTask;
import eu.pelravex.vas.query.QueryFactory;
import eu.pelravex.vas.query.QuerySpec;
import eu.pelravex.vas.query.ServiceOperation;

import app.events.filter.ListenerDelegate;
import app.events.filter.Predicates;

import listing.InfiniteListLoader;
import listing.ItemSourceProvider;
import listing.ListItemViewProvider;
import listing.ToggleState;

import app.android.resource.MessageIds;

import app.view2.ViewActions;

/**
 * Needs the fragment context for message strings, the QueryService for paged execution and a
 * QueryFactory for fetching driven by context events.
 */
public class PagedQueryProvider implements PagedLoaderFactory {

    private FragmentContext context;
    private QueryService queryService;
    private QueryFactory pageCache;

    public PagedQueryProvider(FragmentContext context, QueryService queryService, QueryFactory pageCache) {
        this.context = context;
        this.queryService = queryService;
        this.pageCache = pageCache;
    }

    /**
     * Only records the spec; the returned builder has to be carried through withProvider and
     * getBuilder before any loader exists.
     */
    @Override
    public <Param, Result extends ItemCollectionHolder & HasMoreInfoProvider & Pageable<Paginated>, Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated> PagedLoaderFactory.PagedLoaderBuilder<Param, Paginated> createPagedLoader(
            QuerySpec<Param, Query, Result> requestSpec) {
        return new PagedRequest<>(requestSpec);
    }

    private class PagedRequest<Param, Result extends ItemCollectionHolder & HasMoreInfoProvider & Pageable<Paginated>, Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated>
            implements PagedLoaderFactory.PagedLoaderBuilder<Param, Paginated> {
        QuerySpec<Param, Query, Result> request;

        PagedRequest(QuerySpec<Param, Query, Result> request) {
            this.request = request;
        }

        @Override
        public PagedLoaderFactory.LoaderStep<Param> withProvider(PagedLoaderFactory.InfiniteListLoaderProvider<Paginated> listener) {
            return new PageLoaderBuilder<>(this, listener);
        }
    }

    /**
     * Second builder step, holding the spec together with the provider that turns the list loader
     * and item provider into a result action.
     */
    private class PageLoaderBuilder<Param, Result extends HasMoreInfoProvider & ItemCollectionHolder & Pageable<Paginated>, Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated>
            implements PagedLoaderFactory.LoaderStep<Param> {
        PagedRequest<Param, Result, Query, Paginated> request;
        PagedLoaderFactory.InfiniteListLoaderProvider<Paginated> listener;

        private PageLoaderBuilder(PagedRequest<Param, Result, Query, Paginated> request, PagedLoaderFactory.InfiniteListLoaderProvider<Paginated> listener) {
            this.request = request;
            this.listener = listener;
        }

        @Override
        public PagedLoaderFactory.PagedLoader<Param> getBuilder() {
            // Uses 20 items per page, the same default as the four-argument
            // QueryService.executePaged.
            return createLoader(20);
        }

        public PagedLoaderFactory.PagedLoader<Param> createLoader(int limit) {
            return new PageLoader<>(this, limit);
        }
    }

    /**
     * Final step; getLoader can be called more than once, and each call produces an independently
     * wired loader.
     */
    private class PageLoader<Param, Result extends HasMoreInfoProvider & ItemCollectionHolder & Pageable<Paginated>, Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated>
            implements PagedLoaderFactory.PagedLoader<Param> {
        PageLoaderBuilder<Param, Result, Query, Paginated> builder;
        int pageSize;

        PageLoader(PageLoaderBuilder<Param, Result, Query, Paginated> builder, int pageSize) {
            this.builder = builder;
            this.pageSize = pageSize;
        }

        @Override
        public ParamExecutable<Param> getLoader() {
            SimpleEventDispatcher eventDispatcher = new SimpleEventDispatcher<>();
            // Retry listeners registered in onResult attach to this delegate, so events sent
            // through the dispatcher reach them.
            EventSource source = new ListenerDelegate<>(eventDispatcher);
            ListItemViewProvider itemProvider = new ListItemViewProvider(true, eventDispatcher);
            ToggleState toggle = new ToggleState();
            // Error handler: every event it receives goes to onResult, which sets up a retry.
            QueryEventHandler<Object, ServiceOperation> handler = (event, handle, query) -> onResult(source, itemProvider, event, handle, query);
            CycleAwareHandler handle2 = new CycleAwareHandler<>(handler, handler, itemProvider);
            // Event handler passed to the page cache; dispatch decides per event whether the error
            // handler or the cycle-aware wrapper receives it.
            QueryEventHandler<ContextEvent, ServiceOperation> eventHandler = (e, handle, query) -> dispatch(handler, handle2, e, handle, query);
            EventFilter cycleFilter = OperationEvents.combinedEvents();
            EventFilter<ContextEvent> filter = event -> shouldRefresh(toggle, cycleFilter, event);
            // The resulting operation is fetched according to context events that pass the filter,
            // with the operation taken from each event by ContextEvents.getOperation and typed by
            // the spec's result class.
            Operation<ServiceOperation, Result> request = pageCache.fetchByEvent(filter, eventHandler, ContextEvents::getOperation, builder.request.request.resultClass());
            return bindLoader(itemProvider, request, toggle);
        }

        /**
         * The value holder stores the last parameter, so the lazy action can run the query again
         * for the next page without the caller supplying it.
         */
        private ParamExecutable<Param> bindLoader(AdapterPendingViewProvider itemProvider, Operation<? super Query, Result> request, ToggleState toggle) {
            SimpleValueHolder loader = new SimpleValueHolder<>();
            LazyAction lazy = new LazyAction();
            InfiniteListLoader listLoader = new InfiniteListLoader(lazy);
            // The list loader doubles as the confirmer passed to executePaged, which asks it
            // whether more items are being loaded to choose the page offset.
            ResultListener handler = ActionAdapters.fromExecutable(ViewActions.forDataCollection(builder.listener.provide(listLoader, itemProvider)));
            ParamExecutable<Param> query = queryService.executePaged(request, handler, builder.request.request.queryMapper(), pageSize, listLoader);
            VoidAction populator = ActionCallbacks.fromSupplier(query, loader);
            // When the list loader fires the lazy action, it first enables the toggle, so later
            // refresh events start to pass the filter, and then runs the populator.
            lazy.setRealAction(ActionCallbacks.all(() -> markLoaded(toggle), populator));
            // Executing the task stores the parameter in the holder before running the query, so
            // later page loads reuse the same parameter.
            return new ParamTask<>(ActionCallbacks.combine(ActionCallbacks.fromSetter(loader), query), query);
        }

        /**
         * Calls are cumulative: each one registers another listener that accepts any event and
         * re-executes the failed operation's handle.
         */
        private void onResult(EventSource contextSource, ListItemViewProvider itemProvider, Object event, OperationHandle handle, ServiceOperation query) {
            contextSource.registerListener(Predicates.anything(), (EventListener<Void>) v -> runAction(handle, v));
            itemProvider.setMessage(context.getContext().getString(MessageIds.RETRY_MESSAGE));
        }

        private static void runAction(OperationHandle handle, Void aVoid) {
            handle.execute();
        }

        private static void markLoaded(ToggleState toggle) {
            toggle.setEnabled(true);
        }

        /**
         * Events carrying an error go to the retry handler; all other events go to the cycle-aware
         * wrapper.
         */
        private static void dispatch(QueryEventHandler handler, CycleAwareHandler handle2,
                ContextEvent e, OperationHandle handle, ServiceOperation query) {
            if (e.getError() != null) {
                handler.handle(e, handle, query);
            } else {
                handle2.handle(e, handle, query);
            }
        }

        /**
         * Example: before markLoaded the toggle is off, so the result is false whatever the event;
         * after it, an event passes if it matches the cycle events or the combined operation
         * events.
         */
        private static boolean shouldRefresh(ToggleState toggle, EventFilter cycleFilter, ContextEvent event) {
            return toggle.isEnabled() && (OperationEvents.getCycleEvents().accepts(event) || cycleFilter.accepts(event));
        }
    }
}
