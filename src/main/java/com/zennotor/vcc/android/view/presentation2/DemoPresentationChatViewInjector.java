/*
 * Sets the style and text resource providers of a DemoPresentationChatView. Each static method
 * performs a single field assignment, and neither method depends on the other.
 */
package com.zennotor.vcc.android.view.presentation2;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoPresentationChatViewInjector  implements Marker2<DemoPresentationChatView> {
    public static void injectStyleProvider(DemoPresentationChatView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoPresentationChatView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
