/*
 * Creates PolandSessionMarkerImpl objects. get() resolves the session-state provider and passes
 * the result to Creator.build, while Creator.create only wraps a provider in a new factory.
 */
package app.poland

import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState
import annotations.MethodMarker

class PolandSessionMarkerImplFactory(
    private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<PolandSessionMarkerImpl> {
  /**
   * Builds a new marker on every call; any caching happens outside this factory.
   */
  override fun get(): PolandSessionMarkerImpl = Creator.build(sessionLocalDataSource.get())

  companion object Creator {
      @JvmStatic
      @MethodMarker
      fun create(
          sessionLocalDataSource: Provider<PolandSessionState>
      ): PolandSessionMarkerImplFactory =
          PolandSessionMarkerImplFactory(sessionLocalDataSource)

      @MethodMarker
      fun build(sessionLocalDataSource: PolandSessionState): PolandSessionMarkerImpl =
          PolandSessionMarkerImpl(sessionLocalDataSource)
  }
}
