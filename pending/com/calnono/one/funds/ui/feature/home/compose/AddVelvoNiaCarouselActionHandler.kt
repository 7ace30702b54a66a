/*
 * Adapts the fragment's carousel action handling into a plain function value, so carousel code
 * gets a callback that routes each action back to this fragment.
 */
package com.calnono.one.funds.ui.feature.home.compose

import com.calnono.one.funds.ui.feature.home.compose.view.carousel.extension.handleCarouselAction
import com.calnono.one.funds.ui.feature.home.compose.view.carousel.model.VelvoNiaCarouselAction

/**
 * Forwards carousel actions to [handleCarouselAction] on the given fragment.
 */
internal class AddVelvoNiaCarouselActionHandler(
    private val fragment: VelvoNiaComposeFragment,
) : (VelvoNiaCarouselAction) -> Unit {
    override fun invoke(action: VelvoNiaCarouselAction) {
        fragment.handleCarouselAction(action)
    }
}
