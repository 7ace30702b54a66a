/*
 * Dagger factory for ZenveVelConfigRepository. create wraps the ZenveVelConfigSource provider.
 * Each get call reads that provider and passes the source to createInstance, which builds a new
 * repository every time.
 */
package app.zenvevel.config

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2

class ZenveVelConfigRepositoryFactory(dataSource: a_2<ZenveVelConfigSource>) : e_2<ZenveVelConfigRepository> {
  private val dataSourceProvider: a_2<ZenveVelConfigSource> = dataSource

  override fun `get`(): ZenveVelConfigRepository = createInstance(dataSourceProvider.get())

  public companion object {
    @JvmStatic
    public fun create(dataSource: a_2<ZenveVelConfigSource>): ZenveVelConfigRepositoryFactory = ZenveVelConfigRepositoryFactory(dataSource)

    @JvmStatic
    public fun createInstance(dataSource: ZenveVelConfigSource): ZenveVelConfigRepository = ZenveVelConfigRepository(dataSource)
  }
}
