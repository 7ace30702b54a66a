/*
 * Routes navigation options that point at web view pages into the web view container fragment. The
 * class is contributed as a NavigationOptionHandler to a multibinding in the Singleton scope.
 * navigate checks both the destination and the data type, then hands the data to openWebView.
 * openWebView either opens PolandWebViewContainerFragment with the operation type and parameters
 * from the data, or only shows a message when the data's isNavigation flag is false. The Context
 * passed to the constructor is used only for that message.
 */
package app.webview.navigation2

import javax.inject.Singleton
import android.content.Context
import app.common.view.showGoMessage
import app.navigation20.navigateToFragment
import app.navigation26.NavigationOptionHandler
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.presentation.navigation.FragmentNavigator
import com.calnono.one.pl.domain.webview.model.navigation.PolandWebViewNavigationOutputData
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.pl.webview.ui.feature.PolandWebViewContainerFragment
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * The instance is scoped to the Singleton component, so the injected Context is held for as long
 * as that component lives. The handler keeps no mutable state of its own, so one navigate call
 * does not affect the next.
 */
@Singleton
@ContributesMultibinding(Singleton::class)
internal class PolandWebViewNavigationHandler(
    private val appContext: Context
) : NavigationOptionHandler {

    // Returns null when the option is not a web view destination handled here.
    override fun navigate(
        navigator: FragmentNavigator,
        navigationOption: NavigationOption
    ): Unit? {
        // A match needs two things: a listed destination, and navigationData of type
        // PolandWebViewNavigationOutputData. A listed destination with any other data type falls
        // to else and yields null, just as an unlisted destination does. Entries are compared with
        // ==, so constants from CarbonFootprintNavigation, BrilaTo,
        // QuavaVioNavigation, PolandNavigation and CoreNavigation are routed here as well.
        // All entries are ORed, so their order does not matter, and a repeated entry changes
        // nothing. A new web view destination has to be added to this list, or this handler
        // returns null for it. Any matched option returns Unit, including when only a message is
        // shown.
        return when {
            (navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_ALERTS24
                    || navigationOption.navigation == PolandWebViewNavigation.ATM_PACKAGE
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
                    || navigationOption.navigation == PolandWebViewNavigation.DEPOSIT_OPEN
                    || navigationOption.navigation == PolandWebViewNavigation.FX_EXCHANGE
                    || navigationOption.navigation == PolandWebViewNavigation.MEMBER_GET_MEMBER
                    || navigationOption.navigation == PolandWebViewNavigation.MULTICURRENCY
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BUY_BY_CLICK_OFFER
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CREDIT_CARD
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CREDIT_CARD_LIMIT_INCREASE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_LIFE_HEALTH
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_OVERDRAFT_INCREASE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_COMPANY_ACCOUNT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_OVERDRAFT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_RATIO
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CONSOLIDATION_LOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PAGE_LOCUM
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CAR_INSURANCE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CASHLOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CREDIT_CARD
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_OVERDRAFT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CREDIT_CARD_INCREASE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_OVERDRAFT_INCREASE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CONSOLIDATION_LOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_PROMOTIONAL_CASHLOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_HOUSEHOLD_INSURANCE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_LIFE_HEALTH_INSURANCE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_CAR_INSURANCE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_SIDEBAR_INSURANCE
                    || navigationOption.navigation == PolandWebViewNavigation.MAILBOX_MAIN
                    || navigationOption.navigation == PolandWebViewNavigation.SAVING_GOALS
                    || navigationOption.navigation == PolandWebViewNavigation.COMPANY_GOALS
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_SAN_REWARDS
                    || navigationOption.navigation == PolandWebViewNavigation.STATEMENT_HISTORY
                    || navigationOption.navigation == PolandWebViewNavigation.PRICE_ADVISOR_GUIDE
                    || navigationOption.navigation == PolandWebViewNavigation.AGGREGATOR_MWD_REDIRECT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PROCESS_COMPANY_ACCOUNT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_PROMOTIONAL_CASHLOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_PROMOTIONAL_CASHLOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_RATIO
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_COMPANY_ACCOUNT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT_INCREASE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CREDIT_CARD_LIMIT_INCREASE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_LIFE_HEALTH
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_LOCUM
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CONSOLIDATION_LOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CAR_INSURANCE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_OVERDRAFT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_PRODUCT_PAGE_CASHLOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CONTACT_FORM_CASHLOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CASHLOAN_PROCESS_EMPLOYEE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CONSOLIDATIONLOAN_PROCESS
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_CASH_CONSOLIDATION_LOAN
                    || navigationOption.navigation == PolandWebViewNavigation.KYC_SURVEY
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_ID
                    || navigationOption.navigation == PolandWebViewNavigation.CONTACT_DATA
                    || navigationOption.navigation == PolandWebViewNavigation.DEEPLINK_EXTRA_1
                    || navigationOption.navigation == PolandWebViewNavigation.DEEPLINK_EXTRA_2
                    || navigationOption.navigation == PolandWebViewNavigation.DEEPLINK_EXTRA_3
                    || navigationOption.navigation == PolandWebViewNavigation.DEEPLINK_EXTRA_4
                    || navigationOption.navigation == PolandWebViewNavigation.DEEPLINK_EXTRA_5
                    || navigationOption.navigation == PolandWebViewNavigation.FORMS_OF_CORRESPONDENCE
                    || navigationOption.navigation == PolandWebViewNavigation.ESIGNATURE
                    || navigationOption.navigation == PolandWebViewNavigation.AGREEMENTS
                    || navigationOption.navigation == PolandWebViewNavigation.CHANGE_ADDRESS
                    || navigationOption.navigation == PolandWebViewNavigation.ESTATEMENT
                    || navigationOption.navigation == PolandWebViewNavigation.MANAGE_PIN
                    || navigationOption.navigation == PolandWebViewNavigation.NOTIFICATIONS_SETUP
                    || navigationOption.navigation == PolandWebViewNavigation.MODIFY_LIMITS
                    || navigationOption.navigation == PolandWebViewNavigation.MODIFY_CARD_LIMITS
                    || navigationOption.navigation == PolandWebViewNavigation.MANAGE_CARD_EMV
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_CANCELATION_RESTRICTION
                    || navigationOption.navigation == CarbonFootprintNavigation.CARBON_FOOTPRINT
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_SMART_LOAN
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_WITH_SUFFIX
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_MOBILE
                    || navigationOption.navigation == PolandWebViewNavigation.NEW_BBC_OFFER_DESKTOP
                    || navigationOption.navigation == PolandWebViewNavigation.OFFER_BOTTOMBAR
                    || navigationOption.navigation == PolandWebViewNavigation.TRANSFER_SALARY
                    || navigationOption.navigation == PolandWebViewNavigation.COMPANY_DATA
                    || navigationOption.navigation == PolandWebViewNavigation.EBOK24_LEASING
                    || navigationOption.navigation == PolandNavigation.CERTIFICATES
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_ESTATEMENT
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_SOLMETRA
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_CHANGEACCOUNT
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_GENERATEQR
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_EDITGOAL
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_ADDBANK
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE
                    || navigationOption.navigation == PolandWebViewNavigation.ACCOUNT_ADD_BANKS_SETTINGS
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_MONEYBACK1
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_MULTICURRENCY
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_ATMPACKAGE
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_PRICEADVISOR
                    || navigationOption.navigation == PolandWebViewNavigation.SHORTCUT_MYGOALS
                    || navigationOption.navigation == PolandWebViewNavigation.ACCOUNT_STATEMENTS
                    || navigationOption.navigation == PolandWebViewNavigation.AIS_ACCOUNTS_FROM_OTHER_BANKS
                    || navigationOption.navigation == PolandWebViewNavigation.AIS_ADD_ACCOUNT
                    || navigationOption.navigation == PolandWebViewNavigation.MAILING_ADDRESS
                    || navigationOption.navigation == PolandWebViewNavigation.UPDATE_ID
                    || navigationOption.navigation == PolandWebViewNavigation.RESIDENCE_ADDRESS
                    || navigationOption.navigation == PolandWebViewNavigation.PERSONAL_INFORMATION
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_MULTICURRENCY
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_MANAGE_PIN
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_USING_ABROAD
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_STATEMENT_HISTORY
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_RATIO
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_CREDIT_LIMIT_INCREASE
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS
                    || navigationOption.navigation == PolandWebViewNavigation.PRICE_ADVISOR_CARD
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_ATM_PACKAGE
                    || navigationOption.navigation == BrilaTo.CARD_LEGACY_ACTIVATE
                    || navigationOption.navigation == BrilaTo.CARD_BLOCK
                    || navigationOption.navigation == PolandWebViewNavigation.CARD_REPAYMENT_FORM
                    || navigationOption.navigation == PolandWebViewNavigation.LOAN_CASH
                    || navigationOption.navigation == PolandWebViewNavigation.COMPANY_LOAN_CASH
                    || navigationOption.navigation == PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS
                    || navigationOption.navigation == PolandWebViewNavigation.ACCOUNT_EXTERNAL_BANK
                    || navigationOption.navigation == PolandWebViewNavigation.ACCOUNT_SEND_MONEY_OTHER
                    || navigationOption.navigation == PolandWebViewNavigation.EXCHANGE
                    || navigationOption.navigation == PolandWebViewNavigation.FEE_AND_CHARGES
                    || navigationOption.navigation == PolandWebViewNavigation.PIS_FORM
                    || navigationOption.navigation == QuavaVioNavigation.SAVINGS_HOME
                    || navigationOption.navigation == PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN
                    || navigationOption.navigation == PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE
                    || navigationOption.navigation == PolandWebViewNavigation.SAVINGS_SAVING_GOAL
                    || navigationOption.navigation == PolandWebViewNavigation.SAVINGS_STATEMENT_HISTORY
                    || navigationOption.navigation == PolandWebViewNavigation.SAVINGS_OPERATE_OFFER
                    || navigationOption.navigation == PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY
                    || navigationOption.navigation == PolandWebViewNavigation.INVESTMENTS
                    || navigationOption.navigation == PolandWebViewNavigation.MY_INVESTMENT
                    || navigationOption.navigation == PolandWebViewNavigation.LIST_OF_FUNDS
                    || navigationOption.navigation == PolandWebViewNavigation.MY_PERSONAL_DETAILS_AND_DOCUMENTS
                    || navigationOption.navigation == PolandWebViewNavigation.PENDING_ORDERS
                    || navigationOption.navigation == PolandWebViewNavigation.BUY_FUNDS
                    || navigationOption.navigation == PolandWebViewNavigation.KNOWLEDGE_BASE
                    || navigationOption.navigation == PolandWebViewNavigation.INVESTMENT_SURVEY
                    || navigationOption.navigation == PolandWebViewNavigation.BANKS_MARKETING_CONSENTS
                    || navigationOption.navigation == PolandWebViewNavigation.MARKETING_CONSENTS
                    || navigationOption.navigation == PolandWebViewNavigation.PERSONAL_FORMS_OF_CORRESPONDENCE
                    || navigationOption.navigation == PolandWebViewNavigation.PERSONAL_E_SIGNATURE
                    || navigationOption.navigation == PolandWebViewNavigation.PERSONAL_CHANGE_ADDRESS
                    || navigationOption.navigation == PolandWebViewNavigation.PERSONAL_E_STATEMENT
                    || navigationOption.navigation == PolandWebViewNavigation.PARTNERS_AGREEMENTS
                    || navigationOption.navigation == PolandWebViewNavigation.HELP_CENTER_YOUR_AFFAIRS
                    || navigationOption.navigation == PolandWebViewNavigation.HELP_CENTER_FILE_COMPLAINT
                    || navigationOption.navigation == PolandWebViewNavigation.HELP_CENTER_MAILBOX
                    || navigationOption.navigation == PolandWebViewNavigation.HELPFUL_SOLUTION
                    || navigationOption.navigation == PolandWebViewNavigation.FAMILY_SUPPORT
                    || navigationOption.navigation == PolandWebViewNavigation.POS_TERMINAL
                    || navigationOption.navigation == PolandWebViewNavigation.E_LEASING
                    || navigationOption.navigation == PolandWebViewNavigation.FACTORING
                    || navigationOption.navigation == PolandWebViewNavigation.E_HEALTH
                    || navigationOption.navigation == PolandNavigation.INSURANCE_BUY
                    || navigationOption.navigation == PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE
                    || navigationOption.navigation == PolandWebViewNavigation.WEBVIEW
                    || navigationOption.navigation == CoreNavigation.PROTECTION_INSURANCE
                    ) && navigationOption.navigationData is PolandWebViewNavigationOutputData -> {
                // This branch is taken only after the is-check on navigationData in the condition
                // has passed, and that check guards the cast. The data is passed on together with
                // the Context held by the handler and the navigator supplied by the caller.
                openWebView(appContext, navigationOption.navigationData as PolandWebViewNavigationOutputData, navigator)
            }
            else -> null
        }
    }

    /**
     * Chooses between opening the container fragment and only showing a message, based on
     * data.isNavigation. Both branches return Unit, which navigate passes back for every matched
     * option. Example: data with isNavigation = true, type T and parameters P opens
     * PolandWebViewContainerFragment with OperativeInputWebModel(operation = T, parameters = P).
     * The same data with isNavigation = false opens no fragment and calls showGoMessage(context).
     */
    private fun openWebView(context: Context, data: PolandWebViewNavigationOutputData, navigator: FragmentNavigator) {
        if (data.isNavigation) {
            // Of the output data, only type and parameters are passed to the fragment arguments.
            // isNavigation decides the branch, and no other field of the data is read here.
            navigateToFragment(
                fragmentClass = PolandWebViewContainerFragment::class.java,
                navigator = navigator,
                arguments = PolandWebViewContainerFragment.createArguments(
                    OperativeInputWebModel(
                        operation = data.type,
                        parameters = data.parameters
                    )
                )
            )
        } else {
            // No fragment is opened on this branch, yet the method still returns Unit. The result
            // therefore does not mark the option as unhandled the way the null from navigate's
            // else branch does.
            showGoMessage(context)
        }
    }
}
