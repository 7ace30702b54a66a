/*
 * Sets the only field assigned here, styleProvider, on a DemoOLPCameraOverlayView by plain
 * assignment with no null check.
 */
package com.zennotor.vcc.android.view.mivoza;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPCameraOverlayViewInjector  implements Marker2<DemoOLPCameraOverlayView> {
    public static void injectStyleProvider(DemoOLPCameraOverlayView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }
}
