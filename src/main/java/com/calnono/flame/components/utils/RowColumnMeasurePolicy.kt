package com.calnono.flame.components.utils

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.calnono.flame.components.utils.FlowLineInfo
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Measures and places one flow line at a time. The placeables array is shared across calls and
 * filled in place, so an entry that is already set is reused instead of being measured again.
 */
internal class RowColumnMeasurePolicy(
	private val orientation: LayoutOrientation,
	private val arrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
	val arrangementSpacing: Dp,
	private val crossAxisSize: SizeMode,
	private val crossAxisAlignment: CrossAxisAlignment,
	val measurables: List<Measurable>,
	val placeables: Array<Placeable?>
) {
	/**
	 * The ParentData of the flow's children.
	 */
	private val parentDataArray = Array(measurables.size) { measurables[it].rowColumnParentData }

	private fun Placeable.crossAxisPosition(
		parentData: RowColumnParentData?,
		crossAxisLayoutSize: Int,
		layoutDirection: LayoutDirection,
		beforeCrossAxisAlignmentLine: Int
	): Int {
		// A child's own alignment from its parent data takes precedence over the policy-wide
		// crossAxisAlignment.
		val childCrossAlignment = parentData?.crossAxisAlignment ?: crossAxisAlignment
		// For a row the cross axis is vertical, so the direction is fixed to Ltr. Only a column
		// passes the real direction. The size passed is the free cross space: a line of 40 with a
		// child of 30 gives 10.
		return childCrossAlignment.calculatePosition(
			size = crossAxisLayoutSize - crossAxisSize(this),
			layoutDirection = if (orientation == LayoutOrientation.Horizontal)
				LayoutDirection.Ltr
			else
				layoutDirection,
			placeable = this,
			beforeCrossAxisAlignmentLine = beforeCrossAxisAlignmentLine
		)
	}

	private fun arrange(
		mainAxisLayoutSize: Int,
		childrenMainAxisSize: IntArray,
		mainAxisPositions: IntArray,
		measureScope: MeasureScope
	): IntArray {
		val arrangement = arrangement
		arrangement(
			mainAxisLayoutSize,
			childrenMainAxisSize,
			measureScope.layoutDirection,
			measureScope,
			mainAxisPositions
		)
		return mainAxisPositions
	}

	/**
	 * Returns the size of the given [placeable] in the main axis.
	 */
	fun mainAxisSize(placeable: Placeable) =
		if (orientation == LayoutOrientation.Horizontal) {
			placeable.width
		} else {
			placeable.height
		}

	/**
	 * Returns the size of the given [placeable] in the cross axis.
	 */
	fun crossAxisSize(placeable: Placeable) =
		if (orientation == LayoutOrientation.Horizontal) {
			placeable.height
		} else {
			placeable.width
		}

	/**
	 * Measures children's [Placeable]s of a range from [startIndex] (inclusive)
	 * to [endIndex] (exclusive) and returns [FlowLineInfo] instance, which
	 * describes how to place those children: see [placeChildren].
	 */
	fun measureRange(
		measureScope: MeasureScope,
		constraints: Constraints,
		startIndex: Int,
		endIndex: Int
	): FlowLineInfo {
		// From here on, width always means the main axis and height the cross axis, whatever the
		// orientation.
		val orientedConstraints = constraints.orientConstraints(orientation)

		with(measureScope) {
			val arrangementSpacingPx = arrangementSpacing.roundToPx()
			var totalArrangementSpacing = 0
			var mainAxisSpace = 0
			var crossAxisSpace = 0
			var weightChildrenCount = 0
			var weightedSpaceTotal = 0f
			var anyAlignBy = false
			// first measure children with zero weight to determine crossAxisSpace and inflexible mainAxisSpace
			for (i in startIndex until endIndex) {
				val child = measurables[i]
				val parentData = parentDataArray[i]
				val weight = parentData.weight
				// Weighted children are skipped in this pass and measured afterwards, so they only
				// share what the fixed children leave.
				if (weight > 0f) {
					weightedSpaceTotal += weight
					++weightChildrenCount
				} else {
					val maxWidth = orientedConstraints.maxWidth
					val measurable = child
					var placeable = placeables[i]
					if (placeable == null) {
						// Each child may use only the main-axis space still left. An unbounded max
						// stays Infinity instead of having space subtracted.
						placeable = measurable.measure(
							orientedConstraints.copy(minWidth = 0, maxWidth = if (maxWidth == Constraints.Infinity) Constraints.Infinity else maxWidth - mainAxisSpace, minHeight = 0)
								.orientConstraints(orientation)
						)
					}
					// The gap after a child is capped by the room left. With maxWidth 100, 80 used
					// and a child of 15, a spacing of 8 becomes 5. On a full line it can reach
					// zero or go negative.
					totalArrangementSpacing = minOf(
						arrangementSpacingPx,
						maxWidth - mainAxisSpace - mainAxisSize(placeable)
					)
					mainAxisSpace += mainAxisSize(placeable) + totalArrangementSpacing
					crossAxisSpace = maxOf(crossAxisSpace, crossAxisSize(placeable))
					anyAlignBy =
						anyAlignBy ||
							parentData?.crossAxisAlignment?.isRelative == true
					placeables[i] = placeable
				}
			}
			var weightedSpace = 0
			// then distribute remaining space between flexible children
			if (weightChildrenCount == 0) {
				// subtract spacing after the last item as it is not needed
				mainAxisSpace -= totalArrangementSpacing
			} else {
				// if the two flexible (with weight) children exist, they split the remaining space
				// proportional to their `weight`. So, if the first has weight 1 and the second 2,
				// then the first will take 1/3 of available space, and the second will take 2/3.
				val totalSpace =
					if (weightedSpaceTotal > 0f && orientedConstraints.maxWidth != Constraints.Infinity) {
						orientedConstraints.maxWidth
					} else {
						orientedConstraints.minWidth
					}
				// Spacing is counted only between weighted children, so n of them need n - 1 gaps.
				val arrangementSpacingTotal = arrangementSpacingPx * (weightChildrenCount - 1)
				// With maxWidth 300, 100 already used, two weighted children and spacing 10, the
				// target is 300 - 100 - 10 = 190.
				val targetSpace = totalSpace - mainAxisSpace - arrangementSpacingTotal
				val weightUnitSpace = if (weightedSpaceTotal > 0) {
					targetSpace.toFloat() / weightedSpaceTotal
				} else {
					0f
				}
				// Unweighted children add 0 here. The remainder is what rounding lost: a target of
				// 100 over weights 1, 1, 1 rounds to 33 each, so 99 is fixed and 1 is left over.
				var fixedSpace = 0
				for (i in startIndex until endIndex) {
					val weight = parentDataArray[i].weight
					fixedSpace += (weight * weightUnitSpace).roundToInt()
				}
				var remainder = targetSpace - fixedSpace

				// Measure or layout the remaining weighted children
				for (i in startIndex until endIndex) {
					if (placeables[i] == null) {
						val child = measurables[i]
						val parentData = parentDataArray[i]
						val weight = parentData.weight
						// After the first pass every unweighted index holds a placeable, so a null
						// entry here must belong to a weighted child.
						check(weight > 0f) { "All weights <= 0 should have placeables" }
						// The rounding remainder is handed out one pixel at a time in index order,
						// moving toward zero. In the example above the first child gets 34.
						val remainderUnit = remainder.sign
						remainder -= remainderUnit
						// Clamped at 0 so that a negative target space cannot produce a negative
						// size.
						val childMainAxisSize = maxOf(0, (weight * weightUnitSpace).roundToInt() +
							remainderUnit)
						val childConstraints = orientedConstraints.copy(
							minWidth = if (parentData.fill && childMainAxisSize != Constraints.Infinity) {
								childMainAxisSize
							} else {
								0
							},
							maxWidth = childMainAxisSize,
							minHeight = 0,
							maxHeight = orientedConstraints.maxHeight
						)
						val placeable = child.measure(childConstraints.orientConstraints(orientation))
						weightedSpace += mainAxisSize(placeable)
						crossAxisSpace = maxOf(crossAxisSpace, crossAxisSize(placeable))
						anyAlignBy =
							anyAlignBy ||
								parentData?.crossAxisAlignment?.isRelative == true
						placeables[i] = placeable
					}
				}
				// Capped so that weighted children never push the line beyond maxWidth.
				weightedSpace = (weightedSpace + arrangementSpacingTotal).coerceAtMost(
					orientedConstraints.maxWidth - mainAxisSpace
				)
			}

			// before is the largest distance from the cross start to a child's line, after the
			// largest distance from that line to the child's end. Their sum is the cross size
			// alignment needs. An Unspecified line contributes 0 to both.
			var beforeCrossAxisAlignmentLine = 0
			var afterCrossAxisAlignmentLine = 0
			if (anyAlignBy) {
				for (i in startIndex until endIndex) {
					val placeable = placeables[i]
					val alignmentLinePosition =
						parentDataArray[i].crossAxisAlignment?.calculateAlignmentLine(placeable!!)
					if (alignmentLinePosition != null) {
						beforeCrossAxisAlignmentLine = maxOf(
							beforeCrossAxisAlignmentLine, alignmentLinePosition.let { if (it == AlignmentLine.Unspecified) 0 else it }
						)
						afterCrossAxisAlignmentLine = maxOf(
							afterCrossAxisAlignmentLine,
							crossAxisSize(placeable) - alignmentLinePosition.let {
								if (it ==
									AlignmentLine.Unspecified
								) {
									crossAxisSize(placeable)
								} else {
									it
								}
							}
						)
					}
				}
			}

			// Compute the flow's cross axis size to be at least as large
			// as the minimum allowed size; at most as large as the maximum size;
			// it is also expected to be as large as the maximum position
			// of alignment lines (beforeCrossAxisAlignmentLine),
			// plus maximum distance after alignment lines
			// i.e. after (crossAxisExpandedSize - alignmentLinePosition)
			val mainAxisSize =
				maxOf(mainAxisSpace + weightedSpace, orientedConstraints.minWidth)
			// Expand with a bounded max fills the whole max height. Otherwise the line takes the
			// largest of the tallest child, minHeight and the aligned extent.
			var crossAxisSize =
				if (orientedConstraints.maxHeight != Constraints.Infinity && crossAxisSize == SizeMode.Expand
				) {
					orientedConstraints.maxHeight
				} else {
					maxOf(
						crossAxisSpace,
						maxOf(
							orientedConstraints.minHeight,
							beforeCrossAxisAlignmentLine + afterCrossAxisAlignmentLine
						)
					)
				}

			// Arrange the children's positions

			// Main axis
			val childrenMainAxisSize = IntArray(endIndex - startIndex) { index ->
				mainAxisSize(
					placeables[index + startIndex]!!
				)
			}
			// Positions are relative to the line start, and index 0 stands for startIndex.
			val mainAxisPositions = arrange(
				mainAxisSize, childrenMainAxisSize,
				IntArray(endIndex - startIndex), this
			)

			return FlowLineInfo(
				crossAxisSize,
				mainAxisSize,
				startIndex,
				endIndex,
				beforeCrossAxisAlignmentLine,
				mainAxisPositions
			)
		}
	}

	/**
	 * Positions the children's [Placeable]s within a range of indices
	 * for which measure was called last time.
	 * [crossAxisOffset] represents the global offset in the cross axis of the current line
	 * to align the child in the cross axis: see [crossAxisPosition].
	 *
	 * @param measureResult is the result of the previous
	 * [measureRange] invocation.
	 * @param crossAxisOffset is the offset of the flow line in the cross axis,
	 * it is the sum of all previous lines cross axis sizes plus arrangement
	 * space in between them.
	 * @param layoutDirection is the current direction of the layout
	 */
	fun Placeable.PlacementScope.placeChildren(
		measureResult: FlowLineInfo,
		crossAxisOffset: Int,
		layoutDirection: LayoutDirection
	) {

			// Reads the placeables left by measureRange, so it must follow measureRange for the
			// same range.
			for (index in measureResult.startIndex until measureResult.endIndex) {
				val placeable = placeables[index]!!
				val mainAxisPosition = measureResult.mainAxisPositions[
					index -
						measureResult.startIndex]
				// The line's own offset is added so that successive lines stack in the cross axis.
				val crossAxisPosition = crossAxisOffset +
					placeable.crossAxisPosition(
						measurables[index].parentData as? RowColumnParentData,
						measureResult.crossAxisSize,
						layoutDirection,
						measureResult.beforeCrossAxisAlignmentLine
					)
				// Converts oriented main/cross coordinates back to x/y.
				if (orientation == LayoutOrientation.Horizontal) {
					placeable.place(mainAxisPosition, crossAxisPosition)
				} else {
					placeable.place(crossAxisPosition, mainAxisPosition)
				}
			}
	}
}
