/*
 * Renders the PermissionManagerHeaderItem row of the same mixed list as Compose header text. It
 * follows the same create, bind and dispose cycle as the EvlaRenItem delegate, with no callbacks.
 */
package config.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.theme2.OneAppTheme
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import evlaren.PermissionManagerHeaderItem
import lorroren.ui.compose.ManageLorroRenHeaderText

internal class PermissionManagerHeaderItemDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PermissionManagerHeaderViewHolder(ComposeView(parent.context))

    /**
     * Frees the header's composition when its holder goes back to the pool.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as PermissionManagerHeaderViewHolder).composeView?.disposeComposition()
        super.onViewRecycled(holder)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is PermissionManagerHeaderItem

    /**
     * Skips binding when either the item or the holder is of another type; payloads play no part,
     * so each bind resets the whole content.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as? PermissionManagerHeaderItem)
            ?.takeIf { holder is PermissionManagerHeaderViewHolder }
            ?.let { (holder as PermissionManagerHeaderViewHolder).bind(it) }
    }

    class PermissionManagerHeaderViewHolder(val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView) {
        fun bind(item: PermissionManagerHeaderItem) {
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            composeView.setContent {
                OneAppTheme {
                    // toString turns whatever text() returns into the plain String the header
                    // composable takes.
                    ManageLorroRenHeaderText(item.text().toString())
                }
            }
        }
    }
}
