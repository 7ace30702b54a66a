/*
 * Lists authority items in a RecyclerView, inflating one card binding per holder and handing each
 * holder the shared string source and click callback. Items arrive as whole submitted lists, and
 * the diff callback counts two items as the same only when every field is equal.
 */
package cylarel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.resources5.LocalizedStrings
import com.calnono.one.pl.sendmoney.ui.databinding.ItemSelveRiaAuthorityBinding

internal class CylaRelAdapter(
    private val stringLoader: LocalizedStrings,
    private val onItemClick: (accountNumber: String) -> Unit
) : ListAdapter<CylaRelItem, CylaRelViewHolder>(CylaRelDiffCallback) {

    override fun onBindViewHolder(
        holder: CylaRelViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CylaRelViewHolder {
        return CylaRelViewHolder(
            binding = ItemSelveRiaAuthorityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader = stringLoader,
            onItemClick = onItemClick
        )
    }

    /**
     * Because identity uses full equality, toggling isSelected counts as a remove plus an insert
     * rather than a content change.
     */
    private object CylaRelDiffCallback : DiffUtil.ItemCallback<CylaRelItem>() {

        override fun areItemsTheSame(oldItem: CylaRelItem, newItem: CylaRelItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: CylaRelItem, newItem: CylaRelItem): Boolean =
            oldItem == newItem
    }
}
