/*
 * Maps the numeric alert subscription codes to a description string resource and a flag for
 * whether the alert belongs to a card. Each entry carries a unique type code, grouped by range:
 * 1–2 online banking, 101–105 debit card, 121–125 and 201–207 credit card, 301–307 account, and
 * 1152–1174 currency rate. findByType turns a raw code into an entry, or null when the code is
 * unknown.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import androidx.annotation.StringRes
import resources.ResourceIds

/**
 * The type codes are literal values written straight into the entries, so the magic-number check
 * is switched off for the whole enum.
 */
@Suppress("MagicNumber")
enum class Alerts24SubscriptionType(val type: Int, @StringRes val descriptionResId: Int, val isCard: Boolean = false) {
    ONLINE_BANKING_UNFULFILLED_TRANSACTIONS(1, ResourceIds.alerts24_unfulfilled_transactions),
    ONLINE_BANKING_FAILED_LOGIN(2, ResourceIds.alerts24_failed_login),

    CARD_PAYMENT_BY_AMOUNT(101, ResourceIds.alerts24_payment_by_amount, isCard = true),
    CARD_PAYMENT_BLOCKED_OR_UNAUTHORISED(102, ResourceIds.alerts24_payment_blocked_or_unauthorised, isCard = true),
    CARD_PAYMENT_REJECTED(103, ResourceIds.alerts24_payment_rejected, isCard = true),
    CARD_BLOCKED(104, ResourceIds.alerts24_card_blocked, isCard = true),
    CARD_UNBLOCKED(105, ResourceIds.alerts24_card_unblocked, isCard = true),

    /**
     * Credit card codes 121–125 reuse the same strings as debit codes 101–105, offset by 20, so
     * 101 and 121 both show the payment-by-amount text; descriptionResId is therefore not unique
     * and cannot be used to look up an entry.
     */
    CREDIT_CARD_PAYMENT_BY_AMOUNT(121, ResourceIds.alerts24_payment_by_amount, isCard = true),
    CREDIT_CARD_PAYMENT_BLOCKED_OR_UNAUTHORISED(122, ResourceIds.alerts24_payment_blocked_or_unauthorised, isCard = true),
    CREDIT_CARD_PAYMENT_REJECTED(123, ResourceIds.alerts24_payment_rejected, isCard = true),
    CREDIT_CARD_BLOCKED(124, ResourceIds.alerts24_card_blocked, isCard = true),
    CREDIT_CARD_UNBLOCKED(125, ResourceIds.alerts24_card_unblocked, isCard = true),
    /**
     * Shares its string with EXCEEDED_FUNDS (304) and differs only in the code and in isCard being
     * true.
     */
    CREDIT_CARD_EXCEEDED_FUNDS(201, ResourceIds.alerts24_exceeded_funds, isCard = true),
    CREDIT_CARD_NO_REPAYMENT_ON_TIME(202, ResourceIds.alerts24_no_repayment_on_time, isCard = true),
    CREDIT_CARD_UPCOMING_REPAYMENT_DATE(203, ResourceIds.alerts24_upcoming_repayment_date, isCard = true),
    CREDIT_CARD_REPAYMENT_SETTLED(204, ResourceIds.alerts24_repayment_settled, isCard = true),
    CREDIT_CARD_RENEWAL(205, ResourceIds.alerts24_card_renewal, isCard = true),
    CREDIT_CARD_ADDITIONAL_SERVICES(206, ResourceIds.alerts24_additional_services, isCard = true),
    CREDIT_CARD_TRANSACTION_REPORT(207, ResourceIds.alerts24_transaction_report, isCard = true),

    // Account Notifications
    PAYMENT_FROM_ACCOUNT(301, ResourceIds.alerts24_payment_from_account),
    /**
     * Account entries leave isCard at its default of false.
     */
    PAYMENT_RECEIVED(302, ResourceIds.alerts24_payment_received),
    UNFULFILLED_STANDING_ORDER(303, ResourceIds.alerts24_unfulfilled_standing_order),
    EXCEEDED_FUNDS(304, ResourceIds.alerts24_exceeded_funds),
    BALANCE_BELOW_ZERO(305, ResourceIds.alerts24_balance_below_zero),
    BALANCE_ABOVE_ZERO(306, ResourceIds.alerts24_balance_above_zero),
    ACCOUNT_BLOCKED(307, ResourceIds.alerts24_account_blocked),

    // Currency Rate Notifications
    FX_ORDER_EXECUTED(1152, ResourceIds.alerts24_fx_order_executed),
    FX_ORDER_EXPIRED(1153, ResourceIds.alerts24_fx_order_expired),
    FX_NOTIFICATION_COMPLETED(1162, ResourceIds.alerts24_fx_notification_completed),
    FX_NOTIFICATION_EXPIRED(1163, ResourceIds.alerts24_fx_notification_expired),
    FX_PLANNED_ORDER_REMIND(1171, ResourceIds.alerts24_fx_planned_order_remind),
    FX_PLANNED_ORDER_NO_FUNDS(1172, ResourceIds.alerts24_fx_planned_order_no_funds),
    FX_PLANNED_ORDER_EXECUTED(1173, ResourceIds.alerts24_fx_planned_order_executed),
    /**
     * Declared out of numeric order between 1173 and 1174; findByType matches on the value, so
     * entry order does not affect lookup.
     */
    FX_PLANNED_ORDER_NO_FUNDS_ON_ACCOUNT(1154, ResourceIds.alerts24_fx_planned_order_no_funds_on_account),
    FX_PLANNED_EXCHANGE_NO_FUNDS(1174, ResourceIds.alerts24_fx_planned_exchange_no_funds);

    companion object {
        /**
         * Linear search over all entries: findByType(304) returns EXCEEDED_FUNDS, while
         * findByType(999) and findByType(null) return null because no entry carries that code.
         */
        fun findByType(type: Int?): Alerts24SubscriptionType? = entries.firstOrNull { it.type == type }
    }
}
