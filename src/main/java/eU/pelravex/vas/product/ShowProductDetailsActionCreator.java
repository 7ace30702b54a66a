/*
 * Configures the shared window-call action creator for product detail actions. It supplies the
 * context taken from the action, an intent writer that stores the action's timestamp as the
 * product id, and the screen for the error path taken from the action's window. The intent
 * factory, the success and error events, and a fixed name go to the base class.
 */
package eu.pelravex.vas.product;

import app.collect.Converter;
import app.collect.Factory;

import com.dorrebex.android.logic.event.EventSource;

import eu.pelravex.vas.action2.BaseCallWindowActionCreator;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.intent.IntentRequest;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.WindowFromHolder;

public class ShowProductDetailsActionCreator
    extends BaseCallWindowActionCreator<ProductDetailsAction> {

    /**
     * A new ProductIdIntentManipulator is made on each call, so the id written always belongs to
     * the action passed in.
     */
    private Factory<IntentWriter, ProductDetailsAction> detailsFactory = new Factory<IntentWriter, ProductDetailsAction>() {
        @Override
        public IntentWriter create(ProductDetailsAction arg) {
            return new ProductIdIntentManipulator(arg.getTimestamp());
        }
    };


    public ShowProductDetailsActionCreator(IntentFactory intentFactory,
                                           EventSource<? extends IntentRequest> successEvent,
                                           EventSource<? extends IntentRequest> errorEvent) {

        super(intentFactory, successEvent, errorEvent, "SHOW_PRODUCT_DETAILS_ACTION_CREATOR");

    }

    @Override
    protected Converter<? super ProductDetailsAction, ? extends LocationAwareContext> createPrimaryMapper() {
        return ContextParamExtractor.getInstance();
    }

    @Override
    protected Factory<? extends IntentWriter, ? super ProductDetailsAction> createParamSource() {
        return detailsFactory;
    }

    @Override
    protected Converter<? super ProductDetailsAction, ? extends Screen> createErrorMapper() {
        // The error path reads the target screen from the action's getWindow.
        return WindowFromHolder.INSTANCE;
    }
}
