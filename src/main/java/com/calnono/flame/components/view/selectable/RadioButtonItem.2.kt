/*
 * Immutable data for one radio option. By default it is enabled, visible and shows the radio
 * image, with a 450 ms debounce value.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.ui.text.AnnotatedString

data class RadioButtonItem(
    val id: String,
    val fields: RadioButtonFields,
    val title: AnnotatedString? = null,
    val enabled: Boolean = true,
    val visible: Boolean = true,
    val customDebounceTimeMs: Long = 450L,
    val contentDescription: String? = null,
    val testTag: String = "radioButton",
    val radioImageVisible: Boolean = true
)
