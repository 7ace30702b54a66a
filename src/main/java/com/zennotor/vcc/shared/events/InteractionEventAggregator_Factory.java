/*
 * Builds InteractionEventAggregator instances for Dagger. The no-argument constructor runs first,
 * and then the interaction object from the provider is set through the members injector, so the
 * aggregator is complete only when get returns.
 */
package com.zennotor.vcc.shared.events;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.interaction.IInteractionObject;

public final class InteractionEventAggregator_Factory implements Factory<InteractionEventAggregator> {
    private final Provider<IInteractionObject> interactionObjectProvider;

    @Override // inject.Provider
    public InteractionEventAggregator get() {
        // newInstance leaves the interaction object unset, so the injection on the next line must
        // run before the instance is handed out.
        InteractionEventAggregator instance = newInstance();
        InteractionEventAggregator_MembersInjector.injectInteractionObject(instance, interactionObjectProvider.get());
        return instance;
    }

    public InteractionEventAggregator_Factory(Provider<IInteractionObject> interactionObjectProvider2) {
        interactionObjectProvider = interactionObjectProvider2;
    }

    public static InteractionEventAggregator_Factory create(Provider<IInteractionObject> interactionObjectProvider2) {
        return new InteractionEventAggregator_Factory(interactionObjectProvider2);
    }

    public static InteractionEventAggregator newInstance() {
        return new InteractionEventAggregator();
    }
}
