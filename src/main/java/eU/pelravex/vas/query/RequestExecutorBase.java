/*
 * Builds parameter listeners for an action binder and registers them together with two event
 * channels shared by every listener of the instance. The default path in execute takes the key and
 * a string index from subclasses. It turns the indexed string into a creator whose actions are
 * wrapped through a converter built from that string, then registers the listener.
 * executeWithConverter takes a caller-supplied creator instead and registers it once through
 * deliverTo.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import app.view2.StringResources;
import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.BaseActionExecutorFactory;
import eu.pelravex.vas.action2.CycleEvent;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.functional.Functions;
import operation.binding.ResultErrorListener;

/**
 * Base executor factory whose default listeners map results to a string resource selected by index.
 */
public abstract class RequestExecutorBase<Type, Param, Result, Error>
        extends BaseActionExecutorFactory<Type, Param, ActionBinder<Type, Param, Result, Error>> {
    /**
     * Both channels are created per instance and passed with every registration, so all listeners
     * of one executor share them.
     */
    private EventChannel<OperationResultEvent<Type, Param, Result, Error>> resultEvents = new SimpleEventDispatcher<OperationResultEvent<Type, Param, Result, Error>>();
    private EventChannel<CycleEvent<Type, Param>> cycleEvents = new SimpleEventDispatcher<CycleEvent<Type, Param>>();
    private final StringResources strings;
    private final WindowActionCreator<? super String, Result, Error> actionCreator;

    protected RequestExecutorBase(StateRegistry registry,
                                  String identity,
                                  WindowActionCreator<? super String, Result, Error> actionCreator,
                                  StringResources stringHolder,
                                  EqualityChecker<? super Param> checker) {
        super(registry, identity, checker);
        this.actionCreator = actionCreator;
        this.strings = stringHolder;
    }

    /**
     * Builds the action for a callback and id through actionCreator, then wraps it with
     * ActionCallbacks.mapped together with the given converter.
     */
    private ValueAction wrapCallback(Converter converter,
                                     ResultErrorListener callback,
                                     int type) {
        return ActionCallbacks.mapped(actionCreator.createAction(callback, type), converter);
    }

    private void deliverTo(ActionBinder<Type, Param, Result, Error> binder, Type type, ValueAction action) {
        binder.registerActionOnce(type, action, resultEvents, cycleEvents);
    }

    /**
     * The index execute passes to createResultConverter, choosing which string the default
     * converter is built from.
     */
    protected abstract int getParamIndex();

    protected ValueAction<Param> createListener(Type type, int paramIndex) {
        WindowActionCreator<Object, Result, Error> converter = createResultConverter(paramIndex);
        return createExecutor(type, converter, resultEvents, cycleEvents);
    }

    @Override    
    public void execute(ActionBinder<Type, Param, Result, Error> binder) {
        // The key is read once per execute call, so the listener and its registration use the same
        // key.
        Type type = currentKey();
        ValueAction<Param> listener = createListener(type, getParamIndex());
        // The default path registers with registerAction, whereas executeWithConverter goes
        // through deliverTo and registerActionOnce.
        binder.registerAction(type, listener, resultEvents, cycleEvents);
    }

    @SuppressWarnings("unchecked")
    protected void executeWithConverter(
            ActionBinder<Type, Param, Result, Error> binder,
            Type type,
            WindowActionCreator<? super Param, ? extends Result, ? extends Error> listenerCreator) {

        // The cast only narrows the creator's wildcard types to the exact ones createExecutor
        // expects.
        ValueAction<Param> listener = createExecutor(type, 
                (WindowActionCreator<Param, Result, Error>) listenerCreator, resultEvents, cycleEvents);
        deliverTo(binder, type, listener);
    }

    protected abstract Type currentKey();
    
    
    protected WindowActionCreator<Object, Result, Error> createResultConverter(int index) {
        // getString is evaluated here, once when the converter is created, not each time a result
        // arrives.
        final Converter converter = Functions.constant(strings.getString(index));
        // Each action this creator builds goes through wrapCallback with the same converter;
        // handler and id are forwarded as callback and type.
        return (handler, id) -> wrapCallback(converter, handler, id);
    }
}
