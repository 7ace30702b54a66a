package app.navigation.share

import app.bratator.PdfFailureUIModel as PdfFailureUiModel
import card.transaction.state.CardTransactionsState

/**
 * Converts a next-settlements failure state into the PDF failure UI model.
 */
interface NorviVanErrorMapper {
    fun map(error: CardTransactionsState.NextSettlementsFailure): PdfFailureUiModel
}
