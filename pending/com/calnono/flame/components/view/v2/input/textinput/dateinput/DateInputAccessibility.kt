package com.calnono.flame.components.view.v2.input.textinput.dateinput

import com.calnono.flame.components.view.v2.input.textinput.TextFieldAccessibility

/**
 * importantForAccessibility is nullable and defaults to true; the other fields override the shared
 * text field accessibility settings.
 */
data class DateInputAccessibility(
    val importantForAccessibility: Boolean? = true,
    override val fontScaling: Boolean = true,
    override val labelContentDescription: String? = null,
    override val iconHelpContentDescription: String? = null,
    override val removeIconContentDescription: String? = null,
    override val iconRightContentDescription: String? = null
) : TextFieldAccessibility()
