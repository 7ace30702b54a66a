/*
 * Bundles the callbacks for international transfer input so one value carries every handler:
 * amounts arrive as BigDecimal, text edits as String, and help, dropdown and focus events as calls
 * without arguments.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import java.math.BigDecimal

/**
 * Equality compares lambda references, so an instance built with new lambdas usually differs from
 * the old one.
 */
data class InternationalTransferActionModel(
    val onBicOrSwiftHelp: () -> Unit,
    val onOriginAmountChanged: (BigDecimal) -> Unit,
    val onRecipientAmountChanged: (BigDecimal) -> Unit,
    val onDescriptionChanged: (String) -> Unit,
    val onCurrencyDropDownClicked: () -> Unit,
    val onBicOrSwiftChanged: (String) -> Unit,
    val onBicOrSwiftLostFocus: () -> Unit,
    val onBankNameChanged: (String) -> Unit,
    val onStreetAndNumberChanged: (String) -> Unit,
    val onCityChanged: (String) -> Unit,
    val onShowFeesOption: () -> Unit,
    val onDescriptionHelp: (Int) -> Unit
)
