/*
 * Launches a screen through IntentLauncher.callWithConfig, converting each value with resultMapper
 * into the AppContext sent with it. ParamIntentCallerAction supplies the screen, writer and
 * options.
 */
package app.intent.callers;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function1;
import app.collect.Converter;
import app.collect.Factory;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

public class ResultIntentCaller<T> extends ParamIntentCallerAction<T> {

    /**
     * Applied on every call. LifecycleIntentCaller wraps its result with LocatedContext.of before
     * building the Intent.
     */
    private Converter<? super T, ? extends AppContext> resultMapper;

    public ResultIntentCaller(final IntentLauncher intentCaller,
            final Factory<? extends IntentWriter, ? super T> factory, final String code,
            final IntentHandlerFactory resultIntentHandler,
            final Converter<? super T, ? extends AppContext> result,
            final Function1<? super T, ? extends Screen> intent,
            final Function1<? super T, ? extends ActivityOptionsCompat> resultConfig) {
        super(intentCaller, factory, code, resultIntentHandler, intent, resultConfig);

        this.resultMapper = result;
    }

    @Override
    protected void invokeCall(final IntentLauncher caller, final String code, final T value,
            final Screen intent, final IntentWriter creator, final IntentHandlerFactory handlerFactory,
            final ActivityOptionsCompat config) {
        // Runs after the screen mapper and writer factory, so all three see the same value; a null
        // result is passed through unchanged.
        caller.callWithConfig(code, intent, creator, handlerFactory, config, resultMapper.convert(value));
    }
}
