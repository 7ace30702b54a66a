/*
 * Launches through IntentLauncher.callSimple and leaves the context to the launcher, which
 * LifecycleIntentCaller fills from its ParamSource. The screen comes from the supplied mapper, and
 * the options mapper returns null.
 */
package app.intent.callers;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function1;
import app.collect.Factory;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

public class SimpleIntentCaller<IntentParam> extends ParamIntentCallerAction<IntentParam> {

    public SimpleIntentCaller(final IntentLauncher intentCaller,
            final Factory<? extends IntentWriter, ? super IntentParam> factory, final String code,
            final IntentHandlerFactory resultIntentHandler,
            final Function1<? super IntentParam, ? extends Screen> intent) {
        // The options mapper returns null for every value, so no ActivityOptionsCompat is produced
        // from it.
        super(intentCaller, factory, code, resultIntentHandler, intent, new Function1<IntentParam, ActivityOptionsCompat>() {

            @Override
            public ActivityOptionsCompat invoke(IntentParam arg) {
                return null;
            }

        });
    }

    @Override
    protected void invokeCall(final IntentLauncher caller, final String code, final IntentParam value,
            final Screen intent, final IntentWriter creator, final IntentHandlerFactory handlerFactory,
            final ActivityOptionsCompat config) {
        // value is not used here; it has already shaped the screen and the writer.
        caller.callSimple(code, intent, creator, handlerFactory, config);
    }
}
