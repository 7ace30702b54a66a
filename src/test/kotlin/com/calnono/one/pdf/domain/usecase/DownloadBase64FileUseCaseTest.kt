/*
 * Runs the download use case against a fake FileStore that answers by method name: saveBase64
 * returns the given result, deleteFile returns true only when copied is set and its first argument
 * is "statement.pdf", and any other call throws. Each run collects the use case's single emission.
 */
package com.calnono.one.pdf.domain.usecase

import app.core.result.Result2
import app.pl.model.DomainError
import app.storage.files.FileStore
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadBase64FileUseCaseTest {

    private fun download(saved: Result2<Unit, DomainError>, copied: Boolean) = runBlocking {
        DownloadBase64FileUseCase(
            fake<FileStore> { n, a ->
                when (n) {
                    "saveBase64" -> saved
                    "deleteFile" -> copied && a[0] == "statement.pdf"
                    else -> error(n)
                }
            },
            object : DispatcherProvider {}
        ).prepare(DownloadBase64FileUseCase.Input("JVBERi0=", "statement.pdf")).single()
    }

    @Test
    fun theDocumentIsDownloadedOnlyWhenSavedAndPlacedUnderItsName() {
        assertEquals(Result2.Success(Unit), download(Result2.Success(Unit), copied = true))
        // A successful save whose deleteFile answer is false still yields a failure, so both steps
        // must succeed for a success.
        assertEquals(Result2.Failure(DomainError("", "")), download(Result2.Success(Unit), copied = false))
    }

    @Test
    fun aFailedSaveKeepsItsError() {
        // The save's failure comes back unchanged, even though deleteFile would have answered
        // true.
        assertEquals(Result2.Failure(DomainError("500", "no document")), download(Result2.Failure(DomainError("500", "no document")), copied = true))
    }
}
