package app.confirmation.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.common.view.IbanFormatter
import app.common.view.IconUrls
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.summary3.SummaryDetailAccountItem
import com.calnono.one.presentation.databinding.ViewConfirmationDetailAccountItemBinding
import com.calnono.one.presentation.manager.image.ImageManager

internal class AccountItemViewHolder(
    private val binding: ViewConfirmationDetailAccountItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The amount is wrapped in literal parentheses rather than a string resource.
     */
    @SuppressLint("SetTextI18n")
    fun bind(accountItem: SummaryDetailAccountItem, imageManager: ImageManager): ViewConfirmationDetailAccountItemBinding {
        binding.footerText.text = accountItem.title
        binding.valueText.text = accountItem.alias
        accountItem.amount?.let {
            // For example, an amount of "25,00" is shown as "(25,00)".
            binding.subtitleText.text = "($it)"
            binding.subtitleText.setVisible()
        }
        accountItem.description?.let {
            binding.detailText.text = it
            binding.detailText.setVisible()
        } ?: kotlin.run {
            binding.detailText.setGone()
        }
        // The IBAN label, arrow and icon are only touched when an account is present.
        accountItem.account?.let { account ->
            binding.labelText.text = IbanFormatter.formatIbanByCountry(account)
            // The icon image is only loaded when a bank URL is found, but it is made visible
            // either way.
            IconUrls.iconUrlForBank(account)?.let { url ->
                imageManager.loadImage(url, ImageManager.ResType.URL_RELATIVE, binding.iconImage)
            }
            binding.labelText.setVisible()
            binding.arrowImage.setVisible()
            binding.iconImage.setVisible()
            // With no share listener, the arrow shown just above is hidden again.
            accountItem.onShareIbanClickListener?.let{  onShareIbanClickListener ->
                binding.arrowImage.setDefaultThrottledClickListener { onShareIbanClickListener(accountItem) }
            } ?: kotlin.run {
                binding.arrowImage.setGone()
            }
        }
        // The action title is only shown when a click listener exists.
        accountItem.onActionClickListener?.let { onActionClickListener ->
            binding.titleText.text = accountItem.actionTitle
            binding.titleText.setVisible()
            binding.titleText.setDefaultThrottledClickListener { onActionClickListener(accountItem) }
        }
        return binding
    }
}
