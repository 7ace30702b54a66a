/*
 * Turns an internal navigation key and its navigation data into web-view navigation output, or
 * into null when this resolver does not serve the key. resolveData first asks resolveOperativeType
 * for an operative type. Only when that type is non-null does it build parameters through
 * createOperativeParameters and wrap both in PolandWebViewNavigationOutputData through
 * buildOutputData, which takes its enabled flag from the injected navigator. Most keys map to a
 * fixed GarraTraTypes constant, while WEBVIEW builds a dynamic type from the url and SAVINGS_HOME
 * depends on the saving subtype provider. The savings path also writes to the selected saving
 * product repository, so a call can change shared state even when it returns null.
 */
package app.operative.mapping

import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CardTypeData
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.calnono.one.pl.domain.webview.model.navigation.PolandWebViewNavigationOutputData
import com.calnono.one.pl.domain.webview.model.operative.type.GarraTraType
import com.calnono.one.pl.domain.webview.model.parameters.AccountGarraTraParameters
import com.calnono.one.pl.domain.webview.model.parameters.NorviVanWebParameters
import com.calnono.one.pl.domain.webview.model.parameters.ExtraWebViewParameters
import com.calnono.one.pl.domain.webview.model.parameters.HelpfulSolutionWebParameters
import com.calnono.one.pl.domain.webview.model.parameters.OfferWithSuffixWebParameters
import com.calnono.one.pl.domain.webview.model.parameters.GarraTraParameters
import com.calnono.one.pl.domain.webview.model.parameters.VasRetailWebParameters
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.navigation.domain.PriceAdvisorAccountData
import com.calnono.one.pl.navigation.domain.PriceAdvisorCardData
import com.calnono.one.pl.navigation.domain.VasRetailData
import com.calnono.one.pl.navigation.domain.VpanDeeplinkData
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.pl.webview.domain.model.operative.type.DynamicGarraTraType
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import app.navigation23.NavigationDataResolver
import app.garratra.GarraTraNavigator
import app.savings.QuavaVioSubTypeProvider
import selection.SelectedSavingProductRepository
import java.util.Locale

/**
 * Anvil contributes this class as one NavigationDataResolver in the AppScope multibound set, so it
 * can be collected into a set with other resolvers and answers null for keys it does not map. It
 * holds no state of its own. The navigator supplies availability, the subtype provider decides the
 * savings type, and the selected saving product repository is written only from
 * resolveSavingGoalsType.
 */
@AppScope
@ContributesMultibinding(scope = AppScope::class)
class PolandWebViewNavigator(
    private val polandWebViewNavigationRepository: GarraTraNavigator,
    private val polandWebViewSavingsRepository: QuavaVioSubTypeProvider,
    private val selectedQuavaVioRepository: SelectedSavingProductRepository
) : NavigationDataResolver {

    /**
     * Wraps a resolved type and its parameters into the output model. isEnabled is false whenever
     * the safe-call chain yields null, for example when the navigator returns null for the type,
     * so an unknown type gives a disabled entry and does not throw. Null parameters are passed
     * through unchanged.
     */
    private fun buildOutputData(
        type: GarraTraType,
        parameters: GarraTraParameters?
    ): PolandWebViewNavigationOutputData =
        PolandWebViewNavigationOutputData(
            type = type,
            isEnabled = polandWebViewNavigationRepository.resolve(type)?.available ?: false,
            parameters = parameters
        )

    /**
     * Used only for PolandWebViewNavigation.WEBVIEW, where the operative type comes from the url
     * text rather than a fixed GarraTraTypes entry.
     */
    private fun resolveWebviewType(navigationData: NavigationData): GarraTraType? {
        // Because of the safe cast, data that is not WebviewData, or a WebviewData whose url is
        // null, gives null here and so no type at all. Locale.ROOT keeps the uppercase result
        // independent of the device locale, so 'i' always becomes a plain 'I'.
        val url = (navigationData as? WebviewData)?.url?.uppercase(Locale.ROOT)

        // Example: url "extra_page" becomes DynamicGarraTraType("EXTRA_PAGE"). The matching
        // parameters built in createOperativeParameters keep the url in its original case.
        return url?.let {
            DynamicGarraTraType(it)
        }
    }

    /**
     * Only resolveData calls this, and only after resolveOperativeType has returned a non-null
     * type, so keys missing from that mapping never reach here. The result is null when a key
     * needs no parameters or when a ?.let branch gets data of the wrong shape. Other branches fall
     * back to an empty string, so the output can hold parameters whose value is "".
     */
    private fun createOperativeParameters(
        navigation: InternalNavigation,
        navigationData: NavigationData
    ): GarraTraParameters? {
        // BrilaTo.CARD_LEGACY_ACTIVATE is tested before the Poland keys and accepts two data
        // shapes. The IdentifiableData check comes first, so data of both types uses
        // identifiable.id. Any other data gives null parameters, while the type from
        // resolveOperativeType is still CARD_ACTIVATION.
        return if (navigation == BrilaTo.CARD_LEGACY_ACTIVATE) {
            when (navigationData) {
                is IdentifiableData -> NorviVanWebParameters(cardNumber = navigationData.identifiable.id)
                is CardTypeData -> NorviVanWebParameters(cardNumber = navigationData.id)
                else -> null
            }
        } else {
            // Each branch reads its value through a cast chosen by the key. Branches that use
            // orEmpty always return a parameter object, holding "" when the data has another type.
            // Branches that use ?.let return null in that case.
            when (navigation) {
                // The url field of WebviewData becomes the solution id. Other data, or a null url,
                // gives solutionId "".
                PolandWebViewNavigation.HELPFUL_SOLUTION ->
                    HelpfulSolutionWebParameters(
                        solutionId = (navigationData as? WebviewData)?.url.orEmpty()
                    )

                // This branch uses an unchecked cast, unlike its neighbours, so the data must be
                // WebviewData for this key. Any other NavigationData makes resolveData throw
                // ClassCastException here.
                PolandWebViewNavigation.NEW_BBC_OFFER_WITH_SUFFIX ->
                    OfferWithSuffixWebParameters(
                        suffix = (navigationData as WebviewData).url
                    )

                // The account number comes from PriceAdvisorAccountData. Other data gives
                // accountNumber "", and the type is still PRICE_ADVISOR_ACCOUNT.
                PolandWebViewNavigation.SHORTCUT_PRICEADVISOR ->
                    AccountGarraTraParameters(
                        accountNumber = (navigationData as? PriceAdvisorAccountData)?.accountNumber.orEmpty()
                    )
                // The card variant follows the same pattern: PriceAdvisorCardData supplies
                // cardNumber, and any other data gives an empty card number with type
                // PRICE_ADVISOR_CARD.
                PolandWebViewNavigation.PRICE_ADVISOR_CARD ->
                    NorviVanWebParameters(
                        cardNumber = (navigationData as? PriceAdvisorCardData)?.cardNumber.orEmpty()
                    )
                // The card number here is the vpan of VpanDeeplinkData. Without that data the
                // parameters are null rather than empty, so the output carries type USE_ABROAD and
                // no card number.
                PolandWebViewNavigation.CARD_USING_ABROAD ->
                    (navigationData as? VpanDeeplinkData)?.let {
                        NorviVanWebParameters(
                            cardNumber = it.vpan
                        )
                    }
                // The identifiable id becomes the card number, as in the legacy activation branch,
                // and other data gives null parameters. The MODIFY_LIMITS and MODIFY_CARD_LIMITS
                // keys resolve to the same MODIFY_LIMITS type but fall to else, so they never
                // carry a card number.
                PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW ->
                    (navigationData as? IdentifiableData)?.let {
                        NorviVanWebParameters(
                            cardNumber = it.identifiable.id
                        )
                    }
                // The tabName of VasRetailData becomes vasRetailName, and without that data the
                // name is "". The type for this key is VAS_RETAIL.
                PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE ->
                    VasRetailWebParameters(
                        vasRetailName = (navigationData as? VasRetailData)?.tabName.orEmpty()
                    )

                // Parameters exist only for WebviewData with non-null params. The inner unchecked
                // cast cannot fail because the safe cast on the same value has just succeeded. The
                // url is passed on as given: for url "promo" the type is
                // DynamicGarraTraType("PROMO"), while the parameters keep "promo".
                PolandWebViewNavigation.WEBVIEW ->
                    (navigationData as? WebviewData)?.params?.let { params ->
                        ExtraWebViewParameters(
                            params = params,
                            url = (navigationData as WebviewData).url
                        )
                    }

                else -> null
            }
        }
    }

    /**
     * Maps a key to its operative type through a single when that compares navigation with each
     * listed key by equality and takes the first match. A key listed twice would therefore only
     * ever use its first branch. Only WEBVIEW and SAVINGS_HOME go through helper methods; every
     * other listed key returns a constant.
     */
    private fun resolveOperativeType(
        navigation: InternalNavigation,
        navigationData: NavigationData
    ): GarraTraType? {
        // Keys come from several navigation sets (Poland, Cards, Core, CarbonFootprint,
        // QuavaVio). Many keys share one type, for example shortcut entries mapping to the
        // same type as their main entry. Anything not listed returns null and is left unhandled by
        // this resolver.
        return when (navigation) {
            // ATM_PACKAGE is also the target of SHORTCUT_ATMPACKAGE and CARD_ATM_PACKAGE below.
            // None of the three has a parameter branch, so they produce the same output.
            PolandWebViewNavigation.ATM_PACKAGE -> GarraTraTypes.ATM_PACKAGE
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> GarraTraTypes.CUSTOMER_SERVICE
            PolandWebViewNavigation.DEPOSIT_OPEN -> GarraTraTypes.OPEN_DEPOSIT
            PolandWebViewNavigation.FX_EXCHANGE -> GarraTraTypes.FX_EXCHANGE
            PolandWebViewNavigation.MEMBER_GET_MEMBER -> GarraTraTypes.MEMBER_GET_MEMBER
            PolandWebViewNavigation.MULTICURRENCY -> GarraTraTypes.MULTICURRENCY
            PolandWebViewNavigation.NEW_BUY_BY_CLICK_OFFER -> GarraTraTypes.OFFER
            PolandWebViewNavigation.NEW_BBC_OFFER_CREDIT_CARD -> GarraTraTypes.NEW_BBC_OFFER_CREDIT_CARD
            // From here the keys map to the CATHEGORY_PAGE spellings in GarraTraTypes. A search
            // for the key name alone will not find the matching type.
            PolandWebViewNavigation.NEW_BBC_OFFER_CREDIT_CARD_LIMIT_INCREASE ->
                GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_CREDIT_CARD_LIMIT_INCREASE
            PolandWebViewNavigation.NEW_BBC_OFFER_LIFE_HEALTH -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_LIFE_HEALTH
            PolandWebViewNavigation.NEW_BBC_OFFER_OVERDRAFT_INCREASE ->
                GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_OVERDRAFT_INCREASE
            PolandWebViewNavigation.NEW_BBC_OFFER_COMPANY_ACCOUNT ->
                GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_COMPANY_ACCOUNT
            PolandWebViewNavigation.NEW_BBC_OFFER_OVERDRAFT -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_OVERDRAFT
            PolandWebViewNavigation.NEW_BBC_OFFER_RATIO -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_RATIO
            PolandWebViewNavigation.NEW_BBC_OFFER_CONSOLIDATION_LOAN ->
                GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_CONSOLIDATION_LOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_PAGE_LOCUM -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_LOCUM
            PolandWebViewNavigation.NEW_BBC_OFFER_CAR_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_CATHEGORY_PAGE_CAR_INSURANCE
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CASHLOAN -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_CASHLOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CREDIT_CARD -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_CREDIT_CARD
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_OVERDRAFT -> GarraTraTypes.NEW_BBC_OFFER_PROCESS_OVERDRAFT
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CAR_INSURANCE ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_CAR_INSURANCE
            // The last word of the type constant differs from the key's, so only this line ties
            // the two together. Renaming either side means keeping this pairing by hand.
            PolandWebViewNavigation.NEW_BBC_OFFER_CASHLOAN_PROCESS_EMPLOYEE ->
                GarraTraTypes.NEW_BBC_OFFER_CASHLOAN_PROCESS_PRACOWNIK
            PolandWebViewNavigation.NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS ->
                GarraTraTypes.NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS
            PolandWebViewNavigation.NEW_SIDEBAR_INSURANCE -> GarraTraTypes.NEW_SIDEBAR_INSURANCE
            PolandWebViewNavigation.SAVING_GOALS -> GarraTraTypes.SAVING_GOALS
            PolandWebViewNavigation.COMPANY_GOALS -> GarraTraTypes.COMPANY_GOALS
            PolandWebViewNavigation.OPEN_COMPANY_GOALS -> GarraTraTypes.OPEN_COMPANY_GOALS
            PolandWebViewNavigation.SHORTCUT_SAN_REWARDS -> GarraTraTypes.SHORTCUT_SAN_REWARDS
            PolandWebViewNavigation.MAILBOX_MAIN -> GarraTraTypes.MAILBOX_MAIN
            PolandWebViewNavigation.PRICE_ADVISOR_GUIDE -> GarraTraTypes.PRICE_ADVISOR_GUIDE
            PolandWebViewNavigation.AGGREGATOR_MWD_REDIRECT -> GarraTraTypes.AGGREGATOR_MWD_REDIRECT
            PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT ->
                GarraTraTypes.NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT
            PolandWebViewNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN ->
                GarraTraTypes.NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_RATIO -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_RATIO
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM -> GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT
            PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN ->
                GarraTraTypes.NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN ->
                GarraTraTypes.NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN
            PolandWebViewNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN ->
                GarraTraTypes.NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN
            PolandWebViewNavigation.STATEMENT_HISTORY -> GarraTraTypes.STATEMENT_HISTORY
            PolandWebViewNavigation.KYC_SURVEY -> GarraTraTypes.KYC_SURVEY
            // Each of the five DEEPLINK_EXTRA keys maps one to one onto the GarraTraTypes constant
            // of the same name, and none of them gets parameters.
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
            // A CarbonFootprintNavigation key is matched in the same when as the Poland keys. It
            // has no parameter branch, so its output always has null parameters.
            CarbonFootprintNavigation.CARBON_FOOTPRINT -> GarraTraTypes.CARBON_FOOTPRINT

            PolandWebViewNavigation.PIS_FORM -> GarraTraTypes.PIS_FORM
            PolandWebViewNavigation.NEW_BBC_OFFER_SMART_LOAN -> GarraTraTypes.NEW_BBC_OFFER_SMART_LOAN
            // This key's parameters come from the unchecked WebviewData cast in
            // createOperativeParameters.
            PolandWebViewNavigation.NEW_BBC_OFFER_WITH_SUFFIX -> GarraTraTypes.NEW_BBC_OFFER_WITH_SUFFIX
            PolandWebViewNavigation.NEW_BBC_OFFER_MOBILE -> GarraTraTypes.NEW_BBC_OFFER_MOBILE
            PolandWebViewNavigation.NEW_BBC_OFFER_DESKTOP -> GarraTraTypes.NEW_BBC_OFFER_DESKTOP
            // OFFER_BOTTOMBAR goes to NEW_BBC_OFFER, while NEW_BUY_BY_CLICK_OFFER and the shortcut
            // and savings offer keys go to OFFER. These are two distinct types.
            PolandWebViewNavigation.OFFER_BOTTOMBAR -> GarraTraTypes.NEW_BBC_OFFER

            PolandWebViewNavigation.TRANSFER_SALARY -> GarraTraTypes.TRANSFER_SALARY
            PolandWebViewNavigation.COMPANY_DATA -> GarraTraTypes.CHANGE_COMPANY_DATA
            PolandWebViewNavigation.EBOK24_LEASING -> GarraTraTypes.EBOK24_LEASING
            // This is a PolandNavigation key, not a PolandWebViewNavigation key, and it is matched
            // the same way.
            PolandNavigation.CERTIFICATES -> GarraTraTypes.CERTIFICATES

            // Of the shortcut keys, only SHORTCUT_PRICEADVISOR and
            // SHORTCUT_INTERNATIONALEXPERIENCE have branches in createOperativeParameters. Every
            // other shortcut resolves with null parameters.
            PolandWebViewNavigation.SHORTCUT_ESTATEMENT -> GarraTraTypes.STATEMENT_HISTORY
            PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER -> GarraTraTypes.OFFER
            PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER -> GarraTraTypes.MEMBER_GET_MEMBER
            PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE -> GarraTraTypes.FX_EXCHANGE
            PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT -> GarraTraTypes.OPEN_DEPOSIT
            PolandWebViewNavigation.SHORTCUT_SOLMETRA -> GarraTraTypes.CREDIT_CARD_REPAYMENT
            PolandWebViewNavigation.SHORTCUT_CHANGEACCOUNT -> GarraTraTypes.CHANGE_ACCOUNT
            PolandWebViewNavigation.SHORTCUT_GENERATEQR -> GarraTraTypes.GENERATE_QR
            PolandWebViewNavigation.SHORTCUT_EDITGOAL -> GarraTraTypes.EDIT_GOAL
            PolandWebViewNavigation.SHORTCUT_ADDBANK -> GarraTraTypes.ADD_BANKS
            PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE -> GarraTraTypes.VAS_RETAIL

            PolandWebViewNavigation.ACCOUNT_ADD_BANKS_SETTINGS -> GarraTraTypes.ADD_BANKS_SETTINGS
            PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY -> GarraTraTypes.HISTORY
            PolandWebViewNavigation.SHORTCUT_MONEYBACK1 -> GarraTraTypes.MONEY_BACK
            PolandWebViewNavigation.SHORTCUT_ATMPACKAGE -> GarraTraTypes.ATM_PACKAGE
            PolandWebViewNavigation.SHORTCUT_MULTICURRENCY -> GarraTraTypes.MULTICURRENCY
            PolandWebViewNavigation.SHORTCUT_MYGOALS -> GarraTraTypes.SAVING_GOALS
            // This key pairs with the AccountGarraTraParameters branch, so this type always
            // arrives with an account number, which may be empty.
            PolandWebViewNavigation.SHORTCUT_PRICEADVISOR -> GarraTraTypes.PRICE_ADVISOR_ACCOUNT

            PolandWebViewNavigation.ACCOUNT_STATEMENTS -> GarraTraTypes.ACCOUNT_STATEMENTS
            PolandWebViewNavigation.AIS_ACCOUNTS_FROM_OTHER_BANKS -> GarraTraTypes.AIS_ACCOUNTS_FROM_OTHER_BANKS
            PolandWebViewNavigation.AIS_ADD_ACCOUNT -> GarraTraTypes.AIS_ADD_ACCOUNT

            PolandWebViewNavigation.MAILING_ADDRESS -> GarraTraTypes.MAILING_ADDRESS
            PolandWebViewNavigation.UPDATE_ID -> GarraTraTypes.UPDATE_ID
            PolandWebViewNavigation.RESIDENCE_ADDRESS -> GarraTraTypes.RESIDENCE_ADDRESS
            PolandWebViewNavigation.PERSONAL_INFORMATION -> GarraTraTypes.PERSONAL_INFORMATION

            PolandWebViewNavigation.CARD_CANCELATION_RESTRICTION -> GarraTraTypes.CARD_CANCELATION_RESTRICTION
            PolandWebViewNavigation.CARD_STATEMENT_HISTORY -> GarraTraTypes.VIEW_STATEMENTS
            PolandWebViewNavigation.CARD_MULTICURRENCY -> GarraTraTypes.MULTICURRENCY
            PolandWebViewNavigation.CARD_MANAGE_PIN -> GarraTraTypes.MANAGE_PIN
            PolandWebViewNavigation.CARD_ID -> GarraTraTypes.CARD_ID

            PolandWebViewNavigation.CONTACT_DATA -> GarraTraTypes.CONTACT_DATA

            // Both keys on this branch give REPAYMENT with null parameters.
            PolandWebViewNavigation.CARD_RATIO,
            PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS -> GarraTraTypes.REPAYMENT
            PolandWebViewNavigation.CARD_USING_ABROAD -> GarraTraTypes.USE_ABROAD
            PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW -> GarraTraTypes.MODIFY_LIMITS
            PolandWebViewNavigation.CARD_CREDIT_LIMIT_INCREASE -> GarraTraTypes.CARD_CREDIT_LIMIT_INCREASE
            PolandWebViewNavigation.CARD_ATM_PACKAGE -> GarraTraTypes.ATM_PACKAGE
            // This key pairs with the NorviVanWebParameters branch that reads
            // PriceAdvisorCardData.
            PolandWebViewNavigation.PRICE_ADVISOR_CARD -> GarraTraTypes.PRICE_ADVISOR_CARD
            PolandWebViewNavigation.CARD_REPAYMENT_FORM -> GarraTraTypes.CARD_REPAYMENT_FORM

            // These are Cards keys. CARD_BLOCK has no parameter branch, while CARD_LEGACY_ACTIVATE
            // has the only parameter branch checked outside the Poland when.
            BrilaTo.CARD_BLOCK -> GarraTraTypes.CANCEL_CARD
            BrilaTo.CARD_LEGACY_ACTIVATE -> GarraTraTypes.CARD_ACTIVATION
            PolandWebViewNavigation.MODIFY_LIMITS,
            PolandWebViewNavigation.MODIFY_CARD_LIMITS -> GarraTraTypes.MODIFY_LIMITS
            PolandWebViewNavigation.MANAGE_CARD_EMV -> GarraTraTypes.MANAGE_CARD_EMV
            PolandWebViewNavigation.LOAN_CASH -> GarraTraTypes.NEW_BBC_OFFER_CASHLOAN
            PolandWebViewNavigation.COMPANY_LOAN_CASH -> GarraTraTypes.NEW_BBC_OFFER_SMART_LOAN

            PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS -> GarraTraTypes.CHANGE_REPAYMENT_TERMS

            // Both keys resolve to PAYMENT_INITIATION with no parameters. EXCHANGE on the next
            // line joins the other keys that already map to FX_EXCHANGE.
            PolandWebViewNavigation.ACCOUNT_EXTERNAL_BANK,
            PolandWebViewNavigation.ACCOUNT_SEND_MONEY_OTHER -> GarraTraTypes.PAYMENT_INITIATION
            PolandWebViewNavigation.EXCHANGE -> GarraTraTypes.FX_EXCHANGE

            PolandWebViewNavigation.FEE_AND_CHARGES -> GarraTraTypes.FEE_AND_CHARGES

            PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN -> GarraTraTypes.OPEN_DEPOSIT
            PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE -> GarraTraTypes.CLOSE_DEPOSIT
            PolandWebViewNavigation.SAVINGS_SAVING_GOAL -> GarraTraTypes.SAVING_GOALS
            PolandWebViewNavigation.SAVINGS_STATEMENT_HISTORY -> GarraTraTypes.STATEMENT_HISTORY
            PolandWebViewNavigation.SAVINGS_OPERATE_OFFER -> GarraTraTypes.OFFER

            PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY -> GarraTraTypes.OPEN_DEPOSIT_COMPANY
            // This is the only branch with a side effect. resolveSavingGoalsType saves or clears
            // the selected saving product whenever this key is resolved, and a null result from it
            // makes resolveData return null.
            QuavaVioNavigation.SAVINGS_HOME -> resolveSavingGoalsType(navigationData)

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
            PolandWebViewNavigation.E_LEASING -> GarraTraTypes.E_LEASING
            PolandWebViewNavigation.E_HEALTH -> GarraTraTypes.VAS_SME_MOBILE_EZDROWIE
            PolandWebViewNavigation.FACTORING -> GarraTraTypes.VAS_SME_MOBILE_EFAKTORING

            PolandWebViewNavigation.POS_TERMINAL -> GarraTraTypes.POS_TERMINAL
            PolandWebViewNavigation.FAMILY_SUPPORT -> GarraTraTypes.FAMILY_SUPPORT
            // CoreNavigation and PolandNavigation keys listed here work like the web-view keys:
            // each gives a fixed type with null parameters.
            CoreNavigation.PROTECTION_INSURANCE -> GarraTraTypes.PROTECTION_INSURANCE
            PolandNavigation.INSURANCE_BUY -> GarraTraTypes.INSURANCE_BUY
            PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE -> GarraTraTypes.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE

            // The WEBVIEW type is built from the url at run time. A null url, or data that is not
            // WebviewData, makes this resolver return null for the key.
            PolandWebViewNavigation.WEBVIEW -> resolveWebviewType(navigationData)
            else -> null
        }
    }

    /**
     * Runs for QuavaVioNavigation.SAVINGS_HOME. It changes the stored selection before it
     * checks the subtype, so the stored value is updated even when this method returns null.
     */
    private fun resolveSavingGoalsType(navigationData: NavigationData): GarraTraType? {
        // Store the selected saving product, or clear it when none is given
        val data = navigationData as? IdentifiableData
        // Any data that is not IdentifiableData clears the selection instead of keeping the
        // previous one, so no earlier product is left stored after this call.
        if (data == null) {
            selectedQuavaVioRepository.remove()
        } else {
            // The whole identifiable object is stored, not just its id.
            selectedQuavaVioRepository.save(value = data.identifiable)
        }
        // subType is read from the provider at call time and is not derived from navigationData.
        // The same data can therefore resolve to a different type, or to null, depending on the
        // provider's current value.
        return when (polandWebViewSavingsRepository.subType) {
            // GOAL goes to OPEN_SAVING_GOALS, not to the SAVING_GOALS type used by the
            // SAVING_GOALS, SHORTCUT_MYGOALS and SAVINGS_SAVING_GOAL keys.
            PolandQuavaVioSubType.GOAL -> GarraTraTypes.OPEN_SAVING_GOALS
            // COMPANY_GOAL gives the same type as the OPEN_COMPANY_GOALS key.
            PolandQuavaVioSubType.COMPANY_GOAL -> GarraTraTypes.OPEN_COMPANY_GOALS
            else -> null
        }
    }

    /**
     * This is the NavigationDataResolver entry point. It returns null both for keys absent from
     * the mapping and for WEBVIEW or SAVINGS_HOME when their helper yields no type.
     */
    override fun resolveData(
        navigation: InternalNavigation,
        navigationData: NavigationData
    ): NavigationData? {
        // Type resolution runs first and gates the rest: parameters are built only when a type
        // exists, and the savings side effect has already run by then. Example:
        // SHORTCUT_PRICEADVISOR with PriceAdvisorAccountData holding "123" gives type
        // PRICE_ADVISOR_ACCOUNT and accountNumber "123", with isEnabled taken from the navigator's
        // entry for that type.
        return resolveOperativeType(
            navigation = navigation,
            navigationData = navigationData
        )?.let { type ->
            buildOutputData(
                type = type,
                parameters = createOperativeParameters(navigation, navigationData)
            )
        }
    }
}
