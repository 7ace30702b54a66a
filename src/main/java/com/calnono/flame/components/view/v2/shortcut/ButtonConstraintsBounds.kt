package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Centers the element horizontally on [bounds] and links top and bottom to the parent
 */
private class ButtonConstraintsBounds(
  private val bounds: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      // Linking both sides to the same anchor centers the element on that line, with half its
      // width on each side.
      linkTo(start = bounds, end = bounds)
      top.linkTo(anchor = parent.top)
      bottom.linkTo(anchor = parent.bottom)
    }
  }
}
