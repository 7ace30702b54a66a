/*
 * Deserializes rich content JSON with the injected DataContractSerializer, one method per content
 * kind. Each method catches any exception, logs it as a warning through Timber and returns null,
 * or RichContentType.Unknown from parseType. Button lists are trimmed after parsing so their
 * counts stay bounded.
 */
package app.richcontent

import injection.config.AppScope
import com.zennotor.vcc.android.rest.ButtonsRichContent
import com.zennotor.vcc.android.rest.CarouselRichContent
import com.zennotor.vcc.android.rest.ImageRichContent
import com.zennotor.vcc.android.rest.QuickReplyRichContent
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.rest.RichContentType
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import timber.log.Timber

@AppScope
internal class RichContentParserImpl(private val serializer: DataContractSerializer) : RichContentParser {
    override fun parseQuickReply(json: String): QuickReplyRichContent? {
        return try {
            serializer.deserialize(json, QuickReplyRichContent::class.java).apply {
                // Keeps only the first ten buttons: for example, 12 parsed buttons become 10,
                // while 10 or fewer stay unchanged. apply returns the same object after the trim.
                if (buttons.size > 10)
                    buttons = buttons.take(10).toTypedArray()
            }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    override fun parseButtons(json: String): ButtonsRichContent? {
        return try {
            serializer.deserialize(json, ButtonsRichContent::class.java).apply {
                if (buttons.size > 10)
                    buttons = buttons.take(10).toTypedArray()
            }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    override fun parseCarousel(json: String): CarouselRichContent? {
        return try {
            serializer.deserialize(json, CarouselRichContent::class.java).apply {
                // Each carousel element is capped at five buttons on its own. The filter skips
                // elements with null buttons, and elements with five or fewer stay as parsed.
                val brokenElements = elements.filter { it.buttons != null && it.buttons.size > 5 }
                brokenElements.forEach {
                    it.buttons = it.buttons.take(5).toTypedArray()
                }
            }
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    override fun parseType(json: String): RichContentType {
        return try {
            // Parses the JSON as a generic RichContentElement and keeps only its type.
            serializer.deserialize(json, RichContentElement::class.java).type
        } catch (e: Exception) {
            Timber.w(e)
            RichContentType.Unknown
        }
    }

    override fun parseImage(json: String): ImageRichContent? {
        return try {
            serializer.deserialize(json, ImageRichContent::class.java)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }

    companion object
}
