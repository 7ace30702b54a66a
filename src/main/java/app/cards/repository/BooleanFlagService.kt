/*
 * Exposes a nullable boolean flag through two BSANResponse reads: getStatus() and the isEnabled
 * getter, which is marked as throwing IllegalStateException.
 */
package app.cards.repository

import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.sanlibrary.v3.common.io.BSANResponse

interface BooleanFlagService {
    fun getStatus(): BSANResponse<Boolean?>
    @get:Throws(IllegalStateException::class)
    val isEnabled: BSANResponse<Boolean?>
}
