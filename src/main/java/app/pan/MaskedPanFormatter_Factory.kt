/*
 * Stateless Dagger factory object for MaskedPanFormatter; create returns this same object, and
 * each get builds a new formatter.
 */
package app.pan

import dagger.internal.Factory

public object MaskedPanFormatter_Factory : Factory<MaskedPanFormatter> {
  override fun `get`(): MaskedPanFormatter = newInstance()

  @JvmStatic
  public fun create(): MaskedPanFormatter_Factory = MaskedPanFormatter_Factory

  @JvmStatic
  public fun newInstance(): MaskedPanFormatter = MaskedPanFormatter()
}
