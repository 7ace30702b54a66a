package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

/**
 * Links start (large spacing), top and bottom (medium spacing) to the parent
 */
private class ButtonConstraintsTrailing(
  private val theme: FlameTheme
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      start.linkTo(anchor = parent.start, margin = theme.spacing.large)
      // Equal top and bottom margins center the element vertically, and with no end link only
      // start fixes its horizontal position.
      top.linkTo(anchor = parent.top, margin = theme.spacing.medium)
      bottom.linkTo(anchor = parent.bottom, margin = theme.spacing.medium)
    }
  }
}
