/*
 * Routes each shared view-model Event to the fragment's renderSharedViewModelEvent, as a suspend
 * function object that fits collectInLifeCycle's collector type.
 */
package com.calnono.one.rallatix.ui.feature.home

import com.calnono.one.rallatix.ui.feature.RallaTixSharedViewModel

class SharedViewModelEventRenderer(private val receiver: RallaTixHomeFragment): suspend (RallaTixSharedViewModel.Event) -> Unit {
    override suspend fun invoke(event: RallaTixSharedViewModel.Event) {
        receiver.renderSharedViewModelEvent(event)
    }
}
