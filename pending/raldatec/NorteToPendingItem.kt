/*
 * A list row that states whether something is pending. Binding picks one of two localized texts by
 * the pending flag and shows the holder's icon only in the pending case. An optional Title adds a
 * tag from its label. Both branches read context, so it must be assigned before the first bind.
 */
package raldatec

import android.content.Context
import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resources5.ResourceIds2
import app.ui.holders.TextTagViewHolder
import norteto.Title
import es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container.LisboaPersonalAreaComponent

class NorteToPendingItem(
    component: LisboaPersonalAreaComponent,
    private val pending: Boolean,
    private val tags: Title?
) : ListItem<TextTagViewHolder>() {

    lateinit var context: Context

    init {
        component.inject(this)
    }

    override fun getViewType(): Int {
        return LayoutIds.DIGITAL_PROFILE_PENDING
    }

    override fun bindViewHolder(viewHolder: TextTagViewHolder) {
        if (pending) {
            // Pending case: loads the pending text and also calls showIcon.
            viewHolder.setText(context.getText(ResourceIds2.resourceIdPending))
            viewHolder.showIcon()
        } else {
            // Not-pending case: loads the other text and never calls showIcon.
            viewHolder.setText(context.getText(ResourceIds2.resourceIdNotPending))
        }
        tags?.let {
            viewHolder.setTag(it.label)
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextTagViewHolder {
        return TextTagViewHolder(parent, getViewType())
    }
}
