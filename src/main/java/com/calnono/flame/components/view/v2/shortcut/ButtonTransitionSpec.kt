package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.layout.LayoutCoordinates as q_2

/**
 * Data **immutable** type that defines a set of configuration parameters of the effect produced
 * when the shortcut is touched.
 *
 * @property duration *(Optional);(Number)* Duration of the effect measured in **milliseconds**.
 * Default is 450 milliseconds.
 * @property placementAction *(Optional);(Nullable)* Defines a lambda function that can execute
 * additional actions on placement.
 * @property spec *(Optional)* Allow to configure the exact behaviour of the effect. Default value
 * is a default [ShortcutInteraction].
 * @property onFinish *(Optional)* Action to perform at the end of the effect. Default value is an
 * empty lambda function.
 */
interface ButtonTransitionSpec {
  val duration: Long
    get() = 450L

  /**
   * There is no default here, so each implementation must supply it, and null means no placement
   * action.
   */
  val placementAction: ((q_2) -> Unit)?

  val spec: ShortcutInteraction
    get() = ShortcutInteractionBuilder().build()

  /**
   * The default no-op lets callers invoke onFinish without a null check.
   */
  val onFinish: () -> Unit
    get() = {}
}
