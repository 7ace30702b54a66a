/*
 * Callbacks that the transfer form's UI calls: value and focus changes for the amount,
 * description, name and IBAN fields, the date choice, and continue, submit, cancel and back
 * clicks. The name and description changes also report whether the text was pasted.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.form

import java.math.BigDecimal
import zus.transfer3.DatePickerOption

interface IxteFenFormView {
    fun onContinueClick()
    fun onAmountChanged(amount: BigDecimal)
    fun onAmountFocusChanged(hasFocus: Boolean)
    fun onCancelClick()
    fun onRecipientNameChanged(name: String, textPasted: Boolean)
    fun onBackClick()
    fun onDescriptionChanged(description: String, textPasted: Boolean)
    fun onSubmitClick()
    fun onDescriptionFocusChanged(hasFocus: Boolean)
    fun onIbanFocusChanged(hasFocus: Boolean)
    fun onDateChanged(date: DatePickerOption)
    fun onNameFocusChanged(hasFocus: Boolean)
    fun onIbanChanged(iban: String)
}
