/*
 * Adapter delegate that claims carousel positions holding a NotOperativeAccountCarouselItem. For
 * those positions it inflates the non-operative item layout and builds a
 * NotOperativeAccountViewHolder from the decorators, actions, strings and discreet flag it was
 * given. A full bind passes the item and the carousel size to the holder, and payload binds change
 * nothing.
 */
package accounts.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeCarouselNotOperativeItemBinding
import com.calnono.one.accounts.ui.feature.home.AccountsHomeView
import app.accounts.decorator.AccountDecorator
import app.resources5.LocalizedStrings
import app.binding.ValueProvider

class NotOperativeAccountAdapter(
        private val accountDecorator: AccountDecorator,
        private val accountHomeActions: AccountsHomeView,
        private val notOperativeAccountModelTypeDecorator: ValueProvider,
        private val stringLoader: LocalizedStrings,
        private val discreetMode: Boolean
) : AdapterDelegate<List<AccountCarouselItem>>() {

    /**
     * The decision rests on type alone, so any other AccountCarouselItem at this position returns
     * false.
     */
    override fun isForViewType(items: List<AccountCarouselItem>, position: Int): Boolean =
            items[position] is NotOperativeAccountCarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewAccountsHomeCarouselNotOperativeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

        return NotOperativeAccountViewHolder(
                binding,
                accountDecorator,
                accountHomeActions,
                notOperativeAccountModelTypeDecorator,
                stringLoader,
                discreetMode
        )
    }

    override fun onBindViewHolder(
            items: List<AccountCarouselItem>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: List<Any>
    ) {
        val groupedHolder = holder as NotOperativeAccountViewHolder
        val item = items[position] as NotOperativeAccountCarouselItem

        // Only a full rebind touches the views. An AccountUpdatePayload is matched and ignored,
        // and other payload types fall through the when without effect.
        if (payloads.isEmpty()) {
            groupedHolder.bind(item, items.size)
        } else {
            payloads.forEach {
                when (it) {
                    is AccountUpdatePayload -> Unit
                }
            }
        }
    }
}
