/*
 * Configures the base call-window action creator for ShowOfferAction. The action's context is
 * taken with the shared ContextParamExtractor. The action is written into the intent by a
 * ShowOfferManipulator built from it. Every error maps to the OFFER activity screen. The
 * constructor hands the intent factory and the completed and failed request event sources to the
 * base class, together with a fixed key string.
 */
package eu.pelravex.vas.offer2;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;

public class ShowOfferActionCreator extends BaseCallWindowActionCreator<ShowOfferAction> {

    public ShowOfferActionCreator(IntentFactory intentFactory, EventSource<? extends IntentRequest> requestCompletedEventSource,
                                  EventSource<? extends IntentRequest> requestFailedEventSource) {
        super(intentFactory, requestCompletedEventSource, requestFailedEventSource, "ShowOfferActionCreator.SHOW_OFFER_ACTION");
    }

    @Override
    protected Converter<? super ShowOfferAction, ? extends LocationAwareContext> createPrimaryMapper() {
        return ContextParamExtractor.getInstance();
    }

    @Override
    protected Factory<? extends IntentWriter, ? super ShowOfferAction> createParamSource() {
        // Constructor reference, so each action passed to the factory gets its own
        // ShowOfferManipulator wrapping it.
        return ShowOfferManipulator::new;
    }

    @Override
    protected Converter<? super ShowOfferAction, ? extends Screen> createErrorMapper() {
        // Constant mapper: the failed action is ignored and the result is always the same screen.
        return Functions.constant(ActivityScreen.OFFER);
    }
}
