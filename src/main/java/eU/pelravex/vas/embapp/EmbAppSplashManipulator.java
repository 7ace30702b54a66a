/*
 * Writes an EmbAppSplashParam into an Intent under one fixed key and reads it back with
 * getSplashParam. FACTORY lets an action factory create a writer per param, as the splash action
 * creator does.
 */
package eu.pelravex.vas.embapp;

import android.content.Intent;

import app.collect.Factory;
import eu.pelravex.vas.extras.IntentWriter;
import eu.pelravex.vas.extras.ParcelableExtra;

/**
 * Puts the splash screen parameter into an activity intent and reads it back.
 */

public class EmbAppSplashManipulator extends ParcelableExtra<EmbAppSplashParam> {
    /**
     * Writing and reading both go through this key, so the two sides must keep it the same.
     */
    private static final String SHOW_EMB_APP_SPLASH_PARAM = "EmbAppSplashManipulator.SHOW_EMB_APP_SPLASH_PARAM";

    public static final Factory<IntentWriter, EmbAppSplashParam> FACTORY = EmbAppSplashManipulator::new;

    public EmbAppSplashManipulator(EmbAppSplashParam value) {
        super(value, SHOW_EMB_APP_SPLASH_PARAM);
    }

    public static EmbAppSplashParam getSplashParam(Intent intent) {
        return getParcelableExtra(intent, EmbAppSplashManipulator.SHOW_EMB_APP_SPLASH_PARAM);
    }
}
