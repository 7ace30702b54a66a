/*
 * Binds a rounded shortcuts view that can carry real-time offers. Each navigation option, paired
 * with an optional offer, is styled and set as an item, and click indexes map back to the same
 * list. The per-location offer map, fragment, listeners and action handler are copied onto the
 * view. A recompose callback then reports the next swap-carousel position for each location to the
 * caller.
 */
package app.renverex

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lanvodex.Render
import app.lanvodex.SwapCarouselOffer
import app.resids.ResourceIds
import app.shortcut.StyleApplier
import app.utils.orDefault
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.gp.ui.feature.simple.OneRoundedShortcutsRtoView
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.domain.extensions.toGartaZa
import lanvodex.action.RealTimeOfferActionHandler
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView

class RtoShortcutsViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) : ui.adapter2.BaseItemViewHolder(parent, layoutResId) {

    fun bind(
        options: List<Pair<InternalNavigation, Offer?>>,
        shortcutStyleApplier: StyleApplier<NavigationOption>,
        rtoShortcuts: Map<GPLocation, SwapCarouselOffer>?,
        fragment: Fragment,
        fragmentManager: FragmentManager,
        feedbackListener: RealTimeOfferView.FeedBackListener,
        rtoChanged: ((Map<GPLocation, Int>) -> Unit)?,
        rtoActionHandler: RealTimeOfferActionHandler,
        onShortcutClicked: (InternalNavigation) -> Boolean
    ) {


        val shortcuts = findView<OneRoundedShortcutsRtoView>(ResourceIds.master_shortcuts_composeview_wrapper)
        // The click index is a position in options, which matches the order given to setItems
        // below. The Boolean result of onShortcutClicked is discarded.
        shortcuts.onShortcutClick = {
            onShortcutClicked(options[it.toInt()].first)
            Unit
        }
        shortcuts.setItems(
            options.map { option ->
                val gartaZa = option.second?.toGartaZa()
                // Every option is marked available. An option is flagged with an issue only when
                // its offer exists and converts to a non-null value.
                option.first to shortcutStyleApplier.applyStyle(
                    NavigationOption(
                        option.first,
                        availabilityType = AvailabilityType.AVAILABLE,
                        offer = gartaZa,
                        uuaaIssue = gartaZa != null
                    )
                )
            }
        )
        shortcuts.run {
            // Clearing before copying drops entries left from an earlier binding of this reused
            // holder. A null map leaves the view's map empty.
            this.rtoShortcuts.clear()
            this.rtoShortcuts.putAll(rtoShortcuts.orEmpty())
            this.rtoShortcuts.forEach { entry ->
                if (entry.value.offer?.renderType is Render.SwapCarousel)
                    needCrossFade = false
                else
                    needCrossFade = true
            }
            this.fragment = fragment
            this.fragmentManager = fragmentManager
            this.feedbackListener = feedbackListener
            this.rtoActionHandler = rtoActionHandler
            onRecompose = {
                // next carousel position for every shortcut that shows a swap carousel
                val changes = LinkedHashMap<GPLocation, Int>()
                for ((location, shortcut) in this.rtoShortcuts) {
                    val swapCarousel = shortcut.offer?.renderType as? Render.SwapCarousel
                    if (swapCarousel != null) {
                        // Advances the position and wraps it, with a missing position counting as
                        // 0. For example, with three renders, a null position gives 1 and position
                        // 2 gives 0. Locations without a swap carousel are left out of the map.
                        changes[location] = (shortcut.position.orDefault(0) + 1) % swapCarousel.renders.size
                    }
                }
                rtoChanged?.invoke(changes)
            }
        }

    }
}
