/*
 * Dagger Factory for the summary resolver: get and create construct a new resolver on each call,
 * and instance returns this object.
 */
package sendmoney.location

import annotations.MethodMarker
import dagger.internal.Factory

public object SendMoneySummaryLocationResolverFactory : Factory<SendMoneySummaryLocationResolver> {
  override fun `get`(): SendMoneySummaryLocationResolver = create()

  @JvmStatic
  @MethodMarker
  public fun instance(): SendMoneySummaryLocationResolverFactory = this

  @JvmStatic
  @MethodMarker
  public fun create(): SendMoneySummaryLocationResolver = SendMoneySummaryLocationResolver()
}
