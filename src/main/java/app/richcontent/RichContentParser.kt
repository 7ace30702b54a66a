/*
 * Turns JSON strings into typed rich content objects for quick replies, buttons, carousels and
 * images, and reads the type of an element. parseType alone returns a non-null type, so an
 * implementation needs a fallback value for unreadable input.
 */
package app.richcontent

import com.zennotor.vcc.android.rest.ButtonsRichContent
import com.zennotor.vcc.android.rest.CarouselRichContent
import com.zennotor.vcc.android.rest.ImageRichContent
import com.zennotor.vcc.android.rest.QuickReplyRichContent
import com.zennotor.vcc.android.rest.RichContentType

interface RichContentParser {
    fun parseQuickReply(json: String): QuickReplyRichContent?
    fun parseButtons(json: String): ButtonsRichContent?
    fun parseCarousel(json: String): CarouselRichContent?
    fun parseType(json: String): RichContentType
    fun parseImage(json: String): ImageRichContent?
}
