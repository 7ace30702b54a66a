/*
 * A Dagger Factory that builds a NavigationOptionProvider from four Providers, one for each
 * repository. The create helper only wraps the Providers and resolves none of them. Each get()
 * call asks every Provider for a value and hands the four to newProvider, which calls the
 * constructor in the same order. Whether repeated calls see the same repository instances depends
 * on how each Provider is bound.
 */
package sendmoney.navigation2

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository
import sendmoney.home.SendMoneyHomeRequests
import sendmoney.home.SendMoneyGarvaRenRepository
import switches2.SwitchesRepository

public class NavigationOptionProvider_Factory(
  private val transferRepository: Provider<GartaZaRepository>,
  private val sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
  private val internalTransferRepository: Provider<SwitchesRepository>,
  private val sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>,
) : Factory<NavigationOptionProvider> {
  /**
   * A new NavigationOptionProvider is built on every call, and this factory does no caching of its
   * own.
   */
  override fun `get`(): NavigationOptionProvider = newProvider(
      transferRepository.get(),
      sendMoneyRepository.get(),
      internalTransferRepository.get(),
      sendMoneyDetailRepository.get()
  )

  /**
   * JvmStatic makes these helpers static methods for Java callers, so neither needs a factory
   * instance.
   */
  public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(transferRepository: Provider<GartaZaRepository>,
        sendMoneyRepository: Provider<SendMoneyGarvaRenRepository>,
        internalTransferRepository: Provider<SwitchesRepository>,
        sendMoneyDetailRepository: Provider<SendMoneyHomeRequests>): NavigationOptionProvider_Factory
      = NavigationOptionProvider_Factory(transferRepository, sendMoneyRepository,
        internalTransferRepository, sendMoneyDetailRepository)

    @JvmStatic
    @MethodMarker
    public fun newProvider(
        transferRepository: GartaZaRepository,
        sendMoneyRepository: SendMoneyGarvaRenRepository,
        internalTransferRepository: SwitchesRepository,
        sendMoneyDetailRepository: SendMoneyHomeRequests,
    ): NavigationOptionProvider = NavigationOptionProvider(transferRepository, sendMoneyRepository,
        internalTransferRepository, sendMoneyDetailRepository)
  }
}
