/*
 * Renders the TorneBexContentItem rows of a mixed transfer content list as package cards, as one
 * delegate over that list. A card inflated from ItemListPackageBinding is filled by bindPackage.
 * Its divider is hidden when the row before it is a DateDetailHeaderModel, which TitleAdapter
 * draws. A tap on the card sends the package id to clickListener. A tap on the error icon sends
 * the item's error to onErrorIconClickListener.
 */
package transfer.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.common.view.formatAmountText
import app.common.view.getColorCompat
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemListPackageBinding
import com.calnono.one.pl.transfer.packages.ui.ColorIds
import packages.model2.PackageErrorWithTypeModel as PackageErrorWithType
import transfer.content.TransferContentItem
import transfer.content.TorneBexContentItem
import transfer.content.DateDetailHeaderModel

class PackageListAdapter(
    private val clickListener: (packageId: Long) -> Unit,
    private val onErrorIconClickListener: (packageError: PackageErrorWithType) -> Unit
) : AdapterDelegate<List<TransferContentItem>>() {


    /**
     * Only the row's type is checked, so this delegate handles every TorneBexContentItem whatever
     * its content.
     */
    override fun isForViewType(items: List<TransferContentItem>, position: Int): Boolean {
        return items[position] is TorneBexContentItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = PackageViewHolder(
        ItemListPackageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(
        items: List<TransferContentItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // These casts hold only because isForViewType matched a TorneBexContentItem and
        // createViewHolder built a PackageViewHolder.
        val item = items[position] as TorneBexContentItem
        // Payloads are ignored, so every bind redraws all texts, visibility and listeners.
        bindPackage(
            holder as PackageViewHolder,
            item,
            canHideDashedLine = isPrecededByTitle(items, position),
            clickListener
        )
    }

    private fun bindPackage(
        viewHolder: PackageViewHolder,
        item: TorneBexContentItem,
        canHideDashedLine: Boolean,
        clickListener: (id: Long) -> Unit
    ) {
        viewHolder.binding.run {
            fourthText.text = item.name
            thirdText.text = item.id.toString()
            fifthText.text = item.status
            firstText.text = item.amount.formatAmountText(currencyFormat = CurrencyFormat.TEXT)
            secondText.text = item.entryCount
            sixthText.text = item.type

            // The dashed line is hidden when the item directly follows a section title
            dividerView.isVisible = !canHideDashedLine
            // Visibility depends only on showErrorIcon, and the tap below does nothing when error
            // is null, so a visible icon with no error does not respond.
            iconImage.isVisible = item.showErrorIcon
            iconImage.setImageTint(root.context.getColorCompat(ColorIds.iconTint))
            // Listeners are set again on each bind, so a recycled holder never keeps the id or
            // error of the row it showed before.
            iconImage.setDefaultThrottledClickListener {
                item.error?.let { error -> onErrorIconClickListener.invoke(error) }
            }

            root.setDefaultThrottledClickListener {
                clickListener.invoke(item.id)
            }
        }
    }

    /**
     * Example: position 0 gives false and the divider shows; position 3 with a
     * DateDetailHeaderModel at index 2 gives true and the divider is hidden.
     */
    private fun isPrecededByTitle(items: List<TransferContentItem>, position: Int) =
        items.size > 1 && position >= 1 && items[position - 1] is DateDetailHeaderModel

}
