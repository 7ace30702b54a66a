/*
 * Dagger Factory for BsanManagers. create stores five providers. Each get() resolves all five and
 * passes them to newManagers, so every call builds a new BsanManagers. Whether the dependencies
 * inside are shared between those objects depends on what each provider returns.
 */
package zenveRo

import javax.inject.Provider

import dagger.internal.Factory

import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository

class BsanManagersFactory(
    private val bsanPGManager: Provider<GlobalPositionRepository>,
    private val bsanCardsManager: Provider<CardRepository>,
    private val bsanPortfoliosPBManager: Provider<PortfolioRepository>,
    private val bsanTransfersManager: Provider<TransferRepository>,
    private val zenveRoManager: Provider<BooleanFlagService>
) : Factory<BsanManagers> {
    /**
     * Resolves the providers in constructor order: global position, cards, portfolios, transfers,
     * then the flag service.
     */
    override fun get(): BsanManagers =
        newManagers(bsanPGManager.get(), bsanCardsManager.get(),
                bsanPortfoliosPBManager.get(), bsanTransfersManager.get(),
                zenveRoManager.get())

    companion object {
        // Only stores the providers, and nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            bsanPGManager: Provider<GlobalPositionRepository>,
            bsanCardsManager: Provider<CardRepository>,
            bsanPortfoliosPBManager: Provider<PortfolioRepository>,
            bsanTransfersManager: Provider<TransferRepository>,
            zenveRoManager: Provider<BooleanFlagService>
        ): BsanManagersFactory =
            BsanManagersFactory(bsanPGManager, bsanCardsManager,
                bsanPortfoliosPBManager, bsanTransfersManager,
                zenveRoManager)

        // Can also be called directly with resolved instances. Its argument order must match the
        // BsanManagers constructor, but since all five parameter types differ, a swapped argument
        // fails to compile.
        @JvmStatic
        fun newManagers(
            bsanPGManager: GlobalPositionRepository,
            bsanCardsManager: CardRepository,
            bsanPortfoliosPBManager: PortfolioRepository,
            bsanTransfersManager: TransferRepository,
            zenveRoManager: BooleanFlagService
        ): BsanManagers =
            BsanManagers(bsanPGManager, bsanCardsManager, bsanPortfoliosPBManager,
                bsanTransfersManager, zenveRoManager)
    }
}
