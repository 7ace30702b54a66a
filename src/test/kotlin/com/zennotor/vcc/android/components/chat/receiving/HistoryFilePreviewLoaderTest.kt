/*
 * loader() joins the real PreviewCacheManager with a fake download service that records each
 * request and answers at once. It answers through its second argument with a base64 JPEG or, when
 * a failure is given, through its third with that exception. attachment() varies one field at a
 * time from a consultant .JPG attachment with server id F-9. DeviceInfoHelper's application
 * context is set before a preview is loaded and put back after each test.
 */
package com.zennotor.vcc.android.components.chat.receiving

import android.graphics.Bitmap
import android.util.Base64
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.helpers.DeviceInfoHelper
import com.zennotor.vcc.android.rest.GetFilePreviewRequest
import com.zennotor.vcc.android.rest.GetFilePreviewResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.util.Date

/**
 * A consultant's JPEG attachment from the chat history gets its preview, no larger than the display, saved
 * beside the other previews; any other message passes unchanged, and a failed download fails the load.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryFilePreviewLoaderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val requests = mutableListOf<GetFilePreviewRequest>()
    /**
     * Read when the test instance is made, so restore() can put the earlier context back.
     */
    private val previousContext = DeviceInfoHelper.getApplicationContext()

    @After
    fun restore() = DeviceInfoHelper.setApplicationContext(previousContext)

    /**
     * Real JPEG bytes from a 4 by 4 bitmap, base64-encoded as the preview response carries them.
     */
    private fun jpeg(): String {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }

    @Suppress("UNCHECKED_CAST")
    private fun loader(failure: Exception? = null) = HistoryFilePreviewLoader(PreviewCacheManager(context), fake { _, args ->
        requests += args[0] as GetFilePreviewRequest
        if (failure != null) (args[2] as Action1<Exception>).call(failure)
        else (args[1] as Action1<GetFilePreviewResponse>).call(GetFilePreviewResponse().apply { filePreviewBytes = jpeg() })
        null
    }, fake())

    private fun attachment(source: ChatMessageSource = ChatMessageSource.ConsultantAttachment, extension: String = ".JPG",
                           id: String? = "F-9") = ChatMessage(Date(), source).apply { fileExtension = extension; fileIdServer = id }

    @Test
    fun consultantJpegGetsAPreviewOtherMessagesPassUnchanged() {
        DeviceInfoHelper.setApplicationContext(context)
        val message = attachment()
        // The same message object comes back with previewFileName filled in; the upper-case .JPG
        // default still qualifies.
        assertSame(message, loader().loadPreview(message).blockingGet())
        val request = requests.single()
        assertEquals("F-9", request.externalFileId)
        // The requested width is the display width of the context set above.
        assertEquals(context.resources.displayMetrics.widthPixels, request.maxPreviewWidth)
        assertTrue(message.previewFileName!!.endsWith(".jpg"))

        requests.clear()
        // A client attachment, a .pdf and a missing server id each pass through unchanged, with no
        // preview and no request.
        for (other in listOf(attachment(ChatMessageSource.ClientAttachment), attachment(extension = ".pdf"), attachment(id = null))) {
            loader().loadPreview(other).test().assertValue(other)
            assertNull(other.previewFileName)
        }
        assertTrue(requests.isEmpty())
    }

    @Test
    fun failedDownloadFailsTheLoad() {
        val failure = IllegalStateException("offline")
        // The error callback's exception reaches the subscriber as the same instance.
        loader(failure).loadPreview(attachment()).test().assertError(failure)
    }
}
