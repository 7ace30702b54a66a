/*
 * A ConstraintLayout that shows phone transfer details. Its layout is inflated into the view
 * itself, and each setter writes a single value into one bound child view. No state is kept beyond
 * the views themselves, so the setters can be called in any order and as many times as needed.
 */
package app.blik.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.view.toComposeAmountText
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.databinding.ViewPhoneTransferShareBinding
import com.calnono.one.presentation.extension.TypeScale
import com.calnono.one.strings.StringReplacement

class PhoneTransferShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated layout to this view at construction, so
     * every binding field is usable right away.
     */
    private val binding = ViewPhoneTransferShareBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * The holder name is put into a localized template rather than shown raw, so the label keeps
     * the template's surrounding wording.
     */
    fun setHolderName(name: String, stringLoader: LocalizedStrings) {
        binding.labelThree.text = stringLoader.formatString(
            ResourceIds.phoneTransferHolderName,
            StringReplacement.forValue().withText(name)
        )
    }

    fun setAccountLogoVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden logo also gives up its space in the layout.
        binding.iconImage.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setAccountNumber(number: String) {
        binding.titleText.text = number
    }

    fun setRecipientPhoneNumber(number: String) {
        binding.valueThree.text = number
    }

    fun setRecipientName(recipientName: String) {
        binding.valueTwo.text = recipientName
    }

    fun setAmount(amountModel: AmountModel) {
        // The amount is formatted with the currency as text at half type scale.
        binding.amountText.text = amountModel.toComposeAmountText(currencyFormat = CurrencyFormat.TEXT, typeScale = TypeScale.HALF_SCALED)
    }

    fun setTitle(title: String) {
        binding.footerTextOne.text = title
    }
}
