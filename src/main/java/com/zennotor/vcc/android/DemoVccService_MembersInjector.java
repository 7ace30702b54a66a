/*
 * Static setters write injected dependencies straight onto fields of a given DemoVccService
 * instance, one field per method. The class keeps no state of its own, and each method writes a
 * different field, so they can be called in any order.
 */
package com.zennotor.vcc.android;

import com.zennotor.vcc.android.components.chat.ChatComponent;
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider;
import com.zennotor.vcc.shared.interaction.IInteractionObject;

import factory.MutableNavigatorHolder;

public final class DemoVccService_MembersInjector implements injection2.Marker2<DemoVccService> {
    /**
     * The presenter argument is stored in the vccSession field.
     */
    public static void injectPresenter( DemoVccService instance, MutableNavigatorHolder presenter ) {
        instance.vccSession = presenter;
    }

    public static void injectChatComponent( DemoVccService instance, ChatComponent chatComponent ) {
        instance.chatComponent = chatComponent;
    }

    public static void injectConfigurationProvider( DemoVccService instance, IClientApplicationConfigurationProvider configurationProvider ) {
        instance.configurationProvider = configurationProvider;
    }

    /**
     * Calling a setter again replaces the earlier value, and a null argument is stored as is.
     */
    public static void injectInteractionObject( DemoVccService instance, IInteractionObject interactionObject ) {
        instance.interactionObject = interactionObject;
    }
}
