/*
 * Factory that creates ZenveVelRepository instances from providers of its three dependencies: the
 * offer manager, the ZenveVel configuration repository and the user id source.
 */
package offers4

import app.zenvevel.config.ZenveVelConfigRepository
import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import quatanex.ZenveVelManager
import user.data.UserIdDataSource

public class ZenveVelRepositoryProvider(
    public val zenveVelInterpreterProvider: Provider<ZenveVelManager>,
    public val zenveVelConfigRepositoryProvider: Provider<ZenveVelConfigRepository>,
    public val userIdDataSourceProvider: Provider<UserIdDataSource>,
) : Factory<ZenveVelRepository> {
    /**
     * Each get fetches all three dependencies from their providers and builds a new repository, so
     * nothing is cached in this factory.
     */
    override fun `get`(): ZenveVelRepository = newInstance(zenveVelInterpreterProvider.`get`()
      , zenveVelConfigRepositoryProvider.`get`(), userIdDataSourceProvider.`get`())
  
    public companion object {
        // Only keeps the providers. None of them is asked for a value until get runs.
        @JvmStatic
        @MethodMarker
        public fun create(zenveVelInterpreterProvider: Provider<ZenveVelManager>,
            zenveVelConfigRepositoryProvider: Provider<ZenveVelConfigRepository>,
            userIdDataSourceProvider: Provider<UserIdDataSource>): ZenveVelRepositoryProvider =
          ZenveVelRepositoryProvider(zenveVelInterpreterProvider,
          zenveVelConfigRepositoryProvider, userIdDataSourceProvider)

        // Argument order must match the ZenveVelRepository constructor: interpreter, config
        // repository, user id source.
        @JvmStatic
        @MethodMarker
        public fun newInstance(
          zenveVelInterpreter: ZenveVelManager,
          zenveVelConfigRepository: ZenveVelConfigRepository,
          userIdDataSource: UserIdDataSource
        ): ZenveVelRepository = ZenveVelRepository(zenveVelInterpreter,
            zenveVelConfigRepository, userIdDataSource)
    }
}
