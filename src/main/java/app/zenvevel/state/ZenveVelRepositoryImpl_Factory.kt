/*
 * Dagger factory for ZenveVelRepositoryImpl: create stores the ZenveVelInfoDao and ZenveVelHolder
 * providers, get() reads both and passes them to newInstance, and newInstance calls the
 * constructor directly.
 */
package app.zenvevel.state

import dagger.internal.Factory
import javax.inject.Provider
import zenvevel.state.ZenveVelHolder
import zenvevel.state.ZenveVelInfoDao

/**
 * Each get() reads both providers and builds a new ZenveVelRepositoryImpl; this factory itself
 * keeps no instance.
 */
public class ZenveVelRepositoryImpl_Factory(
  private val daoInfoProvider: Provider<ZenveVelInfoDao>,
  private val daoDataProvider: Provider<ZenveVelHolder>,
) : Factory<ZenveVelRepositoryImpl> {
  /**
   * Kotlin evaluates the arguments left to right, so daoInfoProvider is read before
   * daoDataProvider.
   */
  public override fun `get`(): ZenveVelRepositoryImpl = newInstance(daoInfoProvider.get(),
      daoDataProvider.get())

  public companion object {
    @JvmStatic
    public fun create(
      daoInfoProvider: Provider<ZenveVelInfoDao>,
      daoDataProvider: Provider<ZenveVelHolder>,
    ): ZenveVelRepositoryImpl_Factory = ZenveVelRepositoryImpl_Factory(daoInfoProvider,
        daoDataProvider)

    @JvmStatic
    public fun newInstance(daoInfo: ZenveVelInfoDao, daoData: ZenveVelHolder):
        ZenveVelRepositoryImpl = ZenveVelRepositoryImpl(daoInfo, daoData)
  }
}
