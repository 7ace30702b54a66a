/*
 * Checks both directions of the package move mapping. A request model goes out as a DTO with its
 * batch key and per-transaction keys. A response DTO comes back as models, with missing key parts
 * filled in.
 */
package mappers3

import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageRequestBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageMoveResponseItemDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageMovedTransactionDTO
import com.calnono.one.pl.data.remote.selrario.dto.transactions.move.PackageRelationIdentifierDTO
import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.move.model.PackageBatchKeyModel
import packages.move.model.PackageMoveRequestModel
import packages.move.model.PackageTransactionKeyWithStampModel

class PackageMoveMapperTest {

    @Test
    fun mapsMoveRequestAndResponse() {
        // One transaction key: a date and id 5, stamped 77.
        val keys = listOf(PackageTransactionKeyWithStampModel(PackageKeyModel("2024-05-02", 5L), 77L))
        val request = PackageMoveRequestModel(PackageBatchKeyModel("2024-05-01", 9L), 100L, keys).toMoveTransactionRequest()
        assertEquals(PackageRequestBatchKeyDTO("2024-05-01", 9L), request.batchKey)
        // The key's order is reversed between the two sides: the model takes date then id, while
        // the DTO takes id then date.
        assertEquals(PackageTransactionKeyDTO(5L, "2024-05-02"), request.transactionKeyWithStamps.single().transactionKey)
        // an incomplete batch key goes out with both parts empty
        assertEquals(PackageRequestBatchKeyDTO(null, null),
            PackageMoveRequestModel(PackageBatchKeyModel(null, 9L), 100L, keys).toMoveTransactionRequest().batchKey)

        // The moved transaction's key has both parts null. The relation identifier carries 3 and
        // 8.
        val response = PackageMoveResponseItemDTO(
            listOf(PackageBatchKeyDTO("2024-05-03", 4L)), listOf(1L),
            listOf(PackageMovedTransactionDTO(0, 2L, PackageTransactionKeyDTO(null, null))), PackageRelationIdentifierDTO(3, 8)
        ).toMoveResponse()
        assertEquals(PackageBatchKeyModel("2024-05-03", 4L), response.batchKeys.single())
        // A null date becomes an empty string, and a null id becomes 0L.
        assertEquals(PackageKeyModel("", 0L), response.movedTransactions.single().transactionKey)
        assertEquals(3, response.relationIdentifier.loginId)
        // The relation identifier's first value becomes loginId and its second becomes ownerId.
        assertEquals(8, response.relationIdentifier.ownerId)
    }
}
