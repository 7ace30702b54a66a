/*
 * Dagger factory for LogoutOffersRepository that resolves the LogoutDataSource provider only when
 * get runs.
 */
package app.logout2

import dagger.internal.Factory
import annotations.MethodMarker
import javax.inject.Provider

class LogoutOffersRepositoryFactory(
    private val logoutDataSourceProvider: Provider<LogoutDataSource>,
) : Factory<LogoutOffersRepository> {
    /**
     * Builds a new repository on every call; the factory keeps no instance.
     */
    override fun get(): LogoutOffersRepository =
        createRepository(logoutDataSourceProvider.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(logoutDataSourceProvider: Provider<LogoutDataSource>): LogoutOffersRepositoryFactory =
            LogoutOffersRepositoryFactory(logoutDataSourceProvider)

        // Builds the repository directly from a LogoutDataSource that is already resolved.
        @MethodMarker
        @JvmStatic
        fun createRepository(logoutDataSource: LogoutDataSource): LogoutOffersRepository =
            LogoutOffersRepository(logoutDataSource)
    }
}
