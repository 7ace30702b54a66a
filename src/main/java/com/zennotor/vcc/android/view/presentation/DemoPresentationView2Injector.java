/*
 * Sets the style and text resource providers of a DemoPresentationView2, one static method per
 * field. Each method does a direct assignment with no check.
 */
package com.zennotor.vcc.android.view.presentation;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoPresentationView2Injector  implements Marker2<DemoPresentationView2> {
    public static void injectStyleProvider(DemoPresentationView2 injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoPresentationView2 injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
