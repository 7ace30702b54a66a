/*
 * Supplies a DemoOLPCameraView with a lifecycle monitor, a style provider and a WebRtcController.
 * Each static method performs one unchecked field assignment on the view it is given.
 */
package com.zennotor.vcc.android.view.mivoza;

import injection2.Marker2;

import app.lifecycle2.AppLifecycleMonitor;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPCameraViewInjector  implements Marker2<DemoOLPCameraView> {
    /**
     * The monitor is kept in the field lifecycleAppStateComponent.
     */
    public static void injectLifecycleAppStateComponent(DemoOLPCameraView injectComponent, AppLifecycleMonitor injectVariable) {
        injectComponent.lifecycleAppStateComponent = injectVariable;
    }

    public static void injectStyleProvider(DemoOLPCameraView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectWebrtcController(DemoOLPCameraView injectComponent, WebRtcController injectVariable) {
        injectComponent.webrtcController = injectVariable;
    }
}
