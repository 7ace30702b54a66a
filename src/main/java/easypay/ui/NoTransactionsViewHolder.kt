/*
 * Shows the empty-list message, loading the noTransactionsMessage string from the string loader
 * into messageText on every bind.
 */
package easypay.ui

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.ui.databinding.ViewListEasyPayNoTransactionsBinding
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

class NoTransactionsViewHolder(
    private val binding: ViewListEasyPayNoTransactionsBinding,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        binding.messageText.text = stringLoader.getString(ResourceIds2.noTransactionsMessage)
    }
}
