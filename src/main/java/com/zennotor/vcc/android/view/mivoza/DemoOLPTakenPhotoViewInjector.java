/*
 * Sets the style provider of a DemoOLPTakenPhotoView by direct assignment, keeping a null if one
 * is passed.
 */
package com.zennotor.vcc.android.view.mivoza;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoOLPTakenPhotoViewInjector  implements Marker2<DemoOLPTakenPhotoView> {
    public static void injectStyleProvider(DemoOLPTakenPhotoView injectComponent, IStyleProvider injectVariable) {
        injectComponent.styleProvider = injectVariable;
    }
}
