/*
 * Runs the FAQs-and-tips use case and, on success, copies its tips, FAQs and locations into the
 * state's default info, then fires the loaded callback and tracking.
 */
package com.calnono.one.globalsearch.ui.features

import globalsearch.GlobalSearchDefaultModel
import es.landatec.apps.domain.use_cases.global_search.GlobalSearchFaqsAndTipsUseCase
import kotlinx.coroutines.flow.update

private fun GlobalSearchViewModel.getDefaultInfo() {
    val result = globalSearchUseCase.faqsAndTipsUseCase().run()
    if (result.isOkResult()) {
        val globalSearchData = result.okResult as GlobalSearchFaqsAndTipsUseCase.GlobalSearchData
        _state.update {
            it.copy(
                defaultInfo = GlobalSearchDefaultModel(
                    homeTips = globalSearchData.homeTips,
                    interestTips = globalSearchData.interestTips,
                    faqs = globalSearchData.globalFaqs,
                    locations = globalSearchData.locations,
                ),
                faqs = globalSearchData.duplicateMovementsPhone
            )
        }
        // Both run after the state update, so they see the new default info; a failed result skips
        // them and leaves state unchanged.
        onDefaultInfoLoaded()
        trackDefaultInfo()
    }
}
