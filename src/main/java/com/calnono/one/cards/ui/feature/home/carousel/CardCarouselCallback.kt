/*
 * Exposes animation progress as a state flow, reports animation state, and reads or sets plastic
 * card expansion.
 */
package com.calnono.one.cards.ui.feature.home.carousel

import kotlinx.coroutines.flow.StateFlow as w_2

interface CardCarouselCallback {
    fun getProgressFlow(): w_2<List<Float>>
    fun isAnimationRunning(): Boolean
    fun onAnimationEnd(animationEnd: Boolean)
    fun setPlasticCardExpanded(plasticCardExpanded: Boolean)
    fun isPlasticCardExpanded(): Boolean
}
