/*
 * Dagger factory for SepaSpecialPrices: get resolves a Store from the provider on every call and
 * passes it to newInstance, so each call yields a new view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.view.specialprices.sepa

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

public class SepaSpecialPricesFactory(
  private val sharedDataInterface: Provider<Store>,
) : Factory<SepaSpecialPrices> {
  public override fun get(): SepaSpecialPrices = newInstance(sharedDataInterface.get())

  public companion object {
    @JvmStatic
    @MethodMarker
    public fun newFactory(sharedDataInterface: Provider<Store>): SepaSpecialPricesFactory =
        SepaSpecialPricesFactory(sharedDataInterface)

    // Builds from an already resolved Store, without going through a provider.
    @MethodMarker
    public fun newInstance(sharedDataInterface: Store): SepaSpecialPrices = SepaSpecialPrices(sharedDataInterface)
  }
}
