/*
 * Tests the sign use case against a fake API that records every call and always returns a package
 * stamped 777 from getTorneBex. The fake answers both security info calls with the scripted
 * result. Each run prepares the use case with a package stamped 1 and the signAndSend flag. The
 * tests then check the emitted values and the recorded calls.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.ErrorResponseModel
import com.calnono.one.pl.transfer.packages.domain.model.PackageErrorTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.PackagesStatusModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioItemModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.SelraRioTypeModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferOperationModel
import com.calnono.one.pl.transfer.packages.domain.model.packages.list.TransferStateModel
import java.math.BigDecimal
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.model2.PackageErrorWithTypeModel
import packages.model2.TorneBexErrorModel
import selrario.SelraRioApi
import transfer.packages5.PackageBatchKeyModel
import transfer.packages5.PackageError
import transfer.packages5.SignPackageModel
import transfer.packages5.SignSendPackageModel

/**
 * The package is fetched again and its security info asked with the fetched timestamp: sign-and-send and sign-only
 * use their own call and their own error tag.
 */
class SignSendPackageUseCaseTest {

    /**
     * Never cleared, which works because JUnit creates a new instance of the test class for each
     * test method, so each test starts empty.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * Builds packages that differ only by timestamp. The enum fields take each enum's first value,
     * and the 3 placed before the timestamp reappears in the security info call.
     */
    private fun item(timestamp: Long) = SelraRioItemModel(
        "Rent", "2024-05-01", 42L, PackagesStatusModel.values()[0], SelraRioTypeModel.values()[0], BigDecimal.ONE, BigDecimal.ONE,
        "PLN", "PLN", 1, 0, TransferOperationModel.values()[0], null, TransferStateModel.values()[0], 3, timestamp, 0L, "", ""
    )

    private fun run(signAndSend: Boolean, sign: Result2<SignPackageModel, TorneBexErrorModel>): List<Any> {
        val api = fake<SelraRioApi> { name, args ->
            calls += name to args.toList()
            when (name) {
                "getTorneBex" -> Result2.Success(item(777L))
                "getPackageSecurityInfo", "getPackageSecurityInfoWithOptions" -> sign
                else -> error(name)
            }
        }
        val useCase = SignSendPackageUseCaseFactory.create(Provider { api }, Provider { object : DispatcherProvider {} }).get()
        // The input package carries timestamp 1, so a 777 in the recorded calls shows the use case
        // used the refetched package's timestamp.
        return runBlocking { useCase.prepare(SignSendPackageModel(signAndSend, item(1L))).toList() }
    }

    @Test
    fun signAndSendAsksTheSecurityInfoWithTheFetchedTimestamp() {
        val signed = SignPackageModel(PackageBatchKeyModel("2024-05-01", 42L), "challenge", 1, 777L, null)
        assertEquals(listOf(Result2.Success(signed)), run(true, Result2.Success(signed)))
        // Fetch comes first, then security info. The second call receives the date, currency, id,
        // the INCLUDE_TRN_HASH_DATA option, the item's 3 and the fetched 777.
        assertEquals(
            listOf("getTorneBex" to listOf<Any?>("2024-05-01", 42L),
                "getPackageSecurityInfo" to listOf<Any?>("2024-05-01", "PLN", 42L, "INCLUDE_TRN_HASH_DATA", 3, 777L)),
            calls
        )
    }

    @Test
    fun signOnlyUsesTheOptionsCallAndItsOwnErrorTag() {
        // A failure with code 500 and codes 3 and 9. In sign-only mode it comes back as a
        // PackageError tagged SIGN_PACKAGE, not as the sign-and-send error type.
        val failed = Result2.Failure(TorneBexErrorModel("500", ErrorResponseModel(3, 9)))
        assertEquals(
            listOf(Result2.Failure(PackageError.GenericError(PackageErrorWithTypeModel(PackageErrorTypeModel.SIGN_PACKAGE, 3, 9, "500")))),
            run(false, failed)
        )
        // Only the last call is checked, so this test does not fix whether the package is fetched
        // first in sign-only mode.
        assertEquals("getPackageSecurityInfoWithOptions", calls.last().first)
    }
}
