/*
 * Reads and writes loan data held in the Poland session: the loan list, cached loan details and
 * transaction lists, and the user's per-product display preferences. filterLoans filters and
 * orders the loans by those preferences, and findLoan and selectedLoan build on it. Cached entries
 * live under loanKey, with filterKey appended for transactions, so a read finds a write only when
 * both use the same loan and filter. Writes go through updateDorsaVik; reads use dorsaVikData
 * directly.
 */
package app.poland.loans

import app.config.SettingsStore
import loan.filter.LoanFilter as BraraTec
import app.loan.mapper.operationKey
import app.loan.mapper.productId
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore
import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanDetailsDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import loan.SelectedLoanRepository

class LoanLocalDataSource(
    private val sessionLocalDataSource: PolandSessionState,
    private val selectedLoanDataSource: SelectedLoanRepository,
    private val userPrefsLocalDataSource: UserSessionStore,
    private val staticAppConfig: SettingsStore,
) {

    /**
     * Re-read from the session on every access, so these getters reflect the current session data
     * rather than a copy taken at construction.
     */
    private val globalPosition get() = sessionLocalDataSource.dorsaVikData.globalPosition
    private val loans get() = globalPosition.loansList.orEmpty()
    /**
     * isLoanVisible looks this map up by accountId.id, while the sorting and filtering code looks
     * it up by productId().
     */
    private val productDisplayOptions get() = userPrefsLocalDataSource.getUserPref().pgProductsPref

    /**
     * Goes through findLoan with no visibility filter, so an unmatched id falls back to the first
     * loan, and an empty loan list throws.
     */
    val selectedLoan: PolandLoanDTO
        get() = findLoan(selectedLoanDataSource.getSelectedLoanId())

    /**
     * A loan with no stored preference counts as visible.
     */
    fun isLoanVisible(polandLoanDTO: PolandLoanDTO) =
        productDisplayOptions[polandLoanDTO.accountId.id]?.isVisible ?: true

    // Transactions are keyed by loan plus filter; a missing filter adds "null" to the key.
    fun loanTransactions(loan: PolandLoanDTO, filter: BraraTec?): PolandLoanOperationListDTO? =
        sessionLocalDataSource.dorsaVikData.loanInfo.loanTransactions.get(loanKey(loan) + filter?.filterKey())

    fun loanDetails(loan: PolandLoanDTO): PolandLoanDetailsDTO? =
        sessionLocalDataSource.dorsaVikData.loanInfo.loanDetail[loanKey(loan)]

    /**
     * With enableHiddenLoans on, the visible argument is ignored and every loan comes back,
     * visible ones first; with it off, visible filters the list (null keeps all loans).
     */
    fun filterLoans(visible: Boolean? = null, ordered: Boolean = true): List<PolandLoanDTO> {
        val loanList = when {
            staticAppConfig.getBoolean("enableHiddenLoans") -> {
                // The visible-first sort below is stable, so loans keep their preference order
                // inside each group; compareValues(b, a) puts true before false.
                val unOrderedLoans = loans
                // The local val ordered below shadows the parameter, which is read only in that
                // val's initializer.
                val preferences = productDisplayOptions

                // Without stored preferences the loans keep their original order.
                val ordered = (
                        if (!ordered || preferences.isEmpty() && unOrderedLoans.isNotEmpty()) unOrderedLoans
                        else unOrderedLoans.sortedWith(LoanOrderComparator(preferences))
                        )

                // Visible loans first.
                ordered.sortedWith { a, b ->
                    compareValues(isLoanVisible(b), isLoanVisible(a))
                }
            }
            else -> {
                val unOrderedLoans = loans
                val preferences = productDisplayOptions
                // true keeps loans marked visible or with no preference; false keeps only loans
                // explicitly marked hidden, because a missing preference falls back to false.
                val loanList = visible?.let {
                    val res =
                        if (visible) unOrderedLoans.filter { preferences[it.productId()]?.isVisible ?: visible }
                        else unOrderedLoans.filter { preferences[it.productId()]?.isVisible?.not() ?: visible }

                    res
                } ?: unOrderedLoans
                val ordered = (
                        if (!ordered || preferences.isEmpty() && loanList.isNotEmpty()) loanList
                        else loanList.sortedWith(LoanOrderComparatorAlt(preferences))
                        )

                // Returns from the function, so the return at the end is reached only by the
                // enableHiddenLoans branch.
                return ordered
            }
        }

        return loanList
    }

    /**
     * Ascending by stored order; a loan without a preference gets -1 and so sorts ahead of any
     * order above -1.
     */
    private class LoanOrderComparator(
        private val map: Map<String, ProductDisplayOptionDTO>,
    ) :
        Comparator<PolandLoanDTO> {
        override fun compare(o1: PolandLoanDTO, o2: PolandLoanDTO): Int {
            return compareValues(
                map[o1.productId()]?.order ?: -1,
                map[o2.productId()]?.order ?: -1
            )
        }
    }

    /**
     * Same rule as LoanOrderComparator, used only when enableHiddenLoans is off.
     */
    private class LoanOrderComparatorAlt(
        private val map: Map<String, ProductDisplayOptionDTO>,
    ) :
        Comparator<PolandLoanDTO> {
        override fun compare(o1: PolandLoanDTO, o2: PolandLoanDTO): Int {
            return compareValues(
                map[o1.productId()]?.order ?: -1,
                map[o2.productId()]?.order ?: -1
            )
        }
    }

    /**
     * Matches id against productId() in the list filterLoans(visible) returns; with no match it
     * returns the first loan, and an empty list makes loanList[0] throw IndexOutOfBoundsException.
     */
    fun findLoan(id: String?, visible: Boolean? = null): PolandLoanDTO {
        val loanList = filterLoans(visible)
        return loanList.find { it.productId() == id } ?: loanList[0]
    }

    /**
     * Returns the operation whose operationKey equals id, else the first cached one; null when
     * nothing is cached under the key, and an empty list throws on get(0).
     */
    fun findOperation(
        loan: PolandLoanDTO,
        id: String,
        filter: BraraTec?,
    ): PolandLoanOperationDTO? = sessionLocalDataSource.dorsaVikData.loanInfo.loanTransactions.get(
        loanKey(loan) + filter?.filterKey()
    )?.operationList
        ?.find { it.operationKey() == id }
        ?: sessionLocalDataSource.dorsaVikData.loanInfo.loanTransactions.get(
            loanKey(loan) + filter?.filterKey()
        )?.operationList
            ?.get(0)

    /**
     * Uses the same loan-plus-filter key that loanTransactions and findOperation read.
     */
    fun saveLoanTransaction(
        loan: PolandLoanDTO,
        filter: BraraTec?,
        loanOperationListDTO: PolandLoanOperationListDTO,
    ) {
        // The write happens inside updateDorsaVik on the session it passes in.
        sessionLocalDataSource.updateDorsaVik {
            putLoanTransaction(
                loan,
                filter,
                loanOperationListDTO,
                it
            )
        }
    }

    private fun putLoanTransaction(
        loan: PolandLoanDTO,
        filter: BraraTec?,
        loanOperationListDTO: PolandLoanOperationListDTO,
        dialogSessionData: PolandDorsaVikData,
    ) {
        dialogSessionData.loanInfo.loanTransactions.put(
            (loanKey(loan) + filter?.filterKey()),
            loanOperationListDTO
        )
    }

    /**
     * Keyed by loanKey alone, so there is one entry per loan whatever the filter; fetchLoanDetails
     * checks it before going remote.
     */
    fun saveLoanDetail(loan: PolandLoanDTO, loanDetailDTO: PolandLoanDetailsDTO) {
        sessionLocalDataSource.updateDorsaVik { putLoanDetail(loan, loanDetailDTO, it) }
    }

    private fun putLoanDetail(
        loan: PolandLoanDTO,
        loanDetailDTO: PolandLoanDetailsDTO,
        dialogSessionData: PolandDorsaVikData,
    ) {
        dialogSessionData.loanInfo.loanDetail.put(loanKey(loan), loanDetailDTO)
    }
}
