/*
 * Sets isPdfVisible in the transactions state and leaves every other field unchanged.
 */
package com.calnono.one.rallatix.ui.feature.home

import kotlinx.coroutines.flow.update

private fun RallaTixHomeViewModel.markPdfVisible() = transactionsStateMutable.update {
    it.copy(isPdfVisible = true)
}
