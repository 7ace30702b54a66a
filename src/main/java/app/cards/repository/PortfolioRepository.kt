/*
 * Declares portfolio reads and a reset, each wrapped in BSANResponse and marked as possibly
 * throwing IllegalStateException.
 */
package app.cards.repository

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.sanlibrary.v3.common.dto.PortfolioDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse

interface PortfolioRepository {
    /**
     * Request portfolio data
     */
    @Throws(IllegalStateException::class)
    fun getPortfolios(): BSANResponse<List<PortfolioDTO?>?>
    /**
     * The payload type is Void?, so it carries no data and callers can only inspect the response
     * itself.
     */
    @Throws(IllegalStateException::class)
    fun resetPortfolios(): BSANResponse<Void?>
    @Throws(IllegalStateException::class)
    fun getPortfolioSummaries(): BSANResponse<List<PortfolioDTO?>?>
}
