/*
 * Shows one account card in a selector view. When a listener is given, a tap flips the card's
 * selected state and reports the row position back.
 */
package app.quabevio

import accessibility.toAnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.calnono.flame.components.view.selectable.SelectorAccountView
import com.calnono.one.helloworld.ui.databinding.OneAccountCardSelectionItemBinding

class AccountCardViewHolder(

    private val binding : OneAccountCardSelectionItemBinding

) : RecyclerView.ViewHolder(binding.root) {

    fun bindAccount(item : CustomAccountCardViewItem) {

        binding.accountSelector.apply {
            // Title and IBAN are set as plain strings, while the amount goes through
            // toAnnotatedString.
            accountName = item.title.toString()
            amount = item.amount.toAnnotatedString()
            accountIban = item.iban.toString()
        }
    }

    fun bindClickListener(
        onItemClickListener: ((position: Int) -> Unit)?,
        position : Int
    ) {

        // With a null listener, clickAction is not assigned at all.
        if (onItemClickListener != null) {

            binding.accountSelector.apply {

                clickAction = {
                    toggleAccountSelection(this, onItemClickListener, position)
                }
            }
        }
    }

    private fun toggleAccountSelection(
        view: SelectorAccountView,
        onItemClickListener: (Int) -> Unit,
        position: Int
    ) {

        // The state is flipped before the listener runs, so the listener already sees the new
        // selection.
        view.selectedState = !view.selectedState
        onItemClickListener(position)
    }
}
