/*
 * Shows available accounts in a RecyclerView. It inflates one row binding per holder and hands
 * each holder the selection callback, which the holder calls on a tap. The list is replaced whole
 * through setItems.
 */
package ui.paymentselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account.selection.AvailableAccountItem
import com.calnono.one.pl.valsarex.databinding.ItemValsarexPaymentSelectAccountBinding

internal class PaymentAccountAdapter(
	private val onAccountSelected: (AvailableAccountItem) -> Unit
) : RecyclerView.Adapter<PaymentAccountViewHolder>() {

	private var accounts = listOf<AvailableAccountItem>()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentAccountViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		val binding = ItemValsarexPaymentSelectAccountBinding.inflate(
			layoutInflater,
			parent,
			false
		)
		return PaymentAccountViewHolder(binding, onAccountSelected)
	}

	override fun getItemCount(): Int = accounts.size

	override fun onBindViewHolder(holder: PaymentAccountViewHolder, position: Int) {
		val accountItem = accounts[position]
		holder.bind(accountItem)
	}

	fun setItems(items: List<AvailableAccountItem>) {
		accounts = items
		// The adapter does not compare the old and new lists, so every row is redrawn; without
		// this call the view would keep showing the previous accounts.
		notifyDataSetChanged()
	}

}
