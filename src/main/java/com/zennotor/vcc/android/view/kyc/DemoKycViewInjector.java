/*
 * Wires a DemoKycView with an accessibility provider, a popup renderer and two dialog managers.
 * Each static method stores its argument in one field of the view and returns nothing. The methods
 * keep no state, so their order does not matter.
 */
package com.zennotor.vcc.android.view.kyc;

import injection2.Marker2;

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.shared.configuration.IAccessibilityProvider;

public final class DemoKycViewInjector  implements Marker2<DemoKycView> {
    public static void injectAccessibilityProvider(DemoKycView injectComponent, IAccessibilityProvider injectVariable) {
        injectComponent.accessibilityProvider = injectVariable;
    }

    public static void injectDemoKycConfirmDataDialogManager(DemoKycView injectComponent, DemoKycConfirmDataDialogManager injectVariable) {
        injectComponent.demoKycConfirmDataDialogManager = injectVariable;
    }

    /**
     * Takes a DemoKycTermsDialogManager but stores it in the field demoKycTermsPopupManager. Both
     * manager types are used without imports, so they come from this package.
     */
    public static void injectDemoKycTermsPopupManager(DemoKycView injectComponent, DemoKycTermsDialogManager injectVariable) {
        injectComponent.demoKycTermsPopupManager = injectVariable;
    }

    public static void injectPopupRenderingComponent(DemoKycView injectComponent, PopupRenderingComponent injectVariable) {
        injectComponent.popupRenderingComponent = injectVariable;
    }
}
