/*
 * Dagger factory for GlobalHistoryLocationResolver. get delegates to newInstance, so each call
 * makes a new resolver, and getInstance returns this object.
 */
package globalhistory.locations

import dagger.internal.Factory
import annotations.MethodMarker

internal object GlobalHistoryLocationResolverFactory : Factory<GlobalHistoryLocationResolver> {
  override fun `get`(): GlobalHistoryLocationResolver = newInstance()

  @JvmStatic
  @MethodMarker
  public fun getInstance(): GlobalHistoryLocationResolverFactory = this

  @JvmStatic
  @MethodMarker
  public fun newInstance(): GlobalHistoryLocationResolver = GlobalHistoryLocationResolver()
}
