/*
 * Builds RibbonAndWhatsNewRepository instances for the injection graph. get resolves the data
 * source provider on each call and passes the result to newInstance. create only stores the
 * provider, and newInstance builds the repository from a ready data source.
 */
package app.ribbon

import dagger.internal.Factory
import javax.inject.Provider

class RibbonAndWhatsNewRepositoryProvider(
    private val dataSource: Provider<RibbonAndWhatsNewDataSource>
) : Factory<RibbonAndWhatsNewRepository> {
    override fun get(): RibbonAndWhatsNewRepository {
        return newInstance(dataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(
            dataSource: Provider<RibbonAndWhatsNewDataSource>
        ): RibbonAndWhatsNewRepositoryProvider {
            return RibbonAndWhatsNewRepositoryProvider(
                dataSource
            )
        }

        @JvmStatic
        fun newInstance(
            dataSource: RibbonAndWhatsNewDataSource,
        ): RibbonAndWhatsNewRepository {
            return RibbonAndWhatsNewRepository(dataSource)
        }
    }
}
