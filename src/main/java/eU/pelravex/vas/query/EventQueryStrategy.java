/*
 * Routes incoming events to per-action-type handlers and builds those handlers on request. As a
 * binder, registerAction and registerActionOnce each wrap an action in an
 * OperationEventController. That controller is wired to the shared query stream, the batching
 * result callback and the equality checker. The controller is then stored in the registry, either
 * as the default or under its action type. As a handler, handle maps an event to an action type
 * and a parameter with the two converters, and passes the parameter, operation handle and query to
 * the matching controller.
 */
package eu.pelravex.vas.query;

import android.os.Parcelable;
import app.collect.Converter;
import app.collect.StrategyRegistry;
import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.operations.event.OperationEventController;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.operations.event.QueryEvent;
import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.CycleEvent;
import operation.binding.OperationHandle;

public class EventQueryStrategy<Query extends Parcelable, Event, ActionType, Param, ActionResult, ActionError> implements
        QueryEventHandler<Event, Query>, ActionBinder<ActionType, Param, ActionResult, ActionError>
{
    /**
     * Shared by every controller built here; each controller registers against it.
     */
    private com.dorrebex.android.logic.event.EventSource<? extends QueryEvent<? extends Query, OperationCycle>> queryStream;
    private Converter<? super Event, ? extends Param> paramMapper;
    private Converter<? super Event, ? extends ActionType> actionTypeMapper;
    /**
     * Holds controllers keyed by action type plus one default; the binder methods write to it and
     * handle reads from it.
     */
    private StrategyRegistry<ActionType, QueryEventHandler<? super Param, ? super Query>> strategies;
    private EqualityChecker<? super Param> callbackHandler;
    private StateRegistry lifecycle;
    private OperationEventController.ResultCallback<Query, ActionType, Param, ActionResult, ActionError> actionBuilder;

    public EventQueryStrategy(final StateRegistry containerState,
            final com.dorrebex.android.logic.event.EventSource<? extends QueryEvent<? extends Query, OperationCycle>> queryStream,
            final QueryEventHandler<? super OperationResultEvent<ActionType, Param, ActionResult, ActionError>, ? super Query> actionBuilder,
            final Converter<? super Event, ? extends Param> paramMapper, final Converter<? super Event, ? extends ActionType> actionTypeMapper,
            final StrategyRegistry<ActionType, QueryEventHandler<? super Param, ? super Query>> eventToAction, final String rawKey,
            final EqualityChecker<? super Param> callbackListener)
    {
        this.queryStream = queryStream;
        this.paramMapper = paramMapper;
        this.actionTypeMapper = actionTypeMapper;
        this.strategies = eventToAction;
        this.callbackHandler = callbackListener;
        // The saved-state key is this class's name followed by rawKey, so instances in one
        // container with the same rawKey share a key.
        this.lifecycle = new SavedStateHolder(containerState, this.getClass().getName() + rawKey);
        // The given builder is wrapped once, and that single wrapper is passed to every
        // controller.
        this.actionBuilder = new BatchDispatcher<>(actionBuilder);
    }

    private OperationEventController<Param, Query, ActionType, ActionResult, ActionError> createStrategy(final ActionType type,
            final ValueAction<? super Param> action,
            final com.dorrebex.android.logic.event.EventSource<? extends OperationResultEvent<ActionType, Param, ActionResult, ActionError>> resultStatus)
    {
        OperationEventController<Param, Query, ActionType, ActionResult, ActionError> strategy = new OperationEventController<Param, Query, ActionType, ActionResult, ActionError>(
                action, actionBuilder, callbackHandler);
        // Each controller registers under its action type's toString, so two action types with
        // equal strings would use the same key.
        strategy.register(type, lifecycle, type.toString(), queryStream, resultStatus);
        return strategy;
    }

    public void registerAction(final ActionType type, final ValueAction<? super Param> action,
            final EventSource<? extends OperationResultEvent<ActionType, Param, ActionResult, ActionError>> resultStatus,
            final EventSource<? extends CycleEvent<ActionType, Param>> progress)
    {
        OperationEventController<Param, Query, ActionType, ActionResult, ActionError> strategy = createStrategy(type, action, resultStatus);
        // Becomes the fallback that handle reaches through getStrategyOrDefault for action types
        // without their own entry.
        strategies.setDefaultStrategy(strategy);
    }

    public void registerActionOnce(final ActionType type, final ValueAction<? super Param> action,
            final EventSource<? extends OperationResultEvent<ActionType, Param, ActionResult, ActionError>> resultStatus,
            final EventSource<? extends CycleEvent<ActionType, Param>> progress)
    {
        OperationEventController<Param, Query, ActionType, ActionResult, ActionError> strategy = createStrategy(type, action, resultStatus);
        // Stored under its own action type, ahead of the default in lookups.
        strategies.addStrategy(type, strategy);
    }

    public void handle(final Event item, final OperationHandle stateListener, final Query cache)
    {
        QueryEventHandler<? super Param, ? super Query> strategy = strategies.getStrategyOrDefault(actionTypeMapper.convert(item));
        // When neither an entry nor a default exists, the event is ignored.
        if (null != strategy)
        {
            strategy.handle(paramMapper.convert(item), stateListener, cache);
        }
    }

}
