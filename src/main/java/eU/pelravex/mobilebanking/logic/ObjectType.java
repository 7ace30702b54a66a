package eu.pelravex.mobilebanking.logic;

/**
 * Constants identifying the type of a logic object.
 */
public enum ObjectType {

    /** Default object type for cases when we don't know the real type of the object. */
    UNDEFINED,

    /**
     * ACCOUNT has ordinal 1, directly after UNDEFINED at 0. Inserting a constant anywhere shifts
     * the ordinals of every later one.
     */
    ACCOUNT,

    CREDIT_CARD,

    DEBIT_CARD,

    DEPOSIT,

    LOAN,

    INVESTMENT,

    PENDING_OPERATION,

    /** An object of this type represents a queued transfer. */
    QUEUED_TRANSFER,

    /**
     * An object of this type represents a cyclic transfer. CYCLIC_PREPAID is the top-up
     * counterpart.
     */
    CYCLIC_TRANSFER,

    /** An object of this type represents a cyclic top-up. */
    CYCLIC_PREPAID,

    /** An object of this type represents a defined transfer. */
    DEFINED_TRANSFER,

    /** An object of this type represents a defined top-up. */
    DEFINED_PREPAID,

    STOCK_INSTRUMENT,

    LOAN_SCHEDULE,

    FINANCIAL_INSTRUMNET,

    E_INVOICE,

    BLOCKED_TRANSACTION,

    REJECTED_TRANSACTION,

    HISTORY_OPERATION,

    ORDER_BASKET_ITEM,

    MAP_GEO_OBJECT,

    CREDIT_CARD_HISTORY,

    SUBMENU_OBJECT,

    DEPOSIT_HISTORY,

    ACCOUNT_HISTORY,

    CREDIT_HISTORY,

    INVESTMENT_HISTORY,

    /**
     * This type is separate from FOREX_HISTORY_NEW, which has ordinal 49. The two never compare
     * equal.
     */
    FOREX_HISTORY,

    PROFILE_HISTORY,

    INVESTMENT_ACCOUNT,

    GENERAL_ORDERS,

    DEFINED_ACCOUNTS,

    BROKER_CYCLIC_TRANSFER,

    BROKER_CREDIT,

    FOREX_CONTEXT,

    BROKER_IPO_HISTORY,

    BROKER_ORDER_HISTORY,

    BROKER_SECURITIES_HISTORY,

    PUSH_RULE,

    CARD_BLOCKADE,

    CARD_USER_DETAILS,

    ASSETS_LIST_INSTRUMENTS_OBJECT,

    ASSETS_LIST_MONETARY_OBJECT,

    /**
     * An object of this type represents a QR code. It has ordinal 44.
     */
    QR_CODE,

    /** An object of this type represents an electronic invoice proposal. */
    E_INVOICE_PROPOSAL,

    /** An object of this type represents an electronic invoice agreement. */
    E_INVOICE_AGREEMENT,

    /** An object of this type represents a history record of a top-up operation. */
    TOP_UP_HISTORY,

    MESSAGE,

    /**
     * New Forex view history
     */
    FOREX_HISTORY_NEW,

    /**
     * Current order
     */
    CURRENT_ORDER,

    /**
     * Current order summary
     */
    CURRENT_ORDER_SUMMARY,

    /**
     * Current emission
     */
    CURRENT_EMISSION,

    /**
     * Direct debit agreement object
     */
    DIRECT_DEBIT,

    /**
     * Invoobill payment object
     */
    INVOOBILL_PAYMENT,

    /**
     * Invoobill delivery object
     */
    INVOOBILL_DELIVERY,

    /** An object of this type represents a currency. */
    CURRENCY,

    /** Defined recipient. */
    DEFINED_RECIPIENT,

    /** Prepaid card. */
    PREPAID_CARD,

    /**Cash order.*/
    CASH_ORDER,

    /**Blik cheque.*/
    BLIK_CHEQUE,

    PAYMENT_REPORT,
    
    STATEMENT,
    
    STATEMENT_OPERATION,
    
    SAVINGS_PROGRAMS, // Savings programs
    
    SAVINGS_PROGRAMS_HISTORY, // Savings programs history
    
    CANAL,
    
    /**
     * PROMOTION is last, with ordinal 67 of 68 constants. Append new types after it so existing
     * ordinals keep their values.
     */
    PROMOTION;
}
