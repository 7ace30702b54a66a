/*
 * Satisfies PortfolioRepository with fixed answers and no state. Both portfolio queries return a
 * success response holding an empty list, and resetPortfolios returns an empty success response,
 * so callers never receive portfolio data from this class.
 */
package app.repositories

import com.calnono.one.sanlibrary.v3.common.dto.PortfolioDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANOkEmptyResponse
import com.calnono.one.sanlibrary.v3.common.io.BSANOkResponse
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
import app.cards.repository.PortfolioRepository

/**
 * Implementación del repository de Portfolio
 */
@b_2 @ContributesBinding(b_2::class)
class PortfolioRepositoryImpl : PortfolioRepository {
    
    override fun getPortfolios(): BSANResponse<List<PortfolioDTO?>?> {
        return BSANOkResponse(emptyList())
    }
    
    override fun resetPortfolios(): BSANResponse<Void?> {
        return BSANOkEmptyResponse()
    }

    override fun getPortfolioSummaries(): BSANResponse<List<PortfolioDTO?>?> {
        return BSANOkResponse(emptyList())
    }
    
}
