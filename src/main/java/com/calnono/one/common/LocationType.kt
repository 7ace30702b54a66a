/*
 * A closed set of placement kinds. Each object's toString returns a fixed label, and
 * BottomSheetLocationType's label, "BottomSheetInterstitial", differs from its own name.
 */
package com.calnono.one.common

sealed interface LocationType {

    data object DefaultLocationType : LocationType {
        override fun toString(): String = "Default"
    }

    data object InterstitialLocationType : LocationType {
        override fun toString(): String = "Interstitial"
    }

    data object BottomSheetLocationType : LocationType {
        override fun toString(): String = "BottomSheetInterstitial"
    }

    data object InterstitialStoriesLocationType : LocationType {
        override fun toString(): String = "InterstitialStories"
    }
}
