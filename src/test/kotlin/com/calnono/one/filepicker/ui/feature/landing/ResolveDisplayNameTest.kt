package com.calnono.one.filepicker.ui.feature.landing

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The name the file picker shows for a chosen document (resolveDisplayName): the document provider's display name when
 * it gives one; otherwise the last segment of the address's path, when the provider's answer has no display-name
 * column or no row, or nothing answers for the address (a plain file address).
 */
@RunWith(RobolectricTestRunner::class)
class ResolveDisplayNameTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The outer boundary: a document provider answering by the last path segment. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            when (uri.lastPathSegment) {
                "named" -> MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf("Statement March.pdf", 10)) }
                "sizeOnly" -> MatrixCursor(arrayOf(OpenableColumns.SIZE)).apply { addRow(arrayOf(10)) }
                else -> MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theProvidersDisplayNameIsShown() {
        Robolectric.setupContentProvider(Documents::class.java, "docs.test")

        assertEquals("Statement March.pdf", resolveDisplayName(context, Uri.parse("content://docs.test/document/named")))
    }

    @Test
    fun withoutADisplayNameTheLastPathSegmentIsShown() {
        Robolectric.setupContentProvider(Documents::class.java, "docs.test")

        assertEquals("sizeOnly", resolveDisplayName(context, Uri.parse("content://docs.test/document/sizeOnly")))
        assertEquals("empty", resolveDisplayName(context, Uri.parse("content://docs.test/document/empty")))
        assertEquals("scan 01.png", resolveDisplayName(context, Uri.fromFile(java.io.File("/storage/docs/scan 01.png"))))
    }
}
