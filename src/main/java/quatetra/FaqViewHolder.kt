/*
 * Binds one FAQ row: the item title goes to descriptionText and the item text to titleText, which
 * is visible only while the item is expanded. The icon is rotated to 180 degrees when expanded and
 * to 0 otherwise. Tapping the icon asks the header listener for the opposite expanded state, and
 * deeplink taps inside the text are forwarded with the row position. The holder changes nothing by
 * itself; the row updates only when it is bound again.
 */
package quatetra

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.ViewOneQuateTraFaqListItemBinding
import app.common.view.animateRotation
import app.common.view.setDefaultThrottledClickListener

class FaqViewHolder(
    private val binding: ViewOneQuateTraFaqListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: OneQuateTraFaqsItem,
        onHeaderClickListener: ((Int, Boolean) -> Unit)?,
        onDeepLinkClickListener: ((Int, String) -> Unit)?,
        position: Int
    ) {
        with(binding) {
            descriptionText.setText(item.title)
            icon.run {
                setDefaultThrottledClickListener { v: View ->
                    onHeaderClick(
                        onHeaderClickListener,
                        position,
                        item,
                        v
                    )
                }
                animateRotation(if (item.expanded) 180F else 0F)
            }
            titleText.apply {
                setOnDeeplinkClick { notifyDeepLinkClicked(onDeepLinkClickListener, position, it) }
                isVisible = item.expanded
                text = item.text
            }
        }
    }

    private fun onHeaderClick(
        listener: ((Int, Boolean) -> Unit)?,
        position: Int,
        item: OneQuateTraFaqsItem,
        view: View
    ) {
        notifyHeaderToggled(listener, position, item, view)
    }

    private fun notifyHeaderToggled(
        listener: ((Int, Boolean) -> Unit)?,
        position: Int,
        item: OneQuateTraFaqsItem,
        v: View
    ) {
        // Sends the inverse of item.expanded; for example, a collapsed row reports (position,
        // true). The item itself is not modified here.
        listener?.invoke(position, !item.expanded)
    }

    private fun notifyDeepLinkClicked(
        listener: ((Int, String) -> Unit)?,
        position: Int,
        deeplink: String
    ) {
        listener?.invoke(position, deeplink)
    }
}
