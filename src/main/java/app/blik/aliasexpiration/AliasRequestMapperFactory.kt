/*
 * Dagger factory for AliasRequestMapper. get resolves the TimeManager provider on every call and
 * hands the result to newInstance, so each call builds a new mapper.
 */
package app.blik.aliasexpiration

import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

public class AliasRequestMapperFactory(
  private val timeManagerProvider: Provider<TimeManager>,
) : Factory<AliasRequestMapper> {
  override fun get(): AliasRequestMapper = newInstance(timeManagerProvider.get())

  public companion object {
    // Keeps the provider unresolved until get is called.
    @JvmStatic
    public fun create(timeManagerProvider: Provider<TimeManager>): AliasRequestMapperFactory =
        AliasRequestMapperFactory(timeManagerProvider)

    @JvmStatic
    public fun newInstance(timeManager: TimeManager): AliasRequestMapper =
        AliasRequestMapper(timeManager)
  }
}
