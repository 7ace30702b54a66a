/*
 * Gives Dagger a Factory that builds the mapper implementation, resolving each of its three
 * dependencies from a Provider at the moment get is called. create wraps the providers into a
 * factory. newInstance calls the constructor directly with values that are already resolved, and
 * get delegates to it.
 */
package cards.transactiondetail.mapping

import app.config.SettingsStore
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider
import cards.transactiondetail.mapping.NewCardTransactionItemMapper.NewCardTransactionItemMapperImpl

public class NewCardTransactionItemMapperFactory(
  private val stringLoaderProvider: Provider<LocalizedStrings>,
  private val timeManagerProvider: Provider<TimeManager>,
  private val staticAppConfigProvider: Provider<SettingsStore>,
) : Factory<NewCardTransactionItemMapperImpl> {
  /**
   * Each call resolves all three providers again and returns a new mapper; this method does no
   * caching of its own.
   */
  override fun `get`(): NewCardTransactionItemMapperImpl =
      newInstance(stringLoaderProvider.`get`(), timeManagerProvider.`get`(),
      staticAppConfigProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(
      stringLoaderProvider: Provider<LocalizedStrings>,
      timeManagerProvider: Provider<TimeManager>,
      staticAppConfigProvider: Provider<SettingsStore>,
    ): NewCardTransactionItemMapperFactory =
        NewCardTransactionItemMapperFactory(stringLoaderProvider, timeManagerProvider,
        staticAppConfigProvider)

    @JvmStatic
    public fun newInstance(
      stringLoader: LocalizedStrings,
      timeManager: TimeManager,
      staticAppConfig: SettingsStore,
    ): NewCardTransactionItemMapperImpl = NewCardTransactionItemMapperImpl(stringLoader, timeManager,
        staticAppConfig)
  }
}
