package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.layout.LayoutCoordinates as q_2

/**
 * Implementation of the default values of [ButtonTransitionSpec] for the view parameters.
 */
object DefaultButtonTransitionSpec : ButtonTransitionSpec {
  /**
   * Only the member without a default getter needs setting here.
   */
  override val placementAction: ((q_2) -> Unit)? = null
}
