/*
 * Function object that reloads the view model's data each time it is invoked.
 */
package com.calnono.one.cards.ui.feature.home

internal class OnCardsRefreshAction(
    private val receiver: CardsHomeViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.loadData()
    }
}
