package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.FlameTheme

/**
 * Places the element after the end of [reference] and links top and bottom to the parent
 */
private class ButtonConstraintsTextLabel(
  private val reference: ConstrainedLayoutReference,
  private val theme: FlameTheme
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      // A small gap follows reference.end, and the equal medium margins below center the element
      // vertically in the parent.
      start.linkTo(anchor = reference.end, margin = theme.spacing.small)
      top.linkTo(anchor = parent.top, margin = theme.spacing.medium)
      bottom.linkTo(anchor = parent.bottom, margin = theme.spacing.medium)
    }
  }
}
