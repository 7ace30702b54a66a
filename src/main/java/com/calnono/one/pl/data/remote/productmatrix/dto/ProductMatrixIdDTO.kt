/*
 * Lists the operation identifiers that Gson reads from an operation's "id" field, each constant
 * bound to the exact JSON string in its SerializedName annotation. Gson matches an incoming string
 * against these names, case-sensitively, and yields null when none matches, which
 * ProductMatrixOperationDTO allows by declaring id nullable. Because matching goes through the
 * annotation, renaming a constant does not change what it parses, but editing an annotation string
 * does. Serialising a constant writes its annotation string back out.
 */
package com.calnono.one.pl.data.remote.productmatrix.dto

import com.google.gson.annotations.SerializedName

enum class ProductMatrixIdDTO {
    /**
     * ACTIVATE comes first, so its ordinal() is 0; inserting or reordering constants shifts
     * ordinal values, while Gson parsing depends only on the annotation strings.
     */
    @SerializedName("ACTIVATE")
    ACTIVATE,

    @SerializedName("ALERTS_24")
    ALERTS_24,

    @SerializedName("CHANGE_ALIAS")
    CHANGE_ALIAS,

    @SerializedName("CANCEL_CARD")
    CANCEL_CARD,

    /**
     * Gson compares whole strings, so "MODIFY_PAYMENT_LIMITS" resolves to MODIFY_PAYMENT_LIMITS
     * and never to MODIFY_LIMITS.
     */
    @SerializedName("MODIFY_LIMITS")
    MODIFY_LIMITS,

    @SerializedName("MODIFY_PAYMENT_LIMITS")
    MODIFY_PAYMENT_LIMITS,

    @SerializedName("MODIFY_TRANSFER_LIMITS")
    MODIFY_TRANSFER_LIMITS,

    @SerializedName("MANAGE_PIN")
    MANAGE_PIN,

    @SerializedName("USE_ABROAD")
    USE_ABROAD,

    @SerializedName("BLOCKED_FUNDS")
    BLOCKED_FUNDS,

    @SerializedName("ADD_TO_PAY")
    ADD_TO_PAY,

    @SerializedName("CARD_DETAILS")
    CARD_DETAILS,

    @SerializedName("VIEW_CVV")
    VIEW_CVV,

    @SerializedName("ATM_PACKAGE")
    ATM_PACKAGE,

    @SerializedName("CUSTOMER_SERVICE")
    CUSTOMER_SERVICE,

    @SerializedName("GENERATE_QR")
    GENERATE_QR,

    @SerializedName("REFUND_OF_PURCHASES")
    REFUND_OF_PURCHASES,

    @SerializedName("CREDIT_LIMIT_INCREASE")
    CREDIT_LIMIT_INCREASE,

    /**
     * Matching is exact: "HISTORY" gives HISTORY, "history" gives null, and "STATEMENT_HISTORY"
     * maps to its own constant further down.
     */
    @SerializedName("HISTORY")
    HISTORY,

    @SerializedName("VIEW_STATEMENTS")
    VIEW_STATEMENTS,

    /**
     * Keep every annotation string unique, since one JSON value can map to only one constant;
     * BLOCK and UNBLOCK are separate values.
     */
    @SerializedName("BLOCK")
    BLOCK,

    @SerializedName("UNBLOCK")
    UNBLOCK,

    @SerializedName("CREDIT_CARD_REPAYMENT")
    CREDIT_CARD_REPAYMENT,

    @SerializedName("REPAYMENT")
    REPAYMENT,

    @SerializedName("SEND_MONEY_FROM_SRC")
    SEND_MONEY_FROM_SRC,

    @SerializedName("VIEW_PAN")
    VIEW_PAN,

    @SerializedName("OFFER")
    OFFER,

    @SerializedName("ADD_BANKS")
    ADD_BANKS,

    @SerializedName("MEMBER_GET_MEMBER")
    MEMBER_GET_MEMBER,

    @SerializedName("MONEY_BACK")
    MONEY_BACK,

    @SerializedName("MULTICURRENCY")
    MULTICURRENCY,

    @SerializedName("SAVING_GOALS")
    SAVING_GOALS,

    @SerializedName("COMPANY_GOALS")
    COMPANY_GOALS,

    @SerializedName("EDIT_GOAL")
    EDIT_GOAL,

    @SerializedName("STATEMENT_HISTORY")
    STATEMENT_HISTORY,

    @SerializedName("FX_EXCHANGE")
    FX_EXCHANGE,

    @SerializedName("BLIK")
    BLIK,

    @SerializedName("ACCOUNT_DETAILS")
    ACCOUNT_DETAILS,

    @SerializedName("OPEN_DEPOSIT")
    OPEN_DEPOSIT,

    @SerializedName("OPEN_DEPOSIT_COMPANY")
    OPEN_DEPOSIT_COMPANY,

    @SerializedName("LOAN_DETAILS")
    LOAN_DETAILS,

    @SerializedName("CLOSE_DEPOSIT")
    CLOSE_DEPOSIT,

    @SerializedName("REPAYMENT_SCHEDULE")
    REPAYMENT_SCHEDULE,

    @SerializedName("SAVING_DETAILS")
    SAVING_DETAILS,

    @SerializedName("TERM_DETAILS")
    TERM_DETAILS,

    @SerializedName("CHANGE_ACCOUNT")
    CHANGE_ACCOUNT,

    @SerializedName("SEND_MONEY_FROM_OTHER")
    SEND_MONEY_FROM_OTHER,

    @SerializedName("PRICE_ADVISOR")
    PRICE_ADVISOR,

    /**
     * SEND_MONEY shares a prefix with several other constants, yet "SEND_MONEY_TRANSFER" selects
     * SEND_MONEY_TRANSFER, never SEND_MONEY.
     */
    @SerializedName("SEND_MONEY")
    SEND_MONEY,

    @SerializedName("MY_BUSINESS")
    MY_BUSINESS,

    @SerializedName("MOBILE_PAYMENTS")
    MOBILE_PAYMENTS,

    @SerializedName("BUY_INSURANCE")
    BUY_INSURANCE,

    @SerializedName("NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE")
    NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE,

    /**
     * As with OPEN_DEPOSIT and OPEN_DEPOSIT_COMPANY, the "_COMPANY" suffix is part of the JSON
     * string.
     */
    @SerializedName("CASH_LOAN")
    CASH_LOAN,

    @SerializedName("CASH_LOAN_COMPANY")
    CASH_LOAN_COMPANY,

    @SerializedName("CHANGE_REPAYMENT_TERMS")
    CHANGE_REPAYMENT_TERMS,

    @SerializedName("BRANCH_APPOINTMENT")
    BRANCH_APPOINTMENT,

    @SerializedName("MOBILE_AUTH")
    MOBILE_AUTH,
    @SerializedName("M_COMMERCE")
    M_COMMERCE,
    @SerializedName("M_COMMERCE_MULTIMEDIA")
    M_COMMERCE_MULTIMEDIA,
    @SerializedName("REWARDS")
    REWARDS,
    @SerializedName("MONITORING_INCIDENTS")
    MONITORING_INCIDENTS,
    @SerializedName("INTERNATIONAL_EXPERIENCE")
    INTERNATIONAL_EXPERIENCE,
    @SerializedName("CARD_MONITORING_INCIDENTS")
    CARD_MONITORING_INCIDENTS,
    @SerializedName("SEND_MONEY_TRANSFER")
    SEND_MONEY_TRANSFER,
    @SerializedName("BLIK_PHONE_TRANSFER")
    BLIK_PHONE_TRANSFER,
    @SerializedName("SEND_MONEY_INTERNAL_TRANSFER")
    SEND_MONEY_INTERNAL_TRANSFER,
    @SerializedName("POLAND_TRANSFER_PERIODIC")
    POLAND_TRANSFER_PERIODIC,
    @SerializedName("ACCOUNT_EXTERNAL_BANK")
    ACCOUNT_EXTERNAL_BANK,
    @SerializedName("OPERATE_ACCOUNT_DONATE")
    OPERATE_ACCOUNT_DONATE,
    @SerializedName("TAX_TRANSFER")
    TAX_TRANSFER,
    /**
     * Each "_NEW_FLAME" value stands on its own, so "ZUS_TRANSFER_NEW_FLAME" yields
     * ZUS_TRANSFER_NEW_FLAME and not ZUS_TRANSFER.
     */
    @SerializedName("ZUS_TRANSFER")
    ZUS_TRANSFER,
    @SerializedName("ZUS_TRANSFER_NEW_FLAME")
    ZUS_TRANSFER_NEW_FLAME,
    @SerializedName("SCAN_PAY")
    SCAN_PAY,
    @SerializedName("SCAN_PAY_NEW_FLAME")
    SCAN_PAY_NEW_FLAME,
    @SerializedName("TOPUP")
    TOPUP,
    @SerializedName("TOPUP_NEW_FLAME")
    TOPUP_NEW_FLAME,
    @SerializedName("PENDING_SIGNATURES")
    PENDING_SIGNATURES,
    @SerializedName("PAYMENT_BATCHES")
    PAYMENT_BATCHES,
    @SerializedName("SPLIT_PAYMENT")
    SPLIT_PAYMENT,
    @SerializedName("ZUS_SME_TRANSFER")
    ZUS_SME_TRANSFER,
    @SerializedName("ZUS_SME_TRANSFER_NEW_FLAME")
    ZUS_SME_TRANSFER_NEW_FLAME,
    @SerializedName("HELP_CENTER")
    HELP_CENTER,
    @SerializedName("SHARE_OPINION")
    SHARE_OPINION,
    @SerializedName("ATMS")
    ATMS,
    @SerializedName("SETTINGS")
    SETTINGS,
    @SerializedName("CARBON_FOOTPRINT")
    CARBON_FOOTPRINT,
    @SerializedName("DISCOUNTS")
    DISCOUNTS,
    @SerializedName("FINANCIAL_HEALTH")
    FINANCIAL_HEALTH,
    @SerializedName("SUBSCRIPTION_MANAGER")
    SUBSCRIPTION_MANAGER,
    @SerializedName("BLIK_RECURRING_PAYMENTS_LIST")
    BLIK_RECURRING_PAYMENTS_LIST,
    @SerializedName("BTS_PHONE_TRANSFER")
    BTS_PHONE_TRANSFER,
    @SerializedName("BTS_BLIK_CODE")
    BTS_BLIK_CODE,
    @SerializedName("SEND_MONEY_DOMESTIC_TRANSFER")
    SEND_MONEY_DOMESTIC_TRANSFER,
    @SerializedName("FAMILY_SUPPORT")
    FAMILY_SUPPORT,
    @SerializedName("COMPANY_DATA")
    COMPANY_DATA,
    @SerializedName("INVESTMENTS")
    INVESTMENTS,
    @SerializedName("MY_INVESTMENT")
    MY_INVESTMENT,
    @SerializedName("LIST_OF_FUNDS")
    LIST_OF_FUNDS,
    @SerializedName("MY_PERSONAL_DETAILS_AND_DOCUMENTS")
    MY_PERSONAL_DETAILS_AND_DOCUMENTS,
    @SerializedName("PENDING_ORDERS")
    PENDING_ORDERS,
    @SerializedName("BUY_FUNDS")
    BUY_FUNDS,
    @SerializedName("KNOWLEDGE_BASE")
    KNOWLEDGE_BASE,
    @SerializedName("INVESTMENT_SURVEY")
    INVESTMENT_SURVEY,
    /**
     * The JSON string "EBOK24_LEASING" maps to the Kotlin constant E_BOK24_LEASING, and Gson
     * writes "EBOK24_LEASING" back out. name() returns "E_BOK24_LEASING", so comparing name() with
     * the raw JSON string fails for this constant alone.
     */
    @SerializedName("EBOK24_LEASING")
    E_BOK24_LEASING,
    /**
     * As the last constant, CERTIFICATES has no trailing separator; adding members to the enum
     * after the constants would need a semicolon here.
     */
    @SerializedName("CERTIFICATES")
    CERTIFICATES
}
