/*
 * Extends IntentCaller with four screen-based launch methods that differ only in which options and
 * context they accept. LifecycleIntentCaller routes all four into callWithResultConfig.
 */
package app.intent.callers;

import androidx.core.app.ActivityOptionsCompat;

import intents.IntentCaller;
import intents.IntentHandlerFactory;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

public interface IntentLauncher extends IntentCaller {
    /**
     * Most general form: it takes explicit ActivityOptionsCompat and a LocationAwareContext.
     */
    void callWithResultConfig(String requestCode, Screen screen,
                       IntentWriter startIntentCreator,
                       IntentHandlerFactory resultIntentHandlerFactory,
                       ActivityOptionsCompat callback,
                       LocationAwareContext contexts);
    /**
     * No context argument; LifecycleIntentCaller fills it from its ParamSource.
     */
    void callSimple(String requestCode, Screen screen,
                       IntentWriter startIntentCreator,
                       IntentHandlerFactory resultIntentHandlerFactory,
                       ActivityOptionsCompat callback);
    /**
     * Takes a plain AppContext; LifecycleIntentCaller wraps it with LocatedContext.of.
     */
    void callWithConfig(String requestCode, Screen screen,
                        IntentWriter startIntentCreator,
                        IntentHandlerFactory resultIntentHandlerFactory,
                        ActivityOptionsCompat callback,
                        AppContext contexts);
    /**
     * No options and no context; LifecycleIntentCaller passes null options and its default
     * context.
     */
    void callBasic(String requestCode, Screen screen,
                    IntentWriter startIntentCreator,
                    IntentHandlerFactory resultIntentHandlerFactory);
}
