/*
 * Dagger Factory that assembles a SecurityMenu from four Providers: ZenveVelManager,
 * UserIdDataSource, PolandSessionState and KidsAppLocalDataSource. The providers stay unresolved
 * until get() runs. Then each one is resolved and passed positionally to the SecurityMenu
 * constructor.
 */
package app.menu2

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import app.kids.KidsAppLocalDataSource
import app.poland.session.PolandSessionState
import quatanex.ZenveVelManager
import user.data.UserIdDataSource

class ZenveVelProvider(
    private val zenveVelInterpreter: Provider<ZenveVelManager>,
    private val userIdDataSource: Provider<UserIdDataSource>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val kidsAppLocalDataSource: Provider<KidsAppLocalDataSource>
) : Factory<SecurityMenu> {
    /**
     * Resolves every provider on each call and returns a fresh SecurityMenu; nothing is cached in
     * this factory.
     */
    override fun get(): SecurityMenu {
        return createInstance(
            zenveVelInterpreter.get(),
            userIdDataSource.get(),
            sessionLocalDataSource.get(),
            kidsAppLocalDataSource.get()
        )
    }

    companion object {
        /**
         * Static entry point that only stores the providers; callers obtain instances through
         * get() on the result.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            zenveVelInterpreter: Provider<ZenveVelManager>,
            userIdDataSource: Provider<UserIdDataSource>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            kidsAppLocalDataSource: Provider<KidsAppLocalDataSource>
        ): ZenveVelProvider {
            return ZenveVelProvider(
                zenveVelInterpreter,
                userIdDataSource,
                sessionLocalDataSource,
                kidsAppLocalDataSource
            )
        }

        /**
         * Builds SecurityMenu from already-resolved dependencies. The argument order must match
         * the SecurityMenu constructor, because the parameters are passed positionally.
         */
        @MethodMarker
        fun createInstance(
            zenveVelInterpreter: ZenveVelManager,
            userIdDataSource: UserIdDataSource,
            sessionLocalDataSource: PolandSessionState,
            kidsAppLocalDataSource: KidsAppLocalDataSource
        ): SecurityMenu {
            return SecurityMenu(
                zenveVelInterpreter,
                userIdDataSource,
                sessionLocalDataSource,
                kidsAppLocalDataSource
            )
        }
    }
}
