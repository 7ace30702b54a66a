/*
 * Decides which send-money home options are shown even when unavailable, by checking each option's
 * navigation against a fixed allow-list of three entries.
 */
package com.calnono.one.sendmoney.domain.usecase.options

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

private val allowedNavigations = listOf(
        SendMoneyNavigation.SEND_MONEY_TRANSFER, SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS,
        SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC)

fun isAllowed(option: NavigationOption) = option.isNavigationAllowed()

private fun NavigationOption.isNavigationAllowed() =
    allowedNavigations.contains(navigation)
