/*
 * Dagger factory for OcAliasesActiveMapper, built from a single TimeManager provider.
 */
package alias.mapper

import dagger.internal.Factory as e_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import javax.inject.Provider as a_2

public class OcAliasesActiveMapper_Factory(
  private val timeManagerProvider: a_2<TimeManager>
) : e_2<OcAliasesActiveMapper> {

  /**
   * Resolves the provider on every call, so each call builds a new mapper.
   */
  override fun get(): OcAliasesActiveMapper {
    return newInstance(timeManagerProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(timeManagerProvider: a_2<TimeManager>): OcAliasesActiveMapper_Factory {
      // Only stores the provider; it is not resolved here.
      return OcAliasesActiveMapper_Factory(timeManagerProvider)
    }

    @JvmStatic
    public fun newInstance(timeManager: TimeManager): OcAliasesActiveMapper {
      // Direct construction without going through a provider.
      return OcAliasesActiveMapper(timeManager)
    }
  }
}
