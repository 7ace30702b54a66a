/*
 * Hands each Event unchanged to the fragment's renderEvents, as a suspend function object that
 * fits collectInLifeCycle's collector type.
 */
package com.calnono.one.rallatix.ui.feature.home

import com.calnono.one.rallatix.ui.feature.home.RallaTixHomeViewModel.Event

class ObserverEventRenderer(private val receiver: RallaTixHomeFragment): suspend (RallaTixHomeViewModel.Event) -> Unit {
    override suspend fun invoke(event: Event) {
        receiver.renderEvents(event)
    }
}
