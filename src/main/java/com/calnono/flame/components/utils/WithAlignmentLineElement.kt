/*
 * Element behind alignBy and alignByBaseline. It creates an AlignmentLineNode for a fixed line
 * and, on update, points the existing node at the new line.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.ModifierNodeElement

class WithAlignmentLineElement(
	private val alignmentLine: AlignmentLine
) : ModifierNodeElement<FlexParentDataNode.AlignmentLineNode>() {
	override fun create(): FlexParentDataNode.AlignmentLineNode {
		return FlexParentDataNode.AlignmentLineNode(alignmentLine)
	}

	override fun update(node: FlexParentDataNode.AlignmentLineNode) {
		node.alignmentLine = alignmentLine
	}

	/**
	 * Elements compare by line, so the same line across recompositions leaves the node untouched.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		val otherElement = other as? WithAlignmentLineElement ?: return false
		return alignmentLine == otherElement.alignmentLine
	}

	override fun hashCode(): Int = alignmentLine.hashCode()
}
