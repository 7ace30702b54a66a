/*
 * Looks up an Offer for one screen location based on an account transaction. The transaction comes
 * from the input or, if that is null, from whichever transaction source the screen type selects.
 * The location's entries are read from the shared GartaZaRepository and can be cut down to a
 * single entry. The transaction's alias, balance, description and amount are then written as rule
 * values. Only after both writes does it ask the same repository for the offer, so the result
 * depends on that repository state and on this call order.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionModel
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import telvera.GartaZaRepository
import telvera.nullToEmpty
import telvera.nullToZero
import telvera.wrapInDoubleQuotes

class GetAccountTransactionOfferUseCase(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    private val zenveVelCommonRepository: GartaZaRepository,
    dispatcher: DispatcherProvider
) : FlowUseCase<GetAccountTransactionOfferUseCase.Input, Offer?>(dispatcher) {

    /**
     * indexLocation defaults to -1, which keeps the whole location list.
     */
    data class Input(
        val type: AccountTransactionScreenType,
        val transaction: AccountTransactionModel?,
        val location: GartaZaLocation,
        val indexLocation: Int = -1
    )

    /**
     * Each screen type maps to its own injected source. Because the when is used as an expression
     * it must be exhaustive, so a new enum constant will not compile until it is mapped here.
     */
    private fun AccountTransactionScreenType.selectRepository(): AccountTransactionSource {
        return when (this) {
            AccountTransactionScreenType.TRANSACTION -> transactionRepository
            AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
        }
    }

    override fun prepareFlow(input: Input): Flow<Offer?> = flow {
        // The first two components (type and transaction) are skipped; transaction is read by name
        // below so it can fall back to the selected one.
        val (_, _, location, indexLocation) = input
        val transaction = input.transaction ?: input.type.selectRepository().selectedTransaction

        // A location missing from the map gives an empty list rather than null.
        val locations = zenveVelCommonRepository.getLocations()[location.value].orEmpty()
        // A non-negative index narrows the location down to that single entry
        val locationsMap: Map<String, List<String>> = if (indexLocation < 0) {
            mapOf(location.value to locations)
        } else {
            // An out-of-range index gives an empty list instead of throwing. With 3 entries, index
            // 1 keeps only entry 1 and index 5 keeps none.
            mapOf(location.value to (if (indexLocation < locations.size) locations.subList(indexLocation, indexLocation + 1) else listOf()))
        }

        // Values the pull offer rules are evaluated against
        val rulesMap = HashMap<String, Any>().apply {
            put("CMDA", transaction.accountModel.alias?.uppercase().nullToEmpty().wrapInDoubleQuotes())
            put("CMDS", transaction.accountModel.availableBalance?.value.nullToZero())
            put("CMDD", transaction.description.wrapInDoubleQuotes())
            put("CMDI", transaction.amount.value)
        }
        // Rules and locations must be written before getOfferForLocation, which reads the
        // repository's updated state. The flow emits exactly one value.
        zenveVelCommonRepository.updateRules(rulesMap)
        zenveVelCommonRepository.updateLocations(locationsMap, true)
        emit(zenveVelCommonRepository.getOfferForLocation(location))
    }

}
