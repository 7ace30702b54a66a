package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

/**
 * Links start, top and end to the parent using the medium spacing of the theme
 */
private class ButtonConstraintsBasic(
  private val theme: FlameTheme
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      // With start and end both linked, the element is centered between the medium insets, and
      // with no bottom link it sits below the top inset.
      start.linkTo(anchor = parent.start, margin = theme.spacing.medium)
      top.linkTo(anchor = parent.top, margin = theme.spacing.medium)
      end.linkTo(anchor = parent.end, margin = theme.spacing.medium)
    }
  }
}
