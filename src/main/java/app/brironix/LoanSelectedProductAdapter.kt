/*
 * Feeds a RecyclerView with loan products. onCreateViewHolder inflates one item binding per row.
 * onBindViewHolder hands the row's LoanOperativeModel, the screen name and the shared click
 * callback to LoanSelectedProductViewHolder. updateItems replaces the whole list.
 */
package app.brironix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.loan2.LoanOperativeModel
import com.calnono.one.loans.ui.databinding.ViewLoanSelectedProductItemBinding

class LoanSelectedProductAdapter(
    private val screen: String,
    private val onClick: (LoanOperativeModel) -> Unit,
) : RecyclerView.Adapter<LoanSelectedProductViewHolder>() {

    private var items = mutableListOf<LoanOperativeModel>()

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: LoanSelectedProductViewHolder, position: Int) =
        holder.bind(items[position], screen, onClick)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LoanSelectedProductViewHolder(
            ViewLoanSelectedProductItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Clears and refills the adapter's own list rather than keeping newItems, so later changes to
     * the caller's list do not reach the adapter. notifyDataSetChanged then rebinds every row.
     */
    fun updateItems(newItems: List<LoanOperativeModel>) {
        items.apply {
            clear()
            addAll(newItems)
        }

        notifyDataSetChanged()
    }
}
