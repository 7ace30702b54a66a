package com.calnono.flame.components.view.v2.input.textinput.dateinput

import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility

/**
 * importantForAccessibility is nullable and defaults to true; the other fields are handed to the
 * shared text field accessibility settings.
 */
data class DateInputAccessibility(
    val importantForAccessibility: Boolean? = true,
    private val fontScaling: Boolean = true,
    private val labelContentDescription: String? = null,
    private val iconHelpContentDescription: String? = null,
    private val removeIconContentDescription: String? = null,
    private val iconRightContentDescription: String? = null
) : TextFieldAccessibility(
    fontScaling = fontScaling,
    labelContentDescription = labelContentDescription,
    iconHelpContentDescription = iconHelpContentDescription,
    removeIconContentDescription = removeIconContentDescription,
    iconRightContentDescription = iconRightContentDescription
)
