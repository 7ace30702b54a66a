/*
 * Holds constant analytics tags for the loan screens. Each top-level enum names a screen by its
 * path, and its nested enums or sealed classes supply the event names or action types used on that
 * screen. Callers pair a screen constant with one of its actions or events. Action subclasses also
 * carry the values behind a tap, such as a product name or file details. No method or call order
 * is involved.
 */
package com.calnono.one.loans.domain.tracker

class LoanTrackerTag {

    /**
     * HOME and LOANS share the path "/loan", so the screen path alone cannot tell them apart.
     */
    enum class Loan(val screenName: String) {
        HOME("/loan"),
        LOANS("/loan");

        /**
         * Every subclass overrides productName with a required value, so the base default of "" is
         * not reached through them. Type strings mix spaces and underscores, as in "loan detail"
         * and "total_repayment", and are kept exactly as written.
         */
        sealed class LoanAction(open val productName: String = "", val type: String) {
            data class LoanDetail(override val productName: String) : LoanAction(type = "loan detail")
            data class NextInstalment(override val productName: String) : LoanAction(type = "next instalment")
            data class TotalRepayment(override val productName: String) : LoanAction(type = "total_repayment")
            data class PartialRepayment(override val productName: String) : LoanAction(type = "partial_repayment")
            data class LoanTransaction(override val productName: String) : LoanAction(type = "loan transaction")
            data class ChangeAccount(override val productName: String) : LoanAction(type = "change_account")
            data class CloseInfoReview(override val productName: String) : LoanAction(type = "close info review")
        }

        enum class Event(val eventName: String) {
            COPY_CONTRACT("copy_contract"),
            TRANSACTION_DETAIL("transaction_detail"),
            SEARCH("search"),
            FILTER("filter"),
            CONTEXTUAL_HELP("help"),
            CLICK_ELEMENT("click_element"),
            CLICK_DETAIL("click_detail"),
            CLICK_FREQUENTLY_SHORTCUT("click_frequently_shortcut")
        }
    }

    enum class LoanDetail(val screenName: String) {
        LOAN_DETAIL("/loan/detail");

        enum class Event(val eventName: String) {
            COPY_ASSOCIATED_ACCOUNT("copy_associated_account"),
            COPY_CONTRACT("copy_contract")
        }
    }

    enum class BraraTec(val screenName: String) {
        LOAN_FILTER("/loan/detail/search"),
        LOAN_FILTER_V2("/loan/detail/filter");

        sealed class FilterAction(val eventName: String) {
            /**
             * The event name joins only the non-null parts. Days "30" with ammount "500" gives
             * "search_30_500", days "7" alone gives "search_7", and both null gives plain
             * "search".
             */
            data class SEARCH_DAYS_AMOUNT(val days: String? = null, val ammount: String? = null) :
                FilterAction(
                    eventName = "search${days?.let { "_$it" }.orEmpty()}${ammount?.let { "_$it" }.orEmpty()}"
                )
        }
    }

    enum class LoanDetailTransaction(val screenName: String) {
        LOAN_DETAIL_TRANSACTION("/loan/transaction_detail");

        /**
         * Its LoanDetail, ChangeAccount and PartialRepayment reuse the same type strings as
         * Loan.LoanAction but are distinct classes, so they never compare equal to those.
         */
        sealed class LoanTransactionAction(open val productName: String = "", val type: String) {
            data class LoanDetail(override val productName: String) : LoanTransactionAction(type = "loan detail")
            data class ChangeAccount(override val productName: String) : LoanTransactionAction(type = "change_account")
            data class ShareTransaction(override val productName: String) : LoanTransactionAction(type = "share_transaction")
            data class PartialRepayment(override val productName: String) : LoanTransactionAction(type = "partial_repayment")
        }

        enum class Event(val eventName: String) {
            SEND_SMS("send_sms"),
            SEND_EMAIL("send_email"),
            SHARE_INFORMATION("share_information"),
            CLICK_DETAIL("click_detail"),
            CLICK_FREQUENTLY_SHORTCUT("click_frequently_shortcut")
        }
    }

    enum class AmortizationPlan(val screenName: String) {
        AMORTIZATION_PLAN("/loan/amortization_plan");

        /**
         * ClickInstalment and ClickDetail are singletons because they carry no data. FileDownload
         * keeps the name and extension apart, next to its fixed type.
         */
        sealed class TrackerAction(val type: String) {
            data object ClickInstalment : TrackerAction(type = "instalment")
            data object ClickDetail : TrackerAction(type = "transaction detail")
            data class FileDownload(val fileName: String, val fileExtension: String) : TrackerAction(type = "file download")
        }
    }

    enum class NewLoanTransactionDetail(val screenName: String) {
        AMORTIZATION_DETAIL("/loan/amortization_detail");

        /**
         * CHANGE_ACCOUNT uses the same "change_account" string as the ChangeAccount action types
         * above.
         */
        enum class OperativeType(var type: String) {
            CHANGE_ACCOUNT("change_account")
        }
    }
}
