/*
 * Implements QrUserDataSource with two independent checks that share no state. validateAccess asks
 * ElriDorRepository for the accounts returned for type 70 and reports whether any of them has a
 * tax account number. getUserType reads the selected customer context from PolandSessionState and
 * maps its type to a QrUserType.
 */
package qrcode.usertype

import app.core.result.Result2
import injection.config.AppScope
import app.poland.session.PolandSessionState
import app.qr.transfer.QrTransferState
import com.calnono.one.pl.data.remote.customer.dto.CustomerContextTypeDTO
import com.calnono.one.pl.qrcode.domain.model.QrUserType
import com.squareup.anvil.annotations.ContributesBinding
import account.tax.remote.ElriDorRepository
import qr.QrUserDataSource

/**
 * Repository that obtains information if the users customer contexts can be used for QRs
 */
@AppScope
@ContributesBinding(AppScope::class)
internal class QrUserTypeRepositoryImpl(
    private val sessionLocalDataSource: PolandSessionState,
    private val transactionAccountsDataSource: ElriDorRepository,
) : QrUserDataSource {

    override fun validateAccess(): Result2<Boolean, QrTransferState> {
        // Any failure of the fetch is replaced by QrTransferState.Empty, so the original error is
        // dropped.
        return transactionAccountsDataSource.fetchTransactionAccountsByType(70)
            .map {
                // any returns false for an empty list, so having no accounts gives a success of
                // false, not a failure.
                it.any { account -> account.taxAccountNumber != null }
            }
            .mapFailure { QrTransferState.Empty }
    }

    /**
     * A null customer, no selected context or a null type leaves null here, which falls to WRONG;
     * if several contexts are selected, find takes the first.
     */
    override fun getUserType(): QrUserType = getCustomer()?.customerContexts
        ?.find { it.selected }
        ?.type
        .run {
            when (this) {
                // Both INDIVIDUAL and PROXY contexts map to QrUserType.INDIVIDUAL.
                CustomerContextTypeDTO.INDIVIDUAL,
                CustomerContextTypeDTO.PROXY,
                -> QrUserType.INDIVIDUAL
                // MINI_COMPANY is the only type that gives COMPANY; every other value, and null,
                // gives WRONG.
                CustomerContextTypeDTO.MINI_COMPANY -> QrUserType.COMPANY
                else -> QrUserType.WRONG
            }
        }

    /**
     * Read again on every call, so the result follows the current session state.
     */
    private fun getCustomer() = sessionLocalDataSource.dorsaVikData.customer
}
