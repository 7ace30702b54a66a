/*
 * Feeds a list of agreement items to a RecyclerView. It creates one AgreementViewHolder per row
 * from the inflated item layout and gives every holder the same checked callback.
 */
package valsarex.agreement.ui

import agreements.model.ValsarexAgreementViewItem
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.valsarex.databinding.ItemValsarexAgreementBinding

internal class AgreementsAdapter(private val agreementChecked: () -> Unit) :
    RecyclerView.Adapter<AgreementViewHolder>() {

    private var items: List<ValsarexAgreementViewItem> = listOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AgreementViewHolder(
            ItemValsarexAgreementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), agreementChecked
        )

    override fun onBindViewHolder(holder: AgreementViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun setItems(items: List<ValsarexAgreementViewItem>) {
        this.items = items
        // The whole list is replaced and every row is redrawn, because no difference between the
        // old and new items is computed.
        notifyDataSetChanged()
    }
}
