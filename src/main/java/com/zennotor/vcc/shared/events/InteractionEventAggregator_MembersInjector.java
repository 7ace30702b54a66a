/*
 * Sets the interaction object on an InteractionEventAggregator that already exists. The factory in
 * this package calls the same static helper, so construction and later member injection share one
 * setter path.
 */
package com.zennotor.vcc.shared.events;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.zennotor.vcc.shared.interaction.IInteractionObject;

public final class InteractionEventAggregator_MembersInjector implements MembersInjector<InteractionEventAggregator> {
    private final Provider<IInteractionObject> interactionObjectProvider;

    @Override // injection2.Marker2
    public void injectMembers(InteractionEventAggregator interactionEventAggregator) {
        // The provider is asked again on each call, so each aggregator receives whatever the
        // provider returns at that moment rather than one cached value.
        injectInteractionObject(interactionEventAggregator, interactionObjectProvider.get());
    }

    public InteractionEventAggregator_MembersInjector(Provider<IInteractionObject> interactionObjectProvider2) {
        interactionObjectProvider = interactionObjectProvider2;
    }

    public static MembersInjector<InteractionEventAggregator> create(Provider<IInteractionObject> interactionObjectProvider2) {
        return new InteractionEventAggregator_MembersInjector(interactionObjectProvider2);
    }

    /**
     * Sets the property through its setter. The factory uses this same method, so both paths set it
     * the same way.
     */
    public static void injectInteractionObject(InteractionEventAggregator interactionEventAggregator, IInteractionObject iInteractionObject) {
        interactionEventAggregator.setInteractionObject(iInteractionObject);
    }
}
