/*
 * Models the operative step as either Idle or ended, with a completed flag.
 */
package com.calnono.one.kids.onboarding.ui.feature.operative

public sealed class OperativeState {
  public data object Idle : OperativeState()

  public data class OperativeEnded(
    public val completed: Boolean,
  ) : OperativeState()
}
