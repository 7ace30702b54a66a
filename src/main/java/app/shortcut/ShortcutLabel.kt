/*
 * Describes the small label a dashboard shortcut can carry and turns it into tag models for two
 * versions of the view components. Each subclass fixes its own style resource ids and holds either
 * a string resource id or text, while Empty holds nothing. toShortcut builds the older InfoTag in
 * one step, while the newer path splits the tag type and the text data across toTagTypeV2 and
 * toTagDataV22. Every method resolves text the same way: a String is used as is and an Int is
 * looked up as a string resource.
 */
package app.shortcut

import accessibility.plainToAnnotatedString
import android.content.Context
import app.activity.result.ColorIds
import app.activity.result.DimenIds
import app.activity.result.DrawableIds
import app.logging4.Logger2
import app.resources5.ResourceIds2
import com.calnono.flame.components.view.shortcut.InfoTag
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataSource
import com.calnono.flame.components.view.v2.text.tag.TagType2

/**
 * text is Any? so that it can hold either a resource id (Int) or a CharSequence; each subclass
 * narrows it by overriding.
 */
sealed class ShortcutLabel(
    open val text: Any? = null,
    private val textSize: Int? = null,
    private val textColor: Int? = null,
    private val background: Int? = null
) {

    /**
     * Has no text and no style; toShortcut and toTagTypeV2 both return null for it.
     */
    data object Empty : ShortcutLabel()
    class ShortlyLabel(override val text: Int = ResourceIds2.home_dashboard_shortcut_edit_shortly) :
        ShortcutLabel(
            textSize = DimenIds.shortlyLabelTextSize,
            textColor = ColorIds.primaryLabelText,
            background = DrawableIds.primaryLabelBackground
        ) {


        /**
         * Equality and hashing look only at the class and the text, because the style ids are
         * fixed per class; two ShortlyLabels with the same resource id are therefore equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShortlyLabel) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "Shortly(text=$text)"
        }

    }

    class NewLabel(override val text: Int = ResourceIds2.home_dashboard_shortcut_edit_new) :
        ShortcutLabel(
            textSize = DimenIds.newLabelTextSize,
            textColor = ColorIds.primaryLabelText,
            background = DrawableIds.primaryLabelBackground
        ) {


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewLabel) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun toString(): String {
            return "New(text=$text)"
        }

    }

    class OfferDescription(override val text: CharSequence?) :
        ShortcutLabel(
            textSize = DimenIds.offerLabelTextSize,
            textColor = ColorIds.offerLabelText,
            background = DrawableIds.offerLabelBackground
        ) {

        /**
         * Text is compared with CharSequence equals, which for two Strings means equal content;
         * hashCode maps a null text to 0 so that it stays consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OfferDescription) return false
            if (text != other.text) return false
            return true
        }

        override fun hashCode(): Int {
            return text?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "OfferDescription(text=$text)"
        }
    }

    /**
     * Returns null for Empty and for any label whose text is null, so only a label with text
     * produces a tag. For example, OfferDescription(null) gives null, while NewLabel() gives a
     * PRIMARY tag with its resolved string.
     */
    fun toShortcut(context: Context): InfoTag? {
        return when (this) {
            is Empty -> null
            else -> {
                if (text == null) {
                    null
                } else {
                    // Empty cannot reach this branch, but it must still be listed because a when
                    // used as an expression over the sealed type has to be exhaustive.
                    val type = when (this) {
                        is ShortlyLabel -> TagType.PRIMARY
                        is NewLabel -> TagType.PRIMARY
                        is OfferDescription -> TagType.DEFAULT
                        is Empty -> TagType.DEFAULT
                    }
                    // Only String texts and string resource ids are shown; anything else becomes empty
                    InfoTag(
                        type = type, text = plainToAnnotatedString(
                            when (val value = text) {
                                is String -> value
                                is Int -> context.getString(value)
                                else -> ""
                            }
                        )
                    )
                }
            }
        }
    }

    /**
     * Promotion is used for offers, Primary for the two edit labels and null for Empty; a log line
     * is written only when a type was found.
     */
    fun toTagTypeV2(): TagType2? {
        val tagTypeV2 = when (this) {
            is OfferDescription -> TagType2.Promotion
            is ShortlyLabel -> TagType2.Primary
            is NewLabel -> TagType2.Primary
            else-> null
        }
        tagTypeV2?.let {
            Logger2.logWithCallStack(
                "ShortcutsPG",
                "toTagDataV2(): label=$this, tagTypeV2=${it::class.java.simpleName}"
            )
        }

        return tagTypeV2
    }

    /**
     * Unlike toShortcut, this always returns a data source, even for Empty or a null text, where
     * the text is set from an empty string. For example, Empty gives a source with empty text and
     * logs nothing.
     */
    fun toTagDataV22(context: Context): InfoTagDataSource {
        val labelDataSource = InfoTagDataBuilder().apply {
            setText(
                plainToAnnotatedString(
                    when (val value = text) {
                        is String -> value
                        is Int -> context.getString(value)
                        else -> ""
                    }
                )
            )
        }.build()

        // Blank text is treated as absent, so the log below fires only for visible text.
        val textContent = labelDataSource.text?.text?.takeUnless { it.isBlank() }

        if (textContent != null) {
            Logger2.logWithCallStack("ShortcutsPG", "toTagDataV2(): label=$this, text=$textContent")
        }

        return labelDataSource
    }
}
