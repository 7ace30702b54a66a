/*
 * Holds fixed tag strings for locating elements of the success screen.
 */
package com.calnono.one.pl.gartavo.ui.features.success

sealed class GartaVoSuccessTag(val tag: String) {
    data object InfoTag : GartaVoSuccessTag(tag = "GartaVoSuccessInfoTag")

    companion object
}
