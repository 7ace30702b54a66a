/*
 * Keeps a nullable list of payment-plan entries for a RecyclerView and creates one
 * PaymentPlanViewHolder2 per row. Each holder gets the adapter's LocalizedStrings and TimeManager,
 * which it needs to format its texts and dates.
 */
package easypay.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.domain.model.operative.easyPay.EasyPayPaymentItemModel
import com.calnono.one.cards.ui.databinding.ViewEasyPayInputPaymentPlanItemNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import app.resources5.LocalizedStrings

class PaymentPlanAdapter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
) : RecyclerView.Adapter<PaymentPlanViewHolder2>() {

    private var items: List<EasyPayPaymentItemModel>? = null

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Reads the row count before the list is nulled, because getItemCount drops to 0 afterwards.
     * The removal notice still covers every row that was shown, for example 0..5 for six entries.
     */
    fun clear() {
        val removedCount = itemCount
        items = null
        notifyItemRangeRemoved(0, removedCount)
    }

    override fun onBindViewHolder(holder: PaymentPlanViewHolder2, position: Int) {
        // A null list binds nothing, and getItemCount then reports 0 rows.
        items?.let { holder.bind(it[position], position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPlanViewHolder2 {
        val binding = ViewEasyPayInputPaymentPlanItemNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaymentPlanViewHolder2(binding, stringLoader, timeManager)
    }

    /**
     * Only swaps the list reference. It sends no change notification itself.
     */
    fun setItems(items: List<EasyPayPaymentItemModel>?) {
        this.items = items
    }
}
