/*
 * Turns product-matrix operation ids from the remote DTOs into app navigation targets, and
 * reshapes product-matrix lists into lookup maps. navigationForType asks a type-specific table
 * first and falls back to resolveNavigation. resolveNavigation tries seven general tables in a
 * fixed order and returns the first non-null hit. resolveInternalNavigation is a separate table
 * and is the only lookup that reads a setting from SettingsStore; every other lookup depends only
 * on its arguments and returns null for ids it does not list. The same id can reach different
 * screens depending on the path taken, so an edit to one table can change one path and leave the
 * others as they were. The keyedBy helper at the end builds maps from lists, dropping null keys
 * and values and letting a later duplicate key replace an earlier one.
 */
package app.navigation.productmatrix

import app.config.SettingsStore
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.torladex.domain.navigation.TorlaDexNavigation
import com.calnono.one.loans.domain.navigation.BriteVio
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixContractDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixIdDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixItemDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixOperationDTO
import com.calnono.one.pl.data.remote.productmatrix.dto.ProductMatrixTypeDTO
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.calnono.one.pl.loans.common.PolandBriteVio
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.qrcode.common.QrCodeNavigation
import com.calnono.one.pl.rallatix.common.navigation.PolandRallaTixNavigation
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.topup.common.TopupNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import sections.ProductMatrixGroup

/**
 * Maps an id straight to an InternalNavigation without the type step of navigationForType. It
 * covers transfer and payment ids such as PERIODIC_ORDER, TAX_PAYMENT or EXTERNAL_BANK_RECHARGE
 * that none of the resolveNavigation tables list. Any id not listed here gives null.
 */
fun resolveInternalNavigation(
    id: ProductMatrixIdDTO,
    appConfig: SettingsStore
): InternalNavigation? {
    // FX_EXCHANGE, PHONE_TOP_UP, PHONE_TOP_UP_NEW_FLAME and CREDIT_CARD_REPAYMENT also appear in
    // the resolveNavigation tables with the same targets. Both paths therefore agree for those
    // ids, but only while each table keeps the same target.
    return when (id) {
        // Only BLIK_PHONE_TRANSFER is listed. Plain BLIK gives null here, whereas
        // resolveNavigation maps it to BLIK_CODE through otherNavigation.
        ProductMatrixIdDTO.BLIK_PHONE_TRANSFER -> BlikNavigation.BLIK_PHONE_TRANSFER
        ProductMatrixIdDTO.CREDIT_CARD_REPAYMENT -> PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION
        ProductMatrixIdDTO.EXTERNAL_BANK_RECHARGE -> PolandWebViewNavigation.ACCOUNT_EXTERNAL_BANK
        ProductMatrixIdDTO.FX_EXCHANGE -> PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE
        ProductMatrixIdDTO.BD_GET_GIVE -> PolandSendMoneyNavigation.OPERATE_ACCOUNT_DONATE
        ProductMatrixIdDTO.PAYMENT_BATCHES_AND_AUTHORIZATIONS -> PolandSendMoneyNavigation.PAYMENT_BATCHES
        ProductMatrixIdDTO.PENDING_SIGNATURES -> PolandSendMoneyNavigation.PENDING_SIGNATURES
        // The flag is read on each call rather than kept, so whatever the store returns at that
        // moment decides the target. If it returns true, PERIODIC_ORDER goes to
        // SEND_MONEY_SCHEDULED_AND_PERIODIC; if it returns false, it goes to
        // POLAND_TRANSFER_PERIODIC.
        ProductMatrixIdDTO.PERIODIC_ORDER -> if (appConfig.getBoolean("enabledStandingOrdersV2")) {
            SendMoneyNavigation.SEND_MONEY_SCHEDULED_AND_PERIODIC
        } else {
            PolandSendMoneyNavigation.POLAND_TRANSFER_PERIODIC
        }
        ProductMatrixIdDTO.PHONE_TOP_UP -> TopupNavigation.TOPUP
        ProductMatrixIdDTO.PHONE_TOP_UP_NEW_FLAME -> TopupNavigation.TOPUP_NEW_FLAME
        ProductMatrixIdDTO.SCAN_PAY -> QrCodeNavigation.SCAN_PAY
        ProductMatrixIdDTO.SCAN_PAY_NEW_FLAME -> PolandSendMoneyNavigation.SCAN_PAY_NEW_FLAME
        ProductMatrixIdDTO.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS
        ProductMatrixIdDTO.SHORTCUT_INTERNATIONALTRANSFER -> PolandSendMoneyNavigation.SEND_MONEY_INTERNATIONAL_TRANSFER
        ProductMatrixIdDTO.NATIONAL_TRANSFER -> PolandSendMoneyNavigation.SEND_MONEY_NATIONAL_TRANSFER
        ProductMatrixIdDTO.SPLIT_PAYMENT -> PolandSendMoneyNavigation.SPLIT_PAYMENT
        ProductMatrixIdDTO.TAX_PAYMENT -> PolandSendMoneyNavigation.TAX_TRANSFER
        ProductMatrixIdDTO.ZUS_SME_TRANSFER -> PolandSendMoneyNavigation.ZUS_SME_TRANSFER
        ProductMatrixIdDTO.ZUS_SME_TRANSFER_NEW_FLAME -> PolandSendMoneyNavigation.ZUS_SME_TRANSFER_NEW_FLAME
        ProductMatrixIdDTO.ZUS_TRANSFER -> PolandSendMoneyNavigation.ZUS_TRANSFER
        ProductMatrixIdDTO.ZUS_TRANSFER_NEW_FLAME -> PolandSendMoneyNavigation.ZUS_TRANSFER_NEW_FLAME
        else -> null
    }
}

/**
 * The Elvis chain returns the first non-null table result, so table order decides the winner when
 * an id is in more than one table. The current overlaps are FX_EXCHANGE, MONEY_TRANSPORT and
 * BILLS_AND_SUBSCRIPTIONS, which sit in both otherNavigation and generalNavigation with identical
 * targets. Reordering the chain is harmless only while that stays true. The result is null when
 * all seven tables miss. The declared type is Navigation? because generalNavigation is.
 */
fun resolveNavigation(id: ProductMatrixIdDTO): Navigation? =
    otherNavigation(id)
        ?: cardExtraNavigation(id)
        ?: loanNavigation(id)
        ?: savingsGoalNavigation(id)
        ?: insuranceNavigation(id)
        ?: investmentWebNavigation(id)
        ?: generalNavigation(id)

/**
 * The type-specific table wins, and resolveNavigation only sees ids that table does not list. For
 * example, HISTORY under ACCOUNTS gives SHORTCUT_TRANSACTIONHISTORY, and under CARDS elvaFen gives
 * BrilaTo.CARD_DETAIL. Under LOANS, loanDetailNavigation misses and resolveNavigation falls
 * through to generalNavigation, which gives PolandGlobalHistoryNavigation.TRANSACTION_HISTORY.
 */
fun navigationForType(id: ProductMatrixIdDTO, type: ProductMatrixTypeDTO): Navigation? =
    when (type) {
        ProductMatrixTypeDTO.PRODUCT_MATRIX_ACCOUNTS ->
            accountNavigation(id) ?: resolveNavigation(id)
        ProductMatrixTypeDTO.PRODUCT_MATRIX_CARDS ->
            elvaFen(id) ?: resolveNavigation(id)
        ProductMatrixTypeDTO.PRODUCT_MATRIX_LOANS ->
            loanDetailNavigation(id) ?: resolveNavigation(id)
        // investmentNavigation holds the same eight ids and targets as investmentWebNavigation,
        // which resolveNavigation reaches anyway. Under this type the first step changes no result
        // today. Editing only one of the two tables would make INVESTMENT_FUNDS diverge from every
        // other type.
        ProductMatrixTypeDTO.INVESTMENT_FUNDS ->
            investmentNavigation(id) ?: resolveNavigation(id)
        ProductMatrixTypeDTO.PRODUCT_MATRIX_SAVINGS ->
            savingsNavigation(id) ?: resolveNavigation(id)
        else -> null
    }

/**
 * resolveNavigation consults this table first. ALERTS_24 maps here to SHORTCUT_ALERTS24. The
 * accounts, cards and savings tables send ALERTS_24 to their own CONFIGURE_ALERTS screens, so this
 * entry is what LOANS, INVESTMENT_FUNDS and direct resolveNavigation calls reach.
 */
fun otherNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.ALERTS_24 -> PolandWebViewNavigation.SHORTCUT_ALERTS24
        ProductMatrixIdDTO.BLIK -> BlikNavigation.BLIK_CODE
        ProductMatrixIdDTO.FX_EXCHANGE -> PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE
        ProductMatrixIdDTO.MODIFY_PAYMENT_LIMITS -> PolandQuadaZoNavigation.PAYMENT_LIMITS
        ProductMatrixIdDTO.MODIFY_TRANSFER_LIMITS -> PolandQuadaZoNavigation.TRANSFER_LIMITS
        ProductMatrixIdDTO.PRICE_ADVISOR -> PolandWebViewNavigation.PRICE_ADVISOR_GUIDE
        ProductMatrixIdDTO.SEND_MONEY_FROM_SRC -> SendMoneyNavigation.SHORTCUT_SENDMONEY
        ProductMatrixIdDTO.MONEY_TRANSPORT -> ValsarexNavigation.TRANSPORT
        ProductMatrixIdDTO.ADD_BANKS -> PolandWebViewNavigation.SHORTCUT_ADDBANK
        // BILLS_AND_SUBSCRIPTIONS and MONEY_TRANSPORT also appear in generalNavigation with
        // identical targets. Because this table comes earlier in the chain, its entry is the one
        // resolveNavigation returns.
        ProductMatrixIdDTO.BILLS_AND_SUBSCRIPTIONS -> GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS
        else -> null
    }

/**
 * These targets only apply when no type-specific table matched first. Under PRODUCT_MATRIX_CARDS,
 * elvaFen sends CREDIT_CARD_REPAYMENT to CREDIT_CARD_REPAYMENT and
 * CARD_REPAY_IN_INSTALLMENTS to CARD_REPAY_IN_INSTALLMENTS. Every other listed type reaches the
 * entries here, which go to CREDIT_CARD_REPAYMENT_SELECTION and CARD_RATIO.
 */
fun cardExtraNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        // CARD_OFF and CARD_ON use the same BrilaTo targets as elvaFen, so they resolve the same
        // way whether or not the item is of the cards type.
        ProductMatrixIdDTO.CARD_OFF -> BrilaTo.CARD_OFF
        ProductMatrixIdDTO.CARD_ON -> BrilaTo.CARD_ON
        ProductMatrixIdDTO.CREDIT_CARD_REPAYMENT -> PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION
        ProductMatrixIdDTO.CONTACTLESS_PAYMENT -> PolandBrilaTo.CONTACTLESS_PAYMENT
        ProductMatrixIdDTO.CARD_REPAY_IN_INSTALLMENTS -> PolandWebViewNavigation.CARD_RATIO
        else -> null
    }

/**
 * CHANGE_REPAYMENT_TERMS is also in loanDetailNavigation with the same target, so LOANS items and
 * other types agree on it.
 */
fun loanNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.CASH_LOAN -> PolandWebViewNavigation.LOAN_CASH
        ProductMatrixIdDTO.CASH_LOAN_COMPANY -> PolandWebViewNavigation.COMPANY_LOAN_CASH
        ProductMatrixIdDTO.CHANGE_REPAYMENT_TERMS -> PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS
        else -> null
    }

/**
 * These targets serve every type whose own table skips the id. SAVING_GOALS under ACCOUNTS instead
 * goes to SHORTCUT_MYGOALS. OPEN_DEPOSIT under SAVINGS instead goes to SAVINGS_DEPOSIT_OPEN. A
 * cards item with OPEN_DEPOSIT falls through to this table and lands on SHORTCUT_NEWTERMDEPOSIT.
 */
fun savingsGoalNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.SAVING_GOALS -> PolandWebViewNavigation.SAVINGS_SAVING_GOAL
        ProductMatrixIdDTO.OPEN_DEPOSIT -> PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT
        ProductMatrixIdDTO.OPEN_DEPOSIT_COMPANY -> PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY
        ProductMatrixIdDTO.COMPANY_GOALS -> PolandWebViewNavigation.COMPANY_GOALS
        else -> null
    }

fun insuranceNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        // BUY_INSURANCE has the same target as in fallbackNavigation.
        ProductMatrixIdDTO.BUY_INSURANCE -> PolandNavigation.INSURANCE_BUY
        ProductMatrixIdDTO.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE ->
            PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE
        else -> null
    }

/**
 * resolveNavigation reaches this table for every type, because no type-specific table other than
 * investmentNavigation lists these ids. Keep the two tables in step.
 */
fun investmentWebNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.INVESTMENTS -> PolandWebViewNavigation.INVESTMENTS
        ProductMatrixIdDTO.MY_INVESTMENT -> PolandWebViewNavigation.MY_INVESTMENT
        ProductMatrixIdDTO.LIST_OF_FUNDS -> PolandWebViewNavigation.LIST_OF_FUNDS
        ProductMatrixIdDTO.MY_PERSONAL_DETAILS_AND_DOCUMENTS -> PolandWebViewNavigation.MY_PERSONAL_DETAILS_AND_DOCUMENTS
        ProductMatrixIdDTO.PENDING_ORDERS -> PolandWebViewNavigation.PENDING_ORDERS
        ProductMatrixIdDTO.BUY_FUNDS -> PolandWebViewNavigation.BUY_FUNDS
        ProductMatrixIdDTO.KNOWLEDGE_BASE -> PolandWebViewNavigation.KNOWLEDGE_BASE
        ProductMatrixIdDTO.INVESTMENT_SURVEY -> PolandWebViewNavigation.INVESTMENT_SURVEY
        else -> null
    }

fun investmentNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.INVESTMENTS -> PolandWebViewNavigation.INVESTMENTS
        ProductMatrixIdDTO.MY_INVESTMENT -> PolandWebViewNavigation.MY_INVESTMENT
        ProductMatrixIdDTO.LIST_OF_FUNDS -> PolandWebViewNavigation.LIST_OF_FUNDS
        ProductMatrixIdDTO.MY_PERSONAL_DETAILS_AND_DOCUMENTS -> PolandWebViewNavigation.MY_PERSONAL_DETAILS_AND_DOCUMENTS
        ProductMatrixIdDTO.PENDING_ORDERS -> PolandWebViewNavigation.PENDING_ORDERS
        ProductMatrixIdDTO.BUY_FUNDS -> PolandWebViewNavigation.BUY_FUNDS
        ProductMatrixIdDTO.KNOWLEDGE_BASE -> PolandWebViewNavigation.KNOWLEDGE_BASE
        ProductMatrixIdDTO.INVESTMENT_SURVEY -> PolandWebViewNavigation.INVESTMENT_SURVEY
        else -> null
    }

/**
 * generalNavigation is last in the chain, so an entry here counts only when the six tables before
 * it miss. CHANGE_ALIAS maps here to PERSONAL_AREA_PRODUCTS_DISPLAY, which is what
 * INVESTMENT_FUNDS and direct calls get. The accounts, cards, savings and loans tables each send
 * CHANGE_ALIAS to their own alias screen.
 */
fun generalNavigation(id: ProductMatrixIdDTO): Navigation? =
    when (id) {
        ProductMatrixIdDTO.CHANGE_ALIAS -> PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY
        ProductMatrixIdDTO.BILLS_AND_SUBSCRIPTIONS -> GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS
        ProductMatrixIdDTO.CARBON_FOOTPRINT -> CarbonFootprintNavigation.CARBON_FOOTPRINT
        ProductMatrixIdDTO.CERTIFICATES -> PolandNavigation.CERTIFICATES
        ProductMatrixIdDTO.CUSTOMER_SERVICE -> PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
        ProductMatrixIdDTO.FX_EXCHANGE -> PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE
        // HELP_CENTER goes to CoreNavigation.CUSTOMER_SERVICE here, whereas fallbackNavigation
        // sends the same id to CoreNavigation.HELP_CENTER. The target therefore depends on which
        // function the caller uses.
        ProductMatrixIdDTO.HELP_CENTER -> CoreNavigation.CUSTOMER_SERVICE
        ProductMatrixIdDTO.HISTORY -> PolandGlobalHistoryNavigation.TRANSACTION_HISTORY
        ProductMatrixIdDTO.INTERNATIONAL_EXPERIENCE -> PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE
        ProductMatrixIdDTO.MONITORING_INCIDENTS -> CoreNavigation.SHORTCUT_MONITORING_INCIDENTS
        ProductMatrixIdDTO.MEMBER_GET_MEMBER -> PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER
        ProductMatrixIdDTO.MONEY_TRANSPORT -> ValsarexNavigation.TRANSPORT
        ProductMatrixIdDTO.M_COMMERCE_MULTIMEDIA -> ValsarexNavigation.M_COMMERCE_MULTIMEDIA
        ProductMatrixIdDTO.MY_COMPANY -> MyBusinessNavigation.MY_BUSINESS
        ProductMatrixIdDTO.ZENREDEX -> CoreNavigation.ZENREDEX
        ProductMatrixIdDTO.OFFICE_APPOINTMENT -> PolandNavigation.SHORTCUT_OFFICE_APPOINTMENT
        ProductMatrixIdDTO.FAMILY_SUPPORT -> PolandWebViewNavigation.FAMILY_SUPPORT
        ProductMatrixIdDTO.PERSONAL_AREA -> PersonalAreaNavigation.PERSONAL_AREA_HOME
        ProductMatrixIdDTO.BRANCH_LOCATOR -> CoreNavigation.BRANCH_LOCATOR
        ProductMatrixIdDTO.SAN_REWARDS -> PolandWebViewNavigation.SHORTCUT_SAN_REWARDS
        ProductMatrixIdDTO.STATEMENT_HISTORY -> PolandWebViewNavigation.ACCOUNT_STATEMENTS
        ProductMatrixIdDTO.PHONE_TOP_UP -> TopupNavigation.TOPUP
        ProductMatrixIdDTO.PHONE_TOP_UP_NEW_FLAME -> TopupNavigation.TOPUP_NEW_FLAME
        ProductMatrixIdDTO.FINANCIAL_HEALTH -> TorlaDexNavigation.FINANCIAL_HEALTH
        ProductMatrixIdDTO.EBOK24_LEASING -> PolandWebViewNavigation.EBOK24_LEASING
        ProductMatrixIdDTO.BLIK_RECURRING_PAYMENT_AGREEMENTS -> BlikNavigation.BLIK_RECURRING_PAYMENTS
        else -> null
    }

/**
 * navigationForType uses this table only for PRODUCT_MATRIX_ACCOUNTS. Many entries repeat the
 * general targets, such as ADD_BANKS, FX_EXCHANGE, CUSTOMER_SERVICE, BLIK, SEND_MONEY_FROM_SRC and
 * both limit ids. The entries that actually change the accounts result are HISTORY, SAVING_GOALS,
 * STATEMENT_HISTORY, ALERTS_24, PRICE_ADVISOR and CHANGE_ALIAS. Ids such as CHANGE_ACCOUNT,
 * EDIT_GOAL, ACCOUNT_DETAILS and SEND_MONEY_FROM_OTHER appear only here, so they give null under
 * every other type.
 */
fun accountNavigation(id: ProductMatrixIdDTO): Navigation? =
    when (id) {
        ProductMatrixIdDTO.ADD_BANKS -> PolandWebViewNavigation.SHORTCUT_ADDBANK
        ProductMatrixIdDTO.INTERNATIONAL_EXPERIENCE ->
            PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE
        ProductMatrixIdDTO.MEMBER_GET_MEMBER -> PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER
        ProductMatrixIdDTO.CHANGE_ACCOUNT -> PolandWebViewNavigation.SHORTCUT_CHANGEACCOUNT
        ProductMatrixIdDTO.GENERATE_QR -> PolandWebViewNavigation.SHORTCUT_GENERATEQR
        ProductMatrixIdDTO.MONEY_BACK -> PolandWebViewNavigation.SHORTCUT_MONEYBACK1
        ProductMatrixIdDTO.MULTICURRENCY -> PolandWebViewNavigation.SHORTCUT_MULTICURRENCY
        ProductMatrixIdDTO.ATM_PACKAGE -> PolandWebViewNavigation.SHORTCUT_ATMPACKAGE
        ProductMatrixIdDTO.FX_EXCHANGE -> PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE
        ProductMatrixIdDTO.HISTORY -> PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY
        ProductMatrixIdDTO.SAVING_GOALS -> PolandWebViewNavigation.SHORTCUT_MYGOALS
        ProductMatrixIdDTO.EDIT_GOAL -> PolandWebViewNavigation.SHORTCUT_EDITGOAL
        ProductMatrixIdDTO.OPEN_DEPOSIT -> PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT
        ProductMatrixIdDTO.OPEN_DEPOSIT_COMPANY ->
            PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY
        ProductMatrixIdDTO.CUSTOMER_SERVICE -> PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
        ProductMatrixIdDTO.OFFER -> PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER
        // STATEMENT_HISTORY maps here to SHORTCUT_ESTATEMENT, while resolveNavigation gives
        // ACCOUNT_STATEMENTS and savings gives SAVINGS_STATEMENT_HISTORY.
        ProductMatrixIdDTO.STATEMENT_HISTORY -> PolandWebViewNavigation.SHORTCUT_ESTATEMENT
        ProductMatrixIdDTO.ACCOUNT_DETAILS -> AccountNavigation.SHORTCUT_ACCOUNTDETAIL
        ProductMatrixIdDTO.SEND_MONEY_FROM_OTHER ->
            PolandWebViewNavigation.ACCOUNT_SEND_MONEY_OTHER
        ProductMatrixIdDTO.SEND_MONEY_FROM_SRC -> SendMoneyNavigation.SHORTCUT_SENDMONEY
        ProductMatrixIdDTO.BLIK -> BlikNavigation.BLIK_CODE
        ProductMatrixIdDTO.CHANGE_ALIAS -> PersonalAreaNavigation.SHORTCUT_CHANGEALIAS
        ProductMatrixIdDTO.PRICE_ADVISOR -> PolandWebViewNavigation.SHORTCUT_PRICEADVISOR
        ProductMatrixIdDTO.ALERTS_24 -> PolandWebViewNavigation.ACCOUNT_CONFIGURE_ALERTS
        ProductMatrixIdDTO.MODIFY_TRANSFER_LIMITS ->
            PolandQuadaZoNavigation.TRANSFER_LIMITS
        ProductMatrixIdDTO.MODIFY_PAYMENT_LIMITS ->
            PolandQuadaZoNavigation.PAYMENT_LIMITS
        else -> null
    }

/**
 * navigationForType uses this table for PRODUCT_MATRIX_CARDS. HISTORY, CARD_DETAILS and
 * CARD_DETAIL_ALLSTEPS_NEW_FLAME all go to BrilaTo.CARD_DETAIL. The table lists
 * CARD_SEND_MONEY_FROM_SRC rather than SEND_MONEY_FROM_SRC. A cards item carrying
 * SEND_MONEY_FROM_SRC still falls to otherNavigation, which gives the same SHORTCUT_SENDMONEY.
 */
fun elvaFen(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.INTERNATIONAL_EXPERIENCE ->
            PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE
        ProductMatrixIdDTO.GENERATE_QR -> PolandBrilaTo.CARD_GENERATE_QR_CODE
        ProductMatrixIdDTO.MULTICURRENCY -> PolandWebViewNavigation.CARD_MULTICURRENCY
        ProductMatrixIdDTO.ATM_PACKAGE -> PolandWebViewNavigation.CARD_ATM_PACKAGE
        ProductMatrixIdDTO.HISTORY -> BrilaTo.CARD_DETAIL
        ProductMatrixIdDTO.CARD_SEND_MONEY_FROM_SRC -> SendMoneyNavigation.SHORTCUT_SENDMONEY
        ProductMatrixIdDTO.OPEN_DEPOSIT_COMPANY -> PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY
        ProductMatrixIdDTO.CUSTOMER_SERVICE -> PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
        // OFFER depends on the type: CoreNavigation.SHORTCUT_OFFER for cards,
        // SHORTCUT_ACCOUNT_OFFER for accounts and SAVINGS_OPERATE_OFFER for savings. No
        // resolveNavigation table lists OFFER, so LOANS and INVESTMENT_FUNDS items with OFFER give
        // null.
        ProductMatrixIdDTO.OFFER -> CoreNavigation.SHORTCUT_OFFER
        ProductMatrixIdDTO.CHANGE_ALIAS -> PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS
        ProductMatrixIdDTO.PRICE_ADVISOR -> PolandWebViewNavigation.PRICE_ADVISOR_CARD
        ProductMatrixIdDTO.ALERTS_24 -> PolandWebViewNavigation.CARD_CONFIGURE_ALERTS
        ProductMatrixIdDTO.CARD_BLOCK -> BrilaTo.CARD_BLOCK
        ProductMatrixIdDTO.CARD_MODIFY_LIMITS -> PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW
        ProductMatrixIdDTO.CARD_MANAGE_PIN -> PolandWebViewNavigation.CARD_MANAGE_PIN
        ProductMatrixIdDTO.CARD_USING_ABROAD -> PolandWebViewNavigation.CARD_USING_ABROAD
        ProductMatrixIdDTO.CARD_WITH_HOLDINGS -> PolandBrilaTo.CARD_WITH_HOLDINGS
        ProductMatrixIdDTO.CARD_GOOGLE_WALLET -> PolandBrilaTo.CARD_GOOGLE_WALLET
        ProductMatrixIdDTO.CARD_DETAILS -> BrilaTo.CARD_DETAIL
        ProductMatrixIdDTO.CARD_LEGACY_ACTIVATE -> BrilaTo.CARD_LEGACY_ACTIVATE
        ProductMatrixIdDTO.CARD_CVV_PAN_QUERY -> BrilaTo.CARD_CVV_PAN_QUERY
        ProductMatrixIdDTO.CARD_DETAIL_ALLSTEPS_NEW_FLAME -> BrilaTo.CARD_DETAIL
        ProductMatrixIdDTO.CARD_REFUND_FOR_PURCHASES -> PolandBrilaTo.CARD_REFUND_FOR_PURCHASES
        ProductMatrixIdDTO.CARD_CREDIT_LIMIT_INCREASE -> PolandWebViewNavigation.CARD_CREDIT_LIMIT_INCREASE
        ProductMatrixIdDTO.CARD_REPAY_IN_INSTALLMENTS -> PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS
        ProductMatrixIdDTO.CARD_STATEMENT_HISTORY -> PolandWebViewNavigation.CARD_STATEMENT_HISTORY
        ProductMatrixIdDTO.CARD_OFF -> BrilaTo.CARD_OFF
        ProductMatrixIdDTO.CARD_ON -> BrilaTo.CARD_ON
        ProductMatrixIdDTO.CREDIT_CARD_REPAYMENT -> PolandBrilaTo.CREDIT_CARD_REPAYMENT
        ProductMatrixIdDTO.CARD_MONITORING_INCIDENTS -> BrilaTo.CARD_MONITORING_INCIDENTS
        else -> null
    }

/**
 * navigationForType uses this table for PRODUCT_MATRIX_SAVINGS. SAVING_DETAILS and
 * SAVING_DETAILS_ALLSTEPS both open SAVINGS_ACCOUNT_DETAIL. SAVING_GOALS matches the
 * savingsGoalNavigation target, but OPEN_DEPOSIT differs from it.
 */
fun savingsNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.INTERNATIONAL_EXPERIENCE ->
            PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE
        ProductMatrixIdDTO.SAVING_GOALS -> PolandWebViewNavigation.SAVINGS_SAVING_GOAL
        ProductMatrixIdDTO.CARD_SEND_MONEY_FROM_SRC -> SendMoneyNavigation.SHORTCUT_SENDMONEY
        ProductMatrixIdDTO.CHANGE_ALIAS -> PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS
        ProductMatrixIdDTO.ALERTS_24 -> PolandWebViewNavigation.SAVING_CONFIGURE_ALERTS
        ProductMatrixIdDTO.OPEN_DEPOSIT -> PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN
        ProductMatrixIdDTO.OPEN_DEPOSIT_COMPANY -> PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY
        ProductMatrixIdDTO.CUSTOMER_SERVICE -> PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
        ProductMatrixIdDTO.OFFER -> PolandWebViewNavigation.SAVINGS_OPERATE_OFFER
        ProductMatrixIdDTO.STATEMENT_HISTORY -> PolandWebViewNavigation.SAVINGS_STATEMENT_HISTORY
        ProductMatrixIdDTO.SAVING_DEPOSIT_CLOSE -> PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE
        ProductMatrixIdDTO.SAVING_DETAILS -> QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL
        ProductMatrixIdDTO.SAVING_DETAILS_ALLSTEPS -> QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL
        else -> null
    }

/**
 * navigationForType uses this table for PRODUCT_MATRIX_LOANS, and it is declared Navigation? like
 * accountNavigation. LOAN_DETAILS and LOAN_SCHEDULE appear in no other table in this file, so
 * outside the LOANS type they give null.
 */
fun loanDetailNavigation(id: ProductMatrixIdDTO): Navigation? =
    when (id) {
        ProductMatrixIdDTO.INTERNATIONAL_EXPERIENCE ->
            PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE
        ProductMatrixIdDTO.CUSTOMER_SERVICE -> PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
        ProductMatrixIdDTO.CHANGE_ALIAS -> PersonalAreaNavigation.PERSONAL_AREA_LOAN_CHANGE_ALIAS
        ProductMatrixIdDTO.LOAN_DETAILS ->
            BriteVio.LOAN_DETAIL
        ProductMatrixIdDTO.LOAN_SCHEDULE -> PolandBriteVio.SHORTCUT_LOAN_SCHEDULE
        ProductMatrixIdDTO.CHANGE_REPAYMENT_TERMS ->
            PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS
        else -> null
    }

/**
 * Maps the two BLIK ids to the same targets that otherNavigation gives BLIK and
 * resolveInternalNavigation gives BLIK_PHONE_TRANSFER.
 */
fun blikTypeNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.BLIK -> BlikNavigation.BLIK_CODE
        ProductMatrixIdDTO.BLIK_PHONE_TRANSFER -> BlikNavigation.BLIK_PHONE_TRANSFER
        else -> null
    }

/**
 * fallbackNavigation is a single flat table, not a chain, and neither resolveNavigation nor
 * navigationForType reads it. Its targets can therefore differ from theirs for the same id.
 * CREDIT_CARD_REPAYMENT gives PolandBrilaTo.CREDIT_CARD_REPAYMENT here instead of the SELECTION
 * screen. OFFER gives NEW_BUY_BY_CLICK_OFFER. ATM_PACKAGE and MULTICURRENCY go to plain screens
 * rather than the SHORTCUT_ or CARD_ variants.
 */
fun fallbackNavigation(id: ProductMatrixIdDTO): Navigation? =
    when (id) {
        ProductMatrixIdDTO.ADD_BANKS -> PolandWebViewNavigation.SHORTCUT_ADDBANK
        ProductMatrixIdDTO.ALERTS_24 -> PolandWebViewNavigation.SHORTCUT_ALERTS24
        ProductMatrixIdDTO.ATM_PACKAGE -> PolandWebViewNavigation.ATM_PACKAGE
        ProductMatrixIdDTO.BILLS_AND_SUBSCRIPTIONS -> GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS
        ProductMatrixIdDTO.BLIK -> BlikNavigation.BLIK_CODE
        ProductMatrixIdDTO.CUSTOMER_SERVICE -> PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
        ProductMatrixIdDTO.GENERATE_QR -> PolandBrilaTo.CARD_GENERATE_QR_CODE
        ProductMatrixIdDTO.CASH_LOAN -> PolandWebViewNavigation.LOAN_CASH
        ProductMatrixIdDTO.CASH_LOAN_COMPANY -> PolandWebViewNavigation.COMPANY_LOAN_CASH
        ProductMatrixIdDTO.CONTACTLESS_PAYMENT -> PolandBrilaTo.CONTACTLESS_PAYMENT
        ProductMatrixIdDTO.CREDIT_CARD_REPAYMENT -> PolandBrilaTo.CREDIT_CARD_REPAYMENT
        ProductMatrixIdDTO.CARD_REPAY_IN_INSTALLMENTS -> PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS
        ProductMatrixIdDTO.MONEY_BACK -> PolandWebViewNavigation.SHORTCUT_MONEYBACK1
        ProductMatrixIdDTO.MULTICURRENCY -> PolandWebViewNavigation.MULTICURRENCY
        ProductMatrixIdDTO.OFFER -> PolandWebViewNavigation.NEW_BUY_BY_CLICK_OFFER
        ProductMatrixIdDTO.PRICE_ADVISOR -> PolandWebViewNavigation.PRICE_ADVISOR_GUIDE
        ProductMatrixIdDTO.STATEMENT_HISTORY -> PolandWebViewNavigation.ACCOUNT_STATEMENTS
        ProductMatrixIdDTO.CHANGE_ALIAS -> PersonalAreaNavigation.SHORTCUT_CHANGEALIAS
        ProductMatrixIdDTO.BUY_INSURANCE -> PolandNavigation.INSURANCE_BUY
        ProductMatrixIdDTO.SAVING_GOALS -> PolandWebViewNavigation.SAVINGS_SAVING_GOAL
        ProductMatrixIdDTO.OPEN_DEPOSIT -> PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT
        ProductMatrixIdDTO.HISTORY -> PolandGlobalHistoryNavigation.TRANSACTION_HISTORY
        ProductMatrixIdDTO.INTERNATIONAL_EXPERIENCE -> PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE
        ProductMatrixIdDTO.MEMBER_GET_MEMBER -> PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER
        ProductMatrixIdDTO.SEND_MONEY_FROM_SRC -> SendMoneyNavigation.SHORTCUT_SENDMONEY
        ProductMatrixIdDTO.PHONE_TOP_UP -> TopupNavigation.TOPUP
        ProductMatrixIdDTO.PHONE_TOP_UP_NEW_FLAME -> TopupNavigation.TOPUP_NEW_FLAME
        ProductMatrixIdDTO.MONEY_TRANSPORT -> ValsarexNavigation.TRANSPORT
        ProductMatrixIdDTO.OFFICE_APPOINTMENT -> PolandNavigation.SHORTCUT_OFFICE_APPOINTMENT
        ProductMatrixIdDTO.FX_EXCHANGE -> PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE
        ProductMatrixIdDTO.MONITORING_INCIDENTS -> CoreNavigation.SHORTCUT_MONITORING_INCIDENTS
        ProductMatrixIdDTO.HELP_CENTER -> CoreNavigation.HELP_CENTER
        ProductMatrixIdDTO.ZENREDEX -> CoreNavigation.ZENREDEX
        ProductMatrixIdDTO.BRANCH_LOCATOR -> CoreNavigation.BRANCH_LOCATOR
        ProductMatrixIdDTO.PERSONAL_AREA -> PersonalAreaNavigation.PERSONAL_AREA_HOME
        ProductMatrixIdDTO.CARBON_FOOTPRINT -> CarbonFootprintNavigation.CARBON_FOOTPRINT
        ProductMatrixIdDTO.SAN_REWARDS -> PolandWebViewNavigation.SHORTCUT_SAN_REWARDS
        ProductMatrixIdDTO.MY_COMPANY -> MyBusinessNavigation.MY_BUSINESS
        ProductMatrixIdDTO.FINANCIAL_HEALTH -> TorlaDexNavigation.FINANCIAL_HEALTH
        ProductMatrixIdDTO.M_COMMERCE_MULTIMEDIA -> ValsarexNavigation.M_COMMERCE_MULTIMEDIA
        ProductMatrixIdDTO.CERTIFICATES -> PolandNavigation.CERTIFICATES
        // MOBILE_AUTHORIZATION and COMPANY_DATA appear in no other table in this file, so only
        // this function maps them.
        ProductMatrixIdDTO.MOBILE_AUTHORIZATION -> PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU
        ProductMatrixIdDTO.COMPANY_DATA -> PolandWebViewNavigation.COMPANY_DATA
        else -> null
    }

/**
 * blikNavigation maps the BTS_ ids onto the same two BlikNavigation targets that
 * blikTypeNavigation uses for BLIK and BLIK_PHONE_TRANSFER.
 */
fun blikNavigation(id: ProductMatrixIdDTO): InternalNavigation? =
    when (id) {
        ProductMatrixIdDTO.BTS_PHONE_TRANSFER -> BlikNavigation.BLIK_PHONE_TRANSFER
        ProductMatrixIdDTO.BTS_BLIK_CODE -> BlikNavigation.BLIK_CODE
        else -> null
    }

// Builds a map from the elements, skipping those whose key or value is null.
fun <T : Any, K : Any, V : Any> Iterable<T>.keyedBy(
    keySelector: (T) -> K?,
    valueTransform: (T) -> V?
): Map<K, V> = buildMap {
    // Elements are visited in iteration order, and a later element with an already seen key
    // replaces the earlier value. For example, (a,1), (b,null), (a,3) gives {a=3}: b is dropped
    // and the second a wins.
    for (element in this@keyedBy) {
        // The key is computed first. When it is null, valueTransform is never called for that
        // element, so a costly value lambda runs only for elements that have a key.
        val key = keySelector(element) ?: continue
        val value = valueTransform(element) ?: continue
        put(key, value)
    }
}

/**
 * A group whose key or ids is null is dropped. A group with an empty ids list is kept, because
 * empty is not null. If two groups share a key, the later group's ids replace the earlier ones.
 */
fun List<ProductMatrixGroup>.groupIdsByKey(): Map<String, List<ProductMatrixIdDTO>> =
    keyedBy({ it.key }, { it.ids })

/**
 * return@keyedBy leaves only the value lambda, returning null so that keyedBy drops the item;
 * items with a null type are dropped the same way. Two items of the same type are not merged: the
 * later item's whole contract map replaces the earlier one. Within an item, associate keeps the
 * last operations for a repeated contract id. An empty contracts list produces an empty inner map,
 * which is kept.
 */
fun List<ProductMatrixItemDTO>.groupByType(): Map<ProductMatrixTypeDTO, Map<String, List<ProductMatrixOperationDTO>>> =
    keyedBy(
        keySelector = { it.type },
        valueTransform = {
            val contracts = it.contracts ?: return@keyedBy null
            contracts.associate { contract: ProductMatrixContractDTO -> contract.id to contract.operations }
        }
    )
