/*
 * Creates ProductSessionHolder objects in Dagger factory form. get() resolves both providers at
 * call time and forwards the results to newProvider, so every call builds a new holder from
 * whatever the providers return at that moment. The Creator companion exposes create, which wraps
 * the two providers in a factory, and newProvider, which calls the constructor directly with
 * resolved values. Both are @JvmStatic so Java code can call them as static methods.
 */
package mybusiness2

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState
import com.calnono.one.domain.feature.product.ProductContext

class ProductSessionHolderFactory(
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>,
    private val productContextProvider: Provider<ProductContext>
) : Factory<ProductSessionHolder> {
    override fun get(): ProductSessionHolder {
        return newProvider(
            sessionLocalDataSource = sessionLocalDataSourceProvider.get(),
            productContext = productContextProvider.get()
        )
    }

    companion object Creator {
        @JvmStatic
        @MethodMarker
        fun create(
            sessionLocalDataSource: Provider<PolandSessionState>,
            productContext: Provider<ProductContext>
        ): ProductSessionHolderFactory {
            return ProductSessionHolderFactory(
                sessionLocalDataSourceProvider = sessionLocalDataSource,
                productContextProvider = productContext
            )
        }

        @JvmStatic
        @MethodMarker
        fun newProvider(
            sessionLocalDataSource: PolandSessionState,
            productContext: ProductContext
        ): ProductSessionHolder {
            return ProductSessionHolder(
                sessionLocalDataSource = sessionLocalDataSource,
                productContext = productContext
            )
        }
    }
}
