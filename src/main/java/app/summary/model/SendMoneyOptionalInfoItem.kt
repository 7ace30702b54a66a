/*
 * Holds an optional summary row: title, description, tag, a list of extra-info entries, a
 * navigation target and a PDF URL, all nullable. Three getters flatten the extra-info list into
 * text in different layouts, and each returns null when the list is null. Equality, hash and
 * toString are written by hand over all six properties, so items with equal content compare equal
 * even though the class is not a data class.
 */
package app.summary.model

import app.common.view.toStringOrEmpty
import app.summary3.SummaryDetailExtraInfo
import com.calnono.one.domain.common.navigation.InternalNavigation

class SendMoneyOptionalInfoItem(
    val title: CharSequence? = null,
    val description: CharSequence? = null,
    val tag: CharSequence? = null,
    private val extraInfo: List<SummaryDetailExtraInfo>? = null,
    val navigation: InternalNavigation? = null,
    private val pdfUrl: String? = null,
) {
    /**
     * Joins each entry's title onto its own line; an empty list gives an empty string.
     */
    fun getExtraInfoText(): String? {
        return extraInfo?.joinToString(
            separator = "\n",
            transform = Companion::toPlainText
        )
    }

    /**
     * Appends a newline to each title and then joins with spaces, so titles "A" and "B" give "A\n
     * B\n".
     */
    fun getExtraInfoSummary(): String? =
        extraInfo?.joinToString(" ") { "${it.title}\n" }

    /**
     * toPlainDetail also reads only the title, so this currently returns the same text as
     * getExtraInfoText.
     */
    fun getExtraInfoDetails(): String? =
        extraInfo?.joinToString(
            separator = "\n",
            transform = Companion::toPlainDetail
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendMoneyOptionalInfoItem) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (tag != other.tag) return false
        if (extraInfo != other.extraInfo) return false
        if (navigation != other.navigation) return false
        if (pdfUrl != other.pdfUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (extraInfo?.hashCode() ?: 0)
        result = 31 * result + (navigation?.hashCode() ?: 0)
        result = 31 * result + (pdfUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SendMoneyOptionalInfoItem(title=$title, description=$description, tag=$tag, " +
            "extraInfo=$extraInfo, navigation=$navigation, pdfUrl=$pdfUrl)"

    companion object {
        private fun toPlainText(extraInfo: SummaryDetailExtraInfo): CharSequence =
            extraInfo.title.toStringOrEmpty()

        private fun toPlainDetail(extraInfo: SummaryDetailExtraInfo): CharSequence =
            extraInfo.title.toStringOrEmpty()
    }
}
