/*
 * Wraps the fragment's Excel document rendering as a suspending function that forwards each
 * ExcelDocumentState to the fragment unchanged.
 */
package com.calnono.one.cards.ui.feature.home

private class ExcelStateRenderer(
    private val fragment: CardsHomeFragment
) : suspend (CardsHomeViewModel.ExcelDocumentState) -> Unit {
    override suspend fun invoke(viewState: CardsHomeViewModel.ExcelDocumentState) {
        fragment.renderViewModelExcelDocumentState(viewState)
    }
}
