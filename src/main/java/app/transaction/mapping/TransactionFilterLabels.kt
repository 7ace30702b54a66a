/*
 * Turns transaction filter enums into localized display text, and maps each domain transaction
 * type onto one of the coarser transaction-type filter values. Every label method is a `when` over
 * a nullable filter enum. Each branch looks up one resource id through the injected string loader.
 * Null input, or any constant not listed, yields null. `toTransactionTypeFilterState` is the
 * many-to-one step that usually comes first: its result can be passed to `getTransactionTypeLabel`
 * to show a domain type under its filter label. The two methods must agree on the set of filter
 * values, or a mapped type ends up with no text.
 */
package app.transaction.mapping

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterPeriodState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionTypeState
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState

/**
 * Holds no state besides the loader, so results are not cached. Each call performs a new resource
 * lookup, so the text follows whatever locale the loader resolves at call time.
 */
class TransactionFilterLabels(private val stringLoader: LocalizedStrings) {

    /**
     * Gives the caption for which kind of filter is shown, such as state, type, date or
     * recipient's account. Callers must handle null, which comes back for null input and for any
     * `TransactionsListFilterTypeState` constant absent from the branches.
     */
    fun getTypeLabel(state: TransactionsListFilterTypeState?): CharSequence? {
        return when (state) {
            TransactionsListFilterTypeState.STATE -> stringLoader.getString(ResourceIds2.resource_id_filter_state)
            TransactionsListFilterTypeState.TYPE -> stringLoader.getString(ResourceIds2.resource_id_filter_type)
            TransactionsListFilterTypeState.DATE -> stringLoader.getString(ResourceIds2.resource_id_filter_date)
            // Braces are only layout here; the branch returns the loaded string just like the
            // single-line branches above it.
            TransactionsListFilterTypeState.RECIPIENTS_ACCOUNT -> {
                stringLoader.getString(ResourceIds2.resource_id_filter_recipients_account)
            }
            else -> null
        }
    }

    /**
     * Gives the label for the chosen filter period. Like the other label methods, it has an `else`
     * branch, so unlisted constants and null compile without error and return null instead of
     * throwing.
     */
    fun getPeriodLabel(state: TransactionsListFilterPeriodState?): CharSequence? {
        return when (state) {
            TransactionsListFilterPeriodState.DAY -> stringLoader.getString(ResourceIds2.resource_id_period_day)
            TransactionsListFilterPeriodState.WEEK -> stringLoader.getString(ResourceIds2.resource_id_period_week)
            TransactionsListFilterPeriodState.MONTH -> stringLoader.getString(ResourceIds2.resource_id_period_month)
            TransactionsListFilterPeriodState.YEAR -> stringLoader.getString(ResourceIds2.resource_id_period_year)
            // Only the fixed "custom" caption is returned. Any concrete start and end dates are
            // not part of `TransactionsListFilterPeriodState` and are not formatted here.
            TransactionsListFilterPeriodState.CUSTOM -> stringLoader.getString(ResourceIds2.resource_id_period_custom)
            else -> null
        }
    }

    /**
     * Gives the label for the transaction-status filter. Every listed constant has its own
     * `resource_id_state_*` resource, and null or unlisted values give null.
     */
    fun getTransactionStateLabel(state: TransactionsListFilterTransactionState?): CharSequence? {
        return when (state) {
            TransactionsListFilterTransactionState.ALL ->
                stringLoader.getString(ResourceIds2.resource_id_state_all)
            TransactionsListFilterTransactionState.WRONG ->
                stringLoader.getString(ResourceIds2.resource_id_state_wrong)
            TransactionsListFilterTransactionState.EXPIRED ->
                stringLoader.getString(ResourceIds2.resource_id_state_expired)
            TransactionsListFilterTransactionState.TO_MODIFICATION ->
                stringLoader.getString(ResourceIds2.resource_id_state_to_modification)
            TransactionsListFilterTransactionState.TO_AUTHORIZATION ->
                stringLoader.getString(ResourceIds2.resource_id_state_to_authorization)
            TransactionsListFilterTransactionState.TO_SENT ->
                stringLoader.getString(ResourceIds2.resource_id_state_to_sent)
            else -> null
        }
    }

    /**
     * Gives the label for a transaction-type filter value. It needs a branch for every value
     * `toTransactionTypeFilterState` can return. If one were missing, a mapped transaction would
     * be classified but shown with a null label.
     */
    fun getTransactionTypeLabel(state: TransactionsListFilterTransactionTypeState?): CharSequence? {
        return when (state) {
            // Reuses the "all" resource from the status filter, so both filters show the same
            // translated text for their "all" option. `toTransactionTypeFilterState` never returns
            // `ALL`; it comes only from the filter UI.
            TransactionsListFilterTransactionTypeState.ALL -> {
                stringLoader.getString(ResourceIds2.resource_id_state_all)
            }

            TransactionsListFilterTransactionTypeState.DEFAULT_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_default)
            }

            TransactionsListFilterTransactionTypeState.TRANSFER_TO_OWN_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_to_own)
            }

            TransactionsListFilterTransactionTypeState.TRANSFER_TO_FOREIGN_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_default)
            }

            TransactionsListFilterTransactionTypeState.TRANSFER_TO_ZUS_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_to_zus)
            }

            TransactionsListFilterTransactionTypeState.LOAN_REPAYMENT -> {
                stringLoader.getString(ResourceIds2.resource_id_type_loan_repayment)
            }

            TransactionsListFilterTransactionTypeState.DEPOSIT_PAYMENT -> {
                stringLoader.getString(ResourceIds2.resource_id_type_deposit_payment)
            }

            TransactionsListFilterTransactionTypeState.LOAN_DISBURSEMENT -> {
                stringLoader.getString(ResourceIds2.resource_id_type_loan_disbursement)
            }

            TransactionsListFilterTransactionTypeState.TRANSFER_TO_SANTANDER_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_to_santander)
            }

            TransactionsListFilterTransactionTypeState.SWIFT_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_swift)
            }

            TransactionsListFilterTransactionTypeState.CURRENCY_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_to_currency)
            }

            TransactionsListFilterTransactionTypeState.TAX_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_tax)
            }

            TransactionsListFilterTransactionTypeState.WESTERN_UNION_TRANSFER -> {
                stringLoader.getString(ResourceIds2.resource_id_type_western_union)
            }

            TransactionsListFilterTransactionTypeState.PAYROLL_TRANSFER -> {
                stringLoader.getString(ResourceIds2.resource_id_type_payroll)
            }

            TransactionsListFilterTransactionTypeState.ONLINE_SHOP_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_online_shop)
            }

            TransactionsListFilterTransactionTypeState.INVESTMENT_ARKA_TRANSFER -> {
                stringLoader.getString(ResourceIds2.resource_id_type_investment_arka)
            }

            TransactionsListFilterTransactionTypeState.OWN_SPLIT_PAYMENT_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_own_split_payment)
            }

            TransactionsListFilterTransactionTypeState.FOREIGN_PAYMENT_MOBILE_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_foreign_payment_mobile)
            }

            TransactionsListFilterTransactionTypeState.KRUS_TRANSACTION -> {
                stringLoader.getString(ResourceIds2.resource_id_type_krus)
            }

            else -> null
        }
    }

    /**
     * Collapses a detailed `TransactionTypeModel` into the filter category it belongs to. The
     * input is non-null, but the result is null for any model constant not named in a branch.
     * Adding a new model constant without listing it here makes it fall through to `else`
     * silently. Example: `LOAN_REPAYMENT_WA` matches the loan-repayment group, returns
     * `LOAN_REPAYMENT`, and `getTransactionTypeLabel` then loads
     * `resource_id_type_loan_repayment`.
     */
    fun toTransactionTypeFilterState(
        packageTransactionType: TransactionTypeModel
    ): TransactionsListFilterTransactionTypeState? {
        return when (packageTransactionType) {
            // Most groups below pair a constant with its `ONEAPP_`-prefixed twin. Both variants of
            // one operation therefore share a single filter value and label.
            TransactionTypeModel.OWN_TRANSACTION, TransactionTypeModel.ONEAPP_OWN_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.TRANSFER_TO_OWN_TRANSACTION
            }

            // Eight model constants, including the currency-account and token variants and the
            // mobile variants, all go to `TRANSFER_TO_FOREIGN_TRANSACTION`. Filtering by that
            // value must match all of them.
            TransactionTypeModel.TO_DEFINED_TRANSACTION,
            TransactionTypeModel.ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION,
            TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION,
            TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION,
            TransactionTypeModel.PLN_FROM_CURRENCY_ACCOUNT_TOKEN_TRANSACTION,
            TransactionTypeModel.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN,
            TransactionTypeModel.MOBILE_TRANSACTION,
            TransactionTypeModel.ONEAPP_MOBILE_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.TRANSFER_TO_FOREIGN_TRANSACTION
            }

            // Only the plain, `ONEAPP_` and token forms are listed. A further variant of this
            // operation would map to null until it is added here.
            TransactionTypeModel.ZUS_TRANSACTION,
            TransactionTypeModel.ONEAPP_ZUS_TRANSACTION,
            TransactionTypeModel.ZUS_TOKEN_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.TRANSFER_TO_ZUS_TRANSACTION
            }

            TransactionTypeModel.LOAN_REPAYMENT,
            TransactionTypeModel.LOAN_REPAYMENT_WA -> {
                TransactionsListFilterTransactionTypeState.LOAN_REPAYMENT
            }

            // Opening, closing and surcharging a deposit are separate model types, but they share
            // one filter value. Users cannot filter between these three.
            TransactionTypeModel.DEPOSIT_OPENING,
            TransactionTypeModel.DEPOSIT_CLOSING,
            TransactionTypeModel.DEPOSIT_SURCHARGE -> {
                TransactionsListFilterTransactionTypeState.DEPOSIT_PAYMENT
            }

            // Both the `_WA` and plain revolving-loan activations count as a loan disbursement for
            // filtering.
            TransactionTypeModel.LOAN_REVOLVING_WA_ACTIVATION,
            TransactionTypeModel.LOAN_REVOLVING_ACTIVATION -> {
                TransactionsListFilterTransactionTypeState.LOAN_DISBURSEMENT
            }

            TransactionTypeModel.MULTICURRENCY_INTERNAL_TRANSACTION,
            TransactionTypeModel.MULTICURRENCY_SANTANDER_MOBILE_TRANSACTION,
            TransactionTypeModel.ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.TRANSFER_TO_SANTANDER_TRANSACTION
            }

            // `ONEAPP_FOREIGN_MOBILE_TRANSACTION` is grouped with the two SWIFT constants, not
            // with the `ONEAPP_MULTICURRENCY` group above.
            TransactionTypeModel.SWIFT_TRANSACTION,
            TransactionTypeModel.SWIFT_MOBILE_TRANSACTION,
            TransactionTypeModel.ONEAPP_FOREIGN_MOBILE_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.SWIFT_TRANSACTION
            }

            TransactionTypeModel.OWN_CURRENCY_TRANSACTION,
            TransactionTypeModel.ONEAPP_OWN_CURRENCY_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.CURRENCY_TRANSACTION
            }

            TransactionTypeModel.TAX_TRANSACTION,
            TransactionTypeModel.ONEAPP_TAX_TRANSACTION,
            TransactionTypeModel.TAX_TOKEN_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.TAX_TRANSACTION
            }

            TransactionTypeModel.WESTERN_UNION_TRANSFER -> {
                TransactionsListFilterTransactionTypeState.WESTERN_UNION_TRANSFER
            }

            TransactionTypeModel.PAYROLL_TRANSFER,
            TransactionTypeModel.PAYROLL_PIN_TRANSFER -> {
                TransactionsListFilterTransactionTypeState.PAYROLL_TRANSFER
            }

            TransactionTypeModel.ONLINE_SHOP_TOKEN_TRANSACTION,
            TransactionTypeModel.ONLINE_SHOP_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.ONLINE_SHOP_TRANSACTION
            }

            // Three investment-related model types, including both MIFID transfers, collapse into
            // `INVESTMENT_ARKA_TRANSFER`.
            TransactionTypeModel.INVESTMENT_FUNDS,
            TransactionTypeModel.MIFID_OPENING_TRANSFER,
            TransactionTypeModel.MIFID_TRANSFER -> {
                TransactionsListFilterTransactionTypeState.INVESTMENT_ARKA_TRANSFER
            }

            // Split-payment types are divided between two filter values. These five constants,
            // including `TO_DEFINED_SPLIT_PAYMENT_TRANSACTION` and the direct-debit form, map
            // here. The mobile forms and `ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION` map
            // to the next branch. Moving a constant between these branches changes which filter
            // shows it.
            TransactionTypeModel.SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.OWN_SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.TO_DEFINED_SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.DIRECT_DEBIT_SPLIT_PAYMENT_TRANSACTION,
            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_OWN_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.OWN_SPLIT_PAYMENT_TRANSACTION
            }

            // These three split-payment constants map to `FOREIGN_PAYMENT_MOBILE_TRANSACTION`,
            // even though the same family's other members go to `OWN_SPLIT_PAYMENT_TRANSACTION`.
            TransactionTypeModel.SPLIT_PAYMENT_MOBILE_TRANSACTION,
            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION,
            TransactionTypeModel.ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.FOREIGN_PAYMENT_MOBILE_TRANSACTION
            }

            // Both the low- and high-authorization variants, each with its `ONEAPP_` form, give
            // one filter value. The authorization level is not visible in the filter.
            TransactionTypeModel.KRUS_TRANSACTION_LOW_AUTHORIZATION,
            TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_LOW_AUTHORIZATION,
            TransactionTypeModel.KRUS_TRANSACTION_HIGH_AUTHORIZATION,
            TransactionTypeModel.ONEAPP_KRUS_TRANSACTION_HIGH_AUTHORIZATION -> {
                TransactionsListFilterTransactionTypeState.KRUS_TRANSACTION
            }

            // `DEFAULT_TRANSACTION` is produced only from the model constant of the same name. It
            // is not used as a fallback: unlisted model types fall to `else` and return null.
            TransactionTypeModel.DEFAULT_TRANSACTION -> {
                TransactionsListFilterTransactionTypeState.DEFAULT_TRANSACTION
            }

            else -> null
        }
    }
}
