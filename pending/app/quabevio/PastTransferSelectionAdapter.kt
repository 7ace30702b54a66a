/*
 * Feeds past-transfer cards into a RecyclerView. updateItems swaps both the list and the click
 * listener and then redraws all rows. Each bind gives PastTransferViewHolder its item, the shared
 * listener and the row position.
 */
package app.quabevio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.OnePastTransferCardSelectionItemBinding

class PastTransferSelectionAdapter : RecyclerView.Adapter<PastTransferViewHolder>() {

    /**
     * Empty until updateItems runs, so the list shows no rows before then.
     */
    private var items: List<CustomPastTransferCardViewItem> = mutableListOf()

    private var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PastTransferViewHolder {

        val layoutInflater = LayoutInflater.from(parent.context)
        val binding =
            OnePastTransferCardSelectionItemBinding.inflate(layoutInflater, parent, false)

        return PastTransferViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: PastTransferViewHolder,
        position: Int
    ) {

        val item = items[position]

        holder.bindTransfer(item)
        // The listener is called later with the position fixed here.
        holder.bindClickListener(onItemClickListener, position)
    }

    fun updateItems(
        items: List<CustomPastTransferCardViewItem>,
        onItemClickListener: ((position: Int) -> Unit)?
    ) {

        this.items = items
        this.onItemClickListener = onItemClickListener

        // Rebinding every row is what attaches the newly supplied listener to cards already on
        // screen.
        notifyDataSetChanged()
    }
}
