/*
 * Binds the transactions header row. It sets the header view's title and configures its buttons
 * from a HeaderButtonsProvider. A tapped button reports its InternalNavigation through the
 * setupButtons callback, which passes it to handleNavigation, and that shows a message via
 * showGoMessage.
 */
package product.sample

import app.activity.result.DrawableIds
import app.common.view.showGoMessage
import app.resources.StringIds
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.helloworld.ui.databinding.OneProductHeaderTransactionItemBinding
import listitems.ItemViewHolderFour
import product.header.HeaderButtonsProvider
import product.header.OneProductHeaderButtonConfiguration

internal class ProductSampleTransactionHeaderViewHolder(private val binding: OneProductHeaderTransactionItemBinding) :
    ItemViewHolderFour<ProductSampleTransactionHeaderItem>(binding) {

    override fun bind(item: ProductSampleTransactionHeaderItem) {
        with(binding.transactionsHeader) {
            setTitle(StringIds.transactionsTitle)
            setupButtons(
                shareOptions = ProductSampleShareOptions()
            ) {
                handleNavigation(it)
            }
        }

    }

    private fun handleNavigation(navigation: InternalNavigation) {
        showGoMessage()
    }

    /**
     * Supplies only secondButton, a share button aimed at CoreNavigation.SHARE_SYSTEM. Because it
     * is a getter, each read builds a new configuration.
     */
    class ProductSampleShareOptions : HeaderButtonsProvider {

        override val secondButton: OneProductHeaderButtonConfiguration
            get() = OneProductHeaderButtonConfiguration(
                StringIds.shareLabel,
                DrawableIds.shareIcon,
                CoreNavigation.SHARE_SYSTEM
            )
    }
}
