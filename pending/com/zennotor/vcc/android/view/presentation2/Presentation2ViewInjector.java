package com.zennotor.vcc.android.view.presentation2;

import ZV.b_2;

import app.chat.presenter.BaseChatPresenter;

public final class Presentation2ViewInjector  implements b_2<PresentationBaseView> {
    /**
     * Here presenter is typed BaseChatPresenter, not an interaction presenter.
     */
    public static void injectPresenter(PresentationBaseView injectComponent, BaseChatPresenter injectVariable) {
        injectComponent.presenter = injectVariable;
    }
}
