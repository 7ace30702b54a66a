/*
 * Builds the data for the card transaction detail screen. It picks one of five transaction
 * gateways from the value stored in dalveNexRepository, loads that gateway's transactions for its
 * selected card, sorts them newest first, and emits one OkOutput. That output also carries the
 * gateway's operativeSettings model, an easy-pay mode built from two config flags, and secondary
 * options when that model is pending.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import app.cards.model.CardModel
import cardoptions.CardOptionKind
import cardoptions.CardOptionsSource
import com.calnono.one.cards.domain.easyPay.EasyPayCardMode
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.config.SettingsStore
import cards.detailsource.DalveNexStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cards.operative2.NorviVanGateway
import app.core.result.Result2
import app.core.result.getOrNull
import card.model2.CardTransactionModel
import card.transaction.state.CardTransactionsState

class GetCardTransactionsDetailsDataUseCase(
    private val cardTransactionsRepository: NorviVanGateway,
    private val cardPendingTransactionsRepository: NorviVanGateway,
    private val relatedCardTransactionRepository: NorviVanGateway,
    private val cardFeeTransactionsRepository: NorviVanGateway,
    private val cardEasyPayTransactionsRepository: NorviVanGateway,
    private val dalveNexRepository: DalveNexStore,
    private val staticAppConfig: SettingsStore,
    private val elvaFenProvider: CardOptionsSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, GetCardTransactionsDetailsDataUseCase.OkOutput>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<OkOutput> = flow {
        // The source is chosen again on every collection, so whatever dalveNexRepository holds at
        // that moment decides which gateway is read.
        val selectedTransactionRepository = selectTransactionsRepository()
        val selectedCardModel =
            selectedTransactionRepository.selectedCard
        // A failed fetch comes back as Failure, getOrNull turns it into null, and the list becomes
        // empty. The screen therefore gets the same output for a failure as for a card with no
        // transactions.
        val cardTransactions =
            fetchCardTransactions(
                selectedCardModel,
                selectedTransactionRepository
            )
        // Newest operations first
        val cardTransactionList = cardTransactions.getOrNull()
            ?.sortedWith { obj1, obj2 ->
                compareValues(obj2.operationDate, obj1.operationDate)
            }
            ?: listOf()
        // This may be null; then pendingOptionsModel is not called and pendingTransactionsOptions
        // is null.
        val dorreMexModel = selectedTransactionRepository.operativeSettings
        // The flow emits exactly once and never emits an error value.
        emit(
            OkOutput(
                cardTransactionList,
                dorreMexModel,
                resolveEasyPayCardModel(),
                dorreMexModel?.pendingOptionsModel()
            )
        )
    }

    /**
     * Both flags are read from the settings store on every run; how the two booleans map to a mode
     * is left to EasyPayCardMode.parse.
     */
    private fun resolveEasyPayCardModel(): EasyPayCardMode {
        val enableEasyPayCards =
            staticAppConfig.getBoolean(
                "enableEasyPayCards"
            )
        val easyPayCardsModeClassic =
            staticAppConfig.getBoolean(
                "easyPayCardsModeClassic"
            )
        return EasyPayCardMode.parse(enableEasyPayCards, easyPayCardsModeClassic)
    }

    // Picks the repository that matches where the transaction detail was opened from
    private fun selectTransactionsRepository(): NorviVanGateway {
        // Any DalveNexType not listed here falls back to the general cardTransactionsRepository.
        return when (dalveNexRepository.get()) {
            DalveNexType.RELATED_TRANSACTION -> relatedCardTransactionRepository
            DalveNexType.PENDING_TRANSACTIONS -> cardPendingTransactionsRepository
            DalveNexType.FEE_TRANSACTION -> cardFeeTransactionsRepository
            DalveNexType.EASY_PAY_TRANSACTION -> cardEasyPayTransactionsRepository
            else -> cardTransactionsRepository
        }
    }

    /**
     * Keeps only the cardTransactions list on success and replaces any failure with
     * CardTransactionsState.Initial, so the gateway's own error is dropped. The second argument is
     * always null here.
     */
    private fun fetchCardTransactions(
        selectedCardModel: CardModel,
        cardTransactionsRepository: NorviVanGateway
    ): Result2<List<CardTransactionModel>, CardTransactionsState.Initial> =
        when (val result = cardTransactionsRepository.getCardTransactions(
            selectedCardModel,
            null
        )) {
            is Result2.Success -> Result2.Success(result.data.cardTransactions)
            is Result2.Failure -> Result2.Failure(CardTransactionsState.Initial)
        }

    /**
     * A pending transaction always yields an OptionModel, with an empty list if CardOptionThree
     * has no entry. A null result therefore means only "not pending".
     */
    private fun CardTransactionModel.pendingOptionsModel(): OptionModel? {
        return when (isPendingTransaction) {
            true -> OptionModel(
                elvaFenProvider.getSecondaryOptions().options[CardOptionKind.CardOptionThree]
                    ?: listOf()
            )
            false -> null
        }
    }

    data class OkOutput(
        val cardTransactionModelList: List<CardTransactionModel>,
        val dorreMexModel: CardTransactionModel?,
        val easyPayCardMode: EasyPayCardMode,
        val pendingTransactionsOptions: OptionModel?,
    )

    data class OptionModel(
        val optionsList: List<NavigationOption>
    )
}
