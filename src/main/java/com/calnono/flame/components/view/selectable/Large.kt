/*
 * A RadioButtonFields variant with a required description and optional extra info, composable end
 * slot and help icon.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * The end slot lambda receives two Booleans from whoever renders it.
 */
@OptIn
data class Large(
    val description: AnnotatedString,
    val additionalInfo: AnnotatedString? = null,
    val endContent: (@Composable (Boolean, Boolean) -> Unit)? = null,
    val helpIconAction: (() -> Unit)? = null,
    val helpIconContentDescription: String? = null
) : RadioButtonFields
