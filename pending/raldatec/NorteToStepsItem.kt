/*
 * A single list row that hosts a pager of step cards. On its first bind, it sets up the pager and
 * registers a callback that records the current page. It then adds one NorteToStepItem per domain
 * step and sets a banner that counts undone steps against the total. The item implements
 * NorteToStepItem.StepSelectionListener and relays each selected step to its own callback, so the
 * screen only deals with this item's listener type.
 */
package raldatec

import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.holders.PagerViewHolder
import analytics2.AnalyticsTracker
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.domain.domain_objects.types.NorteToStepDomainType
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaComponent
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToStepType

class NorteToStepsItem(
    private val component: LisboaPersonalAreaComponent,
    private val items: List<NorteToStepDomainType>,
    private val undoneCount: Int,
    private val totalCount: Int,
    private val callback: StepSelectionListener
) : ListItem<PagerViewHolder>(), NorteToStepItem.StepSelectionListener {

    interface StepSelectionListener {
        fun onStepSelected(norteToStep: NorteToStepType)
    }

    lateinit var stringLoader: LocalizedStrings
    lateinit var trackerManager: AnalyticsTracker

    /**
     * Makes the setup in bindViewHolder run once per item instance. Later binds do nothing, so
     * pages and the page listener are never added twice.
     */
    private var stepsBound = false
    /**
     * Holds the last position reported by onPageScrolled, starting at page 0.
     */
    private var currentPage = 0

    init {
        component.inject(this)
    }

    /**
     * Relays a card's selection unchanged to the outer listener.
     */
    override fun onStepSelected(norteToStep: NorteToStepType) {
        callback.onStepSelected(norteToStep)
    }

    override fun getViewType(): Int {
        return LayoutIds.DIGITAL_PROFILE_STEPS
    }

    override fun bindViewHolder(viewHolder: PagerViewHolder) {
        if (!stepsBound) {
            stepsBound = true

            viewHolder.setupPager()
            viewHolder.configurePageTransform()

            val changePage = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // ViewPager2 calls onPageScrolled repeatedly while the user drags, with
                    // position set to the first page currently displayed. The field is only
                    // written when that position changes.
                    if (currentPage != position) {
                        currentPage = position
                    }
                }
            }

            viewHolder.addPageChangeListener(changePage)

            // Pages are added in list order. An empty list gives a pager with no pages, but the
            // banner is still set.
            for (item in items) {
                viewHolder.addItem(
                    NorteToStepItem(
                        component = component,
                        stepType = NorteToStepType.fromDomain(item),
                        callback = this,
                        tagSuffix = item.tags
                    )
                )
            }
            // The two numbers fill the counter's placeholders in this order. For example,
            // undoneCount 3 and totalCount 5 pass 3 and then 5. Neither count is checked against
            // the other.
            viewHolder.setBannerText(
                stringLoader.formatString(
                    ResourceIds2.resourceIdStepsCounter,
                    StringReplacement.forValue().withNumber(undoneCount),
                    StringReplacement.forValue().withNumber(totalCount)
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): PagerViewHolder {
        return PagerViewHolder(parent, getViewType())
    }
}
