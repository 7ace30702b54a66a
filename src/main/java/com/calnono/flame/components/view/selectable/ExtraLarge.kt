/*
 * A RadioButtonFields variant with a required description, optional extra info, help icon action
 * and label, and end title and description.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.utils.AccessibleString

/**
 * Only description is required; endDescription is an AccessibleString, unlike the other text
 * fields.
 */
@OptIn
data class ExtraLarge(
    val description: AnnotatedString,
    val additionalInfo: AnnotatedString? = null,
    val helpIconAction: (() -> Unit)? = null,
    val helpIconContentDescription: String? = null,
    val endTitle: AnnotatedString? = null,
    val endDescription: AccessibleString? = null,
) :
    RadioButtonFields
