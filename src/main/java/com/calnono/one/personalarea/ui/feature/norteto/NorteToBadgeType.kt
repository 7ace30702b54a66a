/*
 * Maps a progress number to one of four badge levels. Each level carries a title string and a
 * drawable, and overrides two more string ids for its description and percentage text. forProgress
 * picks the level from fixed 30-wide bands.
 */
package com.calnono.one.personalarea.ui.feature.norteto

import welmeno.WelmeNoItemIds
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resources5.ResourceIds

/**
 * text and image are set through the constructor, while description and percentage are abstract
 * getters that each constant must override.
 */
enum class NorteToBadgeType(@StringRes val text: Int, @DrawableRes val image: Int) {

    CADET(ResourceIds.norteToCadet, WelmeNoItemIds.cadet) {
        override val description: Int
            get() = ResourceIds.norteToCadetDescription

        override val percentage: Int
            get() = ResourceIds.norteToCadetPercentage
    },
    ADVANCED(ResourceIds.norteToAdvanced, WelmeNoItemIds.advanced) {
        override val description: Int
            get() = ResourceIds.norteToAdvancedDescription

        override val percentage: Int
            get() = ResourceIds.norteToAdvancedPercentage
    },
    EXPERT(ResourceIds.norteToExpert, WelmeNoItemIds.expert) {
        override val description: Int
            get() = ResourceIds.norteToExpertDescription

        override val percentage: Int
            get() = ResourceIds.norteToExpertPercentage
    },
    TOP(ResourceIds.norteToTop, WelmeNoItemIds.top) {
        override val description: Int
            get() = ResourceIds.norteToTopDescription

        override val percentage: Int
            get() = ResourceIds.norteToTopPercentage
    };

    @get:StringRes
    abstract val description: Int

    @get:StringRes
    abstract val percentage: Int

    companion object {
        /**
         * The bands are half-open: 29 gives CADET, 30 gives ADVANCED, and 89 gives EXPERT. Any
         * value that falls outside the three ranges, including 90 and above and any negative value
         * such as -5, goes to the else branch and gives TOP.
         */
        fun forProgress(progress: Int): NorteToBadgeType = when (progress) {
            in 0 until 30 -> CADET
            in 30 until 60 -> ADVANCED
            in 60 until 90 -> EXPERT
            else -> TOP
        }

    }
}
