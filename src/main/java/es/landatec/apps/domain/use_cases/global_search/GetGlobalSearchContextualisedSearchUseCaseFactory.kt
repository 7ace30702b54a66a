/*
 * Dagger-style factory for the contextualised-search use case: get() resolves one instance from
 * each of the three providers and hands them to createUseCase, which calls the constructor
 * directly. createFactory only wraps the providers in a new factory and resolves none of them
 * until get() runs.
 */
package es.landatec.apps.domain.use_cases.global_search

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import search.ContextualisedSearchStore
import app.searchkeywords.SearchKeywordsRepository

class GetGlobalSearchContextualisedSearchUseCaseFactory(
  private val searchKeywordsRepository: Provider<SearchKeywordsRepository>,
  private val globalSearchRepository: Provider<ContextualisedSearchStore>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetGlobalSearchContextualisedSearchUseCase> {
  /**
   * Providers are resolved on every call, so each get() builds a new use case; whether the
   * dependencies themselves are shared depends on how the providers are scoped.
   */
  override fun `get`(): GetGlobalSearchContextualisedSearchUseCase = createUseCase(searchKeywordsRepository.`get`(),
      globalSearchRepository.`get`(), dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun createFactory(
      searchKeywordsRepository: Provider<SearchKeywordsRepository>,
      globalSearchRepository: Provider<ContextualisedSearchStore>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetGlobalSearchContextualisedSearchUseCaseFactory =
        GetGlobalSearchContextualisedSearchUseCaseFactory(searchKeywordsRepository,
        globalSearchRepository, dispatcherProvider)

    // Lets callers that already hold the dependencies build the use case without going through
    // providers.
    @JvmStatic
    public fun createUseCase(
      searchKeywordsRepository: SearchKeywordsRepository,
      globalSearchRepository: ContextualisedSearchStore,
      dispatcherProvider: DispatcherProvider
    ): GetGlobalSearchContextualisedSearchUseCase =
        GetGlobalSearchContextualisedSearchUseCase(searchKeywordsRepository, globalSearchRepository,
        dispatcherProvider)
  }
}
