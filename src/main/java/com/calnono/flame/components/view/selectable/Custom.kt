/*
 * A RadioButtonFields variant holding only an optional composable end slot that takes two
 * Booleans.
 */
package com.calnono.flame.components.view.selectable

import androidx.compose.runtime.Composable

@OptIn
data class Custom(val endContent: (@Composable (Boolean, Boolean) -> Unit)? = null) : RadioButtonFields
