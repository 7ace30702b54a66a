/*
 * Turns parameter-to-query converters into runnable queries, loaders and builders by delegating to
 * OperationFactory, OperationLoader, QueryDispatcher and result builders. Each of these gets the
 * shared StateRegistry and an operation name, which is taken fresh from the name helper unless the
 * caller passes one. Parameters go through the caller's converter and are then bound to the built
 * query by the default ParamConsumer, plus any extra consumers the caller supplies. The public
 * variants differ mainly in the operation they start from: the caller's own operation, that
 * operation wrapped by the cache, or one looked up by result class. They also differ in how the
 * result reaches the listener. executePaged additionally subscribes to the cache with a page
 * merger and rewrites each query's PageInfo, so repeating a query can continue after the items
 * already cached.
 */
package app.operations;

import operation.binding.Loader;
import operation.binding.Operation;
import operation.binding.OperationLoader;
import operation.binding.OperationProvider;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;

import app.collect.Converter;

import app.collections3.CollectionFunctions;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;
import com.dorrebex.android.toolkit.lifecycle.ValueHolderStateSaver;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.actions.ActionNamesHelper;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.matchers.Pageable;
import eu.pelravex.vas.matchers.ResultHolder;
import eu.pelravex.vas.paging.PageMerger;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeConsumer;
import eu.pelravex.vas.query.CompositeContract;
import eu.pelravex.vas.query.GatedHandler;
import eu.pelravex.vas.query.ItemCollectionHolder;
import eu.pelravex.vas.query.MappedRequests;
import eu.pelravex.vas.query.OperationFactory;
import eu.pelravex.vas.query.ParamConsumer;
import eu.pelravex.vas.query.ParamTask;
import eu.pelravex.vas.query.PausableRequestCache;
import eu.pelravex.vas.query.QueryBuilder;
import eu.pelravex.vas.query.QueryDispatcher;
import eu.pelravex.vas.query.QueryFactory;
import eu.pelravex.vas.query.QueryFactory2;
import eu.pelravex.vas.query.QuerySpec;
import eu.pelravex.vas.query.RequestContext;
import eu.pelravex.vas.query.ResultMapper;
import eu.pelravex.vas.query.ServiceOperation;

import javax.inject.Provider;

import listing.ConditionalExecutable;
import listing.ItemSourceConsumer;
import listing.ItemSourceProvider;

public class QueryService implements QueryFactory2 {

    /**
     * Called through get() each time a class-based operation is needed, so the provider itself is
     * never kept.
     */
    private Provider<OperationProvider<ServiceOperation, ItemCollectionHolder>> querySupplier;
    /**
     * Passed to every created operation and loader, and used by executePaged to create a saved
     * value holder.
     */
    private StateRegistry lifecycle;
    /**
     * Supplies operation names and, for executePaged, the state-saver name of the page holder.
     */
    private ActionNamesHelper operationNames;
    /**
     * Default binder that runs after every conversion; withBinders also runs it next to the
     * caller's own consumer.
     */
    private ParamConsumer<CompositeContract, Object> binder;
    /**
     * Only used when creating result builders.
     */
    private RequestContext resultFactory;
    /**
     * Used for wrapping operations, fetching by class, paged subscriptions and result builders.
     */
    private QueryFactory cache;
    /**
     * Only consumed by executeWithEventOnly.
     */
    private EventSource<? extends QueryEvent<ServiceOperation, OperationCycle>> eventSource;

    /**
     * Takes every collaborator from the one helper; the query supplier is a method reference, so
     * each get() calls locationHolderWrapper again.
     */
    public QueryService(BaseAppComponentHelper baseAppComponentHelper) {
        this(baseAppComponentHelper::locationHolderWrapper, baseAppComponentHelper, baseAppComponentHelper.getNameGenerator(), baseAppComponentHelper, baseAppComponentHelper,
                baseAppComponentHelper.getPresenter(), baseAppComponentHelper.getOperationEvents());
    }

    public QueryService(Provider<OperationProvider<ServiceOperation, ItemCollectionHolder>> querySupplier, StateRegistry lifecycle,
            ActionNamesHelper operationNames, ParamConsumer<CompositeContract, Object> binder, RequestContext resultFactory, QueryFactory cache,
            EventSource<? extends QueryEvent<ServiceOperation, OperationCycle>> eventSource) {
        this.querySupplier = querySupplier;
        this.lifecycle = lifecycle;
        this.operationNames = operationNames;
        this.binder = binder;
        this.resultFactory = resultFactory;
        this.cache = cache;
        this.eventSource = eventSource;
    }

    /**
     * Only used by executePaged, which supplies the paging cache as the operation.
     */
    private <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeQuery(
            Operation<Query, Result> queryProvider, Converter<? super Param, ? extends Query> converter, ResultListener<? super Result> result) {
        return OperationFactory.createOperation(queryProvider, result, converter, lifecycle, nextOperationName());
    }

    private <Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Operation<Query, Result> cached(Operation<? super Query, Result> operation) {
        return cache.withQuery(operation);
    }

    /**
     * Gets a new OperationProvider from the supplier on every call and asks it for an operation
     * producing the given result class.
     */
    private <Result extends ItemCollectionHolder> Operation<ServiceOperation, Result> supplierFor(Class<Result> provider) {
        return querySupplier.get().provide(provider);
    }

    /**
     * The cast is unchecked; a converter returning something other than a ServiceOperation fails
     * inside applyBinding with a ClassCastException.
     */
    private <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Converter<Param, Query> mappedParams(
            Converter<? super Param, ? extends Query> converter, ParamConsumer<? super Query, ? super Param> binder) {
        return param -> (Query) applyBinding(converter, binder, param);
    }

    private <Param, Result extends ItemCollectionHolder, FinalResult, Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, FinalResult, Query> createOperation(
            Converter<? super Param, ? extends Query> converter, Class<Result> provider, Converter<? super Result, ? extends FinalResult> resultConverter) {
        return new ResultBuilders.FinalizedBuilder<>(provider, resultFactory, converter, cache, resultConverter);
    }

    /**
     * The binder runs after conversion, so it acts on the query just built and can copy data from
     * the original parameter into it.
     */
    private static ServiceOperation applyBinding(Converter converter, ParamConsumer paramConsumer, Object param) {
        ServiceOperation result = (ServiceOperation) converter.convert(param);
        paramConsumer.accept(result, param);
        return result;
    }

    /**
     * Each call advances the helper, so two operations built by this service never share a
     * generated name.
     */
    private String nextOperationName() {
        return operationNames.getNextOperationName();
    }

    /**
     * Executes a paged query. Running the same query again continues after the items already held in the cache.
     */
    public <Param, Result extends ItemCollectionHolder & Pageable<Paginated>, Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated> ParamExecutable<Param> executePaged(
            Operation<? super Query, Result> operation, ResultListener<? super Result> handler, Converter<? super Param, ? extends Query> converter, int limit,
            ConditionalExecutable<? super Result> confirmer) {
        // Holds the hash of the last query run by this paged executable, saved under its own
        // state-saver name through the lifecycle registry.
        ValueAccessor cachedSize = ValueHolderStateSaver.createSavedHolder(lifecycle, operationNames.getNextStateSaverName());
        Integer zero = 0;
        // Counts the items in cached data, with zero given as the fallback to both wrappers, so
        // updatePage and isWithinPage get an Integer they can unbox.
        Converter sizeQuery = Functions.orDefault(Functions.orElse(CollectionFunctions.dataSize(), zero), zero);
        // A cached result is reused when isWithinPage holds; new pages are merged into the cached
        // data using PageMerger's TO_CACHED mode.
        PausableRequestCache cached = cache.subscribe(operation, (q, item) -> isWithinPage(sizeQuery, q, item), new PageMerger<>(PageMerger.MergeMode.TO_CACHED));
        // Binding runs first and updatePage peeks at the bound query afterwards, so the page info
        // is set on the final query before it executes. The confirmer is chained ahead of the
        // caller's handler.
        ParamExecutable cycle = executeQuery(cached,
                Functions.compose(withDefaultBinder(converter), Functions.peek(op -> updatePage(cachedSize, confirmer, sizeQuery, cached, limit, op))),
                ActionAdapters.chainAll(ActionAdapters.fromExecutableAction(confirmer), handler));
        // Finishing the task clears the saved query hash before finishing the cycle, so the next
        // run starts again at offset zero.
        return new ParamTask<>(cycle, () -> resetHolder(cachedSize, cycle));
    }

    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeByClass(
            ResultListener<? super Result> result, Converter<? super Param, ? extends Query> converter, Class<Result> provider) {
        // Starts from the cache's fetch-all operation for the class instead of wrapping an
        // operation in cached.
        return executeSilently(cache.fetchAll(provider), result, converter);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, Result, Query> fromEvent(
            QuerySpec<Param, Query, Result> requestSpec) {
        // Result type is unchanged; fromEventResult is the variant that extracts a nested result.
        return fromClassResult(requestSpec.queryMapper(), requestSpec.resultClass());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeWithResultHandler(
            Operation<? super Query, Result> operation, ValueAction<? super Result> result, Converter<? super Param, ? extends Query> converter) {
        return executeOnly(operation, ActionAdapters.fromExecutable(result), converter);
    }

    @Override
    public <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result, Query extends ServiceOperation<MainResult, ?>> Loader<Result, Param> mainResultQuery(
            Operation<? super Query, MainResult> operation, Converter<? super Param, ? extends Query> converter) {
        // Builds a loader over the main result, then maps each value to its nested result through
        // the shared ResultMapper.
        return MappedRequests.mapNested(mapResult(operation, converter), ResultMapper.shared());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeWithRetry(Operation<? super Query, Result> operation,
            ResultListener<? super Result> result, Converter<? super Param, ? extends Query> converter, ParamConsumer<? super Query, ? super Param> paramConsumer) {
        // The caller's consumer and the default binder both bind the query; a fresh operation name
        // is used.
        return OperationFactory.createOperation(operation, result, withBinders(converter, paramConsumer), lifecycle, nextOperationName());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Loader<Result, Param> mapQuery(Operation<? super Query, Result> operation,
            Converter<? super Param, ? extends Query> converter) {
        // Same as mapResult, but the operation is wrapped by the cache first.
        return mapResult(cached(operation), converter);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder & Pageable<Paginated>, Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated> ParamExecutable<Param> executePaged(
            Operation<? super Query, Result> operation, ResultListener<? super Result> handler, Converter<? super Param, ? extends Query> provider, ConditionalExecutable<? super Result> confirmer) {
        return executePaged(operation, handler, provider, 20, confirmer);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeNullable(Operation<? super Query, Result> operation,
            ValueAction<? super Result> handler, Converter<? super Param, ? extends Query> converter) {
        // Adapts the value action to a result listener, with no cache wrapping.
        return executeSilently(operation, ActionAdapters.fromExecutable(handler), converter);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Loader<Result, Param> mapResult(Operation<? super Query, Result> operation,
            Converter<? super Param, ? extends Query> converter) {
        // Returns a loader instead of a fire-and-forget executable, using the default binder and a
        // fresh name.
        return new OperationLoader<>(operation, withDefaultBinder(converter), lifecycle, nextOperationName());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeOnly(
            Operation<? super Query, Result> operation, ResultListener<? super Result> handler, Converter<? super Param, ? extends Query> converter) {
        // Same as executeSilently, except the operation goes through the cache first.
        return executeSilently(cached(operation), handler, converter);
    }

    /**
     * Executes given request provider with parameter. Action will be fired on main result from provider.
     */
    @Override
    public <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result, Query extends ServiceOperation<MainResult, ?>> ParamExecutable<Param> executeMain(
            Operation<? super Query, MainResult> operation, ResultListener<? super Result> handler, Converter<? super Param, ? extends Query> converter) {
        return executeSilently(operation, ActionAdapters.wrapValue(handler), converter);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeSilently(Operation<? super Query, Result> operation,
            ResultListener<? super Result> listener, Converter<? super Param, ? extends Query> converter) {
        // Base path for most variants: default binder, shared lifecycle and a fresh operation
        // name.
        return OperationFactory.createOperation(operation, listener, withDefaultBinder(converter), lifecycle, nextOperationName());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> listOf(
            ResultListener<? super Result> result, Converter<? super Param, ? extends Query> converter, Class<Result> provider) {
        // Class lookup followed by cache wrapping; listResult does the same lookup without the
        // cache.
        return executeOnly(supplierFor(provider), result, converter);
    }

    @Override
    public <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result, Query extends ServiceOperation<MainResult, ?>> ValueAction<Param> listMain(
            ResultListener<? super Result> listener, Converter<? super Param, ? extends Query> converter, Class<MainResult> clazz) {
        return executeMain(supplierFor(clazz), listener, converter);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ValueAction<Param> listResult(ResultListener<? super Result> listener,
            Converter<? super Param, ? extends Query> converter, Class<Result> clazz) {
        return executeSilently(supplierFor(clazz), listener, converter);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder & ResultHolder<QueryResult>, QueryResult, Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, QueryResult, Query> fromClass(
            Converter<? super Param, ? extends Query> converter, Class<Result> resultClass) {
        // ResultMapper.instance extracts the held result, whereas fromClassResult passes the
        // result through unchanged.
        return createOperation(converter, resultClass, ResultMapper.instance());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeNamed(Operation<? super Query, Result> operation,
            ResultListener<? super Result> handler, Converter<? super Param, ? extends Query> provider, String name) {
        // Uses the caller's name instead of a generated one, so callers can refer to the operation
        // by a known name.
        return OperationFactory.createOperation(operation, handler, withDefaultBinder(provider), lifecycle, name);
    }

    @Override
    public <Param, MainResult extends ItemCollectionHolder & ResultHolder<Result>, Result, Query extends ServiceOperation<MainResult, ?>> ParamExecutable<Param> executeMainClass(
            ValueAction<? super Result> listener, Converter<? super Param, ? extends Query> converter, Class<MainResult> clazz) {
        // The listener receives the nested result, obtained by wrapping the adapted action with
        // wrapValue.
        return executeByClass(ActionAdapters.wrapValue(ActionAdapters.fromExecutable(listener)), converter, clazz);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeNamedWithHandler(Operation<? super Query, Result> operation,
            ResultListener<? super Result> handler, Converter<? super Param, ? extends Query> provider, Converter<? super Param, ? extends AppContext> contextProvider,
            String operationName) {
        // A GatedHandler built from the context converter binds the query alongside the default
        // binder.
        return OperationFactory.createOperation(operation, handler, withBinders(provider, new GatedHandler<>(contextProvider)), lifecycle, operationName);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeResult(ValueAction<? super Result> result,
            Converter<? super Param, ? extends Query> converter, Class<Result> provider) {
        return listResult(ActionAdapters.fromExecutable(result), converter, provider);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, Result, Query> fromClassResult(
            Converter<? super Param, ? extends Query> converter, Class<Result> resultClass) {
        return createOperation(converter, resultClass, Functions.identity());
    }

    private <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Converter<? super Param, ? extends Query> withBinders(
            Converter<? super Param, ? extends Query> converter, ParamConsumer<? super Query, ? super Param> paramConsumer) {
        @SuppressWarnings("unchecked")
        ParamConsumer<? super Query, ? super Param>[] array = new ParamConsumer[] {paramConsumer, binder};
        return mappedParams(converter, new CompositeConsumer<>(array));
    }

    @Override
    public <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result, Query extends ServiceOperation<MainResult, ?>> ParamExecutable<Param> executeNamedMain(
            Operation<? super Query, MainResult> operation, ResultListener<? super Result> handler, Converter<? super Param, ? extends Query> provider,
            ParamConsumer<? super Query, ? super Param> paramConsumer, String name) {
        return OperationFactory.createOperation(operation, ActionAdapters.wrapValue(handler), withBinders(provider, paramConsumer), lifecycle, name);
    }

    @Override
    public <Param, Result extends ItemCollectionHolder & ResultHolder<QueryResult>, QueryResult, Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, QueryResult, Query> fromEventResult(
            QuerySpec<? super Param, ? extends Query, Result> requestSpec) {
        return fromClass(requestSpec.queryMapper(), requestSpec.resultClass());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeWithEvent(Operation<? super Query, Result> operation,
            QueryEventHandler<? super Result, ? super Query> handle, Converter<? super Param, ? extends Query> provider) {
        // Passes the event handler to OperationFactory, so it sees operation events instead of
        // only results.
        return OperationFactory.createEventOperation(operation, handle, withDefaultBinder(provider), lifecycle, nextOperationName());
    }

    @Override
    public <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeWithEventOnly(Operation<? super Query, Result> operation,
            QueryEventHandler<? super Result, ? super Query> handle, Converter<? super Param, ? extends Query> provider) {
        // Unlike executeWithEvent, events come from the shared event source through a
        // QueryDispatcher.
        return new QueryDispatcher<>(eventSource, operation, withDefaultBinder(provider), handle, lifecycle, nextOperationName());
    }

    private <Param, Result extends ItemCollectionHolder, Query extends ServiceOperation<Result, ?>> Converter<Param, Query> withDefaultBinder(Converter<? super Param, ? extends Query> converter) {
        return mappedParams(converter, binder);
    }

    /**
     * Sets the page requested by the query: when the same query runs again and more items are wanted,
     * it starts after the items already cached, otherwise from the beginning.
     */
    private static void updatePage(ValueAccessor cachedSize, ConditionalExecutable condition, Converter sizeQuery,
            PausableRequestCache cache, int limit, ServiceOperation op) {
        // Queries are matched by hashCode alone, so two queries with equal hashes count as the
        // same query. Example: on the first run savedOpId is null, so offset is 0. If the same
        // query runs again while the confirmer reports loading more and the cache holds 20 items,
        // the offset becomes 20 and PageInfo(20, 20) is set. Without loading more, it resets to
        // offset 0.
        int currentOpId = op.hashCode();
        Integer savedOpId = (Integer) cachedSize.getValue();
        int offset = (savedOpId != null
                && currentOpId == savedOpId
                && condition.isLoadingMore())
                        ? (Integer) sizeQuery.convert(cache.peek(op))
                        : 0;
        PageInfo itemSource = new PageInfo(offset, limit);
        ((ItemSourceConsumer) op).setItemSource(itemSource);
        // Records this query as the last one run, so a repeat can be recognised on the next call.
        cachedSize.setValue(currentOpId);
    }

    private static void resetHolder(ValueAccessor cycleCacheSize, ParamExecutable executable) {
        cycleCacheSize.setValue(null);
        executable.finish();
    }

    /**
     * Whether the cached data already covers the requested page or no more items are available.
     */
    private static boolean isWithinPage(Converter sizeQuery, ServiceOperation q, ItemCollectionHolder data) {
        PageInfo itemSource = ((ItemSourceProvider) q).getItemSource();
        return itemSource != null && (itemSource.getOffset() + itemSource.getLimit() <= (Integer) sizeQuery.convert(data) || !((HasMoreInfoProvider) data).hasMore());
    }
}
