/*
 * createConditional starts and stops the lifecycle only while the Enablable is enabled. create
 * keeps that gated start but sends every stop straight to the lifecycle.
 */
package app.debounce;

import app.lifecycle5.Lifecycle2;

import eu.pelravex.vas.matchers.Enablable;

public final class ListenerFactory {
    public static final Lifecycle2 createConditional(Enablable enablable, Lifecycle2 lifecycle) {
        return new ConditionalListener(enablable, lifecycle, NoOpListener.INSTANCE);
    }

    public static final Lifecycle2 create(Enablable enablable, Lifecycle2 lifecycle) {
        return new PairListener(ListenerFactory.createConditional(enablable, lifecycle), lifecycle);
    }
}
