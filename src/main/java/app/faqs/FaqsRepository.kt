/*
 * Keeps FaqsWrapperDTO data through DataSourceHolder, reading from the given FaqsSource, with one
 * instance per AppScope.
 */
package app.faqs

import app.datasource.DataSourceHolder
import injection.config.AppScope
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO

@AppScope
class FaqsRepository(datasource: FaqsSource) : DataSourceHolder<FaqsWrapperDTO>(
    dataSource = datasource
)
