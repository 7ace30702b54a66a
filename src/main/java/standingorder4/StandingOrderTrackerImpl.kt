/*
 * Holds the mutable state behind StandingOrderTracker, and its getters hand it to the default
 * tracking methods. With Singleton scope, the page type and standing order type set on one screen
 * stay until the next setter call.
 */
package standingorder4

import analytics2.AnalyticsTracker
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class StandingOrderTrackerImpl(
    private val trackerManager: AnalyticsTracker, private val coreConfig: CurrencyFormatOptions
) : StandingOrderTracker {

    override fun getCoreConfig(): CurrencyFormatOptions = coreConfig

    /**
     * Stays null until setStandingOrderType runs.
     */
    private var standingOrderType: StandingOrderType? = null

    /**
     * Empty until setPageType runs, so earlier tracking calls send an empty page type.
     */
    private var pageType: String = ""

    override fun setPageType(pageType: String) {
        this.pageType = pageType
    }

    override fun setStandingOrderType(standingOrderType: StandingOrderType) {
        this.standingOrderType = standingOrderType
    }

    override fun getPageType(): String = pageType

    override fun getStandingOrderType(): StandingOrderType? = standingOrderType

    override fun getTrackerManager(): AnalyticsTracker = trackerManager
}
