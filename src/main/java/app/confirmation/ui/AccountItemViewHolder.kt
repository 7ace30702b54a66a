/*
 * Binds a SummaryDetailAccountItem onto a confirmation account row. The row shows a title and
 * alias, an optional amount and description, and a formatted account number with a bank icon. It
 * can also show a share arrow and an action button. Each optional part is shown only when its
 * value or listener is non-null.
 */
package app.confirmation.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatIbanByCountry
import app.common.view.iconUrlForBank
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
     * The lint suppression covers the amount being wrapped in literal parentheses by
     * concatenation, e.g. an amount "12.50" is shown as "(12.50)".
     */
    @SuppressLint("SetTextI18n")
    fun bind(accountItem: SummaryDetailAccountItem, imageManager: ImageManager): ViewConfirmationDetailAccountItemBinding {
        binding.titleText.text = accountItem.title
        binding.valueText.text = accountItem.alias
        accountItem.amount?.let {
            binding.subtitleText.text = "($it)"
            binding.subtitleText.setVisible()
        }
        // A null description hides the name line, and a present one shows it.
        accountItem.description?.let {
            binding.nameText.text = it
            binding.nameText.setVisible()
        } ?: kotlin.run {
            binding.nameText.setGone()
        }
        // When an account is present, its number, arrow and icon are made visible. The icon image
        // loads only if iconUrlForBank yields a URL, and that URL is handed to ImageManager as a
        // relative URL.
        accountItem.account?.let { account ->
            binding.numberText.text = account.formatIbanByCountry()
            iconUrlForBank(account)?.let { url ->
                imageManager.loadImage(url, ImageManager.ResType.URL_RELATIVE, binding.iconImage)
            }
            binding.numberText.setVisible()
            binding.arrowImage.setVisible()
            binding.iconImage.setVisible()
            // This runs after the arrow was made visible above. The arrow keeps a throttled click
            // only when a share listener exists, and is hidden again otherwise, so this step must
            // stay after the setVisible calls.
            accountItem.onShareIbanClickListener?.let{  onShareIbanClickListener ->
                binding.arrowImage.setDefaultThrottledClickListener { onShareIbanClickListener(accountItem) }
            } ?: kotlin.run {
                binding.arrowImage.setGone()
            }
        }
        // The action button appears only with an action listener. Its throttled click passes the
        // whole item back to that listener.
        accountItem.onActionClickListener?.let { onActionClickListener ->
            binding.buttonText.text = accountItem.actionTitle
            binding.buttonText.setVisible()
            binding.buttonText.setDefaultThrottledClickListener { onActionClickListener(accountItem) }
        }
        // Returns the binding so the caller can reach the bound views.
        return binding
    }
}
