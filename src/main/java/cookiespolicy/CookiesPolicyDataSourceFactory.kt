/*
 * Supplies CookiesPolicyDataSource to dependency injection from a provider of
 * CookiesPolicyRepository. create stores the provider, and get() resolves it and builds a new
 * instance on each call.
 */
package cookiespolicy

import dagger.internal.Factory
import javax.inject.Provider

class CookiesPolicyDataSourceFactory
constructor(
    private val dataSourceProvider: Provider<CookiesPolicyRepository>
) : Factory<CookiesPolicyDataSource> {

    override fun get(): CookiesPolicyDataSource {
        return newInstance(dataSourceProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(dataSourceProvider: Provider<CookiesPolicyRepository>): CookiesPolicyDataSourceFactory =
            CookiesPolicyDataSourceFactory(dataSourceProvider)

        @JvmStatic
        fun newInstance(dataSource: CookiesPolicyRepository): CookiesPolicyDataSource =
            CookiesPolicyDataSource(dataSource)
    }
}
