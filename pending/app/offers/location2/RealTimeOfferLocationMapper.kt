package app.offers.location2

import app.offers.domain.GroupLocator
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Every GroupLocator call is passed through unchanged to the injected instance.
 */
@L20.b_2
@ContributesBinding(L20.b_2::class)
class RealTimeOfferLocationMapper constructor(
  coreRealTimeOfferLocationMapper: GroupLocator
) :
  GroupLocator by coreRealTimeOfferLocationMapper
