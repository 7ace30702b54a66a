/*
 * Dagger factory that builds a new NorteToProgressImpl on every get(), while getInstance returns
 * this single factory object.
 */
package norteto.progress

import annotations.MethodMarker
import dagger.internal.Factory

public object NorteToProgressImpl_Factory :
    Factory<NorteToProgressImpl> {
  public override fun `get`(): NorteToProgressImpl = newInstance()

  @JvmStatic
  @MethodMarker
  public fun getInstance(): NorteToProgressImpl_Factory = this

  @JvmStatic
  @MethodMarker
  public fun newInstance(): NorteToProgressImpl = NorteToProgressImpl()
}
