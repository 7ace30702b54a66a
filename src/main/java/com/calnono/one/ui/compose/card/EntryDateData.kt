/*
 * Holds an entry date; the description defaults to title and value.
 */
package com.calnono.one.ui.compose.card

data class EntryDateData(
    val title: String,
    val value: String,
    val contentDesc: String = "$title $value"
)
