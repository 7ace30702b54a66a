/*
 * Sets the style and text resource providers of a DemoKycTakenPhotoView by direct assignment, one
 * static method per field. The methods are independent of each other and do no null checks.
 */
package com.zennotor.vcc.android.view.kyc;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

public final class DemoKycTakenPhotoViewInjector  implements Marker2<DemoKycTakenPhotoView> {
    public static void injectStyleProvider(DemoKycTakenPhotoView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }

    public static void injectTextResourcesProvider(DemoKycTakenPhotoView injectComponent, ITextResourcesProvider injectVariable) {
        injectComponent.textResourcesProvider = injectVariable;
    }
}
