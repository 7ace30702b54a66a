/*
 * Action factory that opens the location selection screen for a ShowLocationRequest. It adds no
 * intent extras and derives the LocationAwareContext with ContextParamExtractor. It always picks
 * ActivityScreen.LOCATION_SELECTION whatever the request holds, and maps any returned intent to
 * null to fit the Void result.
 */
package eu.pelravex.vas.location2;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.IntentLauncher;
import eu.pelravex.vas.action2.BaseActionFactory;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;

public class ShowLocationActionCreator extends BaseActionFactory<ShowLocationRequest, Void> {

    public ShowLocationActionCreator(IntentLauncher launcher) {
        // Gives the base factory the launcher and a fixed request code key.
        super(launcher, "ShowLocationActionCreator.REQUEST_CODE");
    }

    @Override
    protected Factory<? extends IntentWriter, ? super ShowLocationRequest> createSource() {
        return NoopWriter.FACTORY;
    }

    @Override
    protected Converter<? super ShowLocationRequest, ? extends LocationAwareContext> createTransformer() {
        return ContextParamExtractor.getInstance();
    }

    @Override
    protected Converter<? super Intent, ? extends Void> createResultMapper() {
        return Functions.nullSource();
    }

    @Override
    protected Converter<? super ShowLocationRequest, ? extends Screen> createFilter() {
        return Functions.constant(ActivityScreen.LOCATION_SELECTION);
    }

}
