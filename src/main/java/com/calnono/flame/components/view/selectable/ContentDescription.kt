/*
 * Holds optional accessibility strings and a focus requester for a selectable item; every field
 * defaults to null, so callers set only what they need.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.ui.focus.FocusRequester

/**
 * As a data class, equality and copy() cover all eleven fields, including the FocusRequester.
 */
data class ContentDescription(
    val contentDescription: String? = null,
    val clickActionDescription: String? = null,
    val infoForAccessibility: String? = null,
    val iconTopForAccessibility: String? = null,
    val dateForAccessibility: String? = null,
    val iconForAccessibility: String? = null,
    val imageForAccessibility: String? = null,
    val valueContentDescription: String? = null,
    val stateSelectedDescription: String? = null,
    val stateUnselectedDescription: String? = null,
    val focusRequester: FocusRequester? = null,
)
