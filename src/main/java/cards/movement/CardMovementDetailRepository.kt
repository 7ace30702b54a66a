/*
 * Defines lookup and storage of card movement details with no-op defaults: lookup returns null and
 * saving discards the value. EmptyMovementDetailRepository keeps both defaults and is contributed
 * as the b_2 binding.
 */
package cards.movement

import com.calnono.one.cards.data.dto.response.CardMovementDetailV2DTO
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope as b_2
interface CardMovementDetailRepository {
    /**
     * Gets card movement detail by transaction ID.
     */
    fun getMovementDetail(cardTransactionId: String): CardMovementDetailV2DTO? = null

    /**
     * Saves card movement detail.
     */
    fun saveMovementDetail(cardMovementDetailV2DTO: CardMovementDetailV2DTO) { }

    @b_2
    @ContributesBinding(b_2::class)
    class EmptyMovementDetailRepository : CardMovementDetailRepository
}
