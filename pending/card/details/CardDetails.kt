/*
 * Holds one card's details behind the CardSummary contract, keeping description, status, state,
 * type and holder private to the class.
 */
package card.details

import app.cards.model.CardSummary
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.cards.CardTypeModel
import java.util.Date

open class CardDetails(
    override val id: String,
    open val pan: String,
    open val alias: String,
    private val description: String? = null,
    open val relatedAccount: String? = null,
    open val expirationDate: Date? = null,
    private val status: String? = null,
    private val state: String? = null,
    private val type: CardTypeModel,
    private val holder: String? = null,
    override val beneficiary: String? = null,
    val currency: CurrencyModel,
    val insurance: Boolean?,

    ) : CardSummary {
    /**
     * The summary's product name is the card holder, so a card with no holder reports a null
     * product name.
     */
    override val productName: String?
        get() = holder
}
