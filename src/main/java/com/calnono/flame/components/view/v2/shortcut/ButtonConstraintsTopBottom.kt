package com.calnono.flame.components.view.v2.shortcut

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.FlameTheme

/**
 * Aligns the start of the element with [reference] and links its top to the top of [reference]
 */
private class ButtonConstraintsTopBottom(
  private val reference: ConstrainedLayoutReference,
  private val theme: FlameTheme
) : (ConstrainScope) -> Unit {
  override fun invoke(scope: ConstrainScope) {
    scope.apply {
      start.linkTo(anchor = reference.start)
      // Only start and top are linked, so the element follows the top-left corner of reference,
      // shifted down by xLarge.
      top.linkTo(anchor = reference.top, margin = theme.spacing.xLarge)
    }
  }
}
