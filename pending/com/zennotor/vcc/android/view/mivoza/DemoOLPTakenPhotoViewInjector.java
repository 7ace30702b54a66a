package com.zennotor.vcc.android.view.mivoza;

import ZV.b_2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPTakenPhotoViewInjector  implements b_2<DemoOLPTakenPhotoView> {
    /**
     * Stores the style provider only; a later call replaces it.
     */
    public static void injectStyleProvider(DemoOLPTakenPhotoView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }
}
