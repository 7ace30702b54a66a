/*
 * Turns action handlers, an optional animation callback and a discreet-mode flag into the adapter
 * delegates for a carousel list.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2
import filteritems.CarouselItem

/**
 * Factory for creating carousel delegates.
 */
interface CarouselDelegatesFactory {
    fun createDelegates(
        actions: CarouselActionHandlers,
        animationCallback: CardCarouselCallback?,
        enableDiscreetMode: Boolean
    ): List<c_2<List<CarouselItem>>>
}
