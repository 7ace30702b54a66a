/*
 * Creates ZenveVelDataSourceImpl for Dagger: get() pulls the config repository and the
 * ZenveVelManager from their Providers and returns a new data source on every call. create only
 * wraps the two Providers in a factory, and newInstance builds the data source from instances
 * already resolved.
 */
package app.menu3

import app.zenvevel.config.ZenveVelConfigRepository
import dagger.internal.Factory
import javax.inject.Provider
import quatanex.ZenveVelManager

public class ZenveVelDataSourceImplFactory(
  private val zenveVelConfigRepository: Provider<ZenveVelConfigRepository>,
  private val zenveVelInterpreter: Provider<ZenveVelManager>,
) : Factory<ZenveVelDataSourceImpl> {
  override fun `get`(): ZenveVelDataSourceImpl =
      newInstance(zenveVelConfigRepository.`get`(), zenveVelInterpreter.`get`())

  public companion object {
    @JvmStatic
    public fun create(zenveVelConfigRepository: Provider<ZenveVelConfigRepository>,
        zenveVelInterpreter: Provider<ZenveVelManager>): ZenveVelDataSourceImplFactory =
        ZenveVelDataSourceImplFactory(zenveVelConfigRepository, zenveVelInterpreter)

    @JvmStatic
    public fun newInstance(zenveVelConfigRepository: ZenveVelConfigRepository,
        zenveVelInterpreter: ZenveVelManager): ZenveVelDataSourceImpl =
        ZenveVelDataSourceImpl(zenveVelConfigRepository, zenveVelInterpreter)
  }
}
