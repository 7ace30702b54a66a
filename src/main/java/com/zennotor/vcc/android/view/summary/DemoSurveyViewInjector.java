/*
 * Supplies a DemoSurveyView with its InteractionConfig and its style and text resource providers.
 * Each static method assigns one field directly, keeps a null as is, and overwrites the field on a
 * repeat call.
 */
package com.zennotor.vcc.android.view.summary;

import injection2.Marker2;

import app.config4.InteractionConfig;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoSurveyViewInjector  implements Marker2<DemoSurveyView> {
    public static void injectInteractionConfig(DemoSurveyView injectComponent, InteractionConfig injectVariable) {
        injectComponent.interactionConfig = injectVariable;
    }

    public static void injectStyleProvider(DemoSurveyView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoSurveyView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
