/*
 * Builds MyBusinessOnboardingRepository from five Providers holding its constructor dependencies.
 * Nothing is resolved when the factory is created; each get() call asks every provider for an
 * instance and passes them, in constructor order, to newInstance. The companion exposes create,
 * which wraps the providers in a factory, and newInstance, which calls the constructor directly
 * with ready instances.
 */
package mybusiness2

import annotations.MethodMarker
import app.session4.UserSession
import app.mybusiness.mapper.MyBusinessCacheDelegate
import app.mybusiness.mapper.UnfoldedProductBasketLocalDataSource
import dagger.internal.Factory
import javax.inject.Provider
import user.data.UserIdDataSource

/**
 * Dagger factory for [MyBusinessOnboardingRepository].
 */
class MyBusinessOnboardingRepositoryFactory(
    private val userRepository: Provider<UserSession>,
    private val userIdDataSource: Provider<UserIdDataSource>,
    private val userPrefsMyBusinessLocalDataSource: Provider<UnfoldedProductBasketLocalDataSource>,
    private val myBusinessDelegate: Provider<ProductSessionMarker>,
    private val myBusinessCacheDelegate: Provider<MyBusinessCacheDelegate>
) : Factory<MyBusinessOnboardingRepository> {

    /**
     * Returns a new instance of [MyBusinessOnboardingRepository].
     */
    override fun get(): MyBusinessOnboardingRepository {
        // Resolves the providers in constructor-argument order, and on every call, so each get()
        // builds a separate repository.
        return newInstance(
            userRepository.get(),
            userIdDataSource.get(),
            userPrefsMyBusinessLocalDataSource.get(),
            myBusinessDelegate.get(),
            myBusinessCacheDelegate.get()
        )
    }

    companion object {
        /**
         * Stores the providers only; no dependency is requested until get() runs.
         */
        @MethodMarker
        fun create(
            userRepository: Provider<UserSession>,
            userIdDataSource: Provider<UserIdDataSource>,
            userPrefsMyBusinessLocalDataSource: Provider<UnfoldedProductBasketLocalDataSource>,
            myBusinessDelegate: Provider<ProductSessionMarker>,
            myBusinessCacheDelegate: Provider<MyBusinessCacheDelegate>
        ) = MyBusinessOnboardingRepositoryFactory(
            userRepository,
            userIdDataSource,
            userPrefsMyBusinessLocalDataSource,
            myBusinessDelegate,
            myBusinessCacheDelegate
        )

        /**
         * Bypasses the providers, so callers must supply already-built dependencies in this exact
         * order.
         */
        @MethodMarker
        fun newInstance(
            userRepository: UserSession,
            userIdDataSource: UserIdDataSource,
            userPrefsMyBusinessLocalDataSource: UnfoldedProductBasketLocalDataSource,
            myBusinessDelegate: ProductSessionMarker,
            myBusinessCacheDelegate: MyBusinessCacheDelegate
        ) =
            MyBusinessOnboardingRepository(
                userRepository,
                userIdDataSource,
                userPrefsMyBusinessLocalDataSource,
                myBusinessDelegate,
                myBusinessCacheDelegate
            )
    }
}
