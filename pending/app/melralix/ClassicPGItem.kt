/*
 * Binds one list row whose container forwards taps to a single listener. The layout depends on the
 * listener's runtime type. The same viewType value is used both to report the row kind and to
 * build its holder, so the two always agree.
 */
package app.melralix

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter2.ListItem
import app.common.view.setDefaultThrottledClickListener
import app.resids.LayoutIds
import app.resids.ResourceIds
import es.landatec.apps.mobile.features.garvalix.pg_classic.ClassicPGPresenter
import publicfiles.viewholder.SpacerViewHolder
import ui.header.HeaderMarker
import views.binding.findViewOnHolder

class ClassicPGItem(
    private val callback: PrimaryActionListener,
) : ListItem<SpacerViewHolder>(), HeaderMarker {

    /**
     * A ClassicPGPresenter listener gets the classic layout, and any other listener gets the
     * default one.
     */
    override val viewType: Int
        get() =
            if (callback is ClassicPGPresenter) LayoutIds.itemClassicPgClassic
            else LayoutIds.itemClassicPgDefault

    override fun onBindViewHolder(viewHolder: SpacerViewHolder) {
        // The same container id is looked up whichever layout was chosen, so both layouts must
        // contain it.
        val root = viewHolder.findViewOnHolder<ConstraintLayout>(ResourceIds.classicPgContainer)

        root.setDefaultThrottledClickListener {
            callback.onPrimaryClick()
        }
    }

    override fun createViewHolder(parent: ViewGroup): SpacerViewHolder {
        return SpacerViewHolder(parent, viewType)
    }

    interface PrimaryActionListener {
        fun onPrimaryClick()
    }
}
