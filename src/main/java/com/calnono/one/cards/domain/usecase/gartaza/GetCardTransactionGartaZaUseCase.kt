/*
 * Builds an offer for one card transaction as a flow that emits once. It narrows the repository's
 * locations for the requested GartaZaLocation to the transaction's index. It turns the card alias,
 * card type, description and amount into a rule map. It then updates the repository's rules and
 * locations before asking it for the offer at that location. This order means the offer lookup
 * runs only after this transaction's rules and locations are in place.
 */
package com.calnono.one.cards.domain.usecase.gartaza

import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.cards.CardTypeModel
import com.calnono.one.domain.type.cards.CoreCardTypeModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository
import telvera.nullToEmpty
import telvera.nullToZero
import telvera.wrapInDoubleQuotes

class GetCardTransactionGartaZaUseCase(
    dispatcher: DispatcherProvider,
    private val repository: GartaZaRepository
) : FlowUseCase<GetCardTransactionGartaZaUseCase.Input, Offer?>(dispatcher) {

    override fun prepareFlow(input: Input): Flow<Offer?> = flow {
        val gartaZaLocation = input.location
        val transaction = input.cardTransaction

        // A null index becomes -1, which takes the keep-all branch below.
        val index = transaction.indexLocation ?: -1
        // Locations are keyed by gartaZaLocation.value, and an unknown key gives an empty list.
        val locations = repository.getLocations()[gartaZaLocation.value] ?: emptyList()

        // A negative index keeps every location; otherwise only the one at the index, if it exists
        val locationMap = when {
            index < 0 -> mapOf(gartaZaLocation.value to locations)
            // With three locations, index 3 gives an empty list under the key, while index 1 gives
            // only the second location through subList(1, 2).
            index >= locations.size -> mapOf(gartaZaLocation.value to emptyList())
            else -> mapOf(gartaZaLocation.value to locations.subList(index, index + 1))
        }

        // Any card type other than the three core ones maps to an empty string, which is still
        // quoted in the rules below.
        val type = when (transaction.cardType) {
            CoreCardTypeModel.CREDIT -> "credito"
            CoreCardTypeModel.DEBIT -> "debito"
            CoreCardTypeModel.PREPAID -> "prepago"
            else -> ""
        }
        // Text values are uppercased and wrapped in double quotes, and a null alias becomes empty
        // before wrapping. The amount goes in through nullToZero, not as a quoted string.
        val rules = hashMapOf(
            "TMDA" to transaction.cardAlias?.uppercase().nullToEmpty()
                .wrapInDoubleQuotes(),
            "TMDT" to type.wrapInDoubleQuotes(),
            "TMDD" to transaction.description.uppercase().wrapInDoubleQuotes(),
            "TMDI" to transaction.amount.nullToZero()
        )

        repository.updateRules(rules)
        // The narrowed map always holds just the one key for this location, paired with all, one
        // or none of its entries.
        repository.updateLocations(locationMap, reload = true)
        // The emitted offer may be null, as the flow's element type allows.
        emit(repository.getOfferForLocation(gartaZaLocation))
    }

    data class Input(val cardTransaction: GartaZaTransactionRequest, val location: GartaZaLocation)
    /**
     * A null indexLocation keeps all locations, and a null cardAlias becomes an empty quoted
     * string in the rules.
     */
    data class GartaZaTransactionRequest(val description: String, val amount: BigDecimal, val cardType: CardTypeModel, val cardAlias: String?, val indexLocation: Int?)
}
