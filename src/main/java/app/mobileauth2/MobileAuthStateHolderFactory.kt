/*
 * Builds MobileAuthStateHolder objects: create returns this object itself, and get delegates to
 * newInstance, which constructs a new holder on each call.
 */
package app.mobileauth2

import dagger.internal.Factory as e_2

public object MobileAuthStateHolderFactory : e_2<MobileAuthStateHolder> {
  override fun get(): MobileAuthStateHolder = newInstance()

  @JvmStatic
  public fun create(): MobileAuthStateHolderFactory = MobileAuthStateHolderFactory

  @JvmStatic
  public fun newInstance(): MobileAuthStateHolder = MobileAuthStateHolder()
}
