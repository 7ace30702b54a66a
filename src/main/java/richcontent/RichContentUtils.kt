package richcontent

import com.google.gson.Gson
import com.zennotor.vcc.android.rest.RichContentElement
import com.zennotor.vcc.android.rest.RichContentType

/**
 * Helpers of the rich-content JSON adapters and the chat sender. A type arrives as the number its
 * SerializedName carries ("4" is Buttons) or as the constant's name; anything else is Unknown.
 */
object RichContentUtils {

    private val gson = Gson()

    @JvmStatic
    fun findRichContentType(value: String?): RichContentType {
        if (value.isNullOrEmpty()) return RichContentType.Unknown
        value.toIntOrNull()?.let { return RichContentType.valueOf(it) ?: RichContentType.Unknown }
        return RichContentType.values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: RichContentType.Unknown
    }

    /** A postback button goes back to the agent as its own JSON (Title, Payload, Type). */
    @JvmStatic
    fun toJson(content: RichContentElement): String = gson.toJson(content)
}
