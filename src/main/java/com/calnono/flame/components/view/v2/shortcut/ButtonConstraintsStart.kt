package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import theme.FlameTheme

/**
 * Links start to the parent using the medium spacing of the theme, and bottom and top without a gap
 */
private class ButtonConstraintsStart(private val theme: FlameTheme) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      start.linkTo(anchor = parent.start, margin = theme.spacing.medium)
      // Top and bottom are both linked without margins, which centers the element vertically in
      // the parent.
      bottom.linkTo(anchor = parent.bottom)
      top.linkTo(anchor = parent.top)
    }
  }
}
