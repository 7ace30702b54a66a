/*
 * Decorates card shortcut options for a navigation category. It binds a fresh view, applies the
 * navigation option, lets the Poland decorator adjust the view, then sets button, icon and
 * description tags chosen by the option's navigation target. The tags are written in place on the
 * object the Poland decorator returned, and that same object is the result. It also gives the main
 * ElvaFen shortcut section its own title instead of the inherited one.
 */
package app.cards.options

import app.navigation.binding.NavigationOptionViewBinder
import app.navigation.deeplink.PolandOptionDecorator
import app.navigation.share.NavigationCategoryOptions
import app.resources5.LocalizedStrings
import app.shortcut.CommonOptionView
import brilato.BrilaToOptionsProvider
import app.cards.tags2.ShortcutButtonTag
import injection.config.AppScope
import rallatix.navigation.NavigationSection
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Anvil contributes this class to AppScope as the NavigationCategoryOptions implementation.
 */
@ContributesBinding(AppScope::class)
class ElvaFenOptionDecorator @Inject constructor(
    private val polandOptionDecorator: PolandOptionDecorator,
    private val commonOptionDecorator: NavigationOptionViewBinder
) : NavigationCategoryOptions {

    /**
     * The incoming optionView is not read; the result always starts from a view bound for item
     * alone.
     */
    override fun decorate(item: NavigationOption, optionView: CommonOptionView): CommonOptionView {
        // bindView gets null as its second argument rather than optionView.
        val commonOptionView = applyNavigationOption(
            item,
            commonOptionDecorator.bindView(item, null)
        )

        // Tags are set after this call, so for the three fields assigned below, these values
        // replace whatever the Poland decorator put there.
        val polandOptionView = polandOptionDecorator.decorate(item, commonOptionView)

        // Branches mix PolandWebViewNavigation and PolandBrilaTo values, matched by
        // equality. This is a statement-form when, so any other navigation falls through and keeps
        // the earlier tags. A new card shortcut needs its own branch here to get tags.
        when (item.navigation) {
            // Each branch copies buttonTag, iconTag and descriptionTag from one ShortcutButtonTag
            // definition and leaves labelTag as decorated, unlike PdfTransactionOptionDecorator,
            // which sets labelTag and no descriptionTag.
            PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS -> {
                val definition = ShortcutButtonTag.RepayInstallmentsShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.CARD_MANAGE_PIN -> {
                val definition = ShortcutButtonTag.ManagePinShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW -> {
                val definition = ShortcutButtonTag.ModifyLimitsShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandBrilaTo.CARD_GOOGLE_WALLET -> {
                val definition = ShortcutButtonTag.AddGoogleWalletShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            // CARD_WITH_HOLDINGS maps to BlockFundsShortcut; here and in several other branches
            // the target and definition names differ, so look up pairs in this table rather than
            // by name.
            PolandBrilaTo.CARD_WITH_HOLDINGS -> {
                val definition = ShortcutButtonTag.BlockFundsShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.CARD_USING_ABROAD -> {
                val definition = ShortcutButtonTag.UsingCardAbroadShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandBrilaTo.CARD_GENERATE_QR_CODE -> {
                val definition = ShortcutButtonTag.GenerateQrShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            // SHORTCUT_ACCOUNTSERVICES is not a CARD_ target but still gets tags here, through
            // CustomerServiceShortcut.
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> {
                val definition = ShortcutButtonTag.CustomerServiceShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandBrilaTo.CARD_REFUND_FOR_PURCHASES -> {
                val definition = ShortcutButtonTag.RefundForPurchasesShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.CARD_CREDIT_LIMIT_INCREASE -> {
                val definition = ShortcutButtonTag.CreditLimitIncreaseShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            // Credit card repayment takes CardEntryShortcut, not either of the repay-installments
            // definitions.
            PolandBrilaTo.CREDIT_CARD_REPAYMENT -> {
                val definition = ShortcutButtonTag.CardEntryShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            // CARD_RATIO uses CardOptionRepayInstallmentsShortcut, a different definition from the
            // RepayInstallmentsShortcut used for CARD_REPAY_IN_INSTALLMENTS, so the two entries
            // take their tags from separate definitions.
            PolandWebViewNavigation.CARD_RATIO -> {
                val definition = ShortcutButtonTag.CardOptionRepayInstallmentsShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.CARD_MULTICURRENCY -> {
                val definition = ShortcutButtonTag.MultiCurrencyShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.CARD_ATM_PACKAGE -> {
                val definition = ShortcutButtonTag.AtmPackageShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.CARD_STATEMENT_HISTORY -> {
                val definition = ShortcutButtonTag.StatementHistoryShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.SHORTCUT_ALERTS24 -> {
                val definition = ShortcutButtonTag.AlertsShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
            PolandWebViewNavigation.PRICE_ADVISOR_CARD -> {
                val definition = ShortcutButtonTag.PriceAdvisorShortcut
                polandOptionView.buttonTag = definition.buttonTag
                polandOptionView.iconTag = definition.iconTag
                polandOptionView.descriptionTag = definition.descriptionTag
            }
        }

        // Returned whether or not a branch matched; an unmatched navigation leaves the view
        // exactly as the Poland decorator returned it.
        return polandOptionView
    }

    /**
     * stringLoader is only passed on along the inherited path; the main ElvaFen section supplies
     * its title directly.
     */
    override fun getCategoryTitle(
        stringLoader: LocalizedStrings,
        categoryOption: NavigationSection
    ): String {
        // Matched by type with is, so any MainElvaFen instance qualifies; a null title becomes an
        // empty string through orEmpty, so a section with title null yields "" rather than falling
        // back to the inherited lookup.
        return when (categoryOption) {
            is BrilaToOptionsProvider.ShortcutSection.MainElvaFen -> categoryOption.title.orEmpty()
            else -> super.getCategoryTitle(stringLoader, categoryOption)
        }
    }
}
