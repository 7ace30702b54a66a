/*
 * Gives a SurveyView its text-resources provider and style provider through two independent static
 * setters that write the view's fields directly. Neither setter checks for null, and calling
 * either again overwrites the earlier value.
 */
package com.zennotor.vcc.android.view;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

import injection2.Marker2;

@SuppressWarnings("UnusedDeclaration")
public final class SurveyViewInjector implements Marker2<SurveyView> {
    public static void injectTextResources(SurveyView surveyView, ITextResourcesProvider textResourcesProvider) {
        surveyView.textResourcesProvider = textResourcesProvider;
    }

    public static void injectStyleProvider(SurveyView surveyView, IStyleProvider styleProvider) {
        surveyView.styleProvider = styleProvider;
    }
}
