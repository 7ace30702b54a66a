/*
 * Reports a transactions error for the given product, passing on only its id.
 */
package com.calnono.one.rallatix.ui.feature.home

import app.savings.model.QuavaVioModel

private fun RallaTixHomeViewModel.emitQuavaVioTransactionsError(quavaVio: QuavaVioModel) {
    emitTransactionsErrorOn(quavaVioId = quavaVio.id)
}
