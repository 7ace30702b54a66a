/*
 * Binds a subject item's title and subtitle into a row. When the item has a click listener, it
 * also shows the action text and passes throttled clicks on to the listener with the item.
 */
package app.confirmation.ui

import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import app.summary3.SummaryDetailSubjectItem
import com.calnono.one.presentation.databinding.ViewConfirmationSubjectItemBinding

class ConfirmationSubjectViewHolder(
    private val binding: ViewConfirmationSubjectItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        infoItem: SummaryDetailSubjectItem
    ): ViewConfirmationSubjectItemBinding = binding.apply {
        thirdText.text = infoItem.title
        secondText.text = infoItem.subTitle

        with(infoItem) {
            // With no listener, firstText keeps its earlier text, visibility and click handler.
            onActionClickListener?.let { listener ->
                firstText.text = actionTitle
                firstText.setVisible()
                firstText.setDefaultThrottledClickListener {
                    listener.invoke(infoItem)
                }
            }
        }
    }
}
