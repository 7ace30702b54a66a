/*
 * Fills one FAQ row layout from an item and wires its clicks. bind puts the question in
 * subtitleText and the answer in titleText. It hides the answer unless the row is expanded, and
 * turns the icon to 180 degrees when expanded or 0 degrees when collapsed. A tap on contentLayout
 * reports the bound position to the header callback. bindBodyClick adds a tap handler on the
 * answer text only when a callback is given.
 */
package faq.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.animateRotation
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.helloworld.ui.databinding.SimpleRecyclerDiffutilsItemBinding

class FaqViewHolder(
    private val binding: SimpleRecyclerDiffutilsItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: DiffUtilsItem,
        onItemHeaderListener: ((position: Int) -> Unit)?,
        position: Int
    ) {
        with(binding) {
            subtitleText.text = item.question
            titleText.text = item.answer
            titleText.visibility = if (item.expanded) View.VISIBLE else View.GONE

            updateArrow(item.expanded)

            contentLayout.setDefaultThrottledClickListener {
                onItemHeaderListener?.invoke(position)
            }
        }
    }

    fun bindBodyClick(
        onItemBodyClickListener: ((position: Int) -> Unit)?,
        position: Int
    ) {
        binding.titleText.let {
            if (onItemBodyClickListener != null) {
                it.setDefaultThrottledClickListener {
                    onItemBodyClickListener.invoke(position)
                }
            }
        }
    }

    private fun updateArrow(isExpanded: Boolean) {
        binding.icon.animateRotation(if (isExpanded) 180f else 0f)
    }
}
