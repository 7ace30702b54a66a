/*
 * Builds FaqsRepository for injection: each get() takes a source from the provider and wraps it in
 * a new repository, so this factory caches nothing. The static helpers build the factory or the
 * repository directly.
 */
package app.faqs

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class FaqsRepositoryFactory(
    private val dataSourceProvider: Provider<FaqsSource>
) : Factory<FaqsRepository> {
    override fun get(): FaqsRepository = createRepository(datasource = dataSourceProvider.get())

    companion object {
        @JvmStatic
        fun create(dataSourceProvider: Provider<FaqsSource>): FaqsRepositoryFactory {
            return FaqsRepositoryFactory(dataSourceProvider)
        }

        @JvmStatic
        fun createRepository(datasource: FaqsSource): FaqsRepository {
            return FaqsRepository(
                datasource
            )
        }
    }
}
