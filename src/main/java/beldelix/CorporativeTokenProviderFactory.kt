/*
 * Dagger factory for CorporativeTokenProvider. create wraps a data source provider, and get takes
 * a data source from it on each call and passes it to newInstance, which builds a new token
 * provider.
 */
package beldelix

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker

class CorporativeTokenProviderFactory(
    private val dataSourceProvider: Provider<CorporativeTokenDataSource>,
) : Factory<CorporativeTokenProvider> {

    override fun get() = newInstance(dataSourceProvider.get())
        companion object {
                @MethodMarker
                @JvmStatic
                fun create(dataSourceProvider:Provider< CorporativeTokenDataSource >)=CorporativeTokenProviderFactory(dataSourceProvider)
                @MethodMarker
                fun newInstance( dataSource: CorporativeTokenDataSource)=CorporativeTokenProvider( dataSource)
        }

}
