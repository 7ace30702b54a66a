/*
 * Shows an optional alert inside a list row. bind looks up the AlertView in the holder and copies
 * each AlertData field onto it. With null data the view is hidden, its text becomes empty, its
 * link text and icon are cleared, and its actions do nothing.
 */
package app.home.offers

import accessibility.toAnnotatedString
import app.adapter2.ListItem
import android.view.ViewGroup
import androidx.core.view.isVisible
import views.binding.findViewOnHolder
import com.calnono.flame.components.view.alert.AlertView
import com.calnono.one.components.extension.getDrawableResource
import ui.header.HeaderMarker
import app.ids3.IconKeys
import app.renverex.EmptyHolder
import app.resids.LayoutIds
import app.resids.ResourceIds

class AlertItemViewModel(private val info: AlertData? = null) :
    ListItem<EmptyHolder>(), HeaderMarker {

    override fun bind(viewHolder: EmptyHolder) {
        val alertView = viewHolder.findViewOnHolder<AlertView>(ResourceIds.alertView)
        alertView.isVisible = info != null
        alertView.linkText = info?.linkText?.toAnnotatedString()
        alertView.text = info?.text?.toString() ?: ""
        // The icon is loaded from the row's context only when showIcon is true; a null info and a
        // false flag both clear it.
        alertView.icon = if (info?.showIcon == true) {
            viewHolder.itemView.context.getDrawableResource(IconKeys.alertIcon)
        } else {
            null
        }
        alertView.linkAction = {
            info?.action?.invoke()
        }
        alertView.closeAction = {
            info?.closeAction?.invoke()
        }
        // A null testTag skips the assignment, so the view keeps whatever tag it already had.
        info?.testTag?.let {
            alertView.testTag = it
        }
    }

    override fun createViewHolder(parent: ViewGroup): EmptyHolder =
        EmptyHolder(parent, viewType)

    override val viewType: Int
        get() = LayoutIds.alertItem

    data class AlertData(
        val action: () -> Unit,
        val closeAction: () -> Unit,
        val text: CharSequence,
        val linkText: CharSequence,
        val showIcon: Boolean,
        val testTag: String?,
    )
}
