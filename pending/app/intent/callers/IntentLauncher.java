package app.intent.callers;

import androidx.core.app.d_2;

import intent.IntentCaller;
import intent.IntentHandlerFactory;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.navigation.Screen;

/**
 * Every method takes a request code and a handler factory. The methods differ only in the context
 * and the config passed with the launch.
 */
public interface IntentLauncher extends IntentCaller {
    void callWithResultConfig(String requestCode, Screen screen,
                       IntentWriter startIntentCreator,
                       IntentHandlerFactory resultIntentHandlerFactory,
                       d_2 callback,
                       LocationAwareContext contexts);
    void callSimple(String requestCode, Screen screen,
                       IntentWriter startIntentCreator,
                       IntentHandlerFactory resultIntentHandlerFactory,
                       d_2 callback);
    void callWithConfig(String requestCode, Screen screen,
                        IntentWriter startIntentCreator,
                        IntentHandlerFactory resultIntentHandlerFactory,
                        d_2 callback,
                        AppContext contexts);
    void callBasic(String requestCode, Screen screen,
                    IntentWriter startIntentCreator,
                    IntentHandlerFactory resultIntentHandlerFactory);
}
