/*
 * A clickable list row that shows a step's icon and title, plus optional tags, in a
 * TaggedIconViewHolder. On click, it reports its stepType to a TitleSelectionListener. Unlike the
 * step card, it passes tagSuffix to setTags unchanged, with no prefix. Its listener interface has
 * the same shape as the step card's but is a separate type, so a caller must implement it
 * explicitly.
 */
package raldatec

import android.view.View
import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.ui.holders.TaggedIconViewHolder
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaComponent
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.digital_profile.NorteToStepType

class NorteToTitleItem(
    component: LisboaPersonalAreaComponent,
    private val stepType: NorteToStepType,
    private val callback: TitleSelectionListener,
    private val tagSuffix: String?,
) : ListItem<TaggedIconViewHolder>() {

    interface TitleSelectionListener {
        fun onStepSelected(norteToStep: NorteToStepType)
    }

    init {
        component.inject(this)
    }

    override fun getViewType(): Int {
        return LayoutIds.DIGITAL_PROFILE_TITLE
    }

    override fun bindViewHolder(viewHolder: TaggedIconViewHolder) {
        viewHolder.setIcon(stepType.icon)
        viewHolder.setTextRes(stepType.title)
        // The clicked view, which may be null, goes to onItemClicked.
        viewHolder.setClickListener { onItemClicked(it) }
        tagSuffix?.let {
            viewHolder.setTags(it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): TaggedIconViewHolder {
        return TaggedIconViewHolder(parent, getViewType())
    }

    private fun onItemClicked(view: View?) {
        // Dynatrace user-action tracking around the click handling
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        // try/finally keeps ENTER and EXIT paired even if the listener throws, and the exception
        // then propagates.
        try {
            callback.onStepSelected(stepType)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }
}
