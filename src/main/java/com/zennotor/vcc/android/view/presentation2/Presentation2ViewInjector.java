/*
 * Sets the presenter field of a PresentationBaseView, or of any subclass instance, to the given
 * BaseChatPresenter without checking it.
 */
package com.zennotor.vcc.android.view.presentation2;

import injection2.Marker2;

import app.chat.presenter.BaseChatPresenter;

public final class Presentation2ViewInjector  implements Marker2<PresentationBaseView> {
    public static void injectPresenter(PresentationBaseView injectComponent, BaseChatPresenter injectVariable) {
        injectComponent.presenter = injectVariable;
    }
}
