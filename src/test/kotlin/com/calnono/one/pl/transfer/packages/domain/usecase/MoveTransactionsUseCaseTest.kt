/*
 * Tests MoveTransactionsUseCase moving three transactions into a new package. The fake logs the
 * first argument of every call, answers movePackage with a fixed response, and accepts
 * reportPendingBatchIds.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import app.core.result.Result2
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.pl.transfer.packages.domain.model.transactions.PackageKeyModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import packages.move.model.PackageBatchKeyModel
import packages.move.model.PackageMoveRequestModel
import packages.move.model.PackageMoveResponseItemModel
import packages.move.model.PackageMoveStatusModel
import packages.move.model.PackageMovedTransactionModel
import packages.move.model.PackageTransactionKeyWithStampModel
import packages.move.model.RelationIdentifier
import selrario.SelraRioApi

class MoveTransactionsUseCaseTest {

    @Test
    fun `move to a new package goes out keyless at timestamp 0 and counts the kept ids`() = runBlocking {
        // There are three keys, ids 1 to 3 on "2026-12-01", each with stamp 5.
        val keys = (1L..3L).map { PackageTransactionKeyWithStampModel(PackageKeyModel("2026-12-01", it), 5L) }
        // The moved entries have first fields 1, 0 and 2 for transactions 1, 2 and 3.
        val response = PackageMoveResponseItemModel(emptyList(), emptyList(),
            listOf(PackageMovedTransactionModel(1, 0, keys[0].transactionKey), PackageMovedTransactionModel(0, 0, keys[1].transactionKey),
                PackageMovedTransactionModel(2, 0, keys[2].transactionKey)), RelationIdentifier(1, 1))
        val calls = mutableListOf<Any?>()
        val api = fake<SelraRioApi> { n, a ->
            calls += a[0]
            when (n) { "movePackage" -> Result2.Success(response); "reportPendingBatchIds" -> Unit; else -> error(n) }
        }

        // The target key has a date but a null id, and 99 is the timestamp given.
        val result = MoveTransactionsUseCase(api, object : DispatcherProvider {})
            .prepare(PackageMoveRequestModel(PackageBatchKeyModel("2026-12-01", null), 99L, keys)).single()

        // There are 2 successes, 1 error and 3 in total. Transaction 2, whose moved entry has
        // first field 0, is the one counted as the error.
        assertEquals(Result2.Success(PackageMoveStatusModel(response, successCount = 2, errorCount = 1, totalMoveSize = 3)), result)
        // movePackage gets the key cleared to (null, null) and 0 in place of 99.
        // reportPendingBatchIds then gets ids 1 and 3, in that order after the move.
        assertEquals(listOf(PackageMoveRequestModel(PackageBatchKeyModel(null, null), 0L, keys), listOf(1L, 3L)), calls)
    }
}
