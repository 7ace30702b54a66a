package raldatec

import android.view.View
import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.ui.holders.CardViewHolder
import norteto.CarouselPrefix
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaComponent
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToStepType

/**
 * A card in the steps pager that shows a step's description and tinted icon. On click, it reports
 * its stepType to a StepSelectionListener. NorteToStepsItem builds one of these per step and
 * passes itself as the listener, so each selection travels up through it. When tagSuffix is
 * present, both views get tags built from CarouselPrefix values followed by that suffix.
 */
class NorteToStepItem(
    component: LisboaPersonalAreaComponent,
    private val stepType: NorteToStepType,
    private val callback: StepSelectionListener,
    private val tagSuffix: String?
) : ListItem<CardViewHolder>() {

    interface StepSelectionListener {
        fun onStepSelected(norteToStep: NorteToStepType)
    }

    init {
        component.inject(this)
    }

    override fun getViewType(): Int {
        return LayoutIds.DIGITAL_PROFILE_STEP
    }

    override fun bindViewHolder(viewHolder: CardViewHolder) {
        viewHolder.setTitleRes(stepType.description)
        viewHolder.setIconAndTint(stepType.icon, stepType.colorIconBanner)
        // The lambda forwards the clicked view, which may be null, because onItemClicked accepts
        // View?.
        viewHolder.setClickListener { onItemClicked(it) }
        tagSuffix?.let {
            // The title tag is label + suffix and the icon tag is getIcon() + suffix, so the two
            // tags share the suffix and differ only in their prefix. A new CarouselPrefix is
            // created for each one.
            viewHolder.setTitleTag(CarouselPrefix().label + it)
            viewHolder.setIconTag(CarouselPrefix().getIcon() + it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CardViewHolder {
        return CardViewHolder(parent, getViewType())
    }

    private fun onItemClicked(view: View?) {
        // Dynatrace user-action tracking around the click handling
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        // try/finally makes onClick_EXIT run even when the listener throws, so each ENTER is
        // paired with an EXIT. The exception still propagates afterwards.
        try {
            callback.onStepSelected(stepType)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }
}
