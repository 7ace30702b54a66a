/*
 * Shows link items as themed text rows in a RecyclerView and uses the shared item diff to update
 * only the rows that changed. Every row gets the same theme, and only items flagged as links get a
 * click handler, which receives the item's text.
 */
package link.row

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.telravan.LinkItem
import app.dialogs.linkrow.LinkRowViewHolder
import com.zennotor.vcc.android.databinding.DialogLinkRowBinding
import com.zennotor.vcc.android.dialogs.material.theme.DialogThemeBuilder

class LinkRowAdapter(
    private val itemTheme: DialogThemeBuilder.ListItemTheme,
    private val onLinkClick: (String) -> Unit
) : ListAdapter<LinkItem, LinkRowViewHolder>(diffCallback) {

    /**
     * The row is inflated with attachToParent false because RecyclerView attaches the view to the
     * list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkRowViewHolder {
        return LinkRowViewHolder(
            binding = DialogLinkRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: LinkRowViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item.text, itemTheme)

        if (item.isLink) {
            holder.bindLinkClick(onLinkClick, item.text)
        }

    }
}
