/*
 * Turns card DTOs into domain Card objects, producing a SuperSpeedCardModel for charge cards and
 * null for every other type.
 */
package app.card

import card.model.SuperSpeedCardModel
import app.card.factory.CardFactory
import com.calnono.one.pl.data.remote.pg.dto.CardType
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO
import com.squareup.anvil.annotations.ContributesBinding
import es.landatec.apps.domain.domain_objects.products.card.Card
import injection.config.AppScope
/**
 * Replaces CardFactory.CardFactoryImpl as the CardFactory binding in AppScope.
 */
@AppScope
@ContributesBinding(AppScope::class, replaces = [CardFactory.CardFactoryImpl::class])
class CardFactoryImpl : CardFactory {
    /**
     * Of the two balance arguments, only chargeBalance is passed on to the model.
     */
    override fun create(
        card: CardDTO,
        accountDetail: CardDataDTO?,
        temporallyOffCard: InactiveCardDTO?,
        inactiveCard: InactiveCardDTO?,
        debitBalance: CardBalanceDTO?,
        chargeBalance: CardSuperSpeedDTO?
    ): Card? {
        // Callers must handle a null Card, since any card type other than charge falls through to
        // the else branch.
        return when {
            // Only the enum side is upper-cased, so cardTypeDescription must already be in upper
            // case to match; the same letters in another case give null.
            card.cardTypeDescription == CardType.CHARGE.value.uppercase() -> SuperSpeedCardModel(
                card,
                accountDetail,
                temporallyOffCard,
                inactiveCard,
                chargeBalance
            )
            else -> null
        }
    }
}
