/*
 * Gives a DemoOLPDocumentVerificationView its popup rendering component and style provider. Each
 * static method assigns one field directly, with no check, and either method can run first.
 */
package com.zennotor.vcc.android.view.mivoza;

import injection2.Marker2;

import com.zennotor.vcc.android.components.popup.PopupRenderingComponent;
import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPDocumentVerificationViewInjector  implements Marker2<DemoOLPDocumentVerificationView> {
    public static void injectPopupRenderingComponent(DemoOLPDocumentVerificationView injectComponent, PopupRenderingComponent injectVariable) {
        injectComponent.popupRenderingComponent = injectVariable;
    }

    public static void injectStyleProvider(DemoOLPDocumentVerificationView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }
}
