/*
 * Registers one action on a binder, keyed by a value derived from the stored input. The
 * constructor passes the registry, key and equality checker to the base factory. keyOf turns an
 * input into a string through the supplied converter. execute hands the stored input, the binder
 * and the creator to the inherited registerAction, with runWith as the callback that performs the
 * registration.
 */
package eu.pelravex.vas.query;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventSource;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.action2.ActionBinder;
import eu.pelravex.vas.action2.BaseActionExecutorFactory;
import eu.pelravex.vas.action2.WindowActionCreator;

public class ActionExecutor<Type, Param, Result, Error> extends BaseActionExecutorFactory<Type, Param, ActionBinder<Type, Param, Result, Error>>
{
    private final WindowActionCreator<? super Param, ? extends Result, ? extends Error> creator;
    private final Converter<? super Type, ? extends String> keyMapper;
    private Type input;

    public ActionExecutor(final StateRegistry registry, final String key,
            final WindowActionCreator<? super Param, ? extends Result, ? extends Error> creator, final Converter<? super Type, ? extends String> keyMapper,
            final Type input, final EqualityChecker<? super Param> callbackListener)
    {
        super(registry, key, callbackListener);
        this.creator = creator;
        this.keyMapper = keyMapper;
        this.input = input;
    }

    @Override
    protected String keyOf(final Type key)
    {
        return keyMapper.convert(key);
    }

    /**
     * Adapts the base class callback to the binder's registerActionOnce using raw types. It passes
     * on the key, the action and both event sources unchanged, so their type parameters are not
     * checked here.
     */
    private static void runWith(final Object key, final ActionBinder binder, final ValueAction action, final EventSource opened,
            final EventSource closed)
    {
        binder.registerActionOnce(key, action, opened, closed);
    }

    @Override
    public void execute(final ActionBinder<Type, Param, Result, Error> binder)
    {
        registerAction(input, binder, creator, ActionExecutor::runWith);
    }
}
