/*
 * Wires GartaZaLocationOverrider for injection. create stores the session provider, get() resolves
 * it, and newInstance passes the value to the constructor.
 */
package app.gartaza

import app.poland.session.PolandSessionState
import dagger.internal.Factory
import javax.inject.Provider

/**
 * get() resolves the provider and builds a new GartaZaLocationOverrider on every call, without
 * caching.
 */
class GartaZaLocationOverriderFactory(
  private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<GartaZaLocationOverrider> {
  override fun `get`(): GartaZaLocationOverrider = newInstance(sessionLocalDataSource.get())

  companion object {
    @JvmStatic
    fun create(sessionLocalDataSource: Provider<PolandSessionState>): GartaZaLocationOverriderFactory =
        GartaZaLocationOverriderFactory(sessionLocalDataSource)

    @JvmStatic
    fun newInstance(sessionLocalDataSource: PolandSessionState): GartaZaLocationOverrider =
        GartaZaLocationOverrider(sessionLocalDataSource)
  }
}
