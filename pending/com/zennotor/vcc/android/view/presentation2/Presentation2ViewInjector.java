package com.zennotor.vcc.android.view.presentation2;

import dagger.MembersInjector;

import app.chat.presenter.BaseChatPresenter;

public final class Presentation2ViewInjector  implements MembersInjector<PresentationBaseView> {
    /**
     * Here presenter is typed BaseChatPresenter, not an interaction presenter.
     */
    public static void injectPresenter(PresentationBaseView injectComponent, BaseChatPresenter injectVariable) {
        injectComponent.presenter = injectVariable;
    }
}
