package app.debounce;

import app.lifecycle5.Lifecycle;

import eu.pelravex.vas.matchers.Enablable;

public final class ListenerFactory {
    public static final Lifecycle createConditional(Enablable enablable, Lifecycle lifecycle) {
        return new ConditionalListener(enablable, lifecycle, NoOpListener.INSTANCE);
    }

    /**
     * Starts only while enabled, but stop always reaches the lifecycle.
     */
    public static final Lifecycle create(Enablable enablable, Lifecycle lifecycle) {
        return new PairListener(ListenerFactory.createConditional(enablable, lifecycle), lifecycle);
    }
}
