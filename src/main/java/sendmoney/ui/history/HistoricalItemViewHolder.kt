/*
 * Binds one transfer row from the item's model. It sets the creditor initials and tint, the
 * highlighted creditor name and masked IBAN, and a bank logo loaded by URL. It also shows a signed
 * amount with an arrow drawable chosen by payment type, and a throttled click that reports the
 * row's model.
 */
package sendmoney.ui.history

import accessibility.initials
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.view.formatAmountText
import app.common.view.getDrawableCompat
import app.common.view.iconUrlForBank
import app.common.view.maskedLastFour
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import app.contact.ContactColorResolver
import app.resources5.DrawableIds
import app.sendmoney.historical.SendMoneyHistoricalAdapterInfoItem
import app.util.android.StringUtils2
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyHistoricalItemBinding

class HistoricalItemViewHolder(
    private val context: Context,
    private val binding: ViewSendMoneyHistoricalItemBinding,
    private val imageManager: ImageManager,
    private val onClickItem: (GarvaRenModel) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SendMoneyHistoricalAdapterInfoItem): ViewSendMoneyHistoricalItemBinding = binding.apply {
        val info = item.info

        // Any non-zero subIndex marks the row as nested. For example, subIndex 0 hides the arrow,
        // while 1 or 2 shows it.
        val isSubItem = item.subIndex != 0
        arrowIcon.visibility = if (isSubItem) View.VISIBLE else View.GONE

        // The icon tint is resolved from the creditor name. The initials shown over it fall back
        // to an empty string when initials() returns null.
        icon.setImageTint(ContactColorResolver.resolveColor(context, info.creditorName))
        conceptText.text = info.creditorName.initials() ?: ""
        // Both texts are highlighted against the current search terms. The name is sentence-cased,
        // and the raw name is kept if that conversion returns null.
        balanceText.highlightText(
            StringUtils2.toSentenceCase(info.creditorName) ?: info.creditorName,
            item.searchTerms
        )
        amountText.highlightText(info.iban.maskedLastFour(), item.searchTerms)

        // The bank logo is requested only when iconUrlForBank returns a URL for this IBAN, and it
        // is loaded as a relative URL.
        iconUrlForBank(info.iban)?.let { url ->
            imageManager.loadImage(
                resImage = url,
                resType = ImageManager.ResType.URL_RELATIVE,
                imageView = statusIcon,
            )
        }

        // Realized transfers are shown with a negated amount
        if (info.paymentType == GarvaRenModel.PaymentType.REALIZED) {
            dateText.text = info.amount.negateAmount().formatAmountText(
                typeScale = TypeScale.THREE_QUARTERS_SCALED
            )
            chevron.setImageDrawable(getDrawableCompat(DrawableIds.realizedArrow))
        } else {
            dateText.text = info.amount.formatAmountText(
                typeScale = TypeScale.THREE_QUARTERS_SCALED
            )
            chevron.setImageDrawable(getDrawableCompat(DrawableIds.pendingArrow))
        }

        // The listener is set on each bind, replacing the previous one, so a recycled holder
        // reports the model of the row it now shows.
        content.setDefaultThrottledClickListener { onClickItem(info) }
    }
}
