/*
 * Holds optional end content and help icon settings for a standard radio button. Its toString
 * labels the value Standard and still includes the private description.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.runtime.Composable

@OptIn
data class StandardEndSlots(
    val endContent: (@Composable (Boolean, Boolean) -> Unit)? = null,
    val helpIconAction: (() -> Unit)? = null,
    private val helpIconContentDescription: String? = null
) : RadioButtonFields {

    override fun toString(): String =
        "Standard(endContent=$endContent, helpIconAction=$helpIconAction, helpIconContentDescription=$helpIconContentDescription)"
}
