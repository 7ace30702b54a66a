/*
 * IntentModifier on top of StateAwareIntentCaller that turns a Screen, a writer and a context into
 * an Intent and launches it with the inherited call. All four launch methods end in
 * callWithResultConfig. callSimple and callBasic use config.getParam() as the context, callBasic
 * also passes null options, and callWithConfig wraps its AppContext with LocatedContext.of.
 * callWithResultConfig asks intentFactory for the Intent and turns the options into a Bundle
 * first.
 */
package app.intent.callers;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import intents.IntentHandlerFactory;
import intents.StateAwareIntentCaller;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.IntentFactory;
import eu.pelravex.vas.navigation.Screen;

public class LifecycleIntentCaller extends StateAwareIntentCaller implements IntentModifier {
    /**
     * Default context source; it is read again on every callSimple and callBasic, so a change in
     * what it returns applies to the next launch.
     */
    private ParamSource config;
    /**
     * Builds the Intent from screen, writer and context inside callWithResultConfig.
     */
    private IntentFactory intentFactory;

    /**
     * Takes launcher.IntentLauncher, a different type from the IntentLauncher this class
     * implements, and passes it to the superclass with the state registry.
     */
    public LifecycleIntentCaller(launcher.IntentLauncher intentCaller,
            StateRegistry stateListener, ParamSource config, IntentFactory intentFactory) {
        super(intentCaller, stateListener);
        this.config = config;
        this.intentFactory = intentFactory;
    }

    @Override
    public void callWithResultConfig(String requestCode, Screen screen, IntentWriter startIntentCreator,
            IntentHandlerFactory resultIntentHandlerFactory, ActivityOptionsCompat callback, LocationAwareContext contexts) {
        // The Intent is built fresh for each call; nothing is reused between launches.
        Intent intent = intentFactory.buildIntent(screen, startIntentCreator, contexts);
        // Null options give a null Bundle to call instead of throwing.
        Bundle options = callback == null ? null : callback.toBundle();
        call(requestCode, intent, resultIntentHandlerFactory, options);
    }

    @Override
    public void callSimple(String requestCode, Screen screen, IntentWriter startIntentCreator,
            IntentHandlerFactory resultIntentHandlerFactory, ActivityOptionsCompat callback) {
        // Same as callWithResultConfig, with the context read from config at call time.
        callWithResultConfig(requestCode, screen, startIntentCreator, resultIntentHandlerFactory, callback, config.getParam());
    }

    @Override
    public void callWithConfig(String requestCode, Screen screen, IntentWriter startIntentCreator,
            IntentHandlerFactory resultIntentHandlerFactory, ActivityOptionsCompat callback, AppContext contexts) {
        // Wraps the plain AppContext so that it fits the LocationAwareContext parameter.
        callWithResultConfig(requestCode, screen, startIntentCreator, resultIntentHandlerFactory, callback, LocatedContext.of(contexts));
    }

    @Override
    public void callBasic(String requestCode, Screen screen, IntentWriter startIntentCreator,
            IntentHandlerFactory resultIntentHandlerFactory) {
        // Null options and the default context: the minimal launch.
        callWithResultConfig(requestCode, screen, startIntentCreator, resultIntentHandlerFactory, null, config.getParam());
    }
}
