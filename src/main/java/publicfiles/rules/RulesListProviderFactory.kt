/*
 * Supplies RulesListProvider instances to Dagger: create wraps a RulesDataSource provider, and get
 * resolves that provider and passes the result to the constructor.
 */
package publicfiles.rules

import dagger.internal.Factory
import javax.inject.Provider

class RulesListProviderFactory(private val dataSourceProvider: Provider<RulesDataSource>) :
    Factory<RulesListProvider> {
    companion object {
        @JvmStatic
        fun create(dataSourceProvider: Provider<RulesDataSource>): RulesListProviderFactory {
            return RulesListProviderFactory(dataSourceProvider)
        }
        @JvmStatic
        fun newInstance(dataSource: RulesDataSource): RulesListProvider {
            return RulesListProvider(dataSource)
        }
    }
    /**
     * Each call builds a new RulesListProvider, and it reads the data source from the provider at
     * call time rather than when the factory is created.
     */
    override fun get(): RulesListProvider {
        return newInstance(dataSourceProvider.get())
    }
}
