/*
 * Dagger factory for ProductDisplayOptionsRepositoryImpl: get pulls a UserSessionStore from the
 * injected provider on each call and hands it to newInstance, while create wraps a provider in a
 * new factory.
 */
package productdisplay

import javax.inject.Provider
import dagger.internal.Factory
import annotations.MethodMarker
import app.user.session.UserSessionStore

class ProductDisplayOptionsRepositoryFactory(
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
) : Factory<ProductDisplayOptionsRepositoryImpl> {
    /**
     * Each call builds a fresh repository, because this factory keeps no instance of its own.
     */
    override fun get(): ProductDisplayOptionsRepositoryImpl =
        newInstance(userPrefsLocalDataSource.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(userPrefsLocalDataSource: Provider<UserSessionStore>) =
            ProductDisplayOptionsRepositoryFactory(userPrefsLocalDataSource)

        @MethodMarker
        fun newInstance(userPrefsLocalDataSource: UserSessionStore) =
            ProductDisplayOptionsRepositoryImpl(userPrefsLocalDataSource)
    }
}
