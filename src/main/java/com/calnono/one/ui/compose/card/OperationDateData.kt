/*
 * Holds an operation date; the description defaults to title and value.
 */
package com.calnono.one.ui.compose.card

data class OperationDateData(
    val title: String,
    val value: String,
    val contentDesc: String = "$title $value"
)
