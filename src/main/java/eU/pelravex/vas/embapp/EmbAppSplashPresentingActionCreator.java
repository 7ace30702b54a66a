/*
 * Configures the shared action factory to show the emb app splash screen. EmbAppSplashManipulator
 * writes the param into the launch intent, and the target screen is fixed to EMB_APP_SPLASH. The
 * context transformer and the result mapper are the library's null converters, so the action's
 * result type is Void.
 */
package eu.pelravex.vas.embapp;

import android.content.Intent;

import app.collect.Converter;
import app.collect.Factory;
import app.collect.NullResultConverter;
import app.intent.callers.IntentLauncher;
import eu.pelravex.vas.action2.BaseActionFactory;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.navigation.Screen;
import eu.pelravex.vas.navigation.ActivityScreen;

/**
 * Builds the action that shows the emb app splash screen for a {@link EmbAppSplashParam}.
 */
public class EmbAppSplashPresentingActionCreator extends BaseActionFactory<EmbAppSplashParam, Void> {

    private static final String EMB_SPLASH_REQUEST_CODE = "EmbAppSplashPresentingActionCreator.EMB_SPLASH_REQUEST_CODE";

    public EmbAppSplashPresentingActionCreator(IntentLauncher intentLauncher) {
        super(intentLauncher, EMB_SPLASH_REQUEST_CODE);
    }

    @Override
    protected Converter<? super EmbAppSplashParam, ? extends LocationAwareContext> createTransformer() {
        return NullResultConverter.getInstance();
    }

    @Override
    protected Factory<? extends IntentWriter, ? super EmbAppSplashParam> createSource() {
        return EmbAppSplashManipulator.FACTORY;
    }

    @Override
    protected Converter<? super Intent, ? extends Void> createResultMapper() {
        // The result intent is not read into a value.
        return Functions.nullFunction();
    }

    @Override
    protected Converter<? super EmbAppSplashParam, ? extends Screen> createFilter() {
        // Every param maps to the same screen, whatever its contents.
        return ConstantValue.of(ActivityScreen.EMB_APP_SPLASH);
    }
}
