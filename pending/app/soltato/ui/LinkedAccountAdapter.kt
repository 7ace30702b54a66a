/*
 * Shows loan accounts in a RecyclerView. The adapter holds the list, inflates one row binding for
 * each holder, and passes each account plus the shared click callback to LinkedAccountViewHolder.
 */
package app.soltato.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.loans.ui.databinding.ViewValviTixItemBinding
import loan.model.LoanAccountModel

internal class LinkedAccountAdapter(
    private val onClick: (LoanAccountModel) -> Unit
) : RecyclerView.Adapter<LinkedAccountViewHolder>() {

    private var items: MutableList<LoanAccountModel> = mutableListOf()
    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: LinkedAccountViewHolder, position: Int) =
        holder.bind(items[position], onClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LinkedAccountViewHolder(
        ViewValviTixItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    /**
     * Copies the given accounts into the held list, so later changes to the caller's list don't
     * reach the rows, then rebinds every row.
     */
    fun updateItems(items: List<LoanAccountModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
