/*
 * Declares the data source for FaqsWrapperDTO and binds FaqsSourceImpl to it in AppScope. The
 * implementation is a FileBackedDataSource whose path prefix is "faq-template/" and whose suffix
 * is ".json".
 */
package app.faqs

import injection.config.AppScope
import com.calnono.one.publicfiles.faqs.model.FaqsWrapperDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.DataSource
import datasource.FileBackedDataSource

interface FaqsSource : DataSource<FaqsWrapperDTO> {

    @AppScope
    @ContributesBinding(AppScope::class, boundType = FaqsSource::class)
    class FaqsSourceImpl : FileBackedDataSource<FaqsWrapperDTO>(), FaqsSource {

        override val pathPrefix: String
            get() = "faq-template/"

        override val pathSuffix: String
            get() = ".json"
    }

}
