package com.calnono.flame.components.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

sealed class FlexParentDataNode() :

	Modifier.Node(),
	ParentDataModifierNode {

	class AlignmentLineNode(var alignmentLine: AlignmentLine) : FlexParentDataNode() {
		override fun Density.modifyParentData(parentData: Any?): Any {
			// Reuses RowColumnParentData set by other modifiers, so weight and fill are kept. Only
			// crossAxisAlignment is overwritten, which makes the last writer win.
			return ((parentData as? RowColumnParentData) ?: RowColumnParentData()).apply {
				crossAxisAlignment = CrossAxisAlignment.fromAlignmentLineProvider(AlignmentLineProvider.Value(alignmentLine))
			}
		}
	}
}
