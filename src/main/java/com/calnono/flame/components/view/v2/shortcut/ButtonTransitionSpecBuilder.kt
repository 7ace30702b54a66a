package com.calnono.flame.components.view.v2.shortcut

import androidx.compose.ui.layout.LayoutCoordinates as q_2

/**
 * Implementation of the [ButtonTransitionSpec] interface following the builder practice. This
 * instance is **mutable**.
 */
class ButtonTransitionSpecBuilder(
  source: ButtonTransitionSpec? = null
) {

  /**
   * With no source, every field comes from DefaultButtonTransitionSpec: 450 ms, a new default
   * spec, a no-op onFinish and no placement action.
   */
  private var duration: Long = source?.duration ?: DefaultButtonTransitionSpec.duration
  private var spec: ShortcutInteraction = source?.spec ?: DefaultButtonTransitionSpec.spec
  private var onFinish: () -> Unit = source?.onFinish ?: DefaultButtonTransitionSpec.onFinish
  /**
   * A null placementAction in source falls back to the default, which is also null.
   */
  private var placementAction: ((q_2) -> Unit)? = source?.placementAction ?: DefaultButtonTransitionSpec.placementAction

  /**
   * Creates the **immutable** instance [ButtonTransitionSpec].
   *
   * @return The required and **immutable** instance [ButtonTransitionSpec] corresponding to the
   *         current data contained by this [ButtonTransitionSpecBuilder].
   */
  fun build(): ButtonTransitionSpec {
    // Returns a snapshot, so later setter calls do not change specs that were already built.
    return FlameShortcutRoundedButtonInteraction(
      customDebounceTimeMs = duration,
      flameInfoTagInteraction = spec,
      onClick = onFinish,
      onPositionedOnScreen = placementAction
    )
  }

  /**
   * Sets the new value for the parameter [ButtonTransitionSpec.onFinish].
   *
   * @param onFinish The new on end animation lambda function to perform additional actions at the
   * end of the animation.
   */
  fun setOnFinish(onFinish: () -> Unit) {
    this.onFinish = onFinish
  }

  /**
   * Sets the new value for the parameter [ButtonTransitionSpec.placementAction].
   *
   * @param placementAction The new lambda function to perform additional actions on placement.
   */
  fun setPlacementAction(placementAction: ((q_2) -> Unit)?) {
    this.placementAction = placementAction
  }

  /**
   * Sets the new value for the parameter [ButtonTransitionSpec.spec].
   *
   * @param spec The new interaction to apply.
   */
  fun setSpec(spec: ShortcutInteraction) {
    this.spec = spec
  }
}
