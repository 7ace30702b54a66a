/*
 * Launches an Intent with no screen or component set by this class, through an IntentCaller.
 * IntentCallerAction builds an IntentWriter from each value and calls doCall. doCall fills a new
 * Intent with that writer, sets the extras class loader, and forwards the intent with the request
 * code, handler and optional options bundle.
 */
package app.intent.callers;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function1;
import app.collect.Factory;
import intents.IntentCaller;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.extras.IntentWriter;

public class BlankIntentCaller<T> extends IntentCallerAction<T> {

    private final IntentCaller caller;

    /**
     * Defaults the options mapper to one that returns null, so doCall passes a null start bundle.
     */
    public BlankIntentCaller(final IntentCaller caller, final Factory<? extends IntentWriter, ? super T> factory, final String code,
            final IntentHandlerFactory resultIntentHandler) {
        this(caller, factory, code, resultIntentHandler, new Function1<T, ActivityOptionsCompat>() {

            @Override
            public ActivityOptionsCompat invoke(T arg) {
                return null;
            }

        });
    }

    public BlankIntentCaller(final IntentCaller caller, final Factory<? extends IntentWriter, ? super T> factory, final String code,
            final IntentHandlerFactory resultIntentHandler, final Function1<? super T, ? extends ActivityOptionsCompat> config) {
        super(caller, factory, code, resultIntentHandler, config);

        // Stored here so doCall can call the four-argument IntentCaller.call directly.
        this.caller = caller;
    }

    @Override
    protected void doCall(final String requestCode, final T value, final IntentWriter writer, final IntentHandlerFactory resultIntentHandler,
            final ActivityOptionsCompat config) {
        final Intent intent = new Intent();
        writer.writeToIntent(intent);
        // withClassLoader changes the same intent and returns it, so intentToLaunch and intent are
        // one object.
        final Intent intentToLaunch = IntentUtils.withClassLoader(intent);

        // Null options give a null bundle rather than an exception.
        final Bundle startConfig = config == null ? null : config.toBundle();
        caller.call(requestCode, intentToLaunch, resultIntentHandler, startConfig);
    }
}
