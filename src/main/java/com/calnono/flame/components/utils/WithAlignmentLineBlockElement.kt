package com.calnono.flame.components.utils

import androidx.compose.ui.layout.Measured
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Element for alignBy with a block. Equality and hash use only the block, as
 * WithAlignmentLineElement does with its line.
 */
class WithAlignmentLineBlockElement(
	private val block: (Measured) -> Int
) : ModifierNodeElement<FlexParentDataNode.AlignmentLineBlockNode>() {
	override fun create(): FlexParentDataNode.AlignmentLineBlockNode {
		return FlexParentDataNode.AlignmentLineBlockNode(block)
	}

	override fun update(node: FlexParentDataNode.AlignmentLineBlockNode) {
		node.block = block
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		val otherElement = other as? WithAlignmentLineBlockElement ?: return false
		return block == otherElement.block
	}

	override fun hashCode(): Int = block.hashCode()
}
