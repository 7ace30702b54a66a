/*
 * Declares the remote payee operations. Each one returns a Result2 holding either its payload or a
 * PolandError, rather than throwing on failure. Creating and editing a payee report only success
 * as Unit. Account lookup, the challenge request and deletion return the decoded response DTOs.
 */
package payees

import com.calnono.one.pl.data.remote.payees.dto.AccountInfoDTO
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeDto
import com.calnono.one.pl.data.remote.payees.dto.DeletePayeeRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeeGetChallengeResponseDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesModifyRequestDTO
import com.calnono.one.pl.data.remote.payees.dto.PayeesRemoteRequestDTO
import app.network.result.PolandError
import app.core.result.Result2 as Result

interface PayeesRemoteSource {
    fun createPayee(requestDTO: PayeesRemoteRequestDTO): Result<Unit, PolandError>
    fun getAccounts(accountNo: String): Result<List<AccountInfoDTO>, PolandError>
    fun getChallenge(accountNumber: String): Result<PayeeGetChallengeResponseDTO, PolandError>
    fun deletePayee(request: DeletePayeeRequestDTO): Result<List<DeletePayeeDto>, PolandError>
    fun editPayee(requestDTO: PayeesModifyRequestDTO): Result<Unit, PolandError>
}
