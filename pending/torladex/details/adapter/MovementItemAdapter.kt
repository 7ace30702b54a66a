/*
 * Renders division transaction detail items as RecyclerView rows through an adapter delegate.
 * onCreateViewHolder inflates the movement item layout and passes the delete callback to the
 * holder, and onBindViewHolder binds the item at the given position. The holder fills in the
 * title, amount and category. It offers a link action only on non-parent items and gives screen
 * readers one combined description.
 */
package torladex.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.amount.format.AmountFormatter
import app.common.view.formatAmountText
import app.common.view.setGone
import app.torladex.transactions.DivisionTransactionDetailItem
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementItemBinding
import com.calnono.one.presentation.extension.TypeScale
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

class MovementItemAdapter(
    private val onDeleteDivision: (String) -> Unit
) : c_2<MutableList<DivisionTransactionDetailItem>>() {
    /**
     * Returns true for every position, so this delegate handles every item of its list.
     */
    override fun isForViewType(items: MutableList<DivisionTransactionDetailItem>, position: Int) = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        MovementViewHolder(
            TorlaDexCategoryDetailMovementItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            onDeleteDivision
        )

    override fun onBindViewHolder(
        items: MutableList<DivisionTransactionDetailItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as MovementViewHolder).bindMovement(items[position])
    }

    class MovementViewHolder(
        private val binding: TorlaDexCategoryDetailMovementItemBinding,
        private val onDeleteDivision: (String) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindMovement(item: DivisionTransactionDetailItem) {
            // Parent items hide the link action; for the rest, a click passes the bound item's id
            // to onDeleteDivision.
            binding.linkAction.isVisible = item.isParent.not()
            binding.linkAction.clickAction = {
                notifyDeleteDivision(item)
            }
            binding.subtitleText.text = item.title
            // titleText shows the amount while subtitleText shows the item title.
            binding.titleText.text = item.transactionAmount.formatAmountText(scaleSize = TypeScale.NO_SCALED)
            binding.leadingIcon.setGone()
            item.category?.let { category ->
                binding.statusText.text = category.title
                binding.statusText.isVisible = category.title.isNotEmpty()
                category.style.bitmap?.let(binding.iconImage::setImageBitmap)
            }

            // Child texts are excluded from accessibility so the content layout's description
            // (title, category title and amount joined by spaces) is read as one.
            binding.subtitleText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.titleText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.statusText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.contentLayout.contentDescription =
                "${item.title} ${item.category?.title} ${AmountFormatter.formatAmount(item.transactionAmount)}"

        }

        private fun notifyDeleteDivision(item: DivisionTransactionDetailItem) {
            onDeleteDivision.invoke(item.id)
        }
    }
}
