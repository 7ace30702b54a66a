package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.form

import app.transfer.model2.CalendarPickerSelection as CalendarDate
import java.math.BigDecimal

/**
 * Callbacks of the ZUS transfer form
 */
interface PelbeDexFormActions {
	fun onContinueClick()

	/**
	 * The validator treats any amount whose signum is zero, such as 0.00, as empty.
	 */
	fun onAmountChange(amount: BigDecimal)

	fun onAmountFocusChange(hasFocus: Boolean)

	fun onBackClick()

	fun onCloseClick()

	/**
	 * textPasted matches the validator flag that picks INVALID_CHARS over INVALID_CHAR when the
	 * regex fails.
	 */
	fun onRecipientNameChange(name: String, textPasted: Boolean)

	fun onDateClick()

	fun onDateSelected(date: CalendarDate)

	fun onDescriptionChange(description: String, textPasted: Boolean)

	fun onHelpClick()

	fun onDescriptionFocusChange(hasFocus: Boolean)

	fun onRecipientIbanFocusChange(hasFocus: Boolean)

	fun onRecipientNameFocusChange(hasFocus: Boolean)

	fun onRecipientIbanChange(iban: String)
}
