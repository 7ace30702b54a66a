/*
 * Unlocks, checks and merges PDF documents and images, writing every result into a "pdfMerger"
 * folder inside the app cache. Source PDFs are read as content URIs through the content resolver.
 * mergeToFile merges the picked PDFs into one file and draws each image onto its own page of a
 * second file, then merges the two when both exist. Each output goes through createCacheFile,
 * which replaces any file of the same name, so a later call overwrites an earlier result. All
 * PDFBox loading and merging share one MemoryUsageSetting whose temp folder is that same cache
 * folder.
 */
package com.calnono.one.filepicker.data

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import app.assets2.AssetLoader
import com.tom_roush.pdfbox.io.MemoryUsageSetting
import com.tom_roush.pdfbox.multipdf.PDFMergerUtility
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException
import geometry.PdfRectangle
import image.ImageFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton
import pdf.PdfPage

@Singleton
class PdfLocalDataSource @Inject constructor(private val context: Context) {
    init {
        AssetLoader.init(context)
    }

    /**
     * Made once at construction if missing; both memorySettings and every output file depend on
     * it.
     */
    private val cacheDir: File = File(context.cacheDir, "pdfMerger")
        .apply { if (!exists()) mkdir() }

    private val memorySettings: MemoryUsageSetting =
        MemoryUsageSetting.j().apply { setTempDir(cacheDir) }

    @Throws(IOException::class)
    fun decryptPdf(uri: Uri, magic: String): Uri {
        // The output is named after the source's display name, so two unlocked documents with the
        // same name share one cache file.
        val file = createCacheFile(getDisplayName(uri))
        context.contentResolver.openInputStream(uri).use { input ->
            PDDocument.load(input, magic, memorySettings)?.let { document ->
                if (document.p()) document.setAllSecurityToBeRemoved(true)
                FileOutputStream(file).use(document::D)
                document.close()
            }
        }
        // If loading yields null, nothing is written, but the Uri of the empty file is still
        // returned.
        return Uri.fromFile(file)
    }

    /**
     * Returns true only for InvalidPasswordException; other load errors propagate, and a null
     * stream gives false.
     */
    fun isPasswordProtected(uri: Uri): Boolean {
        // A protected document can't be loaded without its password
        val exception = try {
            context.contentResolver.openInputStream(uri)
                ?.use { PDDocument.load(it, memorySettings) }
        } catch (e: InvalidPasswordException) {
            e
        }

        return exception is InvalidPasswordException
    }

    /**
     * Example: no PDFs and one image returns mergedImages.pdf as it is; when both inputs are null
     * or empty, a fresh zero-byte empty.pdf is returned.
     */
    fun mergeToFile(pdfs: List<Uri>?, images: List<File>?): File? {
        val mergedPdf = mergePdfUris(pdfs)
        val mergedImages = mergeImagesToPdf(images)
        return when {
            mergedPdf == null && mergedImages == null -> createCacheFile("empty.pdf")
            mergedPdf == null -> mergedImages
            mergedImages == null -> mergedPdf
            else -> mergePdfFiles(listOf(mergedPdf, mergedImages))
        }
    }

    private fun mergePdfUris(pdfs: List<Uri>?): File? {
        // Null here tells mergeToFile there are no PDFs.
        if (pdfs.isNullOrEmpty()) return null

        val file = createCacheFile("mergedPdfs.pdf")
        val inputStreams = mutableListOf<InputStream>()
        // URIs whose stream can't be opened are skipped silently.
        pdfs.forEach { uri ->
            context.contentResolver.openInputStream(uri)?.let { inputStreams.add(it) }
        }

        // The empty mergedPdfs.pdf made above is left in the cache.
        if (inputStreams.isEmpty()) return null

        file.outputStream().use {
            PDFMergerUtility().apply {
                addSources(inputStreams)
                documentMergeMode = PDFMergerUtility.DocumentMergeMode.OPTIMIZE_RESOURCES_MODE
                destinationStream = it
                mergeDocuments(memorySettings)
            }
        }
        // Closed only after mergeDocuments, because the merger reads the streams during the merge.
        inputStreams.forEach(InputStream::close)
        return file
    }

    /**
     * Only called by mergeToFile, with the merged PDFs first and the image PDF second, which sets
     * the page order.
     */
    private fun mergePdfFiles(pdfList: List<File>): File {
        val output = createCacheFile("merged.pdf")
        val inputStreams = pdfList.map { pdf -> pdf.inputStream() }
        output.outputStream().use { outputStream ->
            PDFMergerUtility().apply {
                addSources(inputStreams)
                documentMergeMode = PDFMergerUtility.DocumentMergeMode.OPTIMIZE_RESOURCES_MODE
                destinationStream = outputStream
                mergeDocuments(memorySettings)
            }
        }
        inputStreams.forEach(InputStream::close)
        return output
    }

    /**
     * Files that BitmapFactory can't decode are skipped; if none decode, a document without pages
     * is saved.
     */
    private fun mergeImagesToPdf(images: List<File>?): File? {
        if (images.isNullOrEmpty()) return null
        val pdfImages = createCacheFile("mergedImages.pdf")
        PDDocument(memorySettings).also { pdfDocument ->
            images.forEach { imageFile ->
                imageFile.inputStream().use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    if (bitmap != null) {
                        val width = bitmap.width
                        val height = bitmap.height
                        // 20pt margin on every side of the image
                        val pageSize = PdfRectangle(width.toFloat() + 40, height.toFloat() + 40)
                        val page = PdfPage(pageSize)
                        pdfDocument.b(page)

                        PDPageContentStream(pdfDocument, page).use { contentStream ->
                            contentStream.h(
                                ImageFactory.createFromBitmap(pdfDocument, bitmap),
                                20f, // X position
                                20f, // Y position
                                width.toFloat(),
                                height.toFloat()
                            )
                        }
                    }
                }
            }
            pdfDocument.save(pdfImages)
            pdfDocument.close()
        }
        return pdfImages
    }

    /**
     * Deleting first and then creating ensures the caller always starts from an empty file.
     */
    private fun createCacheFile(name: String) =
        File(cacheDir, name).apply {
            if (exists()) delete()
            createNewFile()
        }

    /**
     * Falls back from the provider's display name to the last path segment, then to "unknown".
     */
    private fun getDisplayName(uri: Uri): String =
        toFileName(context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else {
                null
            }
        } ?: uri.path?.substringAfterLast('/') ?: "unknown")

    /**
     * Keeping only the last name part keeps output inside cacheDir, so "a/../b.pdf" gives "b.pdf".
     */
    private fun toFileName(name: String): String =
        File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "unknown"

    companion object
}
