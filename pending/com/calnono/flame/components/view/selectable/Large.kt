package com.calnono.flame.components.view.selectable

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

/**
 * Unlike ExtraLarge, this takes endContent. Lambda fields compare by reference in equals.
 */
@OptIn
data class Large(
    override val description: AnnotatedString,
    override val additionalInfo: AnnotatedString? = null,
    override val endContent: (@Composable (Boolean, Boolean) -> Unit)? = null,
    val helpIconAction: (() -> Unit)? = null,
    val helpIconContentDescription: String? = null
) : RadioButtonFields
