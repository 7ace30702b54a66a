package com.calnono.flame.components.view.v2.shortcut

import app.ui.wrapper.FlameImage

/**
 * Default values for all the properties that conform [RoundedButtonDecoration]
 */
object DefaultRoundedButtonDecoration : RoundedButtonDecoration {
  /**
   * Only abstract members are set here, and the inherited getters recompute theme and colors from
   * the current config on each read.
   */
  override val background: FlameImage? = null
  override val hasBorder: Boolean = false
  override val overlayImage: FlameImage? = null
  override val tagDecoration: InfoTagDecorationSource? = null
}
