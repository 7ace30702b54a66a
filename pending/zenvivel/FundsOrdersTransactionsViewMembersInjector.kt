/*
 * Supplies a FundsOrdersTransactionsView's dependencies through static setters, one each for the
 * string loader, the time manager and the analytics tracker. Each method assigns its argument
 * directly to the matching property of the given instance.
 */
package zenvivel

import analytics2.AnalyticsTracker
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.funds.ui.feature.view.FundsOrdersTransactionsView
import injection2.Marker2
import app.resources5.LocalizedStrings

public class FundsOrdersTransactionsViewMembersInjector : Marker2<FundsOrdersTransactionsView> {
  public companion object {
    @MethodMarker
    @JvmStatic
    public fun injectStringLoader(instance: FundsOrdersTransactionsView, stringLoader:
        LocalizedStrings): Unit {
      instance.stringLoader = stringLoader
    }

    @MethodMarker
    @JvmStatic
    public fun injectTimeManager(instance: FundsOrdersTransactionsView, timeManager: TimeManager):
        Unit {
      instance.timeManager = timeManager
    }

    @MethodMarker
    @JvmStatic
    public fun injectTrackerManager(instance: FundsOrdersTransactionsView, trackerManager:
        AnalyticsTracker): Unit {
      instance.trackerManager = trackerManager
    }
  }
}
