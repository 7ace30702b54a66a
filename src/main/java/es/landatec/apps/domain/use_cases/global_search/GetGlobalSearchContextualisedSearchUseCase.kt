/*
 * Emits, as a single-value flow, the search text for the screen currently stored as the
 * contextualised-search target, by matching that screen's id against the screen entries held in
 * the keyword repository.
 */
package es.landatec.apps.domain.use_cases.global_search

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import search.ContextualisedSearchStore
import app.searchkeywords.SearchKeywordsRepository

class GetGlobalSearchContextualisedSearchUseCase(private val searchKeywordsRepository: SearchKeywordsRepository,
                                                 private val globalSearchRepository: ContextualisedSearchStore,
                                                 dispatcherProvider: DispatcherProvider
): FlowUseCase<Unit, String?>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<String?> = flow {
        val screenId = globalSearchRepository.contextualisedSearchData?.contextualizedSearchScreenType?.id
        // Emits null when the keyword data is absent or no entry's id equals screenId; with
        // duplicate ids the first entry in list order wins.
        emit(searchKeywordsRepository.data?.screenKeywords?.firstOrNull { screenKeywordDTO -> screenKeywordDTO.id == screenId }?.searchValue)
    }

}
