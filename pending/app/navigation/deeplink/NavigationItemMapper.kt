/*
 * Fills a shared option view with the label, optional description, icon, icon tint flag and
 * element tags that belong to a navigation target, then hands the same view back. The public
 * function checks the item's navigation value against constants from many feature navigation
 * groups, in order from top to bottom. Each branch calls only the setters it needs on the view it
 * was given. Several branches list more than one constant, so different destinations look the
 * same, and two routes share the private helper at the bottom for a fixed credit-detail look.
 * Nothing is created or cached here: all state lives in the caller's view, which this code changes
 * in place.
 */
package app.navigation.deeplink

import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.accounts.common.PolandAccountsNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.calnono.one.pl.loans.common.PolandBriteVio
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.qrcode.common.QrCodeNavigation
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.topup.common.TopupNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import drawables.PLDrawableIds
import app.ids3.IconKeys
import plicons.PLIconIds
import resources.R
import app.shortcut.CommonOptionView
import tags.MoreOptionsTags
import tags.ShortcutTags.ShortcutButtonTags
import app.home.tiles.AccountOptions.AccountOption
import app.home.tiles.SavingOptions.SavingOption
import app.home.tiles.ShortcutButtons.ShortcutButton

/**
 * Changes offerView in place and returns that same instance, so callers may use either the
 * argument or the result. The when below is a statement, so the value of each apply block is
 * dropped and only its setter calls count. Matching uses equals against each constant, and the
 * first matching branch wins. Any property a branch does not set keeps the value the view already
 * held. For example, a view mapped first to SHORTCUT_ADDBANK and then to SHOW_MORE_OPTIONS still
 * shows IC_COINS_HAND, because the second branch sets only text and description.
 */
fun NavigationItemMapper(
    offerView: CommonOptionView,
    navigationItem: NavigationOption,
): CommonOptionView {
    // Matching is on the navigation object, not its name, so a value whose object equals none of
    // the constants below goes to the else branch, which checks names instead.
    when (navigationItem.navigation) {
        // This is the only branch that sets a title tag, and it passes the subtitle tag to
        // setLabelTag. All four tags come from MoreOptionsTags.TransferDalvoniaTags rather than
        // the AccountOption or ShortcutButton sets used elsewhere.
        PolandWebViewNavigation.ACCOUNT_SEND_MONEY_OTHER -> {
            offerView.apply {
                setText(R.string.dashboard_more_options_transfer)
                setIcon(IconKeys.IC_TRANSFER)
                setIconTintable(false)
                setTitleTag(MoreOptionsTags.TransferDalvoniaTags.titleTag)
                setIconTag(MoreOptionsTags.TransferDalvoniaTags.iconTag)
                setLabelTag(MoreOptionsTags.TransferDalvoniaTags.subtitleTag)
                setButtonTag(MoreOptionsTags.TransferDalvoniaTags.buttonTag)
            }
        }

        // Plain menu entry with text, description and a drawable icon. It sets no tags and does
        // not call setIconTintable, so tinting stays as the view had it.
        SendMoneyNavigation.SEND_MONEY_TRANSFER -> {
            offerView.apply {
                setText(R.string.menu_item_transfer)
                setDescription(R.string.menu_description_transfer)
                setIcon(DrawableIds.ic_transfers)
            }
        }

        // A core constant and a web view constant share one look and the AccountOption.Offers
        // tags. This branch has no braces; apply still returns the view, and that value is dropped
        // like every other branch's.
        CoreNavigation.SHORTCUT_OFFER,
        PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER -> offerView.apply {
            setText(R.string.shortcuts_offers_cases)
            setIcon(IconKeys.IC_STORE)
            setIconTintable(false)
            setButtonTag(AccountOption.Offers.buttonTag)
            setIconTag(AccountOption.Offers.iconTag)
            setLabelTag(AccountOption.Offers.labelTag)
        }

        // The pattern repeated in many branches below: a string, an icon key, tint turned off,
        // then button, icon and label tags from the matching AccountOption entry.
        PolandWebViewNavigation.SHORTCUT_ADDBANK -> {
            offerView.apply {
                setText(R.string.shortcuts_addbanks)
                setIcon(IconKeys.IC_COINS_HAND)
                setIconTintable(false)
                setButtonTag(AccountOption.AddBanks.buttonTag)
                setIconTag(AccountOption.AddBanks.iconTag)
                setLabelTag(AccountOption.AddBanks.labelTag)
            }
        }

        PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE -> {
            offerView.apply {
                setText(R.string.shortcuts_international_experience)
                setIcon(IconKeys.IC_WORLD)
                setIconTintable(false)
                setButtonTag(AccountOption.InternationalExperience.buttonTag)
                setIconTag(AccountOption.InternationalExperience.iconTag)
                setLabelTag(AccountOption.InternationalExperience.labelTag)
            }
        }

        PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY -> {
            offerView.apply {
                setText(R.string.shortcuts_transactions_other_history)
                setIcon(IconKeys.IC_HISTORY_BOX)
                setIconTintable(false)
                setButtonTag(AccountOption.TransHistory.buttonTag)
                setIconTag(AccountOption.TransHistory.iconTag)
                setLabelTag(AccountOption.TransHistory.labelTag)
            }
        }

        // Both this branch and HELP_CENTER_YOUR_AFFAIRS further down set the
        // AccountOption.CustomerService tags, so a lookup by those tags matches either shortcut.
        // They differ in text and icon.
        PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> {
            offerView.apply {
                setText(R.string.shortcuts_accountAPP_services)
                setIcon(IconKeys.IC_HEADPHONE)
                setIconTintable(false)
                setButtonTag(AccountOption.CustomerService.buttonTag)
                setIconTag(AccountOption.CustomerService.iconTag)
                setLabelTag(AccountOption.CustomerService.labelTag)
            }
        }

        // Four alert-configuration routes, for notifications, account, card and saving, all get
        // one look and the AccountOption.ConfigureAlerts tags. The trailing comma before the arrow
        // is allowed in Kotlin branch conditions.
        PolandWebViewNavigation.NOTIFICATIONS_CONFIGURE_ALERTS,
        PolandWebViewNavigation.ACCOUNT_CONFIGURE_ALERTS,
        PolandWebViewNavigation.CARD_CONFIGURE_ALERTS,
        PolandWebViewNavigation.SAVING_CONFIGURE_ALERTS,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_configure_alerts)
                setIcon(IconKeys.IC_BELL)
                setIconTintable(false)
                setButtonTag(AccountOption.ConfigureAlerts.buttonTag)
                setIconTag(AccountOption.ConfigureAlerts.iconTag)
                setLabelTag(AccountOption.ConfigureAlerts.labelTag)
            }
        }

        // Uses the same IC_BELL icon as the configure-alerts group above but its own string and
        // AccountOption.Alerts tags. The two differ by text and tags, not by icon.
        PolandWebViewNavigation.SHORTCUT_ALERTS24 -> {
            offerView.apply {
                setText(R.string.dashboard_other_options_alerts24)
                setIcon(IconKeys.IC_BELL)
                setIconTintable(false)
                setButtonTag(AccountOption.Alerts.buttonTag)
                setIconTag(AccountOption.Alerts.iconTag)
                setLabelTag(AccountOption.Alerts.labelTag)
            }
        }

        // The account statements route and the e-statement shortcut share one string, icon and the
        // AccountOption.Statements tags.
        PolandWebViewNavigation.ACCOUNT_STATEMENTS,
        PolandWebViewNavigation.SHORTCUT_ESTATEMENT,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_statements)
                setIcon(IconKeys.IC_STATEMENT)
                setIconTintable(false)
                setButtonTag(AccountOption.Statements.buttonTag)
                setIconTag(AccountOption.Statements.iconTag)
                setLabelTag(AccountOption.Statements.labelTag)
            }
        }

        // Pairs the online-statements string and tablet icon with the AccountOption.MoneyBack
        // tags.
        PolandWebViewNavigation.SHORTCUT_MONEYBACK1 -> {
            offerView.apply {
                setText(R.string.shortcuts_online_statements)
                setIcon(IconKeys.IC_ONLINE_TABLET)
                setIconTintable(false)
                setButtonTag(AccountOption.MoneyBack.buttonTag)
                setIconTag(AccountOption.MoneyBack.iconTag)
                setLabelTag(AccountOption.MoneyBack.labelTag)
            }
        }

        // The shortcut and card variants of the multicurrency route look the same and carry the
        // AccountOption.Multicurrency tags.
        PolandWebViewNavigation.SHORTCUT_MULTICURRENCY,
        PolandWebViewNavigation.CARD_MULTICURRENCY,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_multicurrency)
                setIcon(IconKeys.IC_CURRENCY_EXCHANGE_BOX)
                setIconTintable(false)
                setButtonTag(AccountOption.Multicurrency.buttonTag)
                setIconTag(AccountOption.Multicurrency.iconTag)
                setLabelTag(AccountOption.Multicurrency.labelTag)
            }
        }

        // Same pairing of a shortcut constant with a card constant as the branch above, here with
        // the AccountOption.AtmPackage tags.
        PolandWebViewNavigation.SHORTCUT_ATMPACKAGE,
        PolandWebViewNavigation.CARD_ATM_PACKAGE,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_atmpackage)
                setIcon(IconKeys.IC_MONEY_BOX)
                setIconTintable(false)
                setButtonTag(AccountOption.AtmPackage.buttonTag)
                setIconTag(AccountOption.AtmPackage.iconTag)
                setLabelTag(AccountOption.AtmPackage.labelTag)
            }
        }

        // Sets a description next to the text and uses a drawable icon. It sets no tags and leaves
        // tinting alone, like the other plain menu entries.
        SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> {
            offerView.apply {
                setText(R.string.menu_label_internal_transfer)
                setDescription(R.string.menu_description_internal_transfer)
                setIcon(DrawableIds.ic_internal_transfer)
            }
        }

        // Send-money button entry: text, description and a PLDrawableIds icon, with no tags.
        PolandSendMoneyNavigation.OPERATE_ACCOUNT_DONATE -> {
            offerView.apply {
                setText(R.string.send_money_button_donate)
                setDescription(R.string.send_money_button_donate_description)
                setIcon(PLDrawableIds.ic_donate)
            }
        }

        // Same shape as the donate branch: text, description and a PLDrawableIds icon, no tags and
        // no tint call.
        PolandSendMoneyNavigation.PAYMENT_BATCHES -> {
            offerView.apply {
                setText(R.string.send_money_button_paybatch)
                setDescription(R.string.send_money_button_paybatch_description)
                setIcon(PLDrawableIds.ic_payment_batches)
            }
        }

        // Sets only text and icon. No description is set, so any description already on the view
        // stays.
        PolandSendMoneyNavigation.OPERATE_ACCOUNT_ZUS_TRANSFER -> {
            offerView.apply {
                setText(R.string.send_money_button_zus)
                setIcon(PLDrawableIds.ic_zus)
            }
        }

        // Uses the same string as OPERATE_ACCOUNT_ZUS_TRANSFER above and differs only in the
        // drawable it sets.
        PolandSendMoneyNavigation.OPERATE_ACCOUNT_ZUS_SME_TRANSFER -> {
            offerView.apply {
                setText(R.string.send_money_button_zus)
                setIcon(DrawableIds.ic_internal_transfer)
            }
        }

        // The accounts exchange route and a web view shortcut share the currency-exchange look and
        // AccountOption.CurrencyExchange tags. PolandWebViewNavigation.EXCHANGE further down uses
        // the same text and description but a drawable icon and no tags.
        PolandAccountsNavigation.OPERATE_ACCOUNT_FOREIGN_EXCHANGE,
        PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE,
        -> {
            offerView.apply {
                setText(R.string.send_money_button_exchange)
                setDescription(R.string.send_money_button_exchange_description)
                setIcon(IconKeys.IC_CURRENCY_EXCHANGE)
                setIconTintable(false)
                setButtonTag(AccountOption.CurrencyExchange.buttonTag)
                setIconTag(AccountOption.CurrencyExchange.iconTag)
                setLabelTag(AccountOption.CurrencyExchange.labelTag)
            }
        }

        // Sets text and description only. No icon or tint is set, so the view keeps its current
        // icon.
        CoreNavigation.SHOW_MORE_OPTIONS -> {
            offerView.apply {
                setText(R.string.more_options_item_title)
                setDescription(R.string.menu_description_more)
            }
        }

        // Uses the member-get-member string with the gift icon and the AccountOption.FriendPlan
        // tags.
        PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER -> {
            offerView.apply {
                setText(R.string.shortcuts_member_get_member_title)
                setIcon(IconKeys.IC_GIFT)
                setIconTintable(false)
                setButtonTag(AccountOption.FriendPlan.buttonTag)
                setIconTag(AccountOption.FriendPlan.iconTag)
                setLabelTag(AccountOption.FriendPlan.labelTag)
            }
        }

        // Unlike most tagged branches, this one does not call setIconTintable, so the tint flag is
        // whatever the view already holds. Its icon comes from PLIconIds rather than IconKeys.
        PolandWebViewNavigation.HELP_CENTER_YOUR_AFFAIRS -> {
            offerView.apply {
                setText(R.string.shortcuts_help_center_your_affairs)
                setIcon(PLIconIds.ic_help_center)
                setButtonTag(AccountOption.CustomerService.buttonTag)
                setIconTag(AccountOption.CustomerService.iconTag)
                setLabelTag(AccountOption.CustomerService.labelTag)
            }
        }

        // Only the icon and tint flag change. No text is set, so the label already on the view is
        // shown unchanged.
        PersonalAreaNavigation.SHORTCUT_CHANGEALIAS -> {
            offerView.apply {
                setIcon(IconKeys.IC_BAR_CHART)
                setIconTintable(false)
            }
        }

        // A web view shortcut and a BrilaTo card route share the repayment look and
        // AccountOption.Repayment tags, again without any tint call.
        PolandWebViewNavigation.SHORTCUT_SOLMETRA,
        BrilaTo.CARD_LEGACY_CHANGE_PAYMENT,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_repayment)
                setIcon(PLDrawableIds.ic_repayment)
                setButtonTag(AccountOption.Repayment.buttonTag)
                setIconTag(AccountOption.Repayment.iconTag)
                setLabelTag(AccountOption.Repayment.labelTag)
            }
        }

        // Change-account shortcut with a PLIconIds icon, tint off and the
        // AccountOption.ChangeAccount tags.
        PolandWebViewNavigation.SHORTCUT_CHANGEACCOUNT -> {
            offerView.apply {
                setText(R.string.shortcuts_change_account)
                setIcon(PLIconIds.ic_change_account)
                setIconTintable(false)
                setButtonTag(AccountOption.ChangeAccount.buttonTag)
                setIconTag(AccountOption.ChangeAccount.iconTag)
                setLabelTag(AccountOption.ChangeAccount.labelTag)
            }
        }

        // QR generation from the shortcut list and from the card group share one string, icon and
        // the AccountOption.GenerateQr tags.
        PolandWebViewNavigation.SHORTCUT_GENERATEQR,
        PolandBrilaTo.CARD_GENERATE_QR_CODE,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_lblQRCode)
                setIcon(IconKeys.IC_QR_CODE)
                setIconTintable(false)
                setButtonTag(AccountOption.GenerateQr.buttonTag)
                setIconTag(AccountOption.GenerateQr.iconTag)
                setLabelTag(AccountOption.GenerateQr.labelTag)
            }
        }

        // The body is a bare expression without braces and behaves like the braced branches. Like
        // REPAYMENT above, it sets tags but makes no tint call.
        PolandWebViewNavigation.SHORTCUT_EDITGOAL ->
            offerView.apply {
                setText(R.string.saving_goals_edit_goal)
                setIcon(PLDrawableIds.ic_edit_goal)
                setButtonTag(AccountOption.EditGoal.buttonTag)
                setIconTag(AccountOption.EditGoal.iconTag)
                setLabelTag(AccountOption.EditGoal.labelTag)
            }

        // Pending-signatures menu entry: text, description and a PLIconIds icon, no tags.
        PolandSendMoneyNavigation.PENDING_SIGNATURES -> {
            offerView.apply {
                setText(R.string.menu_item_pending_transfers)
                setDescription(R.string.menu_description_pending_transfers)
                setIcon(PLIconIds.ic_pending_signatures)
            }
        }

        // Card ratio with ShortcutButton.CardRatio tags. CARD_REPAY_IN_INSTALLMENTS further down
        // uses the same text and icon but sets no tags.
        PolandWebViewNavigation.CARD_RATIO -> {
            offerView.apply {
                setText(R.string.shortcuts_list_card_ratio)
                setIcon(IconKeys.IC_CARD_RATIO)
                setIconTintable(false)
                setButtonTag(ShortcutButton.CardRatio.buttonTag)
                setIconTag(ShortcutButton.CardRatio.iconTag)
                setLabelTag(ShortcutButton.CardRatio.labelTag)
            }
        }

        // Tags for this shortcut come from ShortcutButton.MyBusiness instead of an AccountOption
        // entry.
        MyBusinessNavigation.MY_BUSINESS -> {
            offerView.apply {
                setText(R.string.my_business_shortcut_view_shortcut)
                setIcon(IconKeys.IC_BUBBLES)
                setIconTintable(false)
                setButtonTag(ShortcutButton.MyBusiness.buttonTag)
                setIconTag(ShortcutButton.MyBusiness.iconTag)
                setLabelTag(ShortcutButton.MyBusiness.labelTag)
            }
        }

        // This branch and the next are two states of one wallet shortcut. They are chosen by
        // separate constants and differ in string and in the enabled versus disabled icon key.
        PolandBrilaTo.CARD_GOOGLE_WALLET -> {
            offerView.apply {
                setText(R.string.google_pay_shortcut_add_label)
                setIcon(IconKeys.IC_GWALLET_ENABLED)
                setIconTintable(false)
            }
        }

        // The already-added state. Like the add state, it sets no tags or description.
        PolandBrilaTo.CARD_GOOGLE_WALLET_ADDED -> {
            offerView.apply {
                setText(R.string.google_pay_shortcut_added)
                setIcon(IconKeys.IC_GWALLET_DISABLED)
                setIconTintable(false)
            }
        }

        // Insurance purchase shortcut with the ShortcutButton.InsuranceBuy tags.
        PolandNavigation.INSURANCE_BUY -> {
            offerView.apply {
                setText(R.string.poland_home_other_option_insurance)
                setIcon(IconKeys.IC_ALERT)
                setIconTintable(false)
                setButtonTag(ShortcutButton.InsuranceBuy.buttonTag)
                setIconTag(ShortcutButton.InsuranceBuy.iconTag)
                setLabelTag(ShortcutButton.InsuranceBuy.labelTag)
            }
        }

        // Sets text, a drawable icon and the tint flag. No tags or description are set.
        PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE -> {
            offerView.apply {
                setText(R.string.poland_home_offers_feature_insurance)
                setIcon(DrawableIds.ic_protection_home)
                setIconTintable(false)
            }
        }

        // Office appointment shortcut: text, icon key, tint off, nothing else.
        PolandNavigation.SHORTCUT_OFFICE_APPOINTMENT -> {
            offerView.apply {
                setText(R.string.poland_home_shortcut_schedule_your_visit)
                setIcon(IconKeys.IC_APPOINTMENT)
                setIconTintable(false)
            }
        }

        // Uses the same IC_HISTORY_BOX icon as SHORTCUT_TRANSACTIONHISTORY but a different string
        // and no tags.
        PolandGlobalHistoryNavigation.TRANSACTION_HISTORY -> {
            offerView.apply {
                setText(R.string.trans_history_global_title)
                setIcon(IconKeys.IC_HISTORY_BOX)
                setIconTintable(false)
            }
        }

        // Shares the AccountOption.Blik tags, text and icon with the next branch, so the two can
        // only be told apart by description.
        BlikNavigation.BLIK_CODE -> {
            offerView.apply {
                setText(R.string.blik_transfer_menu_generate_open)
                setIcon(PLIconIds.ic_blik)
                setIconTintable(false)
                setButtonTag(AccountOption.Blik.buttonTag)
                setIconTag(AccountOption.Blik.iconTag)
                setLabelTag(AccountOption.Blik.labelTag)
            }
        }

        // Differs from BLIK_CODE only by the added description call. The label, icon and all three
        // tags are the same.
        BlikNavigation.BLIK_PHONE_TRANSFER -> {
            offerView.apply {
                setText(R.string.blik_transfer_menu_generate_open)
                setDescription(R.string.blik_transfer_menu_generate_close)
                setIcon(PLIconIds.ic_blik)
                setIconTintable(false)
                setButtonTag(AccountOption.Blik.buttonTag)
                setIconTag(AccountOption.Blik.iconTag)
                setLabelTag(AccountOption.Blik.labelTag)
            }
        }

        // Recurring-payments entry with its own PLIconIds icon and no tags.
        BlikNavigation.BLIK_RECURRING_PAYMENTS -> {
            offerView.apply {
                setText(R.string.blik_fast_payment_side_menu_option)
                setIcon(PLIconIds.ic_blik_recurring)
                setIconTintable(false)
            }
        }

        // This branch and SAVINGS_SAVING_GOAL further down set the same text and flag icon but
        // different tags: AccountOption.SavingGoals here and SavingOption.SavingGoalsShortcut
        // there.
        PolandWebViewNavigation.SHORTCUT_MYGOALS -> {
            offerView.apply {
                setText(R.string.saving_goals_my_goals)
                setIcon(IconKeys.IC_FLAG)
                setIconTintable(false)
                setButtonTag(AccountOption.SavingGoals.buttonTag)
                setIconTag(AccountOption.SavingGoals.iconTag)
                setLabelTag(AccountOption.SavingGoals.labelTag)
            }
        }

        // Loan schedule shortcut: text, icon key, tint off, no tags.
        PolandBriteVio.SHORTCUT_LOAN_SCHEDULE -> {
            offerView.apply {
                setText(R.string.menu_my_credits_loan_repayment_schedule)
                setIcon(IconKeys.IC_SUITCASE)
                setIconTintable(false)
            }
        }

        // Contactless payment setting with the ShortcutButton.ContactlessPayment tags.
        PolandBrilaTo.CONTACTLESS_PAYMENT -> {
            offerView.apply {
                setText(R.string.cards_contactless_payments_menu_visible_option)
                setIcon(IconKeys.IC_CHATS)
                setIconTintable(false)
                setButtonTag(ShortcutButton.ContactlessPayment.buttonTag)
                setIconTag(ShortcutButton.ContactlessPayment.iconTag)
                setLabelTag(ShortcutButton.ContactlessPayment.labelTag)
            }
        }

        // Both credit card repayment constants set text, description, icon and the
        // ShortcutButton.CreditSolmeTra tags.
        PolandBrilaTo.CREDIT_CARD_REPAYMENT,
        PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_card_repayment)
                setDescription(R.string.shortcuts_node_menu_card_repayment_description)
                setIcon(IconKeys.IC_CARD_CREDIT)
                setIconTintable(false)
                setButtonTag(ShortcutButton.CreditSolmeTra.buttonTag)
                setIconTag(ShortcutButton.CreditSolmeTra.iconTag)
                setLabelTag(ShortcutButton.CreditSolmeTra.labelTag)
            }
        }

        // Differs from SEND_MONEY_TRANSFER at the top: it uses the dashboard transfer string and
        // sets no icon, so the icon already on the view is kept.
        SendMoneyNavigation.SHORTCUT_SENDMONEY -> {
            offerView.apply {
                setText(R.string.dashboard_more_options_transfer)
                setDescription(R.string.menu_description_transfer)
            }
        }

        // Same string and icon as CARD_RATIO but no tags, so tag lookups find only the CARD_RATIO
        // branch.
        PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS -> {
            offerView.apply {
                setText(R.string.shortcuts_list_card_ratio)
                setIcon(IconKeys.IC_CARD_RATIO)
                setIconTintable(false)
            }
        }

        // The card branches from here through CARD_MODIFY_LIMITS_WEB_VIEW all have one shape:
        // text, icon key, tint off, and no tags or description.
        PolandWebViewNavigation.CARD_MANAGE_PIN -> {
            offerView.apply {
                setText(R.string.shortcuts_pin_management_title)
                setIcon(IconKeys.IC_KEY)
                setIconTintable(false)
            }
        }

        PolandBrilaTo.CARD_WITH_HOLDINGS -> {
            offerView.apply {
                setText(R.string.shortcut_withdrawals)
                setIcon(IconKeys.IC_MONEY_MINUS)
                setIconTintable(false)
            }
        }

        PolandWebViewNavigation.CARD_USING_ABROAD -> {
            offerView.apply {
                setText(R.string.card_management_using_abroad)
                setIcon(IconKeys.IC_GLOBE)
                setIconTintable(false)
            }
        }

        PolandBrilaTo.CARD_REFUND_FOR_PURCHASES -> {
            offerView.apply {
                setText(R.string.menu_item_card_refund_for_purchases)
                setIcon(IconKeys.IC_MONEY_REFUND)
                setIconTintable(false)
            }
        }

        PolandWebViewNavigation.CARD_CREDIT_LIMIT_INCREASE -> {
            offerView.apply {
                setText(R.string.card_management_credit_limit)
                setIcon(IconKeys.IC_CALENDAR)
                setIconTintable(false)
            }
        }

        PolandWebViewNavigation.CARD_STATEMENT_HISTORY -> {
            offerView.apply {
                setText(R.string.shortcuts_other_statement_history_title)
                setIcon(IconKeys.IC_HISTORY)
                setIconTintable(false)
            }
        }

        // Shares IC_SUN_HOT with the TRANSFER_LIMITS and PAYMENT_LIMITS branches further down.
        PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW -> {
            offerView.apply {
                setText(R.string.operate_card_fragment_button_modify_limits)
                setIcon(IconKeys.IC_SUN_HOT)
                setIconTintable(false)
            }
        }

        // Cash loan shortcut with the ShortcutButton.LoanCash tags.
        PolandWebViewNavigation.LOAN_CASH -> {
            offerView.apply {
                setText(R.string.poand_home_safety_menu_loan_cash)
                setIcon(IconKeys.IC_ADD_PUSH)
                setIconTintable(false)
                setButtonTag(ShortcutButton.LoanCash.buttonTag)
                setIconTag(ShortcutButton.LoanCash.iconTag)
                setLabelTag(ShortcutButton.LoanCash.labelTag)
            }
        }

        // Company variant of the cash loan, with its own string, PLIconIds icon and
        // ShortcutButton.CompanyLoanCash tags.
        PolandWebViewNavigation.COMPANY_LOAN_CASH -> {
            offerView.apply {
                setText(R.string.shortcuts_company_loan_cash)
                setIcon(PLIconIds.ic_company_loan_cash)
                setIconTintable(false)
                setButtonTag(ShortcutButton.CompanyLoanCash.buttonTag)
                setIconTag(ShortcutButton.CompanyLoanCash.iconTag)
                setLabelTag(ShortcutButton.CompanyLoanCash.labelTag)
            }
        }

        // Change-terms entry: text, PLIconIds icon, tint off, no tags.
        PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS -> {
            offerView.apply {
                setText(R.string.shortcuts_repayments_list_change_terms)
                setIcon(PLIconIds.ic_change_terms)
                setIconTintable(false)
            }
        }

        // Shares IC_BAR_CHART with SHORTCUT_CHANGEALIAS but, unlike it, sets text and the
        // ShortcutButton.ProductsDisplay tags.
        PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY -> {
            offerView.apply {
                setText(R.string.home_products)
                setIcon(IconKeys.IC_BAR_CHART)
                setIconTintable(false)
                setButtonTag(ShortcutButton.ProductsDisplay.buttonTag)
                setIconTag(ShortcutButton.ProductsDisplay.iconTag)
                setLabelTag(ShortcutButton.ProductsDisplay.labelTag)
            }
        }

        // Valsarex transport shortcut with the ShortcutButton.Transport tags.
        ValsarexNavigation.TRANSPORT -> {
            offerView.apply {
                setText(R.string.shortcuts_buy_ticke_list)
                setIcon(IconKeys.IC_BUS)
                setIconTintable(false)
                setButtonTag(ShortcutButton.Transport.buttonTag)
                setIconTag(ShortcutButton.Transport.iconTag)
                setLabelTag(ShortcutButton.Transport.labelTag)
            }
        }

        // Second Valsarex route, with its own string, PLIconIds icon and ShortcutButton.Multimedia
        // tags.
        ValsarexNavigation.M_COMMERCE_MULTIMEDIA -> {
            offerView.apply {
                setText(R.string.home_shortcut_m_commerce)
                setIcon(PLIconIds.ic_multimedia)
                setIconTintable(false)
                setButtonTag(ShortcutButton.Multimedia.buttonTag)
                setIconTag(ShortcutButton.Multimedia.iconTag)
                setLabelTag(ShortcutButton.Multimedia.labelTag)
            }
        }

        // Family support shortcut: text, icon, tint off, no tags.
        PolandWebViewNavigation.FAMILY_SUPPORT -> {
            offerView.apply {
                setText(R.string.poland_shortcut_family_support)
                setIcon(PLIconIds.ic_family_support)
                setIconTintable(false)
            }
        }

        // External bank entry: text, description and a drawable icon, in the plain menu-entry
        // style.
        PolandWebViewNavigation.ACCOUNT_EXTERNAL_BANK -> {
            offerView.apply {
                setText(R.string.menu_transfers_process_ext_account)
                setDescription(R.string.menu_description_ext_account)
                setIcon(DrawableIds.ic_handpinned_money)
            }
        }

        // Tax transfer entry with a description and drawable icon.
        PolandSendMoneyNavigation.TAX_TRANSFER -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_transfer_tax)
                setDescription(R.string.shortcuts_node_menu_transfer_tax_description)
                setIcon(DrawableIds.ic_tax)
            }
        }

        // Four transfer constants, with and without the SME and NEW_FLAME parts in their names,
        // share one string, description and drawable. The OPERATE_ACCOUNT_ZUS branches above use a
        // different string and set no description.
        PolandSendMoneyNavigation.ZUS_TRANSFER,
        PolandSendMoneyNavigation.ZUS_TRANSFER_NEW_FLAME,
        PolandSendMoneyNavigation.ZUS_SME_TRANSFER_NEW_FLAME,
        PolandSendMoneyNavigation.ZUS_SME_TRANSFER,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_transfer_zus)
                setDescription(R.string.shortcuts_node_menu_transfer_zus_description)
                setIcon(DrawableIds.ic_zus)
            }
        }

        // Same text and description as the OPERATE_ACCOUNT_FOREIGN_EXCHANGE group, but with a
        // drawable icon, no tags and no tint call.
        PolandWebViewNavigation.EXCHANGE -> {
            offerView.apply {
                setText(R.string.send_money_button_exchange)
                setDescription(R.string.send_money_button_exchange_description)
                setIcon(DrawableIds.ic_exchange)
            }
        }

        // Core branch locator: text, icon key, tint off.
        CoreNavigation.BRANCH_LOCATOR -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_branch_atm_locator)
                setIcon(IconKeys.IC_GPS)
                setIconTintable(false)
            }
        }

        // Core customer service route. It uses IC_HEADPHONE_USER, not the IC_HEADPHONE key of
        // SHORTCUT_ACCOUNTSERVICES, and sets no tags.
        CoreNavigation.CUSTOMER_SERVICE -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_customerservice)
                setIcon(IconKeys.IC_HEADPHONE_USER)
                setIconTintable(false)
            }
        }

        // Three price-advisor constants share one string, icon and the ShortcutButton.PriceAdvisor
        // tags.
        PolandWebViewNavigation.SHORTCUT_PRICEADVISOR,
        PolandWebViewNavigation.PRICE_ADVISOR_GUIDE,
        PolandWebViewNavigation.PRICE_ADVISOR_CARD,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_price_advisor)
                setIcon(IconKeys.IC_SEARCH_LENS_PRICE)
                setIconTintable(false)
                setButtonTag(ShortcutButton.PriceAdvisor.buttonTag)
                setIconTag(ShortcutButton.PriceAdvisor.iconTag)
                setLabelTag(ShortcutButton.PriceAdvisor.labelTag)
            }
        }

        // Core Zenredex route: text, icon key, tint off.
        CoreNavigation.ZENREDEX -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_zenredex)
                setIcon(IconKeys.IC_CHAT_BUBBLES)
                setIconTintable(false)
            }
        }

        // Sets the SavingOption.OpenTermDeposit tags. The deposit-open group below uses the same
        // tags and icon with a different string, so the text is the only visible difference.
        PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT -> {
            offerView.apply {
                setText(R.string.saving_products_term_deposit)
                setIcon(PLIconIds.ic_deposit)
                setIconTintable(false)
                setButtonTag(SavingOption.OpenTermDeposit.buttonTag)
                setIconTag(SavingOption.OpenTermDeposit.iconTag)
                setLabelTag(SavingOption.OpenTermDeposit.labelTag)
            }
        }

        // Split payment entry with a description and drawable icon, no tags.
        PolandSendMoneyNavigation.SPLIT_PAYMENT -> {
            offerView.apply {
                setText(R.string.menu_transfers_split_payment)
                setDescription(R.string.menu_description_split_payment)
                setIcon(DrawableIds.ic_split)
            }
        }

        // Periodic transfer entry with a description and a PLDrawableIds icon.
        PolandSendMoneyNavigation.POLAND_TRANSFER_PERIODIC -> {
            offerView.apply {
                setText(R.string.send_money_button_periodic_transfer)
                setDescription(R.string.send_money_button_periodic_transfer_description)
                setIcon(PLDrawableIds.ic_periodic_transfer)
            }
        }

        // Tags come from ShortcutButtonTags.ShoppingShortcutTags.
        PolandWebViewNavigation.SHORTCUT_SAN_REWARDS -> {
            offerView.apply {
                setText(R.string.home_black_rewards)
                setIcon(IconKeys.IC_SHOPPING)
                setIconTintable(false)
                setButtonTag(ShortcutButtonTags.ShoppingShortcutTags.buttonTag)
                setIconTag(ShortcutButtonTags.ShoppingShortcutTags.iconTag)
                setLabelTag(ShortcutButtonTags.ShoppingShortcutTags.labelTag)
            }
        }

        // This branch and the next share text and description and differ only in the drawable. One
        // constant comes from QrCodeNavigation, the other from PolandSendMoneyNavigation.
        QrCodeNavigation.SCAN_PAY -> {
            offerView.apply {
                setText(R.string.shortcuts_node_send_money_scan_pay)
                setDescription(R.string.shortcuts_node_send_money_scan_pay_description)
                setIcon(DrawableIds.ic_qr_scan)
            }
        }

        PolandSendMoneyNavigation.SCAN_PAY_NEW_FLAME -> {
            offerView.apply {
                setText(R.string.shortcuts_node_send_money_scan_pay)
                setDescription(R.string.shortcuts_node_send_money_scan_pay_description)
                setIcon(DrawableIds.ic_qr_scan2)
            }
        }

        // The plain and NEW_FLAME top-up constants share one look, including a description.
        TopupNavigation.TOPUP,
        TopupNavigation.TOPUP_NEW_FLAME,
        -> {
            offerView.apply {
                setText(R.string.shortcuts_node_menu_topup)
                setDescription(R.string.shortcuts_node_menu_topup_description)
                setIcon(IconKeys.IC_PHONE_TOPUP)
                setIconTintable(false)
            }
        }

        // Carbon footprint shortcut with a PLDrawableIds icon and the
        // ShortcutButtonTags.CarbonFootPrintShortcutTags tags.
        CarbonFootprintNavigation.CARBON_FOOTPRINT -> {
            offerView.apply {
                setText(R.string.carbon_footprint_title_shortcut_shortcuts)
                setIcon(PLDrawableIds.ic_carbon_footprint)
                setIconTintable(false)
                setButtonTag(ShortcutButtonTags.CarbonFootPrintShortcutTags.buttonTag)
                setIconTag(ShortcutButtonTags.CarbonFootPrintShortcutTags.iconTag)
                setLabelTag(ShortcutButtonTags.CarbonFootPrintShortcutTags.labelTag)
            }
        }

        // Bills and subscriptions shortcut with the ShortcutButtonTags.GarvoVanShortcutTags tags.
        GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS -> {
            offerView.apply {
                setText(R.string.bills_subscription_manage_shortcut_shortcut_text)
                setIcon(IconKeys.IC_BILL)
                setIconTintable(false)
                setButtonTag(ShortcutButtonTags.GarvoVanShortcutTags.buttonTag)
                setIconTag(ShortcutButtonTags.GarvoVanShortcutTags.iconTag)
                setLabelTag(ShortcutButtonTags.GarvoVanShortcutTags.labelTag)
            }
        }

        // This branch and PAYMENT_LIMITS below use the same IC_SUN_HOT icon and differ only in
        // their string.
        PolandQuadaZoNavigation.TRANSFER_LIMITS -> {
            offerView.apply {
                setText(R.string.transfer_limit_shortcut_title)
                setIcon(IconKeys.IC_SUN_HOT)
                setIconTintable(false)
            }
        }

        PolandQuadaZoNavigation.PAYMENT_LIMITS -> {
            offerView.apply {
                setText(R.string.payment_limit_shortcut_title)
                setIcon(IconKeys.IC_SUN_HOT)
                setIconTintable(false)
            }
        }

        // The investment branches from here through INVESTMENT_SURVEY all set text, an icon key
        // and tint off, and none of them sets tags.
        PolandWebViewNavigation.INVESTMENTS -> {
            offerView.apply {
                setText(R.string.menu_item_investments)
                setIcon(IconKeys.IC_DOCUMENT_PIS_DOLLAR)
                setIconTintable(false)
            }
        }

        // Three deposit-opening constants share the deposits string, PLIconIds.ic_deposit and the
        // SavingOption.OpenTermDeposit tags.
        PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN,
        PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY,
        PolandWebViewNavigation.DEPOSIT_OPEN,
        -> {
            offerView.apply {
                setText(R.string.menu_item_deposits)
                setIcon(PLIconIds.ic_deposit)
                setIconTintable(false)
                setButtonTag(SavingOption.OpenTermDeposit.buttonTag)
                setIconTag(SavingOption.OpenTermDeposit.iconTag)
                setLabelTag(SavingOption.OpenTermDeposit.labelTag)
            }
        }

        PolandWebViewNavigation.MY_INVESTMENT -> {
            offerView.apply {
                setText(R.string.menu_item_my_investments)
                setIcon(IconKeys.IC_GRAPH)
                setIconTintable(false)
            }
        }

        // Uses IC_STORE, the same icon key as the offers shortcut near the top.
        PolandWebViewNavigation.LIST_OF_FUNDS -> {
            offerView.apply {
                setText(R.string.menu_item_list_of_funds)
                setIcon(IconKeys.IC_STORE)
                setIconTintable(false)
            }
        }

        PolandWebViewNavigation.MY_PERSONAL_DETAILS_AND_DOCUMENTS -> {
            offerView.apply {
                setText(R.string.menu_item_my_personal_details_and_documents)
                setIcon(IconKeys.IC_OPEN_FOLDER)
                setIconTintable(false)
            }
        }

        PolandWebViewNavigation.PENDING_ORDERS -> {
            offerView.apply {
                setText(R.string.menu_item_pending_orders)
                setIcon(IconKeys.IC_INTERNET)
                setIconTintable(false)
            }
        }

        PolandWebViewNavigation.BUY_FUNDS -> {
            offerView.apply {
                setText(R.string.menu_item_buy_sell_funds)
                setIcon(IconKeys.IC_FILE_CHECK)
                setIconTintable(false)
            }
        }

        // Shares IC_SEARCH_LENS_PRICE with the price-advisor group but sets no tags.
        PolandWebViewNavigation.KNOWLEDGE_BASE -> {
            offerView.apply {
                setText(R.string.menu_item_knowledge_base)
                setIcon(IconKeys.IC_SEARCH_LENS_PRICE)
                setIconTintable(false)
            }
        }

        PolandWebViewNavigation.INVESTMENT_SURVEY -> {
            offerView.apply {
                setText(R.string.menu_item_investment_survey)
                setIcon(IconKeys.IC_LIST_PIS)
                setIconTintable(false)
            }
        }

        // A card PDF route and a bills PDF route take the fixed look from applyDefaults instead of
        // their own. The else branch below can reach the same helper through a name match.
        BrilaTo.CARD_INTERN_TRANSACTION_PDF,
        GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_GENERATE_PDF,
        -> {
            applyDefaults(offerView)
        }

        // This is the only branch that calls hideDescription, and it does so after setting text,
        // icon and tint.
        PolandWebViewNavigation.EBOK24_LEASING -> {
            offerView.apply {
                setText(R.string.shortcut_leasing)
                setIcon(IconKeys.IC_TRUCK)
                setIconTintable(false)
                hideDescription()
            }
        }

        // Certificates shortcut: text, icon key, tint off.
        PolandNavigation.CERTIFICATES -> {
            offerView.apply {
                setText(R.string.poland_shortcut_certificates)
                setIcon(IconKeys.IC_CERTIFICATES)
                setIconTintable(false)
            }
        }

        // Same text and flag icon as SHORTCUT_MYGOALS, but with the
        // SavingOption.SavingGoalsShortcut tags instead of AccountOption.SavingGoals.
        PolandWebViewNavigation.SAVINGS_SAVING_GOAL -> {
            offerView.apply {
                setText(R.string.saving_goals_my_goals)
                setIcon(IconKeys.IC_FLAG)
                setIconTintable(false)
                setButtonTag(SavingOption.SavingGoalsShortcut.buttonTag)
                setIconTag(SavingOption.SavingGoalsShortcut.iconTag)
                setLabelTag(SavingOption.SavingGoalsShortcut.labelTag)
            }
        }

        // Company goals use the same flag icon as the saving-goal branches but their own string
        // and no tags.
        PolandWebViewNavigation.COMPANY_GOALS -> {
            offerView.apply {
                setText(R.string.shortcuts_company_goals)
                setIcon(IconKeys.IC_FLAG)
                setIconTintable(false)
            }
        }

        else -> {
            // The loan transaction PDF option is matched by its navigation name
            if (navigationItem.navigation.navigationName ==
                ExternalNavigation.BriteVio.TRANSACTION_PDF.navigationName
            ) {
                // Reached only after the navigation object matched no constant above. Only a
                // navigationName equal to that of ExternalNavigation.BriteVio.TRANSACTION_PDF gets
                // the defaults. Any other value leaves the view exactly as it came in, with no
                // text, icon or tags changed.
                applyDefaults(offerView)
            }
        }
    }

    // Returned in every case, matched or not, as the same instance that was passed in.
    return offerView
}

/**
 * Fixed look for the PDF routes: credit detail title, backpack icon and tint off. It sets no tags
 * or description, so those keep their earlier values. with returns the result of its last call,
 * which callers ignore.
 */
private fun applyDefaults(cell: CommonOptionView) = with(cell) {
    setText(R.string.credit_detail_title)
    setIcon(IconKeys.IC_BACKPACK)
    setIconTintable(false)
}
