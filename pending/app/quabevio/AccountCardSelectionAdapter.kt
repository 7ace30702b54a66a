/*
 * Feeds a list of account cards into a RecyclerView. updateItems replaces the list and the click
 * listener together and then redraws every row. Each bind hands its row's item, the shared
 * listener and its position to AccountCardViewHolder.
 */
package app.quabevio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.OneAccountCardSelectionItemBinding

class AccountCardSelectionAdapter : RecyclerView.Adapter<AccountCardViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until updateItems is called.
     */
    private var items: List<CustomAccountCardViewItem> = mutableListOf()

    private var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccountCardViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = OneAccountCardSelectionItemBinding.inflate(layoutInflater, parent, false)

        return AccountCardViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: AccountCardViewHolder,
        position: Int
    ) {

        val item = items[position]

        holder.bindAccount(item)
        // The position captured at bind time is the value the listener later receives when that
        // card is tapped.
        holder.bindClickListener(onItemClickListener, position)
    }

    fun updateItems(
        items: List<CustomAccountCardViewItem>,
        onItemClickListener: ((position: Int) -> Unit)?
    ) {

        this.items = items
        this.onItemClickListener = onItemClickListener

        // A full data-set change rebinds all visible rows, which also attaches the new listener to
        // them.
        notifyDataSetChanged()
    }
}
