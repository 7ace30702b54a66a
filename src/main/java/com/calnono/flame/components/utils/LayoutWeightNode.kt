package com.calnono.flame.components.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

/**
 * This node provides the weight and fill of a child to its parent layout through the
 * child's [RowColumnParentData].
 *
 * @property weight Provide a float value denoting the relative arrangement to use to arrange
 * each child along the main axis.
 * @property fill If true, then it will force the child to fill up the weighted size. If false,
 * it will allow the child to be its preferred size.
 */
internal class LayoutWeightNode(
    private var weight: Float,
    private var fill: Boolean,
) : Modifier.Node(),
    ParentDataModifierNode {
    /**
     * Builds on parent data set by other modifiers, such as alignment, instead of replacing it; a
     * fresh object is used only when none exists yet.
     */
    override fun Density.modifyParentData(parentData: Any?) = ((parentData as? RowColumnParentData) ?: RowColumnParentData()).also {
        it.weight = weight
        it.fill = fill
    }

    /**
     * Called from LayoutWeightElement.update, so the node is reused when the weight changes.
     */
    fun setWeight(weight: Float) {
        this.weight = weight
    }

    fun setFill(fill: Boolean) {
        this.fill = fill
    }
}
