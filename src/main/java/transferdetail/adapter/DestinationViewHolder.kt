/*
 * Fills the destination row. It parses the item's account into an IbanModel, shows it formatted by
 * country next to the beneficiary name, and loads a bank icon when a URL is found. It also wires
 * the trailing icon to the item's share callback.
 */
package transferdetail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatIbanByCountry
import app.common.view.iconUrlForBank
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.ui.databinding.ViewTransferDetailDestinationItemBinding
import transfer.detail.items.TransferDetailDestinationItem

class DestinationViewHolder(
    private val binding: ViewTransferDetailDestinationItemBinding,
    private val imageManager: ImageManager,
    private val stringLoader: LocalizedStrings
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: TransferDetailDestinationItem) {
        // The displayed account text and the icon lookup both come from this single parsed model.
        val ibanModel = IbanModel.createFromString(item.account.toString())

        binding.detailText.text = stringLoader.getString(ResourceIds2.destinationTitle)
        binding.subtitleText.text = item.beneficiary
        binding.titleText.text = ibanModel.formatIbanByCountry()

        // An image load is requested only when iconUrlForBank returns a URL for this account's
        // bank.
        iconUrlForBank(ibanModel)?.let { iconUrl ->
            imageManager.loadImage(
                resImage = iconUrl,
                resType = ImageManager.ResType.URL_RELATIVE,
                imageView = binding.leadingIcon
            )
        }
        // The listener is set again on each bind, so a recycled row reports its current item
        // rather than a previous one.
        binding.trailingIcon.setDefaultThrottledClickListener { onItemClick(item) }
    }

    private fun onItemClick(item: TransferDetailDestinationItem) {
        invokeCallback(item)
    }

    private fun invokeCallback(item: TransferDetailDestinationItem) {
        // With a null callback the tap does nothing.
        item.onShareDestinationAccount?.invoke(item)
    }
}
