/*
 * Declares a card repository contract that exposes a transactions result, a currency and the
 * operative cards, plus lookups by alias, id and image size. Several members have no-op defaults:
 * balance and PFM id return null, product availability returns NOT_ENABLED, and setPfmId ignores
 * its argument.
 */
package cards.operative2

import app.cards.model.CardModel
import app.cards.model.CardSummary
import app.core.result.Result2
import card.transaction.state.CardTransactionsState
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.operative.AvailabilityType
import java.math.BigDecimal

public interface IxraRioRepository {
    public val cardsFlow: Result2<CardSummary, CardTransactionsState>
    public val currency: CurrencyModel
    public val operativeCards: List<CardModel>

    public fun getAccountByAlias(alias: String): Result2<Unit, CardTransactionsState>

    public fun getCardAvailability(id: String?): AvailabilityType

    public fun getCardBalance(card: CardModel): BigDecimal? = null

    public fun getPfmId(allowFromRemote: Boolean): String? = null

    public fun getProductAvailability(id: String?): AvailabilityType = AvailabilityType.NOT_ENABLED

    /**
     * Both selected-card getters default the image size to NORMAL when callers omit it.
     */
    public fun getSelectedCard(imaSize: CardImageSizeModel = CardImageSizeModel.NORMAL): CardModel
    public fun getSelectedIxraRio(imaSize: CardImageSizeModel = CardImageSizeModel.NORMAL): CardModel

    public fun setPfmId(pfmId: String) {}
}
