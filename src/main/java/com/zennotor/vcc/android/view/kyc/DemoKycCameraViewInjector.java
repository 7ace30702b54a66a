/*
 * Supplies a DemoKycCameraView with its lifecycle monitor, style and text providers, and
 * WebRtcController. Each static method does a single direct field assignment on the view it is
 * passed. The methods share nothing and can run in any order.
 */
package com.zennotor.vcc.android.view.kyc;

import injection2.Marker2;

import app.lifecycle2.AppLifecycleMonitor;
import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoKycCameraViewInjector  implements Marker2<DemoKycCameraView> {
    /**
     * The AppLifecycleMonitor is stored under the field name lifecycleAppStateComponent, so search
     * the view for that name, not for the type, to find where it is used.
     */
    public static void injectLifecycleAppStateComponent(DemoKycCameraView injectComponent, AppLifecycleMonitor injectVariable) {
        injectComponent.lifecycleAppStateComponent = injectVariable;
    }

    public static void injectStyleProvider(DemoKycCameraView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoKycCameraView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }

    public static void injectWebrtcController(DemoKycCameraView injectComponent, WebRtcController injectVariable) {
        injectComponent.webrtcController = injectVariable;
    }
}
