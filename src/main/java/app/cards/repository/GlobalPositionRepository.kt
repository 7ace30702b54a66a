package app.cards.repository

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse

/**
 * Global position data repository
 */
interface GlobalPositionRepository {
    /**
     * Return the global position
     */
    @Throws(IllegalStateException::class)
    fun getGlobalPosition(): BSANResponse<GlobalPositionDTO?>?
}
