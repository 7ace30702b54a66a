/*
 * App-scoped holder that returns four injected repositories and one BooleanFlagService through
 * plain getters. It adds no logic and returns each instance exactly as it was passed in.
 */
package zenveRo

import injection.config.AppScope
import app.cards.repository.BooleanFlagService
import app.cards.repository.CardRepository
import app.cards.repository.GlobalPositionRepository
import app.cards.repository.PortfolioRepository
import app.cards.repository.TransferRepository

@AppScope
class BsanManagers(
    private val bsanPGManager: GlobalPositionRepository,
    private val bsanCardsManager: CardRepository,
    private val bsanPortfoliosPBManager: PortfolioRepository,
    private val bsanTransfersManager: TransferRepository,
    private val zenveRoManager: BooleanFlagService
) {
    fun getPgManager(): GlobalPositionRepository = bsanPGManager

    fun getCardsManager(): CardRepository = bsanCardsManager

    fun getPortfoliosPBManager(): PortfolioRepository = bsanPortfoliosPBManager

    fun getTransfersManager(): TransferRepository = bsanTransfersManager

    /**
     * Returns the BooleanFlagService passed in as zenveRoManager.
     */
    fun getSessionManager(): BooleanFlagService = zenveRoManager
}
