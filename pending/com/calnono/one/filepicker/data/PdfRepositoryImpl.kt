/*
 * Puts PdfLocalDataSource behind the PdfRepository and PdfMerger interfaces and turns URI strings
 * into Uri objects. A merged file is read whole, Base64-encoded and emitted on a shared flow.
 * Unlocking returns the new file's Uri as a string.
 */
package com.calnono.one.filepicker.data

import android.net.Uri
import codec.encodeBase64
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import domain.PdfMerger
import domain.PdfRepository
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@Singleton
@ContributesBinding(Singleton::class, boundType = PdfRepository::class)
@ContributesBinding(Singleton::class, boundType = PdfMerger::class)
class PdfRepositoryImpl @Inject constructor(
    private val pdfLocalDataSource: PdfLocalDataSource,
    private val dispatcherProvider: DispatcherProvider
) : PdfRepository, PdfMerger {

    /**
     * With no replay or buffer, an emission made while no one collects is lost.
     */
    private val mergedPdfChannel = MutableSharedFlow<String>()
    override val mergedPdfFlow: Flow<String> = mergedPdfChannel.asSharedFlow()

    /**
     * The merge and encoding run on the caller's thread; only the emission is launched on the IO
     * dispatcher.
     */
    override fun mergeToPdf(pdfsUriList: List<String>, imagesList: List<File>) {
        val pdf = pdfsUriList.map { Uri.parse(it) }.let {
            pdfLocalDataSource.mergeToFile(it, imagesList)
        }
        pdf?.let {
            val base64 = it.readBytes().encodeBase64(2)
            CoroutineScope(dispatcherProvider.io()).launch { mergedPdfChannel.emit(base64) }
        }
    }

    override fun isPasswordProtected(uriString: String): Boolean =
        pdfLocalDataSource.isPasswordProtected(Uri.parse(uriString))

    /**
     * Any failure, including a wrong password, becomes null.
     */
    override fun unlockPdf(uriString: String, magic: String): String? = try {
        pdfLocalDataSource.decryptPdf(Uri.parse(uriString), magic).toString()
    } catch (_: Exception) {
        null
    }
}
