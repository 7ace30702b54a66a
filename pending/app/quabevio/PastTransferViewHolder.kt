/*
 * Fills a detailed receiver selector with one past transfer: alias, account, bank logo, subject,
 * direction icon, amount and date. A scheduled transfer also gets an uppercased tag. When a
 * listener is supplied, a tap flips the view's selected state and reports the row position.
 */
package app.quabevio

import accessibility.plainToAnnotatedString
import accessibility.toAnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.calnono.flame.components.view.selectable.SelectorReceiverDetailedView
import com.calnono.one.helloworld.ui.databinding.OnePastTransferCardSelectionItemBinding
import ui.resources2.DrawableIds
import app.resources.R

class PastTransferViewHolder(

    private val binding: OnePastTransferCardSelectionItemBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun bindTransfer(item: CustomPastTransferCardViewItem) {

        binding.receiverSelector.apply {

            label = item.fromAlias.toString()
            info = item.fromAccount.toString()
            // fromBankLogo is a drawable resource id, which is resolved through the view's own
            // context.
            image = context.getDrawable(item.fromBankLogo)
            description = item.transferSubject.toString()
            // The income flag chooses between the income icon and the outgoing icon.
            icon =
                if (item.transferIsIncome) DrawableIds.incomeIcon
                else DrawableIds.outgoingIcon
            value = item.transferAmount.toAnnotatedString()
            date = item.transferDate.toString()

            if (item.transferIsScheduled) {
                // The tag text is the scheduled-tag string resource, uppercased before being
                // turned into an annotated string.
                tagText = context
                    .getString(R.string.transfer_scheduled_tag)
                    .uppercase()
                    .plainToAnnotatedString()
            }
        }
    }

    fun bindClickListener(
        onItemClickListener: ((position: Int) -> Unit)?,
        position: Int
    ) {

        if (onItemClickListener != null) {

            binding.receiverSelector.apply {

                // The value that clickAction supplies is passed through as the fourth argument.
                // The toggle itself works from view.isSelected.
                clickAction = {
                    toggleReceiverSelection(
                        this, onItemClickListener, position, it
                    )
                }
            }
        }
    }

    private fun toggleReceiverSelection(
        view: SelectorReceiverDetailedView,
        onItemClickListener: (Int) -> Unit,
        position: Int,
        boolean: Boolean
    ) {

        // The selection is flipped first, so the listener runs after the view already shows its
        // new state.
        view.isSelected = !view.isSelected
        onItemClickListener(position)
    }
}
