/*
 * Carries the current currency code, and optional codes to exclude, as the sheet's content.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.currency

import app.bottomsheet2.TextFieldModalContent

data class SendMoneyCurrencyBottomSheetModel(
    val currencyCode: String,
    val excludeCurrencyCodes: ArrayList<String>?
): TextFieldModalContent
