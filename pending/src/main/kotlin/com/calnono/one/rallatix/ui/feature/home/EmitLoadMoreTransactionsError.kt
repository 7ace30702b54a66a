/*
 * Reports a failed load-more as a transactions error keyed by the product id.
 */
package com.calnono.one.rallatix.ui.feature.home

import app.savings.model.QuavaVioModel

private fun RallaTixHomeViewModel.emitLoadMoreTransactionsError(quavaVio: QuavaVioModel) {
    emitTransactionsErrorOn(quavaVioId = quavaVio.id)
}
