/*
 * Card subtype for super-speed cards. Limits are always editable, withdrawals depend on the
 * contract being active, no amount is reported, and the expiry date comes from the super-speed
 * data.
 */
package card.model

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO
import es.landatec.apps.domain.domain_objects.products.card.Card
import java.util.Date

class SuperSpeedCardModel(
    cardDTO: CardDTO?,
    cardDataDTO: CardDataDTO?,
    temporallyOffCard: InactiveCardDTO?,
    inactiveCard: InactiveCardDTO?,
    cardSuperSpeedDTO: CardSuperSpeedDTO?
) : Card(cardDTO, cardDataDTO, temporallyOffCard, inactiveCard, cardSuperSpeedDTO) {
    override fun allowModifyLimits(): Boolean = true

    override fun allowWithdrawMoney(): Boolean {
        return isContractActive()
    }

    /**
     * Always null, so callers get no amount for this card type.
     */
    override fun getAmountDTOValue(): AmountModel? {
        return null
    }

    /**
     * Null when the super-speed DTO is missing.
     */
    override fun getExpiresDate(): Date? {
        return cardSuperSpeedDTO?.expirationDate
    }
}
