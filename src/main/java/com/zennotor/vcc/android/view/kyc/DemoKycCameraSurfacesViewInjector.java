/*
 * Sets the client application configuration provider and the WebRtcController on a
 * DemoKycCameraSurfacesView. Each static method assigns one field with no check, so a null is kept
 * as is and a repeated call overwrites the earlier value.
 */
package com.zennotor.vcc.android.view.kyc;

import injection2.Marker2;

import com.zennotor.vcc.android.webrtc.WebRtcController;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;

public final class DemoKycCameraSurfacesViewInjector  implements Marker2<DemoKycCameraSurfacesView> {
    public static void injectClientApplicationConfigurationProvider(DemoKycCameraSurfacesView injectComponent, IClientApplicationConfigurationProvider injectVariable) {
        injectComponent.clientApplicationConfigurationProvider = injectVariable;
    }

    public static void injectWebRtcController(DemoKycCameraSurfacesView injectComponent, WebRtcController injectVariable) {
        injectComponent.webRtcController = injectVariable;
    }
}
