package com.zennotor.vcc.android.view.mivoza;

import dagger.MembersInjector;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPTakenPhotoViewInjector  implements MembersInjector<DemoOLPTakenPhotoView> {
    /**
     * Stores the style provider only; a later call replaces it.
     */
    public static void injectStyleProvider(DemoOLPTakenPhotoView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }
}
