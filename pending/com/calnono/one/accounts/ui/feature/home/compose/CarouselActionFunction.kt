/*
 * Forwards carousel actions to the fragment's handleCarouselAction extension, so this object can
 * be passed wherever an (AccountsHomeCarouselAction) -> Unit callback is expected.
 */
package com.calnono.one.accounts.ui.feature.home.compose

import accounts.home.actions.handleCarouselAction
import com.calnono.one.accounts.ui.feature.home.compose.view.carousel.model.AccountsHomeCarouselAction

class CarouselActionFunction(
    private val fragment: AccountsHomeComposeFragment
):(AccountsHomeCarouselAction) -> Unit{
    override fun invoke(p1: AccountsHomeCarouselAction) {
        onCarouselAction(p1)
    }

    private fun onCarouselAction(action: AccountsHomeCarouselAction) {
        fragment.handleCarouselAction(action)
    }
}
