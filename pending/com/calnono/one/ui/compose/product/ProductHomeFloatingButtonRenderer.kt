/*
 * Applies floating-button state to a FloatingButton view. The whole render logic is a default
 * method on the interface, and the injectable default class binds it without overriding anything.
 */
package com.calnono.one.ui.compose.product

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.ui.compose.button.FloatingButton
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Configures a floating button view with the state provided by the ViewModel.
 */
interface ProductHomeFloatingButtonRenderer {
    fun render(
        state: ProductHomeFloatingButtonViewModelDelegate.FloatingButtonState,
        floatingButton: FloatingButton,
        contentDescription: String,
        onClick: (Offer) -> Unit
    ) {
        if (state is ProductHomeFloatingButtonViewModelDelegate.FloatingButtonState.Visible) {
            // Only a Visible state whose offer banner has a non-null url touches the view. For any
            // other state, the button keeps its earlier image, description and listener.
            state.offer.banner?.url?.let { imageUrl ->
                floatingButton.image = imageUrl
                floatingButton.buttonContentDescription = contentDescription
                // The listener captures this state's offer, so a click reports the offer from the
                // last render that got this far.
                floatingButton.clickListener = { onClick(state.offer) }
            }
        }
    }

    /**
     * Default renderer, using the interface's implementation.
     */
    @ContributesBinding(scope = injection.config.AppScope::class)
    class DefaultFloatingButtonRenderer @Inject constructor() : ProductHomeFloatingButtonRenderer
}
