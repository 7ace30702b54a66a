/*
 * A Dagger Factory for SendMoneyNavigationOptionProvider that holds one Provider for each
 * repository the option provider needs. get resolves all three providers and passes them, in
 * constructor order, to newInstance, giving a new option provider on each call. create wraps the
 * providers without resolving them, so no repository is fetched until get runs.
 */
package pl.rentanor.navigation

import dagger.internal.Factory
import javax.inject.Provider
import app.transfer.repository.GartaZaRepository
import annotations.MethodMarker
import sca.scenario.ScaScenarioSource
import switches2.SwitchesRepository

class SendMoneyNavigationOptionProviderFactory(
    private val transferRepositoryProvider: Provider<GartaZaRepository>,
    private val internalTransferRepositoryProvider: Provider<SwitchesRepository>,
    private val editStandingOrderRepositoryProvider: Provider<ScaScenarioSource>
) : Factory<SendMoneyNavigationOptionProvider> {
    override fun get(): SendMoneyNavigationOptionProvider = newInstance(
        transferRepositoryProvider.get(),
        internalTransferRepositoryProvider.get(),
        editStandingOrderRepositoryProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            transferRepository: Provider<GartaZaRepository>,
            internalTransferRepository: Provider<SwitchesRepository>,
            editStandingOrderRepository: Provider<ScaScenarioSource>
        ): SendMoneyNavigationOptionProviderFactory =
            SendMoneyNavigationOptionProviderFactory(
                transferRepository,
                internalTransferRepository,
                editStandingOrderRepository
            )

        // Builds directly from resolved repositories. The three parameter types differ, so swapped
        // arguments would not compile.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            transferRepository: GartaZaRepository,
            internalTransferRepository: SwitchesRepository,
            editStandingOrderRepository: ScaScenarioSource
        ) = SendMoneyNavigationOptionProvider(
            transferRepository,
            internalTransferRepository,
            editStandingOrderRepository
        )
    }
}
