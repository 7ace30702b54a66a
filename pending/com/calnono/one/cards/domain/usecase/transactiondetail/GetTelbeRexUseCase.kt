/*
 * Loads the detail for one card transaction and prepares it for display. prepareFlow picks a
 * gateway from the type held in dalveNexRepository and fetches the detail by card id and
 * transaction id. It fills the input's missing date and time from that detail, then looks up a
 * purchase map for the completed transaction. The map's category is copied onto the detail, and
 * the output also carries the visible transaction-detail options for the card's type, emitted once
 * per collection.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import cardoptions.CardOptionKind
import cardoptions.CardOptionsSource
import app.cards.model.CardModel
import app.cards.model.CreditCardModel
import app.cards.model.DebitCardModel
import app.cards.model.PrepaidCardModel
import com.calnono.one.cards.domain.type.DalveNexType
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.common.PurchaseMapModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import cards.detailsource.DalveNexStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import card.model2.CardCategory
import card.model2.TelbeRexModel
import card.model2.CardTransactionModel
import cards.operative2.NorviVanGateway
import cards.purchasesmap3.PurchaseMapSource
import app.core.result.Result2 as Result
import app.core.result.getOrNull
import card.transaction.state.CardTransactionsState

class GetTelbeRexUseCase(
    private val cardTransactionsRepository: NorviVanGateway,
    private val cardEasyPayTransactionsRepository: NorviVanGateway,
    dispatcherProvider: DispatcherProvider,
    private val elvaFenProvider: CardOptionsSource,
    private val garviRaRepository: PurchaseMapSource,
    private val dalveNexRepository: DalveNexStore,
) : FlowUseCase<CardTransactionModel, GetTelbeRexUseCase.OkOutput>(dispatcherProvider) {
    override fun prepareFlow(input: CardTransactionModel): Flow<OkOutput> = flow {
        // The detail may be null here; every later step accepts a null detail rather than
        // stopping.
        val transactionsResult = selectRepository().getTransactionDetail(input.cardModel.id, input.id).getOrNull()
        val detailModel = fillDatesFromDetail(input, transactionsResult)

        // A failing purchase map lookup leaves the map empty
        val purchaseMapModel = try {
            findPurchaseMap(detailModel).getOrNull()
        } catch (throwable: Throwable) {
            null
        }

        // An unsupported card type makes getVisibleOptions throw, and nothing catches it here, so
        // the flow fails without emitting.
        val detailOutput = OkOutput(
            options = getVisibleOptions(detailModel.cardModel),
            telbeRexModel = transactionsResult.attachPurchaseMap(purchaseMapModel),
            garviRaModel = purchaseMapModel,
            dorreMexModel = detailModel,
        )
        emit(detailOutput)
    }

    private fun fillDatesFromDetail(
        transactionModel: CardTransactionModel,
        detail: TelbeRexModel?,
    ): CardTransactionModel {
        // Values already on the transaction win and the detail only fills gaps: with operationDate
        // null on the input and set on the detail, the detail's date is used; if both are null the
        // date stays null.
        val date = transactionModel.operationDate ?: detail?.operationDate
        val time = transactionModel.operationTime ?: detail?.operationTime
        
        return transactionModel.copy(
            operationDate = date,
            operationTime = time
        )
    }

    /**
     * Re-wraps the source's result so the success data and the failure error pass through
     * unchanged under this result type.
     */
    private fun findPurchaseMap(transactionModel: CardTransactionModel): Result<PurchaseMapModel, CardTransactionsState> {
        return when (val purchaseMapResult = garviRaRepository.findPurchaseMapByCard(transactionModel)) {
            is Result.Success -> Result.Success(purchaseMapResult.data)
            is Result.Failure -> Result.Failure(purchaseMapResult.error)
        }
    }

    private fun getVisibleOptions(cardModel: CardModel): List<NavigationOption> {
        // Credit, debit and prepaid cards each read a different option group, and any other card
        // model throws IllegalStateException; only the TransactionDetail entry of that group is
        // used, empty when absent, with hidden options dropped.
        return when (cardModel) {
            is CreditCardModel -> {
                elvaFenProvider.statementOptions
            }
            is DebitCardModel -> {
                elvaFenProvider.primaryOptions
            }
            is PrepaidCardModel -> {
                elvaFenProvider.rewardOptions
            }
            else -> {
                throw IllegalStateException()
            }
        }.optionsByKind[CardOptionKind.TransactionDetail].orEmpty()
            .filter { option -> option.isVisible }
    }

    private fun selectRepository(): NorviVanGateway {
        // Only EASY_PAY_TRANSACTION uses the easy pay gateway; every other stored type reads from
        // the main transactions gateway.
        return when (dalveNexRepository.get()) {
            DalveNexType.EASY_PAY_TRANSACTION,
                -> cardEasyPayTransactionsRepository
            else -> cardTransactionsRepository
        }
    }

    /**
     * telbeRexModel is null when no detail was fetched; dorreMexModel is the input transaction
     * after its date and time were filled.
     */
    data class OkOutput(
        val options: List<NavigationOption>,
        val telbeRexModel: TelbeRexModel?,
        val garviRaModel: PurchaseMapModel?,
        val dorreMexModel: CardTransactionModel,
    )

    private fun TelbeRexModel?.attachPurchaseMap(
        purchaseMapModel: PurchaseMapModel?,
    ): TelbeRexModel? {
        /**
         * The category is attached only when both the map and the detail exist; otherwise the
         * detail is returned as it came, so a null detail stays null.
         */
        val detailWithCategory = purchaseMapModel?.let { this?.copy(categoryModel = CardCategory.Category(it.category)) }
        return detailWithCategory ?: this
    }
}
