/*
 * Dispatches each value to the action registered for its runtime class through
 * EventStrategyRouter.getStrategyOrDefault; when the lookup returns null, execute does nothing.
 */
package eu.pelravex.vas.action2;

import app.collect.EventStrategyRouter;

import com.dorrebex.android.base.interfaces.ValueAction;

public class TypedStrategyDispatcher<T> implements ValueAction<T> {
    private EventStrategyRouter<Object, ValueAction<?>> strategies = new EventStrategyRouter<>();

    private <I extends T> ValueAction<? super I> findStrategy(I action) {
        // The lookup uses param.getClass(), so a null value throws before any strategy is tried.
        return (ValueAction) this.strategies.getStrategyOrDefault(action.getClass());
    }

    public <E extends T> void register(Class<E> type, ValueAction<? super E> action) {
        this.strategies.addStrategy(type, action);
    }

    @Override
    public void execute(T param) {
        ValueAction<T> strategy = (ValueAction) this.findStrategy(param);
        if (strategy != null) {
            strategy.execute(param);
        }

    }
}
