/*
 * Subclasses ClassicPGItemViewModel only to reach its protected trackPGEvent. It injects a
 * GlobalPositionTracker built as a reflection proxy that records the two arguments of each
 * trackEvent call and throws on any other call. The test then checks that every detail click sends
 * the same event name, with a dimension picked by product kind and, for a portfolio, by whether it
 * is managed.
 */
package app.home.offers

import android.view.ViewGroup
import app.renverex.Toggleable
import com.calnono.one.gp.domain.tracker.GpTrackerTag.GP
import com.calnono.one.sanlibrary.v3.common.dto.DepositDTO
import com.calnono.one.sanlibrary.v3.common.dto.PortfolioDTO
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.deposit.Deposit
import es.landatec.apps.domain.domain_objects.products.portfolio.Portfolio
import globalposition.tracking.GlobalPositionTracker
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ui.adapter2.BaseItemViewHolder

class ClassicPGItemViewModelTest {

    /**
     * The abstract holder only satisfies the item's type bounds; the test never creates one.
     */
    abstract class Holder(parent: ViewGroup) : BaseItemViewHolder(parent, 0), Toggleable

    private class Item : ClassicPGItemViewModel<GenericProduct, Holder>(false) {
        /**
         * Throws, because the test never shows the item, so no holder is needed.
         */
        override fun createViewHolder(parent: ViewGroup): Holder = error("not shown here")
        override fun bindViewHolder(holder: Holder) = Unit
        override fun onDataRefreshed() = Unit
        /**
         * Exposes the protected trackPGEvent to the test.
         */
        fun track(product: GenericProduct, managed: Boolean) = trackPGEvent(product, managed)
    }

    private val sent = mutableListOf<Pair<Any?, Any?>>()

    private val item = Item().apply {
        // The proxy throws with the method's name on any call other than a two-argument
        // trackEvent, so unexpected tracker use fails the test.
        ClassicPGItemBinder.setGpTracker(this, Proxy.newProxyInstance(
            GlobalPositionTracker::class.java.classLoader, arrayOf(GlobalPositionTracker::class.java)
        ) { _, m, a ->
            if (m.name == "trackEvent" && a?.size == 2) sent += a[0] to a[1] else error(m.name)
        } as GlobalPositionTracker)
    }

    @Test
    fun aDetailClickIsLabelledByTheProductsBasketAndPortfoliosByTheirManagement() {
        // The managed flag matches the one the portfolio was created with, so each portfolio case
        // is consistent.
        item.track(Portfolio.createFromDTO(PortfolioDTO(), true), true)
        item.track(Portfolio.createFromDTO(PortfolioDTO(), false), false)
        // A deposit gets the deposit dimension; its managed flag is false here.
        item.track(Deposit.createFromDTO(DepositDTO()), false)
        val click = GP.CommonEvent.GLOBAL_POSITION_EVENT_CLICK_DETAIL
        assertEquals(listOf(
            click to GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_MANAGED_PORTFOLIO,
            click to GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_NOT_MANAGED_PORTFOLIO,
            click to GP.Dimension.GLOBAL_POSITION_PARAM_VALUE_CLICK_BASKET_DEPOSIT
        ), sent)
    }
}
