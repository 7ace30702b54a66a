/*
 * Fills one account row with its name, masked account number and available balance, then styles
 * the row by whether the account is selected. bind sets the text, click handler and selection look
 * together on every call, so a recycled row never keeps the previous account's state. Colours and
 * backgrounds come from two private helpers that bind calls in both branches.
 */
package ui.paymentselect

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.selection.AvailableAccountItem
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.common.view.formatAmountText
import app.common.view.setDefaultThrottledClickListener
import app.text.formatting.maskAccountNumber
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.valsarex.databinding.ItemValsarexPaymentSelectAccountBinding

internal class PaymentAccountViewHolder(
	private val binding: ItemValsarexPaymentSelectAccountBinding,
	private val onAccountSelected: (AvailableAccountItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

	fun bind(accountItem: AvailableAccountItem) = with(binding) {
		tertiaryText.text = accountItem.accountName
		amountText.text = accountItem.accountNumber.maskAccountNumber()
		// The balance is always wrapped with CurrencyModel.ZLOTY before formatting. amountText
		// holds the masked number and primaryText the balance.
		primaryText.text = AmountModel(
			value = accountItem.accountAvailableValue,
			currency = CurrencyModel.ZLOTY
		).formatAmountText()

		// The handler is replaced on each bind and captures this accountItem, so a tap reports the
		// item last bound to the row.
		itemLayout.setDefaultThrottledClickListener {
			onAccountSelected(accountItem)
		}

		// Both branches set colours, background and icon visibility, because a recycled holder may
		// still show the other state. The selected background gets alpha 15 on the drawable's 0 to
		// 255 scale.
		if (accountItem.isSelected) {
			updateSelectionColors(isSelected = true)
			setCardBackground(DrawableIds.selector_border_button, 15)
			iconImage.visibility = View.VISIBLE
		} else {
			updateSelectionColors(isSelected = false)
			setCardBackground(DrawableIds.selector_button_outlined_border_white)
			iconImage.visibility = View.GONE
		}
	}

	private fun resolveTextColor(isSelected: Boolean): Int {
		val colorId = if (isSelected) ColorIds.textSelected else ColorIds.textUnselected
		return ContextCompat.getColor(binding.root.context, colorId)
	}

	private fun updateSelectionColors(isSelected: Boolean) = with(binding) {
		val color = resolveTextColor(isSelected)
		tertiaryText.setTextColor(color)
		amountText.setTextColor(color)
		secondaryText.setTextColor(color)
		primaryText.setTextColor(color)
	}

	/**
	 * alpha is applied to the drawable just set, and only when it is not null.
	 */
	private fun setCardBackground(
		background: Int,
		alpha: Int? = null
	) = with(binding) {
		itemLayout.setBackgroundResource(background)
		if (alpha != null) {
			itemLayout.background.alpha = alpha
		}
	}

	companion object
}
