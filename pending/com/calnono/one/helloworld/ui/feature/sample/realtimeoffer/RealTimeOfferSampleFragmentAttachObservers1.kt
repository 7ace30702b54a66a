package com.calnono.one.helloworld.ui.feature.sample.realtimeoffer

import kotlin.coroutines.Continuation

/**
 * Adapts the fragment's renderRtoSampleState to a suspending collector of sample states.
 */
internal class RealTimeOfferSampleFragmentAttachObservers1(
    val receiver: RealTimeOfferSampleFragment
) : Function2<RealTimeOfferSampleState, Continuation<Unit>, Any?> {
    /**
     * Rendering is synchronous, so this never suspends and returns Unit rather than a suspension
     * marker.
     */
    override fun invoke(state: RealTimeOfferSampleState, continuation: Continuation<Unit>): Any? {
        receiver.renderRtoSampleState(state)
        return Unit
    }
}
