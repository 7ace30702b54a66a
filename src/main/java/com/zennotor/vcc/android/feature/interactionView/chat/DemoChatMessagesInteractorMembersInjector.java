/*
 * Writes the IStyleProvider directly into DemoChatMessagesInteractor's styleProvider field after
 * construction; DemoChatMessagesInteractorFactory.get calls it once the interactor is built.
 */
package com.zennotor.vcc.android.feature.interactionView.chat;

import injection2.Marker2;

import com.zennotor.vcc.shared.configuration.IStyleProvider;

public final class DemoChatMessagesInteractorMembersInjector implements Marker2<DemoChatMessagesInteractor> {

    public static void injectStyleProvider(DemoChatMessagesInteractor instance, IStyleProvider styleProvider) {
        instance.styleProvider = styleProvider;
    }
}
