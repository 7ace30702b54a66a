/*
 * Screen contract that adds showing values at listed positions to ScaErrorComponent.
 */
package com.calnono.one.dalvonia.steps.signature

import app.sca.errors2.ScaErrorComponent

public interface SignatureView : ScaErrorComponent {
  public fun showPositionValues(values: List<String>, positions: List<Int>)
}
