package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import theme.FlameTheme

/**
 * Centers the element horizontally in the parent and places it between the bottom of [reference]
 * and the bottom of the parent
 */
private class ButtonConstraintsCentered(
  private val reference: ConstrainedLayoutReference,
  private val theme: FlameTheme
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      v(Dimension.a())
      s(Dimension.c())
      // With both horizontal sides linked and the default bias, the element is centered in the
      // parent.
      linkTo(start = parent.start, end = parent.end)
      // Bias 0 pins the element to the top of the gap, a medium spacing under reference, instead
      // of centering it between reference and the parent bottom.
      linkTo(
        top = reference.bottom,
        bottom = parent.bottom,
        topMargin = theme.spacing.medium,
        bottomMargin = theme.spacing.medium,
        bias = 0f
      )
    }
  }
}
