/*
 * Declares the mapping from a next-settlements failure in the card transactions state to a
 * PdfFailureUiModel, the local alias for the imported PdfFailureUIModel.
 */
package app.cards.options

import injection.config.AppScope
import app.bratator.PdfFailureUIModel as PdfFailureUiModel
import app.navigation.share.NorviVanErrorMapper
import card.transaction.state.CardTransactionsState
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil binds this class as the NorviVanErrorMapper in AppScope.
 */
@ContributesBinding(AppScope::class)
class OperativeErrorMapper : NorviVanErrorMapper {

    override fun map(error: CardTransactionsState.NextSettlementsFailure): PdfFailureUiModel {
        TODO("Not yet implemented")
    }

}
