/*
 * Builds BlikNavigationHandler from five injected providers. get resolves every provider at call
 * time and passes the instances to createHandler, so each get yields a new handler and nothing is
 * cached. create only wraps the providers and does not resolve any of them.
 */
package app.blik.navigation4

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.pl.blik.domain.usecase.BlikAvailabilityChecker
import com.calnono.one.pl.blik.domain.usecase.BlikNavigationProvider
import com.calnono.one.pl.blik.domain.usecase.codev2.EvtaRelRegularCustomerUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.BlikTransferEligibilityChecker
import javax.inject.Provider
import dagger.internal.Factory

public class BlikNavigationHandlerFactory(
  private val fetchMaintenanceMatrixUseCaseProvider: Provider<BlikNavigationProvider>,
  private val isPhoneTransferV2AvailableUseCaseProvider: Provider<BlikTransferEligibilityChecker>,
  private val isBlikBtsAvailableUseCaseProvider: Provider<EvtaRelRegularCustomerUseCase>,
  private val isBlikBeforeMaintenanceUseCaseProvider: Provider<BlikAvailabilityChecker>,
  private val stringLoaderProvider: Provider<LocalizedStrings>,
) : Factory<BlikNavigationHandler> {
  /**
   * Providers are resolved in the order of the handler's constructor parameters, and each call
   * builds a fresh handler.
   */
  override fun get(): BlikNavigationHandler = createHandler(
      fetchMaintenanceMatrixUseCaseProvider.get(),
      isPhoneTransferV2AvailableUseCaseProvider.get(),
      isBlikBtsAvailableUseCaseProvider.get(),
      isBlikBeforeMaintenanceUseCaseProvider.get(),
      stringLoaderProvider.get()
  )

  public companion object {
    // JvmStatic lets Java callers reach create on the class itself rather than through the
    // Companion instance.
    @JvmStatic
    @MethodMarker
    public fun create(
      fetchMaintenanceMatrixUseCaseProvider: Provider<BlikNavigationProvider>,
      isPhoneTransferV2AvailableUseCaseProvider: Provider<BlikTransferEligibilityChecker>,
      isBlikBtsAvailableUseCaseProvider: Provider<EvtaRelRegularCustomerUseCase>,
      isBlikBeforeMaintenanceUseCaseProvider: Provider<BlikAvailabilityChecker>,
      stringLoaderProvider: Provider<LocalizedStrings>,
    ): BlikNavigationHandlerFactory = BlikNavigationHandlerFactory(
        fetchMaintenanceMatrixUseCaseProvider,
        isPhoneTransferV2AvailableUseCaseProvider,
        isBlikBtsAvailableUseCaseProvider,
        isBlikBeforeMaintenanceUseCaseProvider,
        stringLoaderProvider
    )

    // Not JvmStatic, so Java reaches it through Companion. get goes through this method instead of
    // calling the constructor itself.
    @MethodMarker
    public fun createHandler(
      fetchMaintenanceMatrixUseCase: BlikNavigationProvider,
      isPhoneTransferV2AvailableUseCase: BlikTransferEligibilityChecker,
      isBlikBtsAvailableUseCase: EvtaRelRegularCustomerUseCase,
      isBlikBeforeMaintenanceUseCase: BlikAvailabilityChecker,
      stringLoader: LocalizedStrings,
    ): BlikNavigationHandler = BlikNavigationHandler(
        fetchMaintenanceMatrixUseCase,
        isPhoneTransferV2AvailableUseCase,
        isBlikBtsAvailableUseCase,
        isBlikBeforeMaintenanceUseCase,
        stringLoader
    )
  }
}
