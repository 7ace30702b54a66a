/*
 * Adapts the fragment's big-shortcut rendering into a suspending function value that forwards each
 * BigShortcutState unchanged.
 */
package com.calnono.one.cards.ui.feature.home

private class BigShortcutStateRenderer(
    private val fragment: CardsHomeFragment
) : suspend (CardsHomeViewModel.BigShortcutState) -> Unit {
    override suspend fun invoke(viewState: CardsHomeViewModel.BigShortcutState) {
        fragment.renderBigShortcutState(viewState)
    }
}
