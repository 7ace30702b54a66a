/*
 * Checks the sign response mapping. The batch key and challenge are copied. A null hash inside the
 * hash data becomes an empty string. Hash data that is absent altogether stays null.
 */
package mappers3

import com.calnono.one.pl.data.remote.selrario.dto.packages.PackageBatchKeyDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.sign.PackageSignResponseDTO
import com.calnono.one.pl.data.remote.selrario.dto.packages.sign.PackageTransactionHashDataDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PackageSignMapperTest {

    @Test
    fun mapsSignResponseWithMissingHashDefaulted() {
        val batchKey = PackageBatchKeyDTO("2024-05-02", 17L)
        // The hash data DTO has a null hash as its first value and variant 3 as its fourth.
        val signed = PackageSignResponseDTO(batchKey, "ch-1", 2, 99L, PackageTransactionHashDataDTO(null, 1, "t", 3)).toSignResponse()

        assertEquals("2024-05-02", signed.batchKey.batchDate)
        assertEquals(17L, signed.batchKey.batchId)
        assertEquals("ch-1", signed.challenge)
        assertEquals("", signed.transactionHashData!!.transactionHash)
        // The variant passes through unchanged.
        assertEquals(3, signed.transactionHashData!!.transactionHashVariant)
        assertNull(PackageSignResponseDTO(batchKey, "ch-1", 2, 99L, null).toSignResponse().transactionHashData)
    }
}
