/*
 * Dagger factory for GlobalHistoryFilters. get and newInstance build a new filter on each call,
 * and getInstance returns this single object.
 */
package globalhistory.locations

import dagger.internal.Factory
import annotations.MethodMarker

internal object GlobalHistoryFiltersFactory : Factory<GlobalHistoryFilters> {
  override fun `get`(): GlobalHistoryFilters = newInstance()

  @JvmStatic
  @MethodMarker
  public fun getInstance(): GlobalHistoryFiltersFactory = this

  @JvmStatic
  @MethodMarker
  public fun newInstance(): GlobalHistoryFilters = GlobalHistoryFilters()
}
