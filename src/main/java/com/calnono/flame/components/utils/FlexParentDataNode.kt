/*
 * Modifier nodes that write a cross-axis alignment into a child's RowColumnParentData, which the
 * row and column measure policy reads when it positions that child. Each node reuses the incoming
 * parent data when it already is a RowColumnParentData and only otherwise starts a fresh one, so
 * weight and fill set by other modifiers on the same child are kept.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/**
 * Sealed, so alignment comes either from a fixed line or from a block.
 */
sealed class FlexParentDataNode() :

	Modifier.Node(),
	ParentDataModifierNode {

	class AlignmentLineNode(var alignmentLine: AlignmentLine) : FlexParentDataNode() {
		/**
		 * Wraps a fixed alignment line, so the child is aligned where that line falls in its
		 * measured content.
		 */
		override fun Density.modifyParentData(parentData: Any?): Any {
			return ((parentData as? RowColumnParentData) ?: RowColumnParentData()).apply {
				crossAxisAlignment = CrossAxisAlignment.fromAlignmentLineProvider(AlignmentLineProvider.Value(alignmentLine))
			}
		}
	}

	/**
	 * Like AlignmentLineNode, with the line position computed by a block from the measured child.
	 */
	class AlignmentLineBlockNode(var block: (Measured) -> Int) : FlexParentDataNode() {
		override fun Density.modifyParentData(parentData: Any?): Any {
			return ((parentData as? RowColumnParentData) ?: RowColumnParentData()).apply {
				crossAxisAlignment = CrossAxisAlignment.fromAlignmentLineProvider(AlignmentLineProvider.Block(block))
			}
		}
	}
}
