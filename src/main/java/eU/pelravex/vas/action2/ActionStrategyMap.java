/*
 * Routes action parameters to action entries chosen by type, with one extra default entry set by
 * registerAction. Each registration builds an entry inside one shared saved-state holder, keyed by
 * keyConverter, and links that entry's result bus into the combined events source.
 * getStrategyExecutor and executorFunction give out the action of the entry found for a type.
 * getStrategyEvents gives out that entry's result bus. copyTo replays every registration into
 * another binder.
 */
package eu.pelravex.vas.action2;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CompositeEventSource;
import com.dorrebex.android.logic.event.EventSource;

import app.collect.Converter;
import app.collect.StrategyRegistry;
import app.events.filter.CompositeEvent;

import eu.pelravex.android.lifecycle.DestroyNotifier;
import eu.pelravex.android.lifecycle.SafeCycleNotifier;
import eu.pelravex.android.lifecycle.SavedStateHolder;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.functional.Functions;

public class ActionStrategyMap<Type, Param, Result, Error>
        implements ActionBinder<Type, Param, Result, Error> {
    /**
     * Holds the typed entries and the default entry. Both lookups go through getStrategyOrDefault.
     */
    private StrategyRegistry<Type, ActionEntry<Type, Param, Result, Error>> strategies = new StrategyRegistry<>();
    /**
     * Combined result stream returned by events(). createStrategy adds the event bus of each new
     * entry here.
     */
    private CompositeEventSource<OperationResultEvent<Type, Param, Result, Error>> events = new CompositeEventSource<>();
    private DestroyNotifier destroyNotifier;
    private SafeCycleNotifier safeCycleNotifier;
    private final Converter<? super Type, ? extends String> keyConverter;
    private StateRegistry registry;

    @Override
    public void registerActionOnce(Type type, ValueAction<? super Param> action, EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> operationEvents, EventSource<? extends CycleEvent<Type, Param>> cycleEvents) {
        // The new entry receives the action and both event sources. This map only stores the entry
        // under type.
        ActionEntry<Type, Param, Result, Error> strategy = createStrategy(type, action, operationEvents, cycleEvents);
        strategies.addStrategy(type, strategy);
        events.addSource(Functions.identity(), strategy.getEventBus());
    }

    public EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> events() {
        return events;
    }

    @Override
    public void registerAction(Type type, ValueAction<? super Param> action,
                               EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> operationEvents,
                               EventSource<? extends CycleEvent<Type, Param>> cycleEvents) {
        // The entry is stored as the default, not under type. Its type is still kept in the entry,
        // and copyTo passes it back through registerAction.
        this.strategies.setDefaultStrategy(this.createStrategy(type, action, operationEvents, cycleEvents));
    }

    /**
     * The type lookup runs inside the converter given to ActionCallbacks.flatMapped, not here. So
     * which entry is used depends on the parameter each time that converter is called, and can
     * reflect registrations made after this method returns.
     */
    public ValueAction<? super Param> executorFunction(final Converter<? super Param, ? extends Type> converter) {
        return ActionCallbacks.flatMapped(new Converter<Param, ValueAction<? super Param>>() {
            public ValueAction<? super Param> convert(Param x) {
                return ActionStrategyMap.this.executorFor(converter, x);
            }
        });
    }

    /**
     * A null lookup yields NoOpExecutor.typedInstance() instead of null, so callers can execute
     * the result without a null check.
     */
    public ValueAction<? super Param> getStrategyExecutor(Type strategy) {
        ActionEntry<Type, Param, Result, Error> executor = this.strategies.getStrategyOrDefault(strategy);
        return executor == null ? NoOpExecutor.typedInstance() : executor.getLazyAction();
    }

    /**
     * All entries share one SavedStateHolder created under key. Each entry is told apart inside it
     * by the string keyConverter makes from its type.
     */
    public ActionStrategyMap(DestroyNotifier destroyNotifier, StateRegistry stateRegistry, String key, SafeCycleNotifier safeCycleNotifier, Converter<? super Type, ? extends String> keyConverter) {
        this.destroyNotifier = destroyNotifier;
        this.safeCycleNotifier = safeCycleNotifier;
        this.keyConverter = keyConverter;
        this.registry = new SavedStateHolder(stateRegistry, key);
    }

    private ValueAction<? super Param> executorFor(Converter<? super Param, ? extends Type> converter, Param x) {
        return this.getStrategyExecutor(converter.convert(x));
    }

    private ActionEntry<Type, Param, Result, Error> createStrategy(Type type, ValueAction<? super Param> action, EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> operationEvents, EventSource<? extends CycleEvent<Type, Param>> cycleEvents) {
        // Types that convert to the same string get the same key in the shared holder.
        String key = this.keyConverter.convert(type);
        ActionEntry<Type, Param, Result, Error> strategy = new ActionEntry<>(this.destroyNotifier, this.registry, key, this.safeCycleNotifier);
        strategy.register(type, action, operationEvents, cycleEvents);
        this.events.addSource(Functions.identity(), strategy.getEventBus());
        return strategy;
    }

    public EventSource<? extends OperationResultEvent<Type, Param, Result, Error>> getStrategyEvents(Type type) {
        ActionEntry<Type, Param, Result, Error> strategy = this.strategies.getStrategyOrDefault(type);
        // As in getStrategyExecutor, a missing entry gives CompositeEvent.empty() rather than
        // null.
        return strategy == null ? CompositeEvent.empty() : strategy.getEventBus();
    }

    /**
     * Typed entries are replayed first through registerActionOnce. The default entry is replayed
     * last through registerAction, and only when one was set. Each call passes this map's own
     * event and cycle buses, so the target listens to them.
     */
    public void copyTo(ActionBinder<Type, Param, Result, Error> binder) {
        for (ActionEntry<Type, Param, Result, Error> strategy : this.strategies.getAllStrategies()) {
            binder.registerActionOnce(strategy.getActionType(), strategy.getAction(), strategy.getEventBus(), strategy.getCycleBus());
        }

        ActionEntry<Type, Param, Result, Error> defaultStrategy = this.strategies.getDefaultStrategy();
        if (defaultStrategy != null) {
            binder.registerAction(defaultStrategy.getActionType(), defaultStrategy.getAction(), defaultStrategy.getEventBus(), defaultStrategy.getCycleBus());
        }

    }
}
