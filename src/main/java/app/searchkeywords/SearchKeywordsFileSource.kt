/*
 * App-scoped source for the search keywords file, built from an asset reader and a network fetcher
 * that are handed to NetworkDataSource; it adds only the prefix and suffix of the file path.
 */
package app.searchkeywords

import app.assets.AssetFileReader
import injection.config.AppScope
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO
import datasource.NetworkDataSource
import publicfiles.FileFetcher

@AppScope
class SearchKeywordsFileSource(
    assetsClient: AssetFileReader<SearchKeywordsWrapperDTO>,
    netClient: FileFetcher<SearchKeywordsWrapperDTO>
) : NetworkDataSource<SearchKeywordsWrapperDTO>(
    assetsClient = assetsClient,
    netClient = netClient
) {
    override val pathSuffix = "searchKeywords.json"
    override val pathPrefix = "apps/SAN/"

    companion object
}
