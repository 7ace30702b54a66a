/*
 * Shows a list of OcAliasItem entries in a RecyclerView. onCreateViewHolder inflates one
 * ItemOcAliasBinding row per holder, and onBindViewHolder passes the item at each position to
 * AliasViewHolder.bind, which sets the row text and its click listener. No method here changes
 * items, so getItemCount always matches the list given at construction.
 */
package alias2

import com.calnono.one.pl.blik.databinding.ItemOcAliasBinding
import com.calnono.one.strings.StringReplacement
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import purchases.alias.OcAliasItem
import app.resources5.LocalizedStrings
import app.common.view.setDefaultThrottledClickListener

internal class AliasListAdapter(
    private val stringLoader: LocalizedStrings,
    private val items: List<OcAliasItem>,
    private val onItemClickListener: (OcAliasItem) -> Unit,
) :
    RecyclerView.Adapter<AliasListAdapter.AliasViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AliasViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // passed only so its layout params apply to the inflated root.
        return AliasViewHolder(
            ItemOcAliasBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AliasViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    internal inner class AliasViewHolder(private val binding: ItemOcAliasBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OcAliasItem) {
            binding.root.apply {
                // The text comes from the string at the item type's prefixResId, with the item's
                // label supplied as the replacement value.
                binding.aliasText.text =
                    stringLoader.formatString(
                        item.itemType.prefixResId,
                        StringReplacement.forValue().withText(item.label)
                    )

                // The listener is set on every bind, and the lambda captures the item being bound,
                // so a recycled row reports the item it shows now.
                setDefaultThrottledClickListener {
                    onItemClickListener(item)
                }
            }
        }
    }
}
