package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

/**
 * Links start and end to the parent using the medium spacing of the theme, and top without a gap
 */
private class ButtonConstraintsZeroGap(private val theme: FlameTheme) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      start.linkTo(anchor = parent.start, margin = theme.spacing.medium)
      // Unlike the basic variant there is no top margin, so the element sits flush with the parent
      // top.
      top.linkTo(anchor = parent.top)
      end.linkTo(anchor = parent.end, margin = theme.spacing.medium)
    }
  }
}
