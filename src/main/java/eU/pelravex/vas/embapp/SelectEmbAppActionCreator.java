/*
 * Configures the shared action factory to launch emb app selection.
 * SelectEmbAppActivityManipulator writes the state's selection context id into the launch intent.
 * The screen is always EMB_APP_SELECTION, and AllContextsParam's source reads the chosen
 * LocationAwareContext back from the result intent.
 */
package eu.pelravex.vas.embapp;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import app.intent.callers.IntentLauncher;
import eu.pelravex.vas.action2.BaseActionFactory;
import eu.pelravex.vas.context.AllContextsParam;
import eu.pelravex.vas.context.ContextParamExtractor;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ActivityScreen;

/**
 * Builds action to start selection of emb application and read the selected context from the result.
 */
public class SelectEmbAppActionCreator extends BaseActionFactory<SelectEmbAppState, LocationAwareContext> {

    /**
     * Passed to the base factory as this action's identifier.
     */
    private static final String SELECT_EMB_APP_ACTION = "SELECT_EMB_APP_ACTION";

    public SelectEmbAppActionCreator(IntentLauncher intentLauncher) {
        super(intentLauncher, SELECT_EMB_APP_ACTION);
    }

    @Override
    protected Converter<? super SelectEmbAppState, ? extends LocationAwareContext> createTransformer() {
        // The state's own location context is obtained through ContextParamExtractor.
        return ContextParamExtractor.getInstance();
    }

    private static IntentWriter toManipulator(SelectEmbAppState contextId) {
        // Only the selection context id is written; the rest of the state stays out of the intent.
        return new SelectEmbAppActivityManipulator(contextId.getSelectionContextId());
    }

    @Override
    protected Converter<? super Intent, ? extends LocationAwareContext> createResultMapper() {
        return AllContextsParam.getAllContextsSource();
    }

    @Override
    protected Factory<? extends IntentWriter, ? super SelectEmbAppState> createSource() {
        return state -> toManipulator(state);
    }

    @Override
    protected Converter<? super SelectEmbAppState, ? extends Screen> createFilter() {
        return Functions.constant(ActivityScreen.EMB_APP_SELECTION);
    }
}
