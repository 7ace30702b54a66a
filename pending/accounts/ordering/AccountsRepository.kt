/*
 * Builds lists of the session's Polish accounts from the global position held in session state,
 * then filters and orders them with the per-account display options stored in user preferences. It
 * also looks up single accounts and transactions. The lookups go through getVisibleAccounts, whose
 * behaviour switches on the enableHiddenAccounts setting, while getOrderedAccounts uses its own
 * filter and order whatever that setting is. Session state and preferences are read on every call
 * and nothing is cached. In all three nested comparators, accounts without a display option count
 * as order -1 and sort first.
 */
package accounts.ordering

import account.selected.SelectedOperativeAccountDataSource
import accounts.history.mapper.getAccountId
import accounts.history.mapper.lpAsString
import app.config.SettingsStore
import app.poland.dto.PolandAccountDTO
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchDTO

/**
 * Poland accounts repository to provide lookups, sorting and filtering for accounts.
 */
class AccountsRepository(
    private val userPrefsDataSource: UserSessionStore,
    private val sessionDataSource: PolandSessionState,
    private val selectedAccountDataSource: SelectedOperativeAccountDataSource,
    private val appConfig: SettingsStore
) {

    /**
     * Read afresh from user preferences on each access and keyed by account id, so one
     * getVisibleAccounts call may read it twice.
     */
    private val productDisplayOptions: Map<String, ProductDisplayOptionDTO>
        get() = userPrefsDataSource.getUserPref().pgProductsPref

    /**
     * Matches numbers that differ only by a two-character prefix on the longer one: stored
     * "AB1234" matches query "1234" because substring(2) drops "AB". Numbers whose lengths differ
     * by any other amount match only when they are equal. Returns the first match or null.
     */
    fun findAccountByNumber(accountNumber: String): PolandAccountDTO? {
        // The true argument filters to visible accounts only when enableHiddenAccounts is off;
        // with it on, every account is searched.
        return getVisibleAccounts(true).firstOrNull { item ->
            val number = item.accountNumber
            when {
                number.length > accountNumber.length && number.length > 2 -> {
                    number.substring(2) == accountNumber }

                accountNumber.length > number.length && accountNumber.length > 2 -> {
                    accountNumber.substring(2) == number }

                else -> number == accountNumber
            }
        }
    }

    /**
     * Falls back to the first account when no id matches, so it needs at least one account: on an
     * empty list accounts[0] throws IndexOutOfBoundsException.
     */
    fun findAccountById(id: String): PolandAccountDTO {
        val accounts = getVisibleAccounts(true)
        return accounts.firstOrNull { it.getAccountId() == id } ?: accounts[0]
    }

    fun findAccountTransaction(
        transactionId: String,
        searchId: String
    ): PolandAccountHistorySearchDTO? {
        // An unknown searchId gives an empty list and a null result; a known list with no
        // transaction whose lp string equals transactionId returns its first transaction instead.
        val transactions = sessionDataSource.dorsaVikData.accountInfo
            .accountTransactionList[searchId]?.list ?: listOf()
        return transactions.firstOrNull { it.lpAsString == transactionId }
            ?: transactions.firstOrNull()
    }

    /**
     * With enableHiddenAccounts on, visible is ignored and every account is returned with the
     * hidden ones last; with it off, accounts are filtered by visible and sorted by display order.
     * A null accounts list gives an empty list.
     */
    fun getVisibleAccounts(visible: Boolean? = null): List<PolandAccountDTO> =
        if (appConfig.getBoolean("enableHiddenAccounts")) {
            sessionDataSource
                .dorsaVikData
                .globalPosition
                .accountsList
                ?.let { list ->
                    var result = list
                    // Sorting is skipped only when there are no display options but there are
                    // accounts.
                    productDisplayOptions
                        .takeUnless { it.isEmpty() && result.isNotEmpty()
                        }?.also { displayOptions ->
                            result = result.sortedWith(VisibilityOrderComparator(displayOptions))
                        }

                    // sortedWith is stable, so this pass moves visible accounts ahead and keeps
                    // the earlier order: A(visible, order 2), B(hidden, 0) and C(visible, 1)
                    // become B, C, A and then C, A, B.
                    result.sortedWith { o1, o2 ->
                        /**
                         * take visible ones first
                         */
                        isAccountVisible(o2).compareTo(isAccountVisible(o1))
                    }
                } ?: listOf()
        } else {
            sessionDataSource
                .dorsaVikData
                .globalPosition
                .accountsList
                ?.let { list ->
                    /**
                     * filter visible accounts
                     */
                    val result = productDisplayOptions.let { displayOptions ->
                        when (visible) {
                            // Keeps accounts that have no display option as well as those marked
                            // visible.
                            true -> list.filter { displayOptions[it.getAccountId()]?.isVisible ?: true }
                            // Keeps only accounts explicitly marked hidden, so accounts with no
                            // option are dropped.
                            false -> list.filter { displayOptions[it.getAccountId()]?.isVisible == false }
                            else -> list
                        }
                    }

                    /**
                     * sort result
                     */
                    productDisplayOptions.takeUnless { it.isEmpty() && result.isNotEmpty() }
                        ?.let { options ->
                            result.sortedWith(DisplayOrderComparator(options))
                        } ?: result

                } ?: listOf()
        }

    /**
     * Get filtered and sorted accounts.
     * @param visible whether account should be visible or hidden, if not given
     * then all accounts are returned (including hidden accounts)
     */
    fun getOrderedAccounts(visible: Boolean? = null): List<PolandAccountDTO> {

        // Same filtering as the flag-off branch of getVisibleAccounts, but sorted with
        // PreferredOrderComparator.
        val result = sessionDataSource
            .dorsaVikData
            .globalPosition
            .accountsList
            ?.let { accounts ->
                val filtered = productDisplayOptions.let { displayOptions ->
                    when (visible) {
                        true -> accounts.filter { displayOptions[it.getAccountId()]?.isVisible ?: true }
                        false -> accounts.filter { displayOptions[it.getAccountId()]?.isVisible == false }
                        else -> accounts
                    }
                }

                productDisplayOptions.takeUnless { it.isEmpty() && filtered.isNotEmpty() }
                    ?.let { options -> filtered.sortedWith(PreferredOrderComparator(options)) } ?: filtered
            }

        return result ?: listOf()
    }

    /**
     * Uses getVisibleAccounts() with no filter, so hidden accounts can match; returns null when no
     * account has the stored id.
     */
    fun getSelectedAccount() =
        selectedAccountDataSource.getSelectedAccountId()
            .let { selectedId ->
                getVisibleAccounts().firstOrNull { it.getAccountId() == selectedId }
            }

    /**
     * Check if account is visible; accounts without a [ProductDisplayOptionDTO] are visible.
     */
    fun isAccountVisible(dto: PolandAccountDTO): Boolean =
        productDisplayOptions[dto.accountId.id]?.isVisible ?: true

    /**
     * Compares two accounts order with given [ProductDisplayOptionDTO] [map].
     */
    class DisplayOrderComparator(
        private val map: Map<String, ProductDisplayOptionDTO>
    ) : Comparator<PolandAccountDTO> {

        /**
         * Accounts with equal orders keep their input order under the stable sort.
         */
        override fun compare(a: PolandAccountDTO, b: PolandAccountDTO) =
            (map[a.getAccountId()]?.order ?: -1).compareTo(map[b.getAccountId()]?.order ?: -1)

    }

    class PreferredOrderComparator(private val map: Map<String, ProductDisplayOptionDTO>)  : Comparator<PolandAccountDTO> {
        override fun compare(a: PolandAccountDTO, b: PolandAccountDTO): Int {
            val indexA = map[a.getAccountId()]?.order ?: -1
            val indexB = map[b.getAccountId()]?.order ?: -1
            return indexA.compareTo(indexB)
        }
    }

    /**
     * Compares two accounts order with given [productDisplayOptions] [map].
     */
    class VisibilityOrderComparator(
        private val map: Map<String, ProductDisplayOptionDTO>
    ) : Comparator<PolandAccountDTO> {

        /**
         * Ranks by order only; getVisibleAccounts applies visibility in a separate, later sort.
         */
        override fun compare(a: PolandAccountDTO, b: PolandAccountDTO) =
            (map[a.getAccountId()]?.order ?: -1).compareTo(map[b.getAccountId()]?.order ?: -1)

    }
}
