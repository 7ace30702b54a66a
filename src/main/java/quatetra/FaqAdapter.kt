/*
 * RecyclerView adapter for the FAQ list. Assigning faqs diffs the new list against the current
 * one, dispatches item-level change events, and then stores the new list. Each bound row receives
 * both listeners and its position, so clicks are reported by index.
 */
package quatetra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.ViewOneQuateTraFaqListItemBinding

class FaqAdapter : RecyclerView.Adapter<FaqViewHolder>() {
    /**
     * Receives the row position and the expanded state the row asks for; the adapter itself never
     * changes faqs in response.
     */
    var onHeaderClickListener: ((Int, Boolean) -> Unit)? = null
    var onDeepLinkClickListener: ((Int, String) -> Unit)? = null

    var faqs: List<OneQuateTraFaqsItem> = emptyList()
        set(value) {
            // Must run before field is assigned, because applyDiff reads faqs as the old list; in
            // the other order the new list would be diffed against itself.
            applyDiff(value)

            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding = ViewOneQuateTraFaqListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return FaqViewHolder(binding)
    }

    override fun getItemCount(): Int = faqs.size

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        holder.bind(faqs[position], onHeaderClickListener, onDeepLinkClickListener, position)
    }

    private fun applyDiff(newList: List<OneQuateTraFaqsItem>) {
        val diffCallback = FaqDiffCallback(newList, faqs)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }
}
