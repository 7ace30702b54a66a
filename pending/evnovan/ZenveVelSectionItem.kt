/*
 * A list row that renders one HomeTipsSection as a titled carousel: the header shows the localized
 * section title and the tip count, and the inner list holds one ZenveVelSecondaryTipItem per tip.
 * Dependencies arrive through component.inject during construction. A header tap reports
 * sectionIndex to the SectionClickListener, and a tip tap passes that tip's offer id to
 * gartaZaNavigator.
 */
package evnovan

import android.view.ViewGroup
import app.adapter2.ListItem
import analytics2.AnalyticsTracker
import app.home.carousel.CarouselViewHolder
import com.calnono.one.presentation.navigation.GartaZaHandler
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import es.landatec.apps.domain.domain_objects.pull_offers.HomeTipsSection
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import app.zenvevel.flow.GartaZaPresenter
import javax.inject.Inject
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.resources5.LocalizedStrings
import zenvevel.tip.item.ZenveVelSecondaryTipItem

class ZenveVelSectionItem(
    private val component: ApplicationComponent,
    private val gartaZaNavigator: GartaZaHandler,
    private val tipsSection: HomeTipsSection,
    private val sectionIndex: Int,
    private val callback: SectionClickListener
) :
    ListItem<CarouselViewHolder>() {

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var zenveVelActionManager: GartaZaPresenter

    @Inject
    lateinit var trackerManager: AnalyticsTracker

    init {
        // Runs during construction, so the @Inject properties are filled before any bind call
        // reads stringLoader.
        component.inject(this)
    }

    override fun createViewHolder(parent: ViewGroup): CarouselViewHolder {
        return CarouselViewHolder(parent, getViewType())
    }

    override fun getViewType(): Int {
        return LayoutIds.zenveVelSection
    }

    override fun bindViewHolder(viewHolder: CarouselViewHolder) {
        bindTips(viewHolder)
        viewHolder.setTitle(stringLoader.localizeText(tipsSection.sectionTitle))
        // Only the count is shown, e.g. a section with 3 tips gives (3) and an empty one gives
        // (0).
        viewHolder.setSubtitle("(" + tipsSection.sectionTips.size + ")")
        viewHolder.setClickListener {
            // Clicks whose view id is not the header's id are ignored, so only the header triggers
            // the callback.
            if (it.id == ResourceIds.zenveVelSectionHeader) callback.onSectionClicked(sectionIndex)
        }
    }

    private fun bindTips(viewHolder: CarouselViewHolder) {
        // An empty section skips setupList and addItems and leaves the inner list untouched.
        if (tipsSection.sectionTips.isEmpty()) {
            return
        }
        viewHolder.setupList()
        viewHolder.addItems(tipsSection.sectionTips.map {
            ZenveVelSecondaryTipItem(
                component,
                it,
                { openOffer(it) }
            )
        }
        )
    }

    interface SectionClickListener {
        fun onSectionClicked(sectionIndex: Int)
    }

    /*
     Private methods
    */

    private fun openOffer(tip: ZenveVelTip) = tip.offer?.let {
        // A tip without an offer does nothing, and openOffer returns null.
        gartaZaNavigator.processOffer(
            it.id
        )
    }
}
