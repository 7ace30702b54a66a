/*
 * Supplies MarketingConsentsMenu objects through the dagger Factory interface and keeps one
 * Provider for each constructor dependency. create wraps the providers into a factory, and
 * newInstance builds a menu from dependencies that are already resolved. get joins the two by
 * resolving every provider and passing the results to newInstance.
 */
package app.menu2

import dagger.internal.Factory
import javax.inject.Provider
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import app.poland.session.PolandSessionState

class MarketingConsentsMenuFactory(
    private val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
    private val userIdDataSourceProvider: Provider<UserIdDataSource>,
    private val sessionLocalDataSourceProvider: Provider<PolandSessionState>
) : Factory<MarketingConsentsMenu> {

    companion object {
        /**
         * Static, so callers can build the factory without an instance of it.
         */
        @JvmStatic
        fun create(zenveVelInterpreterProvider: Provider<ZenveVelManager>,
            userIdDataSourceProvider: Provider<UserIdDataSource>,
            sessionLocalDataSourceProvider: Provider<PolandSessionState>): MarketingConsentsMenuFactory =
            MarketingConsentsMenuFactory(zenveVelInterpreterProvider, userIdDataSourceProvider, sessionLocalDataSourceProvider)

        @JvmStatic
        fun newInstance(zenveVelInterpreter: ZenveVelManager, userIdDataSource: UserIdDataSource,
            sessionLocalDataSource: PolandSessionState): MarketingConsentsMenu =
            MarketingConsentsMenu(zenveVelInterpreter, userIdDataSource, sessionLocalDataSource)
    }

    /**
     * Each call resolves all three providers again and returns a new MarketingConsentsMenu built
     * from them.
     */
    override fun get(): MarketingConsentsMenu =
        newInstance(
            zenveVelInterpreter = this.zenveVelInterpreterProvider.get(),
            userIdDataSource = this.userIdDataSourceProvider.get(),
            sessionLocalDataSource = this.sessionLocalDataSourceProvider.get()
        )
}
