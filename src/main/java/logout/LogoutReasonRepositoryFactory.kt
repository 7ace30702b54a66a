/*
 * A Dagger factory that builds LogoutReasonRepositoryImpl from a Provider of LogoutReasonCache,
 * either through get or directly through provideInstance.
 */
package logout

import annotations.MethodMarker
import app.logoutreason.LogoutReasonCache
import dagger.internal.Factory
import javax.inject.Provider

class LogoutReasonRepositoryFactory(
    private val logoutReasonDataSource: Provider<LogoutReasonCache>
) : Factory<LogoutReasonRepositoryImpl> {

    /**
     * Each call takes a cache from the provider and builds a new repository; the factory keeps no
     * instance of its own.
     */
    override fun get(): LogoutReasonRepositoryImpl = provideInstance(logoutReasonDataSource.get())

    companion object {
        @MethodMarker
        fun create(
            logoutReasonDataSource: Provider<LogoutReasonCache>
        ): LogoutReasonRepositoryFactory {
            return LogoutReasonRepositoryFactory(logoutReasonDataSource)
        }

        @MethodMarker
        fun provideInstance(logoutReasonDataSource: LogoutReasonCache): LogoutReasonRepositoryImpl{
            return LogoutReasonRepositoryImpl(logoutReasonDataSource)
        }
    }
}
