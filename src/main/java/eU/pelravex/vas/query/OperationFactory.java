/*
 * Builds executables that run a query operation for a parameter. The two create methods put an
 * operation, a mapper from parameter to query, a state registry and an id into an ExecuteAction,
 * which reports either to a ResultListener or to a QueryEventHandler. create then turns such an
 * executable into a ValueAction through ConditionalRefreshListener, which receives the executable
 * both mapped and raw, together with a filter on incoming parameters. wrapWithDefaults and
 * withBooleanResult fix that filter and mapper for common parameter types.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.FlaggedValue;
import eu.pelravex.vas.matchers.Mappers;
import app.events.filter.Predicates;
import operation.binding.ExecuteAction;
import operation.binding.Operation;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;
import eu.pelravex.operations.event.QueryEventHandler;

public final class OperationFactory {


    public static <ActionParam, Result, Query extends ServiceRequest<Result, ?>> ParamExecutable<ActionParam> createOperation(Operation<? super Query, Result> query, ResultListener<? super Result> result, Converter<? super ActionParam, ? extends Query> mapper, StateRegistry registry, String id) {
        return new ExecuteAction<>(query, mapper, result, registry, id);
    }

    public static <ActionParam, Result, Query extends ServiceRequest<Result, ?>> ParamExecutable<ActionParam> createEventOperation(Operation<? super Query, Result> operation, QueryEventHandler<? super Result, ? super Query> handler, Converter<? super ActionParam, ? extends Query> mapper, StateRegistry registry, String id) {
        return new ExecuteAction<>(operation, mapper, handler, registry, id);
    }

    public static <Param extends FlaggedValue<MainParam>, MainParam> ValueAction<Param> wrapWithDefaults(ParamExecutable<? super MainParam> executable) {
        // For flagged parameters, EventFilters.flaggedFilter is the filter and Mappers.paramMapper
        // turns the flagged value into the executable's parameter.
        return create(executable, EventFilters.flaggedFilter(), Mappers.<MainParam>paramMapper());
    }

    public static <MainParam> ValueAction<Boolean> withBooleanResult(ParamExecutable<? super MainParam> executable, Converter<? super Boolean, ? extends MainParam> mapper) {
        // The filter here is Predicates.isTrueConstant, and mapper turns the Boolean into the
        // executable's parameter.
        return create(executable, Predicates.isTrueConstant(), mapper);
    }

    public static <Param, MainParam> ValueAction<Param> create(ParamExecutable<? super MainParam> executable, EventFilter<? super Param> parser, Converter<? super Param, ? extends MainParam> mapper) {
        // ActionCallbacks.mapTo puts mapper in front of the executable, and the unmapped
        // executable is passed as well.
        return new ConditionalRefreshListener<>(ActionCallbacks.mapTo(executable, mapper), executable, parser);
    }


}
