/*
 * Translates an internal navigation key, plus optional navigation data, into a GarraTraType that
 * names the web-view operation to open, or null when the key has no mapping. toGarraTraType is a
 * single lookup table: the key is compared against constants drawn from several navigation enums,
 * and most matches return a fixed GarraTraTypes constant. Only the generic WEBVIEW key reads the
 * second argument, handing it to dynamicTypeFromUrl so the type is built from the web view's url
 * instead of the table. The class keeps no fields, so calls share no state and need no particular
 * order.
 */
package app.operative.mapping

import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.pl.webview.domain.model.operative.type.DynamicGarraTraType
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import injection.config.AppScope
/**
 * The class has no constructor parameters and no fields, so one shared instance gives the same
 * answer for the same arguments no matter how many callers use it or in what order.
 */
@AppScope
class GarraTraTypeMapper {
    /**
     * Only a WebviewData carrying a non-null url yields a type. Null, any other NavigationData
     * subtype or a missing url all give null. The url is upper-cased with Kotlin's
     * locale-invariant uppercase(), so two URLs that differ only in letter case produce equal
     * DynamicGarraTraType values.
     */
    private fun dynamicTypeFromUrl(navigationData: NavigationData?): DynamicGarraTraType? =
        (navigationData as? WebviewData)?.url?.uppercase()?.let { DynamicGarraTraType(it) }

    /**
     * The suppression silences the static-analysis branch-count limit that this long when would
     * otherwise exceed. Kotlin's when on a subject tests each branch with equals, top to bottom,
     * and stops at the first match. Branch order therefore only matters if the same key were
     * listed twice, in which case the later branch would never fire. A null navigation equals no
     * listed constant, so it reaches else and yields null. Several keys deliberately share one
     * target, so the mapping is many-to-one and cannot be inverted to recover the key.
     */
    @Suppress("CyclomaticComplexMethod")
    fun toGarraTraType(
        navigation: InternalNavigation?,
        navigationData: NavigationData?,
    ): GarraTraType? = when (navigation) {
        // ATM_PACKAGE is also the target of SHORTCUT_ATMPACKAGE and CARD_ATM_PACKAGE further down,
        // so changing this target alone leaves those two entry points on the old value.
        PolandWebViewNavigation.ATM_PACKAGE -> GarraTraTypes.ATM_PACKAGE
        // Key and target names differ here: searching for CUSTOMER_SERVICE will not find the
        // SHORTCUT_ACCOUNTSERVICES key.
        PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> GarraTraTypes.CUSTOMER_SERVICE
        PolandWebViewNavigation.DEPOSIT_OPEN -> GarraTraTypes.OPEN_DEPOSIT
        PolandWebViewNavigation.FX_EXCHANGE -> GarraTraTypes.FX_EXCHANGE
        PolandWebViewNavigation.MEMBER_GET_MEMBER -> GarraTraTypes.MEMBER_GET_MEMBER
        PolandWebViewNavigation.MULTICURRENCY -> GarraTraTypes.MULTICURRENCY
        // This key goes to OFFER, while OFFER_BOTTOMBAR goes to the separate NEW_BBC_OFFER target.
        // OFFER is also shared by SHORTCUT_ACCOUNT_OFFER and SAVINGS_OPERATE_OFFER.
        PolandWebViewNavigation.NEW_BUY_BY_CLICK_OFFER -> GarraTraTypes.OFFER
        PolandWebViewNavigation.NEW_BBC_OFFER_CREDIT_CARD -> GarraTraTypes.NEW_BBC_OFFER_CREDIT_CARD
        // The offer keys without a PROCESS, PRODUCT_PAGE or CATEGORY_PAGE part in their own name
        // map, in this run, to targets carrying the CATHEGORY_PAGE prefix. Later category-page
        // targets use the CATEGORY_PAGE prefix instead, so a new branch must copy the constant
        // exactly as GarraTraTypes declares it.
        PolandWebViewNavigation.NEW_BBC_OFFER_CREDIT_CARD_LIMIT_INCREASE -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_CREDIT_CARD_LIMIT_INCREASE
        PolandWebViewNavigation.NEW_BBC_OFFER_LIFE_HEALTH -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_LIFE_HEALTH
        PolandWebViewNavigation.NEW_BBC_OFFER_OVERDRAFT_INCREASE -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_OVERDRAFT_INCREASE
        PolandWebViewNavigation.NEW_BBC_OFFER_COMPANY_ACCOUNT -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_COMPANY_ACCOUNT
        PolandWebViewNavigation.NEW_BBC_OFFER_OVERDRAFT -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_OVERDRAFT
        PolandWebViewNavigation.NEW_BBC_OFFER_RATIO -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_RATIO
        PolandWebViewNavigation.NEW_BBC_OFFER_CONSOLIDATION_LOAN -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_CONSOLIDATION_LOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_PAGE_LOCUM -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_LOCUM
        PolandWebViewNavigation.NEW_BBC_OFFER_CAR_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_CAR_INSURANCE
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CASHLOAN -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_CASHLOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CREDIT_CARD -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_CREDIT_CARD
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_OVERDRAFT -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_OVERDRAFT
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CAR_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_CAR_INSURANCE
        // The target's last word differs from the key's EMPLOYEE, so a text search on either name
        // alone will not find this pairing.
        PolandWebViewNavigation.NEW_BBC_OFFER_CASHLOAN_PROCESS_EMPLOYEE -> GarraTraTypes.NEW_BBC_OFFER_CASHLOAN_PROCESS_PRACOWNIK
        PolandWebViewNavigation.NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS -> GarraTraTypes.NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS
        PolandWebViewNavigation.NEW_SIDEBAR_INSURANCE -> GarraTraTypes.NEW_SIDEBAR_INSURANCE
        PolandWebViewNavigation.SAVING_GOALS -> GarraTraTypes.SAVING_GOALS
        PolandWebViewNavigation.COMPANY_GOALS -> GarraTraTypes.COMPANY_GOALS
        PolandWebViewNavigation.SHORTCUT_SAN_REWARDS -> GarraTraTypes.SHORTCUT_SAN_REWARDS
        PolandWebViewNavigation.MAILBOX_MAIN -> GarraTraTypes.MAILBOX_MAIN
        PolandWebViewNavigation.PRICE_ADVISOR_GUIDE -> GarraTraTypes.PRICE_ADVISOR_GUIDE
        // Reading across the table, most keys map to a target of the same name. The lines where
        // the names differ, as here or at SHORTCUT_SOLMETRA, are the ones a reader cannot guess
        // from the key.
        PolandWebViewNavigation.AGGREGATOR_MWD_REDIRECT -> GarraTraTypes.AGGREGATOR_MWD_REDIRECT
        PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT
        PolandWebViewNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN -> GarraTraTypes.NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_RATIO -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_RATIO
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT
        PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN -> GarraTraTypes.NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN -> GarraTraTypes.NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN
        PolandWebViewNavigation.STATEMENT_HISTORY -> GarraTraTypes.STATEMENT_HISTORY
        PolandWebViewNavigation.KYC_SURVEY -> GarraTraTypes.KYC_SURVEY
        // The five extra deep-link keys map one-to-one onto targets with the same index:
        // DEEPLINK_EXTRA_3 gives DEEPLINK_EXTRA_3. Adding a sixth needs both a new key and a new
        // target constant.
        PolandWebViewNavigation.DEEPLINK_EXTRA_1 -> GarraTraTypes.DEEPLINK_EXTRA_1
        PolandWebViewNavigation.DEEPLINK_EXTRA_2 -> GarraTraTypes.DEEPLINK_EXTRA_2
        PolandWebViewNavigation.DEEPLINK_EXTRA_3 -> GarraTraTypes.DEEPLINK_EXTRA_3
        PolandWebViewNavigation.DEEPLINK_EXTRA_4 -> GarraTraTypes.DEEPLINK_EXTRA_4
        PolandWebViewNavigation.DEEPLINK_EXTRA_5 -> GarraTraTypes.DEEPLINK_EXTRA_5
        PolandWebViewNavigation.FORMS_OF_CORRESPONDENCE -> GarraTraTypes.FORMS_OF_CORRESPONDENCE
        PolandWebViewNavigation.ESIGNATURE -> GarraTraTypes.ESIGNATURE
        PolandWebViewNavigation.AGREEMENTS -> GarraTraTypes.AGREEMENTS
        PolandWebViewNavigation.CHANGE_ADDRESS -> GarraTraTypes.CHANGE_ADDRESS
        PolandWebViewNavigation.ESTATEMENT -> GarraTraTypes.ESTATEMENT
        PolandWebViewNavigation.MANAGE_PIN -> GarraTraTypes.MANAGE_PIN
        PolandWebViewNavigation.NOTIFICATIONS_SETUP -> GarraTraTypes.NOTIFICATIONS_SETUP
        // Keys from other navigation types (CarbonFootprintNavigation, PolandNavigation,
        // BrilaTo, CoreNavigation) sit in the same when. Each must be listed explicitly to
        // be mapped.
        CarbonFootprintNavigation.CARBON_FOOTPRINT -> GarraTraTypes.CARBON_FOOTPRINT
        // The branches below return to PolandWebViewNavigation keys. Interleaving keys of
        // different navigation types is harmless because when compares by equality, not by
        // declared type.
        PolandWebViewNavigation.PIS_FORM -> GarraTraTypes.PIS_FORM
        PolandWebViewNavigation.NEW_BBC_OFFER_SMART_LOAN -> GarraTraTypes.NEW_BBC_OFFER_SMART_LOAN
        PolandWebViewNavigation.NEW_BBC_OFFER_WITH_SUFFIX -> GarraTraTypes.NEW_BBC_OFFER_WITH_SUFFIX
        PolandWebViewNavigation.NEW_BBC_OFFER_MOBILE -> GarraTraTypes.NEW_BBC_OFFER_MOBILE
        PolandWebViewNavigation.NEW_BBC_OFFER_DESKTOP -> GarraTraTypes.NEW_BBC_OFFER_DESKTOP
        // OFFER_BOTTOMBAR is the only key shown that yields NEW_BBC_OFFER, which is a separate
        // constant from OFFER.
        PolandWebViewNavigation.OFFER_BOTTOMBAR -> GarraTraTypes.NEW_BBC_OFFER
        PolandWebViewNavigation.TRANSFER_SALARY -> GarraTraTypes.TRANSFER_SALARY
        // COMPANY_DATA yields CHANGE_COMPANY_DATA, not a target named after the key.
        PolandWebViewNavigation.COMPANY_DATA -> GarraTraTypes.CHANGE_COMPANY_DATA
        PolandWebViewNavigation.EBOK24_LEASING -> GarraTraTypes.EBOK24_LEASING
        // CERTIFICATES is taken from PolandNavigation rather than PolandWebViewNavigation. Passing
        // a PolandWebViewNavigation constant of the same name, if one exists, would not match this
        // branch.
        PolandNavigation.CERTIFICATES -> GarraTraTypes.CERTIFICATES
        // The shortcut keys below mostly reuse targets already reached by other keys. Here the
        // shortcut takes the e-statement key to STATEMENT_HISTORY, while the plain ESTATEMENT key
        // earlier gives the ESTATEMENT target, so the two entry points open different types.
        PolandWebViewNavigation.SHORTCUT_ESTATEMENT -> GarraTraTypes.STATEMENT_HISTORY
        PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER -> GarraTraTypes.OFFER
        PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER -> GarraTraTypes.MEMBER_GET_MEMBER
        PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE -> GarraTraTypes.FX_EXCHANGE
        PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT -> GarraTraTypes.OPEN_DEPOSIT
        // CREDIT_CARD_REPAYMENT is a distinct target from REPAYMENT and from CARD_REPAYMENT_FORM,
        // both used for card keys further down.
        PolandWebViewNavigation.SHORTCUT_SOLMETRA -> GarraTraTypes.CREDIT_CARD_REPAYMENT
        PolandWebViewNavigation.SHORTCUT_CHANGEACCOUNT -> GarraTraTypes.CHANGE_ACCOUNT
        PolandWebViewNavigation.SHORTCUT_GENERATEQR -> GarraTraTypes.GENERATE_QR
        PolandWebViewNavigation.SHORTCUT_EDITGOAL -> GarraTraTypes.EDIT_GOAL
        PolandWebViewNavigation.SHORTCUT_ADDBANK -> GarraTraTypes.ADD_BANKS
        // The international-experience shortcut yields VAS_RETAIL, a target whose name shares
        // nothing with the key.
        PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE -> GarraTraTypes.VAS_RETAIL
        PolandWebViewNavigation.ACCOUNT_ADD_BANKS_SETTINGS -> GarraTraTypes.ADD_BANKS_SETTINGS
        // The transaction-history shortcut yields HISTORY, which is a separate target from
        // STATEMENT_HISTORY and ACCOUNT_STATEMENTS.
        PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY -> GarraTraTypes.HISTORY
        PolandWebViewNavigation.SHORTCUT_MONEYBACK1 -> GarraTraTypes.MONEY_BACK
        PolandWebViewNavigation.SHORTCUT_ATMPACKAGE -> GarraTraTypes.ATM_PACKAGE
        PolandWebViewNavigation.SHORTCUT_MULTICURRENCY -> GarraTraTypes.MULTICURRENCY
        PolandWebViewNavigation.SHORTCUT_MYGOALS -> GarraTraTypes.SAVING_GOALS
        // Three price-advisor targets exist in this table: PRICE_ADVISOR_GUIDE,
        // PRICE_ADVISOR_ACCOUNT from this shortcut, and PRICE_ADVISOR_CARD for the card key.
        PolandWebViewNavigation.SHORTCUT_PRICEADVISOR -> GarraTraTypes.PRICE_ADVISOR_ACCOUNT
        PolandWebViewNavigation.ACCOUNT_STATEMENTS -> GarraTraTypes.ACCOUNT_STATEMENTS
        PolandWebViewNavigation.AIS_ACCOUNTS_FROM_OTHER_BANKS -> GarraTraTypes.AIS_ACCOUNTS_FROM_OTHER_BANKS
        PolandWebViewNavigation.AIS_ADD_ACCOUNT -> GarraTraTypes.AIS_ADD_ACCOUNT
        PolandWebViewNavigation.MAILING_ADDRESS -> GarraTraTypes.MAILING_ADDRESS
        PolandWebViewNavigation.UPDATE_ID -> GarraTraTypes.UPDATE_ID
        PolandWebViewNavigation.RESIDENCE_ADDRESS -> GarraTraTypes.RESIDENCE_ADDRESS
        PolandWebViewNavigation.PERSONAL_INFORMATION -> GarraTraTypes.PERSONAL_INFORMATION
        PolandWebViewNavigation.CARD_CANCELATION_RESTRICTION -> GarraTraTypes.CARD_CANCELATION_RESTRICTION
        // The card statement-history key yields VIEW_STATEMENTS, not STATEMENT_HISTORY, unlike the
        // shortcut and savings statement keys.
        PolandWebViewNavigation.CARD_STATEMENT_HISTORY -> GarraTraTypes.VIEW_STATEMENTS
        // MULTICURRENCY is reached from three keys: the plain key, its shortcut and this card key.
        PolandWebViewNavigation.CARD_MULTICURRENCY -> GarraTraTypes.MULTICURRENCY
        PolandWebViewNavigation.CARD_MANAGE_PIN -> GarraTraTypes.MANAGE_PIN
        PolandWebViewNavigation.CARD_ID -> GarraTraTypes.CARD_ID
        PolandWebViewNavigation.CONTACT_DATA -> GarraTraTypes.CONTACT_DATA
        // One branch lists two keys separated by commas. A match on either returns REPAYMENT; the
        // trailing comma before the arrow is allowed syntax and adds no third key.
        PolandWebViewNavigation.CARD_RATIO,
        PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS,
        -> GarraTraTypes.REPAYMENT
        PolandWebViewNavigation.CARD_USING_ABROAD -> GarraTraTypes.USE_ABROAD
        // MODIFY_LIMITS is reached from three keys: this card web-view key, MODIFY_LIMITS and
        // MODIFY_CARD_LIMITS.
        PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW -> GarraTraTypes.MODIFY_LIMITS
        PolandWebViewNavigation.CARD_CREDIT_LIMIT_INCREASE -> GarraTraTypes.CARD_CREDIT_LIMIT_INCREASE
        PolandWebViewNavigation.CARD_ATM_PACKAGE -> GarraTraTypes.ATM_PACKAGE
        PolandWebViewNavigation.PRICE_ADVISOR_CARD -> GarraTraTypes.PRICE_ADVISOR_CARD
        PolandWebViewNavigation.CARD_REPAYMENT_FORM -> GarraTraTypes.CARD_REPAYMENT_FORM
        // Card blocking is keyed by BrilaTo, not by PolandWebViewNavigation, and its
        // target is named CANCEL_CARD.
        BrilaTo.CARD_BLOCK -> GarraTraTypes.CANCEL_CARD
        // Like card blocking, legacy card activation is keyed by BrilaTo, and its target is named
        // CARD_ACTIVATION rather than after the key.
        BrilaTo.CARD_LEGACY_ACTIVATE -> GarraTraTypes.CARD_ACTIVATION
        PolandWebViewNavigation.MODIFY_LIMITS -> GarraTraTypes.MODIFY_LIMITS
        PolandWebViewNavigation.MODIFY_CARD_LIMITS -> GarraTraTypes.MODIFY_LIMITS
        PolandWebViewNavigation.MANAGE_CARD_EMV -> GarraTraTypes.MANAGE_CARD_EMV
        // The cash-loan key maps into an offer target. NEW_BBC_OFFER_CASHLOAN has no same-named
        // key among the branches shown.
        PolandWebViewNavigation.LOAN_CASH -> GarraTraTypes.NEW_BBC_OFFER_CASHLOAN
        // The company cash-loan key shares NEW_BBC_OFFER_SMART_LOAN with the
        // NEW_BBC_OFFER_SMART_LOAN key, so both open the same type.
        PolandWebViewNavigation.COMPANY_LOAN_CASH -> GarraTraTypes.NEW_BBC_OFFER_SMART_LOAN
        PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS -> GarraTraTypes.CHANGE_REPAYMENT_TERMS
        // Either of the two account keys returns PAYMENT_INITIATION.
        PolandWebViewNavigation.ACCOUNT_EXTERNAL_BANK,
        PolandWebViewNavigation.ACCOUNT_SEND_MONEY_OTHER,
        -> GarraTraTypes.PAYMENT_INITIATION
        // FX_EXCHANGE is reached from FX_EXCHANGE, the exchange shortcut and this EXCHANGE key.
        PolandWebViewNavigation.EXCHANGE -> GarraTraTypes.FX_EXCHANGE
        PolandWebViewNavigation.FEE_AND_CHARGES -> GarraTraTypes.FEE_AND_CHARGES
        PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN -> GarraTraTypes.OPEN_DEPOSIT
        PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY -> GarraTraTypes.OPEN_DEPOSIT_COMPANY
        PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE -> GarraTraTypes.CLOSE_DEPOSIT
        PolandWebViewNavigation.SAVINGS_SAVING_GOAL -> GarraTraTypes.SAVING_GOALS
        PolandWebViewNavigation.SAVINGS_STATEMENT_HISTORY -> GarraTraTypes.STATEMENT_HISTORY
        PolandWebViewNavigation.SAVINGS_OPERATE_OFFER -> GarraTraTypes.OFFER
        PolandWebViewNavigation.INVESTMENTS -> GarraTraTypes.INVESTMENTS
        PolandWebViewNavigation.MY_INVESTMENT -> GarraTraTypes.MY_INVESTMENT
        PolandWebViewNavigation.LIST_OF_FUNDS -> GarraTraTypes.LIST_OF_FUNDS
        PolandWebViewNavigation.MY_PERSONAL_DETAILS_AND_DOCUMENTS -> GarraTraTypes.MY_PERSONAL_DETAILS_AND_DOCUMENTS
        PolandWebViewNavigation.PENDING_ORDERS -> GarraTraTypes.PENDING_ORDERS
        PolandWebViewNavigation.BUY_FUNDS -> GarraTraTypes.BUY_FUNDS
        PolandWebViewNavigation.KNOWLEDGE_BASE -> GarraTraTypes.KNOWLEDGE_BASE
        PolandWebViewNavigation.INVESTMENT_SURVEY -> GarraTraTypes.INVESTMENT_SURVEY
        PolandWebViewNavigation.BANKS_MARKETING_CONSENTS -> GarraTraTypes.BANKS_MARKETING_CONSENTS
        PolandWebViewNavigation.MARKETING_CONSENTS -> GarraTraTypes.MARKETING_CONSENTS
        PolandWebViewNavigation.PERSONAL_CHANGE_ADDRESS -> GarraTraTypes.CHANGE_ADDRESS
        PolandWebViewNavigation.PERSONAL_FORMS_OF_CORRESPONDENCE -> GarraTraTypes.FORMS_OF_CORRESPONDENCE
        PolandWebViewNavigation.PERSONAL_E_SIGNATURE -> GarraTraTypes.ESIGNATURE
        PolandWebViewNavigation.PERSONAL_E_STATEMENT -> GarraTraTypes.ESTATEMENT
        PolandWebViewNavigation.PARTNERS_AGREEMENTS -> GarraTraTypes.PARTNERS_AGREEMENTS
        PolandWebViewNavigation.HELP_CENTER_YOUR_AFFAIRS -> GarraTraTypes.YOUR_AFFAIRS
        PolandWebViewNavigation.HELP_CENTER_FILE_COMPLAINT -> GarraTraTypes.FILE_COMPLAINT
        PolandWebViewNavigation.HELP_CENTER_MAILBOX -> GarraTraTypes.MAILBOX
        PolandWebViewNavigation.HELPFUL_SOLUTION -> GarraTraTypes.HELPFUL_SOLUTION
        PolandWebViewNavigation.FAMILY_SUPPORT -> GarraTraTypes.FAMILY_SUPPORT
        PolandWebViewNavigation.E_LEASING -> GarraTraTypes.E_LEASING
        // Factoring and e-health keys yield VAS_SME_MOBILE_ targets whose names do not match the
        // keys, so searching by key name will not find them.
        PolandWebViewNavigation.FACTORING -> GarraTraTypes.VAS_SME_MOBILE_EFAKTORING
        PolandWebViewNavigation.E_HEALTH -> GarraTraTypes.VAS_SME_MOBILE_EZDROWIE
        PolandWebViewNavigation.POS_TERMINAL -> GarraTraTypes.POS_TERMINAL
        // PROTECTION_INSURANCE comes from CoreNavigation. The two insurance keys that follow come
        // from PolandNavigation, while NEW_SIDEBAR_INSURANCE earlier comes from
        // PolandWebViewNavigation.
        CoreNavigation.PROTECTION_INSURANCE -> GarraTraTypes.PROTECTION_INSURANCE
        PolandNavigation.INSURANCE_BUY -> GarraTraTypes.INSURANCE_BUY
        PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE
        PolandWebViewNavigation.WEBVIEW -> dynamicTypeFromUrl(navigationData)
        else -> null
    }
}
