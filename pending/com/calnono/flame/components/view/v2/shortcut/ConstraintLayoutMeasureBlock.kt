package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement block used by ConstraintLayout to lay out the measured elements of the component
 */
private class ConstraintLayoutMeasureBlock(
  private val measurer: Measurer,
  private val measurables: List<Measurable>,
  private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
  /**
   * Implementing the function type lets this block go wherever a placement lambda is expected;
   * placement itself is left to measurer.
   */
  override fun invoke(scope: Placeable.PlacementScope) {
    measurer.j(scope, measurables, placeableMap)
  }
}
