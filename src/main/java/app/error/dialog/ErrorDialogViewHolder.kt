/*
 * Fills one error option row and forwards clicks on its content layout through a throttled
 * listener. The item's title goes into subtitleText and its description into titleText, which is
 * hidden when there is no description.
 */
package app.error.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import com.calnono.one.error.databinding.FragmentErrorDialogListItemBinding

class ErrorDialogViewHolder(
	private val binding: FragmentErrorDialogListItemBinding,
	private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(item: ErrorDialogItem) {
		binding.apply {
			trailingIcon.setImageResource(item.optionIcon)
			subtitleText.text = item.title.resolve(stringLoader)
			titleText.visibility = if (item.description != null) View.VISIBLE else View.GONE
			// With 3 items, position 2 gives 3 == 2 + 1, so the trailing view is hidden; a holder
			// without an adapter counts as not last.
			val isLast = bindingAdapter?.let { it.itemCount == bindingAdapterPosition + 1 } ?: false
			titleText.text = item.description?.resolve(stringLoader)
			trailingView.visibility = if (isLast) View.GONE else View.VISIBLE
		}
	}

	fun setOnClickListener(onClickListener: View.OnClickListener?) {
		// A null listener leaves any earlier listener attached.
		onClickListener?.let {
			binding.contentLayout.setDefaultThrottledClickListener { onClickListener.onClick(binding.contentLayout) }
		}
	}
}
