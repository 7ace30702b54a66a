/*
 * Builds intent-based actions. createAction assembles a ConfigIntentCaller from the launcher, a
 * key, and hooks that subclasses supply: the intent source, the context transformer, the result
 * mapper and the screen filter. Results arrive through a CallbackIntentHandler, are mapped to R
 * and go to the listener. The error type is fixed to Void.
 */
package eu.pelravex.vas.action2;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.CallbackIntentHandler;
import app.intent.callers.ConfigIntentCaller;
import app.intent.callers.IntentLauncher;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.Screen;

import operation.binding.ResultErrorListener;

public abstract class BaseActionFactory<P, R> implements WindowActionCreator<P, R, Void> {

    private IntentLauncher requestFactory;
    private String prefix;

    protected BaseActionFactory(IntentLauncher requestFactory, String prefix) {
        this.requestFactory = requestFactory;
        this.prefix = prefix;
    }

    @Override
    public ValueAction<? super P> createAction(ResultErrorListener<? super R, ? super Void> listener, int id) {
        // Calls each abstract hook once per created action, so a subclass may return fresh
        // instances on every call.
        return createIntentCaller(requestFactory, createSource(), buildKey(id), new CallbackIntentHandler(MappedResultCallback.create(listener, createResultMapper(), listener, Functions.nullFunction())), createTransformer(), createFilter());
    }

    private String buildKey(int id) {
        // Plain concatenation: a prefix "loc" with id 7 gives the key "loc7".
        return prefix + id;
    }

    protected abstract Converter<? super P, ? extends LocationAwareContext> createTransformer();

    /**
     * Protected, so a subclass can override it to return a different caller built from the same
     * pieces.
     */
    protected ValueAction<P> createIntentCaller(IntentLauncher factory, Factory<? extends IntentWriter, ? super P> source, String key, CallbackIntentHandler handler, Converter<? super P, ? extends LocationAwareContext> mapper, Converter<? super P, ? extends Screen> screen) {
        // screen::convert adapts the filter Converter to the parameter type the caller expects;
        // the options argument always comes from toCompat.
        return new ConfigIntentCaller<>(factory, source, key, handler, mapper, screen::convert, p -> toCompat(p));
    }

	// No compat options are supplied.
	private static androidx.core.app.ActivityOptionsCompat toCompat(Object p) {
		return null;
	}

	protected abstract Factory<? extends IntentWriter, ? super P> createSource();

    protected abstract Converter<? super Intent, ? extends R> createResultMapper();

    protected abstract Converter<? super P, ? extends Screen> createFilter();
}
