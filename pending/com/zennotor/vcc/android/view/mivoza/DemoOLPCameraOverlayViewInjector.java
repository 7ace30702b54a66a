package com.zennotor.vcc.android.view.mivoza;

import ZV.b_2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPCameraOverlayViewInjector  implements b_2<DemoOLPCameraOverlayView> {
    /**
     * Sole dependency of the overlay; a null argument is stored without complaint.
     */
    public static void injectStyleProvider(DemoOLPCameraOverlayView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }
}
