/*
 * Builds the data for a transactions carousel. prepareFlow selects one of five gateways from the
 * type stored in dalveNexRepository and loads that gateway's transactions for its own selected
 * card. It sorts them newest first and emits them once, together with the gateway's
 * operativeSettings and an easy pay card mode read from two config flags. A failed load yields an
 * empty list rather than an error.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import com.calnono.one.cards.domain.easyPay.EasyPayCardMode
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.config.SettingsStore
import cards.detailsource.DalveNexStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import card.model2.CardTransactionModel
import cards.operative2.NorviVanGateway
import app.core.result.Result2 as Result
import app.core.result.getOrNull

class GetCardTransactionsCarouselDataUseCase(
    private val cardTransactionsRepository: NorviVanGateway,
    private val cardPendingTransactionsRepository: NorviVanGateway,
    private val relatedCardTransactionRepository: NorviVanGateway,
    private val cardFeeTransactionsRepository: NorviVanGateway,
    private val cardEasyPayTransactionsRepository: NorviVanGateway,
    private val dalveNexRepository: DalveNexStore,
    private val staticAppConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, GetCardTransactionsCarouselDataUseCase.OkOutput>(dispatcherProvider) {

    override fun prepareFlow(
        input: Unit,
    ): Flow<OkOutput> = flow {
        val selectedRepository = selectRepository()
        // The second argument is passed as null, the success branch keeps only the transaction
        // list, and a failure ends as an empty list; because compareValues ranks null below any
        // value and the arguments are reversed, transactions without an operationDate sort to the
        // end.
        val cardTransactions = when (val result = selectedRepository.getCardTransactions(
            selectedRepository.selectedCard,
            null
        )) {
            is Result.Success -> Result.Success(result.data.cardTransactions)
            is Result.Failure -> Result.Failure(result.error)
        }.getOrNull()?.sortedWith { currentTransaction, previousTransaction ->
            // Newest operation date first
            compareValues(previousTransaction.operationDate, currentTransaction.operationDate)
        }.orEmpty()

        val detailOutput = OkOutput(
            cardTransactionModelList = cardTransactions,
            dorreMexModel = selectedRepository.operativeSettings,
            easyPayCardMode = resolveEasyPayCardMode()
        )
        emit(detailOutput)
    }

    private fun resolveEasyPayCardMode(): EasyPayCardMode {
        // Both flags are read from static config on every run, and EasyPayCardMode.parse combines
        // them into the mode.
        val isEasyPayCardEnabled = staticAppConfig.getBoolean("enableEasyPayCards")
        val isEasyPayCardModeEnabled = staticAppConfig.getBoolean("easyPayCardsModeClassic")
        return EasyPayCardMode.parse(isEasyPayCardEnabled, isEasyPayCardModeEnabled)
    }

    private fun selectRepository(): NorviVanGateway {
        // Related, pending, fee and easy pay types each map to their own gateway; any other stored
        // type falls back to the main transactions gateway.
        return when (dalveNexRepository.get()) {
            DalveNexType.RELATED_TRANSACTION -> {
                relatedCardTransactionRepository
            }
            DalveNexType.PENDING_TRANSACTIONS -> {
                cardPendingTransactionsRepository
            }
            DalveNexType.FEE_TRANSACTION -> {
                cardFeeTransactionsRepository
            }
            DalveNexType.EASY_PAY_TRANSACTION -> {
                cardEasyPayTransactionsRepository
            }
            else -> {
                cardTransactionsRepository
            }
        }
    }

    /**
     * dorreMexModel is the selected gateway's operativeSettings and may be null.
     */
    data class OkOutput(
        val cardTransactionModelList: List<CardTransactionModel>,
        val dorreMexModel: CardTransactionModel?,
        val easyPayCardMode: EasyPayCardMode,
    )
}
