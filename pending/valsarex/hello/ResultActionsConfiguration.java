/*
 * Registers two result actions, one clearing static content and one clearing the command cache, on
 * the operation event router built by HelloOperationsModule. Each registration pairs an ActionType
 * with a task factory and a static routine that forwards to a different dispatcher method. The
 * base factory stores its data under the class-level state key with default equality.
 */
package valsarex.hello;

import app.actions.OperationEventDispatcher;
import app.comparators.Equalities;
import app.fetch.CommandFetcher;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.BaseActionExecutorFactory;
import eu.pelravex.vas.cache.ClearCommandCacheTask;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.staticcache.CacheUpdateTask;

/**
 * Mapowanie eventów operacji na adekwatne akcje
 */
class ResultActionsConfiguration extends BaseActionExecutorFactory<ActionType, Object, OperationEventDispatcher> {
    /**
     * The key string names this configuration's entry in the shared state registry.
     */
    public ResultActionsConfiguration(StateRegistry stateRetainer) {
        super(stateRetainer, "eu.pelravex.vas.mcommerceapi.operations.BasicResultActionsConfiguration", Equalities.defaultEquality());
    }

    /**
     * Used for CLEAR_STATIC_CONTENT. Forwards to dispatchRecipientResult unchanged.
     */
    private static void dispatchRecipient(ActionType actionName, OperationEventDispatcher consumer, ValueAction action, EventSource successEvent, EventSource errorEvent) {
        consumer.dispatchRecipientResult(actionName, action, successEvent, errorEvent);
    }

    /**
     * Used for CLEAR_COMMAND_CACHE. Forwards to dispatchProductResult unchanged.
     */
    private static void dispatchProduct(ActionType actionName, OperationEventDispatcher consumer, ValueAction action, EventSource successEvent, EventSource errorEvent) {
        consumer.dispatchProductResult(actionName, action, successEvent, errorEvent);
    }

    /**
     * Keys each registration by the action type's name(), so two action types with the same name
     * would share a key.
     */
    @Override
    protected String keyOf(ActionType actionType) {
        return actionType.name();
    }

    /**
     * Both registrations go to the same dispatcher: static-content clearing uses the VasContext
     * instance, and command-cache clearing uses the CommandFetcher singleton.
     */
    @Override
    public void execute(OperationEventDispatcher queryOperationEventDispatcher) {
        registerAction(
                ActionType.CLEAR_STATIC_CONTENT,
                queryOperationEventDispatcher,
                new CacheUpdateTask.Factory(VasContext.getInstance()),
                ResultActionsConfiguration::dispatchRecipient
        );

        registerAction(ActionType.CLEAR_COMMAND_CACHE,
                queryOperationEventDispatcher,
                new ClearCommandCacheTask.Factory(CommandFetcher.getInstance()),
                ResultActionsConfiguration::dispatchProduct
        );
    }
}
