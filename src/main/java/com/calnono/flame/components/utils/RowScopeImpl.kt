/*
 * Implements RowScope's modifiers by chaining elements whose nodes write weight or cross-axis
 * alignment into the child's parent data. The measure policy reads that data later.
 */
package com.calnono.flame.components.utils

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Measured

object RowScopeImpl : RowScope {
	@Stable
	override fun Modifier.weight(
		weight: Float,
		fill: Boolean
	): Modifier {
		// Zero or negative weight throws here, because the measure policy treats weight 0 as an
		// unweighted child and shares out the remaining space by dividing by the weight total.
		require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
		return this then LayoutWeightElement(weight, fill)
	}

	@Stable
	override fun Modifier.align(alignment: Alignment.Vertical) =
		this then VerticalAlignElement(alignment)


	/**
	 * Baseline alignment is line alignment on FirstBaseline, so both use one element type.
	 */
	@Stable
	override fun Modifier.alignByBaseline() =
		this.alignByLine(FirstBaseline)


	/**
	 * Not part of RowScope; the path that baseline and line alignment share.
	 */
	fun Modifier.alignByLine(alignmentLine: HorizontalAlignmentLine) =
		this then WithAlignmentLineElement(alignmentLine)

	@Stable
	override fun Modifier.alignBy(alignmentLine: HorizontalAlignmentLine) =
		this.alignByLine(alignmentLine)

	@Stable
	override fun Modifier.alignBy(alignmentLineBlock: (Measured) -> Int) =
		this then WithAlignmentLineBlockElement(alignmentLineBlock)
}
