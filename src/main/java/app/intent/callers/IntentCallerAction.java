/*
 * Shared base for actions that turn each value into an IntentWriter before launching. callIntent
 * overrides the BaseIntentCallerAction hook: it creates a writer from the factory for the value,
 * then passes the request code, value, writer, handler and options to the subclass's doCall.
 */
package app.intent.callers;

import androidx.core.app.ActivityOptionsCompat;

import com.dorrebex.android.toolkit.intents.BaseIntentCallerAction;

import kotlin.jvm.functions.Function1;
import app.collect.Factory;
import intents.IntentCaller;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.extras.IntentWriter;

public abstract class IntentCallerAction<T> extends BaseIntentCallerAction<T> {
    /**
     * Produces one writer per value; the type only needs to accept T or a supertype.
     */
    private final Factory<? extends IntentWriter, ? super T> factory;

    protected IntentCallerAction(final IntentCaller intentCaller,
            final Factory<? extends IntentWriter, ? super T> factory, final String code,
            final IntentHandlerFactory resultIntentHandler,
            final Function1<? super T, ? extends ActivityOptionsCompat> config) {
        super(intentCaller, code, resultIntentHandler, config);
        this.factory = factory;
    }

    /**
     * Subclasses decide how the writer reaches the launcher. BlankIntentCaller applies it to a raw
     * Intent, and ParamIntentCallerAction passes it on with a Screen.
     */
    protected abstract void doCall(String requestCode, T value, IntentWriter writer,
            IntentHandlerFactory resultIntentHandler, ActivityOptionsCompat config);

    @Override
    protected void callIntent(final String requestCode, final T value, final IntentHandlerFactory resultIntentHandler,
            final ActivityOptionsCompat config) {
        // A new writer is created for every call, so writers do not need to be reusable.
        final IntentWriter writer = factory.create(value);
        doCall(requestCode, value, writer, resultIntentHandler, config);
    }
}
