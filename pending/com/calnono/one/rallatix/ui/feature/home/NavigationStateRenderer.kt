/*
 * Wraps the fragment's initSavingOptionButtons as a suspend (NavigationState) -> Unit object that
 * fits collectInLifeCycle's collector type, passing each state straight through.
 */
package com.calnono.one.rallatix.ui.feature.home

import com.calnono.one.rallatix.ui.feature.home.RallaTixHomeViewModel.NavigationState

class NavigationStateRenderer(private val receiver: RallaTixHomeFragment): suspend (NavigationState) -> Unit {
    override suspend fun invoke(navigationState: NavigationState) {
        receiver.initSavingOptionButtons(navigationState)
    }
}
