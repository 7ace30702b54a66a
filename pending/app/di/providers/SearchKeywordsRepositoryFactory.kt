/*
 * Supplies the SearchKeywordsRepository by passing a SearchKeywordsFileSource to
 * PublicFilesModule.provideSearchKeywordsRepository. SearchKeywordsDataSourceFactory is a Factory
 * of the source type taken here, so it can back the provider. get() resolves the source on each
 * call, and the static method rejects a null repository.
 */
package app.di.providers

import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.searchkeywords.SearchKeywordsFileSource
import app.searchkeywords.SearchKeywordsRepository

class SearchKeywordsRepositoryFactory(
    private val module: PublicFilesModule,
    private val searchKeywordsDataSource: Provider<SearchKeywordsFileSource>,
) : Factory<SearchKeywordsRepository> {
    /**
     * The module is called again on every get(); whether the same repository comes back depends on
     * the module.
     */
    override fun get(): SearchKeywordsRepository {
        return Creator.provideSearchKeywordsRepository(module,
                searchKeywordsDataSource.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            searchKeywordsDataSource: Provider<SearchKeywordsFileSource>,
        ): SearchKeywordsRepositoryFactory {
            return SearchKeywordsRepositoryFactory(module, searchKeywordsDataSource)
        }

        @JvmStatic
        public fun provideSearchKeywordsRepository(
            module: PublicFilesModule,
            searchKeywordsDataSource: SearchKeywordsFileSource,
        ): SearchKeywordsRepository {
            return Preconditions2.checkNotNull(module.provideSearchKeywordsRepository(searchKeywordsDataSource),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
