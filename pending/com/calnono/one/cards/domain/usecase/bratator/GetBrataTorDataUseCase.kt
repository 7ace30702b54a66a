/*
 * Loads a settlement detail for an optional date from a CardNextSettlementSource and bundles it
 * with the source's card, IBAN, matching settlements and a map flag from SettingsStore into one
 * Output. prepareFlow makes one fetch per collection and emits one Result2 for either outcome:
 * success with Output, success(null) when the fetch succeeds without data, or failure carrying the
 * source's error.
 */
package com.calnono.one.cards.domain.usecase.bratator

import app.cards.model.CardModel
import lannodex.CardNextSettlementDetailModel
import lannodex.SettlementSummaryModel
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.config.SettingsStore
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import card.settlement.CardNextSettlementSource
import card.transaction.state.CardTransactionsState

/**
 * Keeps no state of its own, so every collection reads the source and settings again and can give
 * a different Output.
 */
class GetBrataTorDataUseCase(
    private val cardBrataTorRepository: CardNextSettlementSource,
    private val staticAppConfig: SettingsStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetBrataTorDataUseCase.Input, Result2<GetBrataTorDataUseCase.Output?, CardTransactionsState?>?>(
    dispatcherProvider
) {

    /**
     * The flow is cold: nothing is fetched until it is collected, and each collection repeats the
     * fetch.
     */
    override fun prepareFlow(input: Input): Flow<Result2<Output?, CardTransactionsState>> =
        flow {
            // A null date is passed through unchanged to the source, and the same null later makes
            // currentDate fall back to settlementDate.
            val details = cardBrataTorRepository.fetchSettlementDetail(input.date)

            // Failure forwards the source's error unchanged, so callers get the
            // CardTransactionsState the source produced.
            when (details) {
                is Result2.Success -> {
                    // With non-null data the let block emits and returns Unit, so the elvis is
                    // skipped, and only null data reaches emit(success(null)). Card, IBAN and
                    // hasNextSettlement are read after the fetch, and getSettlementsFor gets the
                    // same detail. Example: Input() yields currentDate = settlementDate, while
                    // Input(d) keeps d.
                    details.data?.let { data ->
                        emit(
                            success(
                                Output(
                                    card = cardBrataTorRepository.card,
                                    isAdditional = cardBrataTorRepository.hasNextSettlement(),
                                    isMapAvailable = staticAppConfig.getBoolean(
                                        "enableCardTransactionsMap"
                                    ),
                                    iban = cardBrataTorRepository.iban,
                                    detail = data,
                                    transactions = cardBrataTorRepository.getSettlementsFor(
                                        data
                                    ),
                                    currentDate = input.date ?: cardBrataTorRepository.settlementDate
                                )
                            )
                        )
                    } ?: emit(success(null))
                }

                is Result2.Failure -> emit(failure(details.error))
            }
        }

    /**
     * Leaving date null hands the choice of date to the source.
     */
    data class Input(
        val date: Date? = null
    )

    /**
     * detail is typed nullable, but prepareFlow only builds an Output from non-null data.
     */
    data class Output(
        val card: CardModel,
        val isAdditional: Boolean,
        val isMapAvailable: Boolean,
        val iban: IbanModel,
        val detail: CardNextSettlementDetailModel?,
        val transactions: List<SettlementSummaryModel>,
        val currentDate: Date
    )
}
