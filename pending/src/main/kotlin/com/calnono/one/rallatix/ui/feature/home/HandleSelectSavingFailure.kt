/*
 * When selecting a saving fails, this drops the active filters and requests the product's
 * transactions, shortcuts, detail and extra details instead.
 */
package com.calnono.one.rallatix.ui.feature.home

import app.savings.model.QuavaVioModel

private fun RallaTixHomeViewModel.handleSelectSavingFailure(selectedProduct: QuavaVioModel) {
    // Fallback, if fails gets product detail
    callRemoveFilter()
    getQuavaVioTransactions(selectedProduct.id)
    updateRallaTixHomeShortcuts()
    triggerRallaTixDetail(selectedProduct.id)
    triggerExtraDetails(selectedProduct)
}
