/*
 * Translates action identifiers, ignoring case, into shortcut code strings through one extension
 * function. The file-level JvmName annotation lets Java callers reach it as a static method of
 * ShortcutMapper. The mapping is a fixed table with no shared state, so calls need no order.
 */
@file:JvmName("ShortcutMapper")

package app.shortcut3

/**
 * The receiver is lowercased before matching, so "Bizum" and "BIZUM" both yield "SHORTCUT_BIZUM".
 * A null receiver makes the subject null, which matches no branch and falls to else, so the result
 * is null. Unmatched input comes back as given, not lowercased: "Card_Home" maps to
 * "SHORTCUT_VIEWCARD", but "Unknown_Id" returns "Unknown_Id". Matching is exact equality, not
 * prefix, so "account_statement", "account_statements" and "account_statements_menu" are separate
 * keys. lowercase() uses the invariant locale, so results do not change with the device language.
 */
fun String?.toShortcut(): String? = when (this?.lowercase()) {
    "new_payment_to_service" -> "SHORTCUT_PAYSERVICES"
    "new_payment_to_state" -> "SHORTCUT_PAYTAXES"
    "bizum" -> "SHORTCUT_BIZUM"
    "operate_account_open_deposit" -> "SHORTCUT_NEWTERMDEPOSIT"
    "shortcut_account_saving_goals" -> "SHORTCUT_MYGOALS"
    "account_edit_goal" -> "SHORTCUT_EDITGOAL"
    "operate_account_offer" -> "SHORTCUT_OFFER"
    "account_one" -> "SHORTCUT_MYSPACE"
    "account_apply" -> "ACCOUNT_APPLY"
    "account_new" -> "SHORTCUT_ONEACCOUNT"

    "pay_transfer_t2" -> "SHORTCUT_PAYTRANSFER"
    "send_money_internal_transfer" -> "SHORTCUT_ACCOUNTS_INTERNALTRANSFERS"
    "send_money_home" -> "SHORTCUT_SENDMONEY"
    "account_iban_proof" -> "SHORTCUT_IBANPROOF"
    "manage_payees" -> "SHORTCUT_MANAGEPAYEES"
    "account_regular_payments" -> "SHORTCUT_MANAGEPAYMENTS"
    "send_money_send_favorite" -> "SHORTCUT_ACCOUNTS_FAVORITETRANSFER"
    "account_transfer_packages" -> "SHORTCUT_TRANSFERPACKS"
    "account_automatic_operation" -> "SHORTCUT_AUTOMATICOPERATIONS"

    "bizum_request_money" -> "SHORTCUT_BIZUM_REQUESTMONEY"

    "price_advisor_account" -> "SHORTCUT_PRICEADVISOR"
    "account_international_experience" -> "SHORTCUT_INTERNATIONALEXPERIENCE"
    "financial_support" -> "SHORTCUT_FINANCIALSUPPORT"

    "receipts_home" -> "SHORTCUT_BILLS"
    "receipts_pay_bill" -> "SHORTCUT_ACCOUNTS_PAYBILL"
    "receipts_return" -> "SHORTCUT_RETURNBILL"
    "account_pay_tax" -> "SHORTCUT_ACCOUNTS_PAYTAX"
    "receipt_cancel_direct_debit" -> "SHORTCUT_CANCELBILL"

    "proxy_look_up" -> "SHORTCUT_FASTWAY"
    "personal_area_account_change_alias" -> "SHORTCUT_CHANGEALIAS"
    "account_add_banks" -> "SHORTCUT_ADDBANK"
    "shortcut_switch_bank" -> "SHORTCUT_CHANGEBANK"
    "permissions_under_age_home" -> "SHORTCUT_PERMISSIONSUNDERAGEHOME"
    "operate_account_currency_exchange" -> "SHORTCUT_SANTANDEREXCHANGE"
    "account_donate" -> "SHORTCUT_DONATE"

    "alerts_24h" -> "SHORTCUT_ALERTS24"
    "customer_service" -> "SHORTCUT_ACCOUNTSERVICES"

    "account_foreign_exchange" -> "SHORTCUT_FOREIGNCURRENCY"
    "account_multicurrency" -> "SHORTCUT_MULTICURRENCY"

    "card_home" -> "SHORTCUT_VIEWCARD"
    "account_transaction_history" -> "SHORTCUT_TRANSACTIONHISTORY"
    "account_top_ups" -> "SHORTCUT_TOPUPS"
    "account_card_repayment" -> "SHORTCUT_SOLMETRA"
    "account_money_back" -> "SHORTCUT_MONEYBACK1"
    "account_atm_package" -> "SHORTCUT_ATMPACKAGE"
    "account_certificates" -> "SHORTCUT_ACCOUNTCERTIFICATE"

    "account_send_money_one_pay_fx" -> "SHORTCUT_ACCOUNT_ONEPAYFX"
    "account_participants_managements" -> "SHORTCUT_ACCOUNT_MANAGEMENTINTERVENERS"

    "account_statements_menu" -> "SHORTCUT_ESTATEMENT"
    "account_statements" -> "SHORTCUT_STATEMENTS"
    "account_statement" -> "SHORTCUT_ACCOUNTSTATEMENT"
    "account_detail" -> "SHORTCUT_ACCOUNTDETAIL"

    "account_cash_emails" -> "SHORTCUT_ACCOUNTS_CORREOSCASH"
    "account_overdraft_managements" -> "SHORTCUT_MANAGEOVERDRAFT"
    "account_generate_qr_code" -> "SHORTCUT_GENERATEQR"
    "account_change_account" -> "SHORTCUT_CHANGEACCOUNT"
    "close_account" -> "SHORTCUT_CLOSEACCOUNT"
    "operate_account_member_get_member" -> "SHORTCUT_MEMBERGETMEMBER"
    "account_receipt_financing" -> "SHORTCUT_FINANCEPAYMENTS"

    else -> this
}
