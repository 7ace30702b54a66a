/*
 * Declares factory methods that turn a Converter from Param to a ServiceOperation query into
 * something runnable: a ParamExecutable, a ValueAction, a Loader, or a QueryBuilder.ResultBuilder
 * for further chaining. Each method ties a Result bounded by ItemCollectionHolder to a query whose
 * ServiceOperation yields that Result. Some take an Operation, others a Class token for the result
 * type, and some also a String name. Where the main result is a ResultHolder, the listeners are
 * typed for the inner Result.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.base.interfaces.ValueAction;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.matchers.Pageable;
import eu.pelravex.vas.matchers.ResultHolder;
import app.collect.Converter;
import listing.ConditionalExecutable;
import listing.ItemSourceProvider;
import operation.binding.Loader;
import operation.binding.Operation;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;

/**
 * Paged execution needs a Result that is also Pageable and a query that is an ItemSourceProvider,
 * plus a ConditionalExecutable for the paged part. executeWithRetry and executeNamedMain also take
 * a ParamConsumer that receives the query and the parameter. fromEvent and fromEventResult start
 * from a QuerySpec instead of a converter. executeNamedWithHandler also maps the parameter to an
 * AppContext.
 */
public interface QueryFactory2 {
    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, Result, Query> fromEvent(QuerySpec<Param, Query, Result> spec);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeWithResultHandler(Operation<? super Query, Result> operation,
                                                                                                               ValueAction<? super Result> resultHandler,
                                                                                                               Converter<? super Param, ? extends Query> callGenerator);

    <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result,
            Query extends ServiceOperation<MainResult, ?>> Loader<Result, Param> mainResultQuery(Operation<? super Query, MainResult> operation,
                                                                                                         Converter<? super Param, ? extends Query> callGenerator);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeWithRetry(Operation<? super Query, Result> operation,
                                                                                              ResultListener<? super Result> resultProcessor,
                                                                                              Converter<? super Param, ? extends Query> callGenerator,
                                                                                              ParamConsumer<? super Query, ? super Param> paramConsumer);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> Loader<Result, Param> mapQuery(Operation<? super Query, Result> operation,
                                                                                             Converter<? super Param, ? extends Query> callGenerator);

    <Param, Result extends ItemCollectionHolder & Pageable<Paginated>,
            Query extends ServiceOperation<Result, ?> & ItemSourceProvider, Paginated>
    ParamExecutable<Param> executePaged(Operation<? super Query, Result> operation,
                                                         ResultListener<? super Result> resultProcessor,
                                                         Converter<? super Param, ? extends Query> callGenerator,
                                                         ConditionalExecutable<? super Result> pagedHandler);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeNullable(Operation<? super Query, Result> operation,
                                                                                                      ValueAction<? super Result> resultHandler,
                                                                                                      Converter<? super Param, ? extends Query> callGenerator);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> Loader<Result, Param> mapResult(Operation<? super Query, Result> operation,
                                                                                              Converter<? super Param, ? extends Query> callGenerator);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeOnly(Operation<? super Query, Result> operation,
                                                                                                  ResultListener<? super Result> resultProcessor,
                                                                                                  Converter<? super Param, ? extends Query> callGenerator);

    <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result,
            Query extends ServiceOperation<MainResult, ?>> ParamExecutable<Param> executeMain(Operation<? super Query, MainResult> operation,
                                                                                                       ResultListener<? super Result> resultProcessor,
                                                                                                       Converter<? super Param, ? extends Query> callGenerator);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeSilently(Operation<? super Query, Result> operation,
                                                                                                      ResultListener<? super Result> resultHandler,
                                                                                                      Converter<? super Param, ? extends Query> callGenerator);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> listOf(ResultListener<? super Result> resultHandler,
                                                                                             Converter<? super Param, ? extends Query> callGenerator,
                                                                                             Class<Result> queryDefiner);

    <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result,
            Query extends ServiceOperation<MainResult, ?>> ValueAction<Param> listMain(ResultListener<? super Result> resultHandler,
                                                                                              Converter<? super Param, ? extends Query> callGenerator,
                                                                                              Class<MainResult> queryDefiner);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ValueAction<Param> listResult(ResultListener<? super Result> resultHandler,
                                                                                            Converter<? super Param, ? extends Query> callGenerator,
                                                                                            Class<Result> queryDefiner);

    <Param, Result extends ItemCollectionHolder & ResultHolder<QueryResult>, QueryResult,
            Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, QueryResult, Query>
    listOf2(Converter<? super Param, ? extends Query> callGenerator,
            Class<Result> queryDefiner);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeNamed(Operation<? super Query, Result> defaultQuery,
                                                                                              ResultListener<? super Result> resultCallback,
                                                                                              Converter<? super Param, ? extends Query> callGenerator,
                                                                                              String callDefiner);

    <Param, MainResult extends ItemCollectionHolder & ResultHolder<Result>, Result,
            Query extends ServiceOperation<MainResult, ?>> ParamExecutable<Param> executeMainClass(ValueAction<? super Result> resultProcessor,
                                                                                                            Converter<? super Param, ? extends Query> callGenerator,
                                                                                                            Class<MainResult> queryDefiner);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeNamedWithHandler(Operation<? super Query, Result> operation,
                                                                                                         ResultListener<? super Result> resultHandler,
                                                                                                         Converter<? super Param, ? extends Query> callGenerator,
                                                                                                         Converter<? super Param, ? extends AppContext> app,
                                                                                                         String handleName);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ValueAction<Param> executeResult(ValueAction<? super Result> resultHandler,
                                                                                               Converter<? super Param, ? extends Query> callGenerator,
                                                                                               Class<Result> queryDefiner);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, Result, Query> fromClassResult(Converter<? super Param, ? extends Query> callGenerator,
                                                                                                                                Class<Result> queryDefiner);

    <Param, MainResult extends ResultHolder<Result> & ItemCollectionHolder, Result,
            Query extends ServiceOperation<MainResult, ?>> ParamExecutable<Param> executeNamedMain(Operation<? super Query, MainResult> resultQuery,
                                                                                                            ResultListener<? super Result> resultProcessor,
                                                                                                            Converter<? super Param, ? extends Query> callGenerator,
                                                                                                            ParamConsumer<? super Query, ? super Param> paramConsumer,
                                                                                                            String handleName);

    <Param, Result extends ItemCollectionHolder & ResultHolder<QueryResult>, QueryResult,
            Query extends ServiceOperation<Result, ?>> QueryBuilder.ResultBuilder<Param, QueryResult, Query> fromEventResult(QuerySpec<? super Param, ? extends Query, Result> definer);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeWithEvent(Operation<? super Query, Result> operation,
                                                                                                       QueryEventHandler<? super Result, ? super Query> resultProcessor,
                                                                                                       Converter<? super Param, ? extends Query> callGenerator);

    <Param, Result extends ItemCollectionHolder,
            Query extends ServiceOperation<Result, ?>> ParamExecutable<Param> executeWithEventOnly(Operation<? super Query, Result> operation,
                                                                                                           QueryEventHandler<? super Result, ? super Query> resultProcessor,
                                                                                                           Converter<? super Param, ? extends Query> callGenerator);
}
