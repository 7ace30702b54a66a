package pl.dortarex

import app.poland.gplite.PolandGpLiteDataSource
import javax.inject.Provider
import products.ProductsMapper

/**
 * Dagger factory that holds unresolved providers for DortaRexRepository.
 */
class DortaRexRepositoryProvider(
    private val dortaRexDataSource: Provider<PolandGpLiteDataSource>,
    private val dortaRexMapper: Provider<ProductsMapper>
) : dagger.internal.Factory<DortaRexRepository> {

    /**
     * Builds a new DortaRexRepository on every call. Reusing one instance needs caching outside
     * this factory.
     */
    override fun get(): DortaRexRepository = newInstance(dortaRexDataSource.get(), dortaRexMapper.get())

    companion object {
        @Suppress("ktlint:standard:function-naming")
        @JvmStatic
        fun create(
            dortaRexDataSource: Provider<PolandGpLiteDataSource>,
            dortaRexMapper: Provider<ProductsMapper>
        ) = DortaRexRepositoryProvider(dortaRexDataSource, dortaRexMapper)

        @Suppress("ktlint:standard:function-naming")
        @JvmStatic
        fun newInstance(dortaRexDataSource: PolandGpLiteDataSource, dortaRexMapper: ProductsMapper) =
            DortaRexRepository(dortaRexDataSource, dortaRexMapper)
    }
}
