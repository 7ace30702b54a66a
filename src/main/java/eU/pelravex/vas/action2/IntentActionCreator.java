/*
 * Base for creators whose actions launch an intent for a param and turn the returned intent into a
 * result. createAction maps results through the subclass's intentExtractor and errors through
 * Functions.nullFunction, then wraps that in a CallbackIntentHandler. It returns a
 * BlankIntentCaller keyed by key plus id that uses the subclass's launcher and the options
 * factory.
 */
package eu.pelravex.vas.action2;

import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import operation.binding.ResultErrorListener;

import app.intent.callers.BlankIntentCaller;
import app.intent.callers.CallbackIntentHandler;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.extras.IntentWriter;

import kotlin.jvm.functions.Function1;

import intents.IntentCaller;

import app.collect.Converter;
import app.collect.Factory;

public abstract class IntentActionCreator<P, T> implements WindowActionCreator<P, T, Void> {
    private IntentCaller lifecycle;
    private final Function1<? super P, ? extends ActivityOptionsCompat> intentFactory;
    private String key;

    protected IntentActionCreator(final IntentCaller lifecycle, final String key) {
        // Without an options factory, defaultIntent supplies null options for every param.
        this(lifecycle, key, IntentActionCreator::defaultIntent);
    }

    protected IntentActionCreator(final IntentCaller lifecycle, final String key, final Function1<? super P, ? extends ActivityOptionsCompat> intentFactory) {
        this.lifecycle = lifecycle;
        this.key = key;
        this.intentFactory = intentFactory;
    }

    @Override
    public ValueAction<? super P> createAction(final ResultErrorListener<? super T, ? super Void> onResult, final int id) {
        final CallbackIntentHandler intentHandler =
                new CallbackIntentHandler(MappedResultCallback.create(onResult, intentExtractor(), onResult, Functions.nullFunction()));

        return new BlankIntentCaller<>(
            lifecycle, createLauncher(), key + id, intentHandler, intentFactory);
    }

    protected abstract Factory<? extends IntentWriter, ? super P> createLauncher();
    protected abstract Converter<? super Intent, ? extends T> intentExtractor();

    private static ActivityOptionsCompat defaultIntent(final Object ignore) {
        return null;
    }

}
