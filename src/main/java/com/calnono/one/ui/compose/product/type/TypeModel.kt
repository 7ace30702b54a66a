/*
 * Holds a text-field modal's content: optional title, header and current selection, plus options
 * and the callback run with a chosen item.
 */
package com.calnono.one.ui.compose.product.type

import androidx.compose.runtime.Composable
import app.bottomsheet2.TextFieldModalContent

data class TypeModel(
    val title: String? = null,
    val selected: String? = null,
    val options: List<ItemType>? = null,
    val action: (ItemType) -> Unit,
    val composableHeader: (@Composable () -> Unit)? = null,
    val fontScaling: Boolean = true
) : TextFieldModalContent {
    /**
     * Equality covers both id and name, so items with the same id but different names are not
     * equal.
     */
    data class ItemType(
        val id: String,
        val name: String
    )
}
