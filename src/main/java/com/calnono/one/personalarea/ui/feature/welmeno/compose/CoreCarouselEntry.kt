package com.calnono.one.personalarea.ui.feature.welmeno.compose

import app.settings.model.CarouselRow

sealed interface CoreCarouselEntry {
    /**
     * A marker with no members; WelmeNoCoreCarouselItem does not implement it.
     */
    sealed interface CoreCarouselMarker : CoreCarouselEntry

    data class WelmeNoCoreCarouselItem(
        val urlImage: String,
        val title: String?,
        val description: String?,
        val action: WelmeNoNavigationAction,
        val tag: CarouselRow
    ): CoreCarouselEntry
}
