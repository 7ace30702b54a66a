/*
 * intercept() gives a consultant message a link and runs PelvitorChatLinkPreview over a fake
 * metadata service that records the requested link and replies at once through its second argument
 * with the given image bytes. It blocks until the result arrives and checks that exactly that link
 * was requested once. The tests then look only at the message's previewFileName and the file saved
 * under it.
 */
package com.zennotor.vcc.android.components.chat

import android.graphics.Bitmap
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataRequest
import com.zennotor.vcc.android.rest.GetHyperLinkMetadataResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Date

/** A chat message's link is looked up; the image of its metadata is kept in the preview cache and named on the message. */
@RunWith(RobolectricTestRunner::class)
class PelvitorChatLinkPreviewTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun intercept(image: ByteArray?): ChatMessage {
        val asked = mutableListOf<String>()
        val message = ChatMessage(Date(), ChatMessageSource.Consultant).apply { linkUrl = "https://example.test/offer" }
        PelvitorChatLinkPreview(context, fake { _, args ->
            asked += (args[0] as GetHyperLinkMetadataRequest).hyperLink
            @Suppress("UNCHECKED_CAST") (args[1] as Action1<GetHyperLinkMetadataResponse>).call(GetHyperLinkMetadataResponse().apply { imageBytes = image })
            null
        }, PreviewCacheManager(context)).intercept(message).blockingGet()
        assertEquals(listOf("https://example.test/offer"), asked)
        return message
    }

    @Test
    fun linkImageIsSavedAsPreview() {
        // Real JPEG bytes made from a 4 by 4 bitmap at quality 90.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val name = intercept(jpeg).previewFileName
        // The file must sit in the preview folder of the app's files directory; length() is 0 when
        // it is missing.
        assertEquals(true, name.endsWith(".jpg") && File(context.filesDir, "preview/$name").length() > 0)
    }

    @Test
    fun linkWithoutImageHasNoPreview() {
        // Null image bytes leave previewFileName null.
        assertNull(intercept(null).previewFileName)
    }
}
