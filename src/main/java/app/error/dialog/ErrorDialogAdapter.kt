/*
 * Feeds a list of ErrorDialogItem rows to a RecyclerView through ErrorDialogViewHolder. setItems
 * swaps the list and the click listener together, and each bind forwards a row click as its
 * ErrorOptionType. With no items or no listener, nothing is shown or clicks do nothing.
 */
package app.error.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.calnono.one.error.databinding.FragmentErrorDialogListItemBinding

class ErrorDialogAdapter(
	private val stringLoader: LocalizedStrings
) : RecyclerView.Adapter<ErrorDialogViewHolder>() {

	private var items: List<ErrorDialogItem> = arrayListOf()
	private var itemClickListener: ErrorItemClickListener? = null

	override fun getItemCount(): Int = items.size

	override fun onBindViewHolder(holder: ErrorDialogViewHolder, position: Int) = holder.run {
		bind(items[position])
		// The lambda keeps the bind-time position and indexes whatever list items holds at click
		// time.
		setOnClickListener { itemClickListener?.onErrorOptionClicked(items[position].errorOptionType) }
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorDialogViewHolder {
		val binding = FragmentErrorDialogListItemBinding.inflate(
			LayoutInflater.from(parent.context), parent, false
		)
		return ErrorDialogViewHolder(binding, stringLoader)
	}

	fun setItems(items: List<ErrorDialogItem>, onItemClickListener: ErrorItemClickListener?) {
		this.items = items
		this.itemClickListener = onItemClickListener
		// A full refresh is also needed because each row decides whether it is last from the total
		// count.
		notifyDataSetChanged()
	}
}
