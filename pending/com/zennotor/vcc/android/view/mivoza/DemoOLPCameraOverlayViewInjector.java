package com.zennotor.vcc.android.view.mivoza;

import dagger.MembersInjector;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPCameraOverlayViewInjector  implements MembersInjector<DemoOLPCameraOverlayView> {
    /**
     * Sole dependency of the overlay; a null argument is stored without complaint.
     */
    public static void injectStyleProvider(DemoOLPCameraOverlayView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }
}
