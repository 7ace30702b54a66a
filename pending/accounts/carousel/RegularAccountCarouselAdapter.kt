/*
 * Creates and binds carousel cards for regular accounts inside a delegate-based adapter.
 * isRegularItem claims a position only when its item is a RegularAccountCarouselItem.
 * onCreateViewHolder inflates a card and passes the shared strings, decorator, features, actions
 * and discreet-mode flag to the holder. onBindViewHolder does a full bind when there are no
 * payloads, or a highlight refresh when there are.
 */
package accounts.carousel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accounts.decorator.AccountDecorator
import app.productfeatures.ProductFeatures
import app.resources5.LocalizedStrings
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeCarouselRegularItemBinding
import com.calnono.one.accounts.ui.feature.home.AccountsHomeView

class RegularAccountCarouselAdapter(
    private val stringLoader: LocalizedStrings,
    private val accountDecorator: AccountDecorator,
    private val accountsConfig: ProductFeatures,
    private val accountHomeActions: AccountsHomeView,
    private val discreetMode: Boolean
) : AdapterDelegate<List<AccountCarouselItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RegularAccountViewHolder(
            binding = ViewAccountsHomeCarouselRegularItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            stringLoader = stringLoader,
            accountDecorator = accountDecorator,
            accountsConfig = accountsConfig,
            accountHomeActions = accountHomeActions,
            discreetMode = discreetMode
        )

    override fun isRegularItem(items: List<AccountCarouselItem>, position: Int): Boolean = items[position] is RegularAccountCarouselItem

    override fun onBindViewHolder(
        items: List<AccountCarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts depend on isRegularItem having matched this position.
        val holder = holder as RegularAccountViewHolder
        val item = items[position] as RegularAccountCarouselItem
        // With no payloads the card is fully rebound, and it receives the list size for its
        // description.
        if (payloads.isEmpty()) {
            holder.bind(item, items.size)
        } else {
            // Payloads that are not AccountUpdatePayload are ignored. Each AccountUpdatePayload in
            // the list triggers its own refreshHighlight.
            payloads.forEach {
                when (it) {
                    is AccountUpdatePayload -> holder.refreshHighlight(item)
                }
            }
        }
    }
}
