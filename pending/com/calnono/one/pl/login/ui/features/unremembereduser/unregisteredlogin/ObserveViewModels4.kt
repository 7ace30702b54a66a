package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import themes.ThemeSelectionItem

// Adapts the fragment's setBackgroundId for use as a flow collector.
internal class ObserveViewModels4(private val receiver: UnregisteredLoginFragment) : suspend (ThemeSelectionItem) -> Unit {
    /**
     * Each emitted item goes to the fragment's static handler, with this fragment passed as
     * receiver.
     */
    override suspend operator fun invoke(p1: ThemeSelectionItem) {
        UnregisteredLoginFragment.handleThemeSuspend(receiver, p1)
    }
}
