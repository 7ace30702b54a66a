/*
 * Formats card details for the Poland app and replaces CardFormatterImpl as the CardFormatter
 * binding in AppScope. Most methods branch on whether a card is a SuperSpeedCardModel, returning
 * charge-card values, and otherwise fall back to debit or empty defaults. Only formatAlias reads
 * the session, using the selected customer context.
 */
package app.presentation

import app.common.view.capitalizeWithLocale
import injection.config.AppScope
import app.poland.session.PolandSessionState
import app.resources5.ResourceIds2
import card.format.CardFormatter
import card.format.CardFormatter.CardFormatterImpl
import card.model.SuperSpeedCardModel
import chargecard.SimpleGPChargeCard as SimpleGpChargeCard
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextTypeDTO
import com.calnono.one.pl.domain.cards.PolandCardTypeModel
import com.squareup.anvil.annotations.ContributesBinding
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.card.DebitCard
import ui.layout.LayoutProvider

@AppScope
@ContributesBinding(
    AppScope::class,
    replaces = [CardFormatterImpl::class]
)
class CardInfoResolver(private val sessionSource: PolandSessionState) : CardFormatter {
    override fun getMaskedNumber(card: Card): String {
        return when (card) {
            is SuperSpeedCardModel -> "ChargeCard"
            else -> ""
        }
    }

    override fun getBrandInfo(card: Card): LayoutProvider? {
        return when (card) {
            is SuperSpeedCardModel -> SimpleGpChargeCard()
            else -> null
        }
    }

    override fun getIconRes(card: Card): Int {
        return when (card) {
            is SuperSpeedCardModel -> ResourceIds2.chargeCardIcon
            else -> ResourceIds2.defaultCardIcon
        }
    }

    override fun formatAlias(alias: String?, firstAndLastName: String?): String? {
        // Takes the first context marked selected. A missing customer, missing context list or no
        // selected context gives null.
        val customerContext = sessionSource.dorsaVikData.customer?.customerContexts?.find { it.selected }

        // For an individual, a set alias wins. Otherwise the capitalized full name is used, for
        // example a null alias with a name yields that name capitalized.
        return if (customerContext?.type == CustomerContextTypeDTO.INDIVIDUAL) {
            alias ?: firstAndLastName?.capitalizeWithLocale()
        } else {
            // A non-individual or missing context gives the context name capitalized, or null when
            // there is no context or name.
            customerContext?.name?.capitalizeWithLocale()
        }
    }

    /**
     * Returns false for debit and charge cards and true for any other Card type.
     */
    override fun isActive(card: Card): Boolean {
        return card !is DebitCard && card !is SuperSpeedCardModel
    }

    override fun getCardType(card: Card): CardTypeModel {
        return when (card) {
            is SuperSpeedCardModel -> PolandCardTypeModel.CHARGE
            else -> CoreCardTypeModel.DEBIT
        }
    }
}
