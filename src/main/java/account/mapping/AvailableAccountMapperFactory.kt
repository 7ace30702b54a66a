/*
 * Dagger factory object that returns a fresh AvailableAccountMapper on each get; getInstance
 * returns the object itself.
 */
package account.mapping

import annotations.MethodMarker
import dagger.internal.Factory

internal object AvailableAccountMapperFactory : Factory<AvailableAccountMapper> {


  @JvmStatic
  @MethodMarker
  public fun getInstance(): AvailableAccountMapperFactory = this

  @JvmStatic
  @MethodMarker
  public fun createMapper(): AvailableAccountMapper = AvailableAccountMapper()


  override fun get(): AvailableAccountMapper 
    = createMapper()
}
