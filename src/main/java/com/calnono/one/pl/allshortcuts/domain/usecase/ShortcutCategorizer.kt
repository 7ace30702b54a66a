/*
 * Sorts an ordered list of shortcut options into sections. The first three options always form the
 * main section. Every later option is assigned a category by matching its navigation against fixed
 * sets of Poland transfer, card, loan, savings and insurance destinations. Anything unmatched goes
 * to Others. Only categories that receive at least one option appear in the result.
 */
package com.calnono.one.pl.allshortcuts.domain.usecase

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import navigation3.NavigationOptionsMapper
import app.shortcuts.options.AllShortcutsOptions
import app.shortcuts.options.ShortcutOptionType
import app.navigation.options3.OptionSection as NavigationSection

@ContributesBinding(injection.config.AppScope::class)
class ShortcutCategorizer : NavigationOptionsMapper {

    /**
     * The input must hold at least this many options, or takeLast gets a negative count and throws
     * IllegalArgumentException.
     */
    private val mainCount = 3

    override fun mapOptions(options: List<NavigationOption>): AllShortcutsOptions {
        // With five options [A, B, C, SHORTCUT_SENDMONEY, X], this takes the last two, giving
        // Transfers [SHORTCUT_SENDMONEY] and Others [X].
        val markedOptions = options.takeLast(options.size - mainCount).groupBy { option ->
            when (option.navigation) {
                PolandWebViewNavigation.SHORTCUT_ADDBANK,
                PolandWebViewNavigation.SHORTCUT_PRICEADVISOR,
                PolandWebViewNavigation.PRICE_ADVISOR_GUIDE,
                PolandQuadaZoNavigation.TRANSFER_LIMITS,
                SendMoneyNavigation.SHORTCUT_SENDMONEY -> {
                    ShortcutOptionType.Transfers
                }

                PolandBrilaTo.CONTACTLESS_PAYMENT,
                PolandBrilaTo.CREDIT_CARD_REPAYMENT,
                PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION,
                PolandWebViewNavigation.CARD_RATIO -> {
                    ShortcutOptionType.Cards
                }

                PolandWebViewNavigation.LOAN_CASH,
                PolandWebViewNavigation.COMPANY_LOAN_CASH,
                PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS -> {
                    ShortcutOptionType.Loans
                }

                PolandWebViewNavigation.COMPANY_GOALS,
                PolandWebViewNavigation.SAVINGS_SAVING_GOAL,
                PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT -> {
                    ShortcutOptionType.Savings
                }

                PolandNavigation.INSURANCE_BUY,
                PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE -> {
                    ShortcutOptionType.Insurance
                }

                else -> ShortcutOptionType.Others
            }
        }

        // The cast depends on groupBy returning a mutable map at runtime. Main is inserted after
        // the categories, so it comes last in iteration order.
        val mutableMarked = markedOptions as MutableMap<NavigationSection, List<NavigationOption>>
        // The first options always form the main section
        mutableMarked[ShortcutOptionType.Main] = options.take(mainCount)
        return AllShortcutsOptions(mutableMarked)
    }
}
