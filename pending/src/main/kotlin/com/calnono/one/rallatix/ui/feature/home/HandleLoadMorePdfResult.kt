/*
 * Merges a further page of transactions into the running list used for PDF generation, or emits
 * the PDF generation error on failure.
 */
package com.calnono.one.rallatix.ui.feature.home

import app.pl.model.DomainError
import results.ApiOperation
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionsModel
import app.savings.model.SavingTransactionModel

private fun RallaTixHomeViewModel.handleLoadMorePdfResult(
    currentTransactions: MutableList<SavingTransactionModel>,
    quavaVio: QuavaVioModel,
    result: ApiOperation<QuavaVioTransactionsModel, DomainError>,
) {
    // The list is mutated in place before forwarding, so the caller's list object accumulates
    // every page fetched so far.
    result.success { data ->
        currentTransactions.addAll(data.transactions)
        forwardTransactionsResponse(quavaVio, data, currentTransactions)
    }.onFailure {
        emitPdfGenerateError()
    }
}
