package paymenthistory

import app.blik.recurring2.PaymentHistoryItem

/**
 * The date header row of a recurring payment's history list; date is the text shown (and the row's key).
 */
data class PaymentHistoryDateItem(val date: String) : PaymentHistoryItem
