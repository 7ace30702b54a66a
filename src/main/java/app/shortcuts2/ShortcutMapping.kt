/*
 * Turns navigation targets into the shortcut models used for tracking, with one table for general
 * shortcuts and one for account shortcuts. Both are extension functions on InternalNavigation.
 * Each tests the receiver against known constants in order and returns the first match, or null
 * when nothing matches, so callers must handle an untracked destination. The same target can map
 * to different models in the two tables, so the function the caller picks decides what gets
 * recorded.
 */
package app.shortcuts2

import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.navigation.ui.mappers.TrackingShortcutModel
import com.calnono.one.pl.topup.common.TopupNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

/**
 * Matching uses ==, so the receiver's equals decides each branch. The receiver is compared with
 * constants from several navigation types, mostly the web view ones.
 */
fun InternalNavigation.toTrackingShortcutModel(): TrackingShortcutModel? =
    when {
        this == PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY -> TrackingShortcutModel.SHORTCUT_TRANSACTIONHISTORY
        this == PolandWebViewNavigation.SHORTCUT_EDITGOAL -> TrackingShortcutModel.SHORTCUT_EDITGOAL
        this == PolandWebViewNavigation.SHORTCUT_SOLMETRA -> TrackingShortcutModel.SHORTCUT_SOLMETRA
        this == PolandWebViewNavigation.SHORTCUT_GENERATEQR -> TrackingShortcutModel.SHORTCUT_GENERATEQR
        this == PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER -> TrackingShortcutModel.SHORTCUT_MEMBERGETMEMBER
        this == PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT -> TrackingShortcutModel.SHORTCUT_NEWTERMDEPOSIT
        // The account offer target maps to SHORTCUT_OFFER, without ACCOUNT, unlike most entries
        // here, whose model name matches the target name.
        this == PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER -> TrackingShortcutModel.SHORTCUT_OFFER
        this == PolandWebViewNavigation.SHORTCUT_PRICEADVISOR -> TrackingShortcutModel.SHORTCUT_PRICEADVISOR
        this == PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> TrackingShortcutModel.SHORTCUT_ACCOUNTSERVICES
        this == PolandWebViewNavigation.SHORTCUT_ATMPACKAGE -> TrackingShortcutModel.SHORTCUT_ATMPACKAGE
        this == PolandWebViewNavigation.SHORTCUT_MONEYBACK1 -> TrackingShortcutModel.SHORTCUT_MONEYBACK1
        this == PolandWebViewNavigation.SHORTCUT_MULTICURRENCY -> TrackingShortcutModel.SHORTCUT_MULTICURRENCY
        this == PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE -> TrackingShortcutModel.SHORTCUT_INTERNATIONALEXPERIENCE
        this == PolandWebViewNavigation.SHORTCUT_CHANGEACCOUNT -> TrackingShortcutModel.SHORTCUT_CHANGEACCOUNT
        // This and BLIK_CODE are the only entries not taken from PolandWebViewNavigation.
        this == PersonalAreaNavigation.SHORTCUT_CHANGEALIAS -> TrackingShortcutModel.SHORTCUT_CHANGEALIAS
        this == PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE -> TrackingShortcutModel.SHORTCUT_SANTANDEREXCHANGE
        this == PolandWebViewNavigation.SHORTCUT_ADDBANK -> TrackingShortcutModel.SHORTCUT_ADDBANK
        this == PolandWebViewNavigation.SHORTCUT_ALERTS24 -> TrackingShortcutModel.SHORTCUT_ALERTS24
        this == PolandWebViewNavigation.SHORTCUT_MYGOALS -> TrackingShortcutModel.SHORTCUT_MYGOALS
        // BLIK_CODE gives SHORTCUT_BLIK here but SHORTCUT_ACCOUNT_BLIK in the account table.
        this == BlikNavigation.BLIK_CODE -> TrackingShortcutModel.SHORTCUT_BLIK
        this == PolandWebViewNavigation.SHORTCUT_ESTATEMENT -> TrackingShortcutModel.SHORTCUT_ESTATEMENT
        else -> null
    }

/**
 * Account variant. Several targets shared with the general table map to ACCOUNT-prefixed models
 * here. For example, SHORTCUT_ALERTS24 gives SHORTCUT_ACCOUNT_ALERTS24 rather than
 * SHORTCUT_ALERTS24.
 */
fun InternalNavigation.toAccountTrackingShortcutModel(): TrackingShortcutModel? =
    when {
        // CoreNavigation.SHORTCUT_OFFER gives SHORTCUT_CONTRACT here. The general table has no
        // CoreNavigation entries and returns null for it.
        this == CoreNavigation.SHORTCUT_OFFER -> TrackingShortcutModel.SHORTCUT_CONTRACT
        this == CarbonFootprintNavigation.CARBON_FOOTPRINT -> TrackingShortcutModel.SHORTCUT_CARBONFOOTPRINT
        this == CoreNavigation.HELP_CENTER -> TrackingShortcutModel.SHORTCUT_HELPCENTER
        this == BlikNavigation.BLIK_CODE -> TrackingShortcutModel.SHORTCUT_ACCOUNT_BLIK
        // Maps to the same model as in the general table.
        this == PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE -> TrackingShortcutModel.SHORTCUT_SANTANDEREXCHANGE
        this == ValsarexNavigation.TRANSPORT -> TrackingShortcutModel.SHORTCUT_TRANSPORTTICKETSERVICES
        this == ValsarexNavigation.M_COMMERCE_MULTIMEDIA -> TrackingShortcutModel.SHORTCUT_GAMESMULTIMEDIA
        this == GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS -> TrackingShortcutModel.SHORTCUT_SUBSCRIPTIONMANAGER
        // Either topup target records the same phone topup shortcut, so tracking can't tell the
        // two apart.
        this == TopupNavigation.TOPUP || this == TopupNavigation.TOPUP_NEW_FLAME -> TrackingShortcutModel.SHORTCUT_TOPUPPHONE
        this == PolandWebViewNavigation.SHORTCUT_ALERTS24 -> TrackingShortcutModel.SHORTCUT_ACCOUNT_ALERTS24
        this == PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> TrackingShortcutModel.SHORTCUT_ACCOUNT_ACCOUNTSERVICES
        this == PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER -> TrackingShortcutModel.SHORTCUT_ACCOUNT_MEMBERGETMEMBER
        this == PolandWebViewNavigation.SHORTCUT_SAN_REWARDS -> TrackingShortcutModel.SHORTCUT_DISCOUNTS
        // Statements and the price advisor guide are matched through ACCOUNT_STATEMENTS and
        // PRICE_ADVISOR_GUIDE, not the SHORTCUT_ESTATEMENT and SHORTCUT_PRICEADVISOR targets the
        // general table uses.
        this == PolandWebViewNavigation.ACCOUNT_STATEMENTS -> TrackingShortcutModel.SHORTCUT_ACCOUNT_ESTATEMENT
        this == SendMoneyNavigation.SHORTCUT_SENDMONEY -> TrackingShortcutModel.SHORTCUT_SENDMONEY
        this == PolandWebViewNavigation.PRICE_ADVISOR_GUIDE -> TrackingShortcutModel.SHORTCUT_ACCOUNT_PRICEADVISOR
        // Here the add-bank target gives SHORTCUT_ADDBANKS, plural, not the general table's
        // SHORTCUT_ADDBANK.
        this == PolandWebViewNavigation.SHORTCUT_ADDBANK -> TrackingShortcutModel.SHORTCUT_ADDBANKS
        this == PolandQuadaZoNavigation.TRANSFER_LIMITS -> TrackingShortcutModel.SHORTCUT_DAILYLIMITSTRANSFERS
        this == PolandWebViewNavigation.LOAN_CASH -> TrackingShortcutModel.SHORTCUT_CASHLOAN
        this == PolandWebViewNavigation.SAVINGS_SAVING_GOAL -> TrackingShortcutModel.SHORTCUT_ACCOUNT_MYGOALS
        this == PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT -> TrackingShortcutModel.SHORTCUT_ACCOUNT_NEWTERMDEPOSIT
        this == PolandNavigation.INSURANCE_BUY -> TrackingShortcutModel.SHORTCUT_MYINSURANCE
        // A receiver equal to any earlier constant is claimed there first. Only after that is the
        // financial health target tried by name, so any navigation sharing that name, whatever its
        // type, maps to SHORTCUT_FINANCIALCOACH.
        this == PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE -> TrackingShortcutModel.SHORTCUT_NEWINSURANCE
        // External navigation is matched by its navigation name rather than by identity
        this.navigationName == ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH.navigationName -> TrackingShortcutModel.SHORTCUT_FINANCIALCOACH
        else -> null
    }
