/*
 * Dagger factory that defers resolving LocalizedStrings until get, then constructs a new
 * PolandSendMoneyErrorMapper on each call. createMapper builds one from an already resolved
 * LocalizedStrings.
 */
package pl.rentanor.navigation2

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

public class PolandSendMoneyErrorMapperFactory(
  private val stringLoader: Provider<LocalizedStrings>,
) : Factory<PolandSendMoneyErrorMapper> {

  override fun get(): PolandSendMoneyErrorMapper = createMapper(stringLoader.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun createFactory(stringLoader: Provider<LocalizedStrings>): PolandSendMoneyErrorMapperFactory =
        PolandSendMoneyErrorMapperFactory(stringLoader)

    @MethodMarker
    public fun createMapper(stringLoader: LocalizedStrings): PolandSendMoneyErrorMapper =
        PolandSendMoneyErrorMapper(stringLoader)
  }
}
