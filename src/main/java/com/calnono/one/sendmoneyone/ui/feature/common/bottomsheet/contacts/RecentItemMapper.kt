/*
 * Maps a recent-transfer domain model to a list row, taking display text, date label and amount
 * from the decorator.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import app.sendmoney.mapping.SendMoneyViewHelper as RecentTransferDecorator

/**
 * The amount is force-unwrapped, so a null from getRecentAmount throws NullPointerException. The
 * logo description comes from the IBAN's codBban.
 */
fun GarvaRenModel.toRecentItem(
    decorator: RecentTransferDecorator,
    isSelected: Boolean
): SendMoneyContactListRecentItem = SendMoneyContactListRecentItem(
    itemId = id,
    alias = decorator.formatAmountText(creditorName),
    iban = iban,
    date = decorator.getRecentTransferLabel(this),
    subject = decorator.formatAmountText(subject),
    type = paymentType,
    amount = decorator.getRecentAmount(this)!!,
    isSelected = isSelected,
    isTrusted = isTrusted,
    logoContentDescription = BankLogoModel.fromCodBank(iban.codBban).logoDescription
)
