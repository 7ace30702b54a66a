/*
 * Builds a two-step chained action for opening an emb app. The first step loads the emb app
 * context for an AppContext converted from the incoming ChainedActionCreator. The second step
 * looks up the action the ContextManager stores for that context, refreshes it with the current
 * context and hands it to the executor. createAction delegates to this chain.
 */
package eu.pelravex.vas.embapp;

import app.collect.Converter;
import app.events.filter.Predicates;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.ActionHolder;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.action2.ChainedAction;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.action2.EventGetters;
import eu.pelravex.vas.action2.ExecutionChain;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextConverter;
import eu.pelravex.vas.context.ContextManager;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.matchers.Pair2;
import operation.binding.ResultErrorListener;

/**
 * Open embedded application business logic.
 * Loads the emb app context first, then executes the action the context manager holds for it,
 * merging the current context into chained actions.
 */
public class OpenEmbAppActionCreator implements WindowActionCreator<ChainedActionCreator, Void, EmbAppSelectionResult> {

    /**
     * Identifiers handed with the StateRegistry to the context-loading step and to the whole
     * chain, respectively.
     */
    private static final String LOAD_EMB_APP_CONTEXT_ACTION = "OpenEmbAppActionCreator.LOAD_EMB_APP_CONTEXT_ACTION";
    private static final String DOUBLE_ACTION = "OpenEmbAppActionCreator.DOUBLE_ACTION";

    private ContextManager dataSource;
    private WindowActionCreator<ChainedActionCreator, Void, EmbAppSelectionResult> action;
    private ValueAction<? super ParcelableTarget> executor;

    public OpenEmbAppActionCreator(ContextManager dataSource, StateRegistry stateRegistry,
                                   ValueAction<? super ParcelableTarget> executor, ActionHolder actionHolder) {

        this.dataSource = dataSource;
        this.executor = executor;

        WindowActionCreator<AppContext, Void, EmbAppSelectionResult> openAppCreator =
                CallWindowFactories.embAppContextCreator(actionHolder, stateRegistry, LOAD_EMB_APP_CONTEXT_ACTION);

        // mapParam converts the caller's ChainedActionCreator into the first step's input, and
        // first-step errors pass through unchanged. mapSecondParam turns the chain's pair into the
        // ParcelableTarget to run. mapSecondError replaces every second-step error with the shared
        // loadFailed() instance.
        action = new ChainedAction.ChainBuilder(stateRegistry, DOUBLE_ACTION)
                .withFirst(openAppCreator)
                .<ChainedActionCreator>mapParam(ContextConverter.getConverter())
                .mapFirstError(Functions.identity())
                .withSecond(createActionHandler())
                .mapSecondParam(createMapper())
                .mapSecondError(Functions.constant(EmbAppSelectionResult.loadFailed()))
                .build(Functions.nullSource());
    }

    private Converter<? super ChainedActionCreator, ? extends ParcelableTarget> getResultMapper() {
        return paramSource -> openEmbApp(paramSource);
    }

    /**
     * Suppose the current context is C and the manager stores a chained action whose param is P;
     * the result is that action rebuilt with merge(C, P). A stored action that is not chained is
     * returned unchanged, and C is not applied to it.
     */
    private ParcelableTarget openEmbApp(ParamSource paramSource) {
        LocationAwareContext currentContext = paramSource.getParam();

        // The lookup key is ContextUtils.simpleContextOf(currentContext), the same form in which
        // SelectEmbAppStateImpl stores its selection id.
        ParcelableTarget selectedAction = dataSource.getContext(ContextUtils.simpleContextOf(currentContext)).getAction();

        if (selectedAction instanceof ChainedActionCreator) {
            ChainedActionCreator selectedChainingAction = (ChainedActionCreator) selectedAction;
            LocationAwareContext uptodateContext = ContextUtils.merge(currentContext, selectedChainingAction.getParam());

            // For SelectEmbAppStateImpl and its subclass, setOperation returns a new creator and
            // leaves the stored one unchanged.
            return selectedChainingAction.setOperation(uptodateContext);
        } else {
            return selectedAction;
        }
    }

    private static Converter<? super Pair2<?, ChainedActionCreator>, ChainedActionCreator> getResultExtractor() {
        return Functions.secondSelector();
    }

    /**
     * The returned action passes each target to the executor, combined with the original callback,
     * whose value is mapped through Functions.nullSource() to fit the Void result.
     */
    private ValueAction createErrorHandler(ResultErrorListener originalCallback, int timeoutMilliseconds) {
        return ActionCallbacks.combine(executor, ExecutionChain.fromCallback(originalCallback).map(Functions.nullSource()));
    }

    private WindowActionCreator<ParcelableTarget, Void, Void> createActionHandler() {
        return ((originalCallback, timeoutMilliseconds) -> createErrorHandler(originalCallback, timeoutMilliseconds));
    }

    /**
     * Picks the pair's second element, the ChainedActionCreator, and resolves it through
     * openEmbApp into the target to run.
     */
    private Converter<? super Pair2<?, ChainedActionCreator>, ? extends ParcelableTarget> createMapper() {
        return Functions.wrap(getResultExtractor()).andThen(getResultMapper());
    }

    /**
     * Builds a static filter for result events of this flow, combined with
     * CompositeEventFilter.any(). One part matches active OPEN_EMB_APP actions. The other takes
     * the event's error as an EmbAppSelectionResult, reads its value through Mappers.valueMapper()
     * and compares it with NEW_EMB_APP_SELECTED.
     */
    public static EventFilter<OperationResultEvent<ActionType, ChainedActionCreator, Void, EmbAppSelectionResult>> createEventHandler() {
        CompositeEventFilter filter = CompositeEventFilter.any();
        filter.add(EventFiltersKt.activeActionsFor(ActionType.OPEN_EMB_APP));
        filter.add(Predicates.matchesProjected(EmbAppSelectionResult.SelectionStatus.NEW_EMB_APP_SELECTED,
                Functions.wrap(EventGetters.<EmbAppSelectionResult>errorGetter()).andThen(Mappers.valueMapper())));
        return filter;
    }

    @Override
    public ValueAction<? super ChainedActionCreator> createAction(
            ResultErrorListener<? super Void, ? super EmbAppSelectionResult> originalCallback,
            int timeoutMilliseconds) {

        // Each call builds a new action from the chain, which is built only once, in the
        // constructor.
        return action.createAction(originalCallback, timeoutMilliseconds);
    }
}
