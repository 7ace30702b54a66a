/*
 * Supplies the app-scoped GroupLocator binding and forwards every GroupLocator call to the
 * injected coreRealTimeOfferLocationMapper.
 */
package app.offers.location2

import app.offers.domain.GroupLocator
import com.squareup.anvil.annotations.ContributesBinding

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class RealTimeOfferLocationMapper constructor(
  coreRealTimeOfferLocationMapper: GroupLocator
) :
  GroupLocator by coreRealTimeOfferLocationMapper
