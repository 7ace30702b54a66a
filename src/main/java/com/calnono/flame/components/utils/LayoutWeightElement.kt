/*
 * Carries a weight and fill flag into the modifier chain; Compose creates a LayoutWeightNode from
 * them once and afterwards pushes new values into that same node.
 */
package com.calnono.flame.components.utils

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element that applies a weight and fill to a child through [LayoutWeightNode].
 */
internal class LayoutWeightElement(
    private val weight: Float,
    private val fill: Boolean,
) : ModifierNodeElement<LayoutWeightNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherApply = (other as? LayoutWeightElement)
            ?: return false
        // Equal only when both weight and fill match, e.g. weight 1f with fill true differs from
        // weight 1f with fill false.
        return weight == otherApply.weight && fill == otherApply.fill
    }

    override fun hashCode(): Int = 31 * weight.hashCode() + fill.hashCode()

    override fun create() = LayoutWeightNode(
        weight,
        fill,
    )

    /**
     * Sets both fields on the existing node, which writes them into the parent data on its next
     * parent-data pass.
     */
    override fun update(node: LayoutWeightNode) {
        node.setWeight(weight)
        node.setFill(fill)
    }
}
