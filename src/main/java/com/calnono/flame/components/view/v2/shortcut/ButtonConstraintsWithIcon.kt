package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import theme.FlameTheme

/**
 * Overlaps the end of the element on the start of [reference] and places it above [labelReference]
 */
private class ButtonConstraintsWithIcon(
  private val reference: ConstrainedLayoutReference,
  private val theme: FlameTheme,
  private val labelReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      width = Dimension.wrapContent
      // The negative margin pulls the end past reference.start, so the element overlaps it by the
      // medium spacing.
      end.linkTo(anchor = reference.start, margin = -theme.spacing.medium)
      // Linking top to the parent and bottom to the label top centers the element in the space
      // above the label.
      top.linkTo(anchor = parent.top)
      bottom.linkTo(anchor = labelReference.top)
    }
  }
}
