package com.zennotor.vcc.android;

import app.vcc.audio.AudioSession;

import com.zennotor.vcc.shared.events.IInteractionEventAggregator;

/**
 * Builds a HeadphoneReceiver from an AudioSession and an IInteractionEventAggregator, each taken
 * from its own L20.a_2.
 */
public final class HeadphoneReceiver_Factory implements aW.e_2<HeadphoneReceiver> {
    private final L20.a_2<AudioSession> audioComponentProvider;
    private final L20.a_2<IInteractionEventAggregator> interactionEventAggregatorProvider;

    @Override
	public HeadphoneReceiver get() {
        return newInstance(audioComponentProvider.get(), interactionEventAggregatorProvider.get());
    }

    public HeadphoneReceiver_Factory(L20.a_2<AudioSession> audioComponentProvider,
            L20.a_2<IInteractionEventAggregator> interactionEventAggregatorProvider) {
        this.audioComponentProvider = audioComponentProvider;
        this.interactionEventAggregatorProvider = interactionEventAggregatorProvider;
    }

    public static HeadphoneReceiver_Factory create(
            L20.a_2<AudioSession> audioComponentProvider,
            L20.a_2<IInteractionEventAggregator> interactionEventAggregatorProvider) {
        return new HeadphoneReceiver_Factory(audioComponentProvider, interactionEventAggregatorProvider);
    }

    /**
     * Argument order matches the HeadphoneReceiver constructor: audio session first, then the
     * aggregator.
     */
    public static HeadphoneReceiver newInstance(AudioSession audioComponent,
            IInteractionEventAggregator interactionEventAggregator) {
        return new HeadphoneReceiver(audioComponent, interactionEventAggregator);
    }
}
