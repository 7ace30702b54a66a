/*
 * Carries a vertical Alignment and keeps a VerticalAlignNode in sync with it.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ModifierNodeElement

internal class VerticalAlignElement(
	private val alignment: Alignment.Vertical
) : ModifierNodeElement<VerticalAlignNode>() {
	override fun create(): VerticalAlignNode = VerticalAlignNode(alignment)

	override fun update(node: VerticalAlignNode) {
		node.vertical = alignment
	}

	/**
	 * An equal alignment lets Compose skip update. A different alignment reaches update, which
	 * rewrites the existing node's field.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		val otherElement = other as? VerticalAlignElement ?: return false
		return alignment == otherElement.alignment
	}

	override fun hashCode(): Int = alignment.hashCode()
}
