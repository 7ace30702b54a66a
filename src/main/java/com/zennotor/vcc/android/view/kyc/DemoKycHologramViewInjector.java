/*
 * Supplies a DemoKycHologramView with a lifecycle monitor, a popup renderer, and style and text
 * providers. Each static method copies the reference it receives into one field of the view.
 * Nothing is validated, so a null argument leaves that field null, and a later call for the same
 * field replaces the earlier value.
 */
package com.zennotor.vcc.android.view.kyc;

import injection2.Marker2;

import app.lifecycle2.AppLifecycleMonitor;
import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoKycHologramViewInjector  implements Marker2<DemoKycHologramView> {
    /**
     * The monitor lands in the field lifecycleAppStateComponent, not in a field named after its
     * type.
     */
    public static void injectLifecycleAppStateComponent(DemoKycHologramView injectComponent, AppLifecycleMonitor injectVariable) {
        injectComponent.lifecycleAppStateComponent = injectVariable;
    }

    public static void injectPopupRenderingComponent(DemoKycHologramView injectComponent, PopupRenderingComponent injectVariable) {
        injectComponent.popupRenderingComponent = injectVariable;
    }

    public static void injectStyleProvider(DemoKycHologramView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoKycHologramView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
