/*
 * get asks both providers anew on each call and hands the results to newInstance, so every call
 * yields a new receiver. create merely wraps the two providers.
 */
package com.zennotor.vcc.android;

import app.vcc.audio.AudioSession;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

/**
 * Builds a HeadphoneReceiver from an AudioSession and an IInteractionEventAggregator, each taken
 * from its own javax.inject.Provider.
 */
public final class HeadphoneReceiver_Factory implements dagger.internal.Factory<HeadphoneReceiver> {
    private final javax.inject.Provider<AudioSession> audioComponentProvider;
    private final javax.inject.Provider<IInteractionEventAggregator> interactionEventAggregatorProvider;

    @Override
	public HeadphoneReceiver get() {
        // The audio session is fetched before the aggregator, matching the constructor's parameter
        // order.
        return newInstance(audioComponentProvider.get(), interactionEventAggregatorProvider.get());
    }

    public HeadphoneReceiver_Factory(javax.inject.Provider<AudioSession> audioComponentProvider,
            javax.inject.Provider<IInteractionEventAggregator> interactionEventAggregatorProvider) {
        this.audioComponentProvider = audioComponentProvider;
        this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    }

    public static HeadphoneReceiver_Factory create(
            javax.inject.Provider<AudioSession> audioComponentProvider,
            javax.inject.Provider<IInteractionEventAggregator> interactionEventAggregatorProvider) {
        return new HeadphoneReceiver_Factory(audioComponentProvider, interactionEventAggregatorProvider);
    }

    /**
     * Builds a receiver directly from ready objects; both arguments go straight to the
     * HeadphoneReceiver constructor, which stores them without checks.
     */
    public static HeadphoneReceiver newInstance(AudioSession audioComponent,
            IInteractionEventAggregator interactionEventAggregator) {
        return new HeadphoneReceiver(audioComponent, interactionEventAggregator);
    }
}
