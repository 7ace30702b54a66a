/*
 * Launches a screen through IntentLauncher.callWithResultConfig with a LocationAwareContext
 * derived from each call's value. ParamIntentCallerAction builds the writer and picks the Screen.
 * invokeCall then adds the configMapper step, so the conversion runs once per call, after the
 * writer and screen are resolved.
 */
package app.intent.callers;

import androidx.core.app.ActivityOptionsCompat;

import kotlin.jvm.functions.Function1;
import app.collect.Converter;
import app.collect.Factory;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

public class ConfigIntentCaller<T> extends ParamIntentCallerAction<T> {

    /**
     * Converts the call's value into the context argument; it is applied on every launch, not
     * cached.
     */
    private Converter<? super T, ? extends LocationAwareContext> configMapper;

    public ConfigIntentCaller(final IntentLauncher intentCaller,
            final Factory<? extends IntentWriter, ? super T> factory, final String code,
            final IntentHandlerFactory resultIntentHandler,
            final Converter<? super T, ? extends LocationAwareContext> config,
            final Screen intent) {
        // Convenience form: wraps the fixed screen in a mapper that ignores the value, and uses an
        // options mapper that returns null, so no ActivityOptionsCompat reaches the launcher.
        this(intentCaller, factory, code, resultIntentHandler, config, new Function1<T, Screen>() {

            @Override
            public Screen invoke(T arg) {
                return intent;
            }

        }, new Function1<T, ActivityOptionsCompat>() {

            @Override
            public ActivityOptionsCompat invoke(T arg) {
                return null;
            }

        });
    }

    /**
     * Here config is the context converter, while resultConfig is the ActivityOptionsCompat mapper
     * handed to the base class. Do not swap them when adding parameters.
     */
    public ConfigIntentCaller(final IntentLauncher intentCaller,
            final Factory<? extends IntentWriter, ? super T> factory, final String code,
            final IntentHandlerFactory resultIntentHandler,
            final Converter<? super T, ? extends LocationAwareContext> config,
            final Function1<? super T, ? extends Screen> intent,
            final Function1<? super T, ? extends ActivityOptionsCompat> resultConfig) {
        super(intentCaller, factory, code, resultIntentHandler, intent, resultConfig);

        this.configMapper = config;
    }

    @Override
    protected void invokeCall(final IntentLauncher caller, final String code, final T value,
            final Screen intent, final IntentWriter creator, final IntentHandlerFactory handlerFactory,
            final ActivityOptionsCompat config) {
        // Whatever configMapper returns, including null, is passed to the launcher unchanged.
        caller.callWithResultConfig(code, intent, creator, handlerFactory, config, configMapper.convert(value));
    }
}
