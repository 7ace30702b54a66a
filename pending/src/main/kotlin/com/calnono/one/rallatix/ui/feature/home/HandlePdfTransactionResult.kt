/*
 * Routes a transactions result for PDF generation: success hands the page to
 * handleTransactionsPage, and failure only emits the PDF generation error.
 */
package com.calnono.one.rallatix.ui.feature.home

import app.pl.model.DomainError
import results.ApiOperation
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionsModel

private fun RallaTixHomeViewModel.handlePdfTransactionResult(
    quavaVio: QuavaVioModel,
    result: ApiOperation<QuavaVioTransactionsModel, DomainError>,
) {
    result.success { data ->
        handleTransactionsPage(quavaVio, data)
    }.onFailure {
        emitPdfGenerateError()
    }
}
