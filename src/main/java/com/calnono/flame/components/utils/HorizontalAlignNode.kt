/*
 * Modifier node that hands its horizontal alignment to the parent layout as the cross-axis
 * alignment stored in the child's RowColumnParentData.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

internal class HorizontalAlignNode(
    private var horizontal: Alignment.Horizontal,
) : Modifier.Node(),
    ParentDataModifierNode {
    /**
     * Reuses parent data another modifier already produced, or starts a fresh RowColumnParentData,
     * so values such as weight set on the same object are kept and only the cross-axis alignment
     * is overwritten.
     */
    override fun Density.modifyParentData(parentData: Any?) = ((parentData as? RowColumnParentData) ?: RowColumnParentData()).also {
        it.crossAxisAlignment = CrossAxisAlignment.fromHorizontal(horizontal)
    }

    fun setHorizontal(horizontal: Alignment.Horizontal) {
        this.horizontal = horizontal
    }
}
