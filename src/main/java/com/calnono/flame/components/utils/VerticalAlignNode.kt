/*
 * Turns a vertical Alignment into the cross-axis alignment of the child's RowColumnParentData.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

internal class VerticalAlignNode(
	var vertical: Alignment.Vertical
) : Modifier.Node(),
	ParentDataModifierNode {

	override fun Density.modifyParentData(parentData: Any?) =
		((parentData as? RowColumnParentData) ?: RowColumnParentData()).also {
			it.crossAxisAlignment = CrossAxisAlignment.fromVertical(vertical)
		}
}
