/*
 * Holds the accessibility strings and flags for the phone input: every description defaults to
 * empty, fontScaling to false and importantForAccessibility to true.
 */
package com.calnono.flame.components.view.v2.input.textinput.phoneinput

data class FlamePhoneInputAccessibility(
    val countryDescription: String = "",
    val prefixBoxDescription: String = "",
    val phoneNumberTextFieldDescription: String = "",
    val clearButtonDescription: String = "",
    val fontScaling: Boolean = false,
    val infoIconDescription: String = "",
    val helperErrorImageDescription: String = "",
    val helperSuccessImageDescription: String = "",
    val importantForAccessibility: Boolean = true,
) {
    /** Contains the default values for the phone input accessibility */
    companion object {
        /**
         * EMPTY is one shared instance built from those defaults, and copy gives variants without
         * changing it.
         */
        val EMPTY = FlamePhoneInputAccessibility()
    }
}
