/*
 * Configures the shared call-window action for web app parameters. The constructor passes the
 * intent factory, the prepare and error event sources and a name to the base class. The three
 * overrides supply its hooks: no location context is derived from the parameters, each
 * WebAppParams is written into the intent, and errors always map to the web app screen.
 */
package app.webapp;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import app.collect.NullResultConverter;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;

public final class WebAppActionCreator extends BaseCallWindowActionCreator<WebAppParams> {
    public WebAppActionCreator(IntentFactory intentFactory, EventSource<? extends IntentRequest> callWindowPrepare, EventSource<? extends IntentRequest> callWindowError) {
        super(intentFactory, callWindowPrepare, callWindowError, "ShowWebAppActionCreator");
    }

    @Override
    protected Converter<? super WebAppParams, ? extends LocationAwareContext> createPrimaryMapper() {
        // Uses the shared null-result converter instead of deriving a location context from the
        // parameters.
        return NullResultConverter.getInstance();
    }

    @Override
    protected Factory<? extends IntentWriter, ? super WebAppParams> createParamSource() {
        return WebAppActionCreator::createIntentHandler;
    }

    @Override
    protected Converter<? super WebAppParams, ? extends Screen> createErrorMapper() {
        return ConstantValue.of(ActivityScreen.WEB_APP);
    }

    private static final IntentWriter createIntentHandler(WebAppParams link) {
        // The returned writer captures the parameters and copies them, through
        // SharedDataInterface, into each intent it receives.
        return (intent) -> {
            applyToIntent(link, intent);
        };
    }

    private static final void applyToIntent(WebAppParams value, Intent intent) {
        SharedDataInterface.writeToIntent(intent, value);
    }
}
