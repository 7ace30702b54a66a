/*
 * App-scoped holder that exposes the search keywords file source through DataSourceHolder and adds
 * no logic of its own.
 */
package app.searchkeywords

import app.datasource.DataSourceHolder
import injection.config.AppScope
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO

@AppScope
class SearchKeywordsRepository(dataSource: SearchKeywordsFileSource) :
    DataSourceHolder<SearchKeywordsWrapperDTO>(dataSource)
