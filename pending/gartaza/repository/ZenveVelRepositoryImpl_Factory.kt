/*
 * Dagger factory for ZenveVelRepositoryImpl. It holds one provider per constructor argument. get
 * resolves all four providers and passes them to newInstance, which calls the constructor. create
 * only wraps the providers.
 */
package gartaza.repository

import app.access2.AccessTypeStore
import app.zenvevel.config.ZenveVelConfigRepository
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2

public class ZenveVelRepositoryImpl_Factory(
  private val accessTypeRepositoryProvider: a_2<AccessTypeStore>,
  private val zenveVelConfigRepositoryProvider: a_2<ZenveVelConfigRepository>,
  private val zenveVelInterpreterProvider: a_2<ZenveVelManager>,
  private val userIdDataSourceProvider: a_2<UserIdDataSource>
) : e_2<ZenveVelRepositoryImpl> {

  /**
   * Values are resolved in constructor order on every call. Whether repeated calls share instances
   * depends on how each provider is scoped.
   */
  override fun get(): ZenveVelRepositoryImpl {
    return newInstance(accessTypeRepositoryProvider.get(),
        zenveVelConfigRepositoryProvider.get(), zenveVelInterpreterProvider.get(),
        userIdDataSourceProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
        accessTypeRepositoryProvider: a_2<AccessTypeStore>,
        zenveVelConfigRepositoryProvider: a_2<ZenveVelConfigRepository>,
        zenveVelInterpreterProvider: a_2<ZenveVelManager>,
        userIdDataSourceProvider: a_2<UserIdDataSource>
    ): ZenveVelRepositoryImpl_Factory {
      // Only stores the providers; nothing is resolved until get is called.
      return ZenveVelRepositoryImpl_Factory(accessTypeRepositoryProvider, zenveVelConfigRepositoryProvider, zenveVelInterpreterProvider, userIdDataSourceProvider)
    }

    @JvmStatic
    public fun newInstance(
        accessTypeRepository: AccessTypeStore,
        zenveVelConfigRepository: ZenveVelConfigRepository,
        zenveVelInterpreter: ZenveVelManager,
        userIdDataSource: UserIdDataSource
    ): ZenveVelRepositoryImpl {
      // Builds the repository directly from ready instances, bypassing the providers.
      return ZenveVelRepositoryImpl(accessTypeRepository, zenveVelConfigRepository, zenveVelInterpreter, userIdDataSource)
    }
  }
}
