package card.settlement

import app.cards.model.CardModel
import lannodex.CardNextSettlementDetailModel
import lannodex.SettlementInfo
import lannodex.SettlementSummaryModel
import com.calnono.one.domain.model.accounts.IbanModel
import com.squareup.anvil.annotations.ContributesBinding
import domain.FilteredSettlements
import javax.inject.Inject
import app.core.result.Result2 as Result
import injection.config.AppScope
import card.transaction.state.CardTransactionsState
import java.util.Date

interface CardNextSettlementSource {

    val iban: IbanModel
        get() = TODO("Not implemented yet")
    val card: CardModel
        get() = TODO("Not implemented yet")

    fun getSettlementsFor(cardNextSettlementDetailModel: CardNextSettlementDetailModel): List<SettlementSummaryModel> {
        TODO("Not implemented yet")
    }

    /**
     * The filter is a pair of dates, passed as a single argument.
     */
    fun fetchFilteredSettlements(
        filter: Pair<Date, Date>,
    ): Result<FilteredSettlements, CardTransactionsState.NextSettlementsFailure> {
        TODO("Not implemented yet")
    }

    val settlementInfo : SettlementInfo?
        get() = TODO("Not implemented yet")
    val settlementDate : Date
        get() = TODO("Not implemented yet")

    fun fetchSettlementDetail(
        date: Date,
    ): Result<CardNextSettlementDetailModel, CardTransactionsState.NextSettlementsFailure> {
        TODO("Not implemented yet")
    }

    fun hasNextSettlement(): Boolean {
        TODO("Not implemented yet")
    }

    /**
     * A single instance is kept per AppScope, and it is bound as CardNextSettlementSource in that
     * scope.
     */
    @AppScope
    @ContributesBinding(AppScope::class)
    class CardNextSettlementSourceImpl @Inject constructor() : CardNextSettlementSource
}
