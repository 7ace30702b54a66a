/*
 * Shows question-and-answer rows in a RecyclerView. Callers pass rows and two optional position
 * callbacks to submitItems, which stores the callbacks and then diffs the new rows against the
 * held ones through FaqDiffCallback. The diff is dispatched before the held list is replaced.
 * onBindViewHolder hands each row, its position and both callbacks to FaqViewHolder.
 */
package faq.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.helloworld.ui.databinding.SimpleRecyclerDiffutilsItemBinding

class FaqAdapter : RecyclerView.Adapter<FaqViewHolder>() {

    private var items: List<DiffUtilsItem> = emptyList()
    private var onHeaderClickListener: ((position: Int) -> Unit)? = null
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    private fun updateItems(newList: List<DiffUtilsItem>) {
        val callback = FaqDiffCallback(newList, items)
        val diffResult = DiffUtil.calculateDiff(callback)
        diffResult.dispatchUpdatesTo(this)
        // Stores copies, so a later change to the caller's expanded flag does not alter the held
        // rows, and the next diff sees it as a content change.
        items = newList.map { it.copy() }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val binding =
            SimpleRecyclerDiffutilsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun onBindViewHolder(holderDiff: FaqViewHolder, position: Int) {
        holderDiff.bind(items[position], onHeaderClickListener, position)
        holderDiff.bindBodyClick(onItemClickListener, position)
    }

    fun submitItems(
        items: List<DiffUtilsItem>,
        onHeaderClickListener: ((position: Int) -> Unit)?,
        onItemClickListener: ((position: Int) -> Unit)?
    ) {
        this.onHeaderClickListener = onHeaderClickListener
        this.onItemClickListener = onItemClickListener
        updateItems(items)
    }
}
