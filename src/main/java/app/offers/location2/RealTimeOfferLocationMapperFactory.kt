/*
 * Dagger factory for RealTimeOfferLocationMapper: create only stores the single GroupLocator
 * provider, and get() resolves it and wraps it through newInstance.
 */
package app.offers.location2

import app.offers.domain.GroupLocator

public class RealTimeOfferLocationMapperFactory(
  private val coreRealTimeOfferLocationMapper: javax.inject.Provider<GroupLocator>,
) : dagger.internal.Factory<RealTimeOfferLocationMapper> {
  /**
   * Each call builds a new mapper around whatever GroupLocator the provider returns at that
   * moment.
   */
  public override fun `get`(): RealTimeOfferLocationMapper =
      newInstance(coreRealTimeOfferLocationMapper.`get`())

  public companion object {
    @annotations.MethodMarker
    @JvmStatic
    public fun create(coreRealTimeOfferLocationMapper: javax.inject.Provider<GroupLocator>):
        RealTimeOfferLocationMapperFactory =
        RealTimeOfferLocationMapperFactory(coreRealTimeOfferLocationMapper)

    @annotations.MethodMarker
    public fun newInstance(coreRealTimeOfferLocationMapper: GroupLocator):
        RealTimeOfferLocationMapper =
        RealTimeOfferLocationMapper(coreRealTimeOfferLocationMapper)
  }
}
