/*
 * Dagger factory for RallaTixRepository. get() resolves the four Providers at call time and hands
 * the results to newInstance, which calls the constructor, while create just wraps the Providers.
 * Nothing is cached, so every get() returns a new repository.
 */
package app.rallatix

import annotations.MethodMarker
import app.config.SettingsStore
import dagger.internal.Factory
import javax.inject.Provider
import quavavio.SelectedOperativeQuavaVioCache
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

public class RallaTixRepositoryFactory(
    private val userPrefsLocalDataSource: Provider<UserSessionStore>,
    private val sessionLocalDataSource: Provider<PolandSessionState>,
    private val selectedOperativeQuavaVioDataSource: Provider<SelectedOperativeQuavaVioCache>,
    private val staticAppConfig: Provider<SettingsStore>,
) : Factory<RallaTixRepository> {
    /**
     * Each Provider is pulled once per call, in constructor order.
     */
    public override fun `get`(): RallaTixRepository =
        newInstance(userPrefsLocalDataSource.`get`(), sessionLocalDataSource.`get`(),
            selectedOperativeQuavaVioDataSource.`get`(), staticAppConfig.`get`())

    public companion object {
        // Stores the Providers without resolving any of them.
        @JvmStatic
        @MethodMarker
        public fun create(
            userPrefsLocalDataSource: Provider<UserSessionStore>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            selectedOperativeQuavaVioDataSource: Provider<SelectedOperativeQuavaVioCache>,
            staticAppConfig: Provider<SettingsStore>,
        ): RallaTixRepositoryFactory = RallaTixRepositoryFactory(userPrefsLocalDataSource,
            sessionLocalDataSource, selectedOperativeQuavaVioDataSource,
            staticAppConfig)

        // Constructs the repository from dependencies that are already resolved; get() delegates
        // here, so both paths build it the same way.
        @JvmStatic
        @MethodMarker
        public fun newInstance(userPrefsLocalDataSource: UserSessionStore,
            sessionLocalDataSource: PolandSessionState,
            selectedOperativeQuavaVioDataSource: SelectedOperativeQuavaVioCache,
            staticAppConfig: SettingsStore): RallaTixRepository = RallaTixRepository(userPrefsLocalDataSource,
            sessionLocalDataSource, selectedOperativeQuavaVioDataSource, staticAppConfig)
    }
}
