/*
 * Builds QrUserTypeRepositoryImpl through its factory with two fakes that answer every call the
 * same way. The session state returns session data holding the parsed customer, and the account
 * repository returns the given accounts result. validateAccess is checked against the account
 * list, and getUserType against the customer's contexts.
 */
package qrcode.usertype

import account.tax.remote.ElriDorRepository
import app.core.result.Result2
import app.network.result.PolandError
import app.poland.session.PolandSessionState
import app.qr.transfer.QrTransferState
import com.calnono.flame.testing.fake
import com.calnono.one.pl.data.feature.session.model.PolandDorsaVikData
import com.calnono.one.pl.data.remote.customer.dto.CustomerDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.qrcode.domain.model.QrUserType
import com.google.gson.Gson
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Test

class QrUserTypeRepositoryImplTest {

    private fun repository(accounts: Result2<List<PolandForTransactionAccountDTO>, PolandError>, customerJson: String?) =
        QrUserTypeRepositoryImplFactory.newInstance(
            fake<PolandSessionState> { _, _ -> PolandDorsaVikData().apply { customer = customerJson?.let { Gson().fromJson(it, CustomerDTO::class.java) } } },
            fake<ElriDorRepository> { _, _ -> accounts },
        )

    /**
     * The JSON is built by hand so that a null tax number becomes a JSON null and the field stays
     * null after parsing.
     */
    private fun account(taxNumber: String?) = Gson().fromJson("""{"taxAccountNumber":${taxNumber?.let { "\"$it\"" }}}""", PolandForTransactionAccountDTO::class.java)

    @Test
    fun accessNeedsATaxAccountAndAFailureBecomesEmpty() {
        // One account with a tax account number is enough for true, even next to one without. A
        // failed accounts call gives Failure(Empty) rather than false.
        assertEquals(Result2.Success(true), repository(Result2.Success(listOf(account(null), account("PL61"))), null).validateAccess())
        assertEquals(Result2.Success(false), repository(Result2.Success(listOf(account(null))), null).validateAccess())
        assertEquals(Result2.Failure(QrTransferState.Empty), repository(Result2.Failure(PolandError(null, 500, Headers.headersOf())), null).validateAccess())
    }

    @Test
    fun theSelectedContextGivesTheUserType() {
        // Customer JSON with two contexts, where only the named type is marked selected.
        val contexts = { selected: String -> """{"customerContexts":[{"type":"MINI_COMPANY","selected":${selected == "MINI_COMPANY"}},{"type":"PROXY","selected":${selected == "PROXY"}}]}""" }
        val none = Result2.Success(emptyList<PolandForTransactionAccountDTO>())

        // A selected PROXY gives INDIVIDUAL and a selected MINI_COMPANY gives COMPANY. With no
        // customer at all, the result is WRONG.
        assertEquals(QrUserType.INDIVIDUAL, repository(none, contexts("PROXY")).getUserType())
        assertEquals(QrUserType.COMPANY, repository(none, contexts("MINI_COMPANY")).getUserType())
        assertEquals(QrUserType.WRONG, repository(none, null).getUserType())
    }
}
