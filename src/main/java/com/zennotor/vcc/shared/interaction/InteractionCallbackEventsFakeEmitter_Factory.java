/*
 * Lets Dagger build InteractionCallbackEventsFakeEmitter from a callback events provider. The
 * constructor and create only keep the provider, and each get fetches the current value and
 * constructs a new emitter through newInstance.
 */
package com.zennotor.vcc.shared.interaction;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.zennotor.vcc.shared.communication.ICallbackEventsProvider;

public final class InteractionCallbackEventsFakeEmitter_Factory implements Factory<InteractionCallbackEventsFakeEmitter> {
    private final Provider<ICallbackEventsProvider> callbackEventsProvider;

    @Override // inject.Provider
    public InteractionCallbackEventsFakeEmitter get() {
        return newInstance(callbackEventsProvider.get());
    }

    public InteractionCallbackEventsFakeEmitter_Factory(Provider<ICallbackEventsProvider> provider) {
        callbackEventsProvider = provider;
    }

    public static InteractionCallbackEventsFakeEmitter_Factory create(Provider<ICallbackEventsProvider> provider) {
        return new InteractionCallbackEventsFakeEmitter_Factory(provider);
    }

    /**
     * Usable directly when the callback events provider is already at hand, which skips the
     * Provider lookup.
     */
    public static InteractionCallbackEventsFakeEmitter newInstance(ICallbackEventsProvider iCallbackEventsProvider) {
        return new InteractionCallbackEventsFakeEmitter(iCallbackEventsProvider);
    }
}
