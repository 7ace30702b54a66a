/*
 * Immutable SummaryData returned by SummaryDataBuilder.build, with equals, hashCode and toString
 * spelled out over its seven fields.
 */
package app.figures

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresData
import java.util.Objects

internal class SummaryItemData(
    override val additionalInfo: AnnotatedString?,
    override val amountDescription: FiguresData?,
    override val description: AnnotatedString?,
    override val infoList: List<SummaryItem>?,
    override val label: AnnotatedString?,
    override val link: LinkConfig?,
    override val text: AnnotatedString?
) : SummaryData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime class must match exactly, so DefaultSummaryData or any other SummaryData
        // holding the same values compares unequal.
        if (javaClass != other?.javaClass) return false
        other as SummaryItemData
        // infoList compares element by element through List equals. The SummaryItem kinds do not
        // override equals, so entries match only when they are the same instances. link compares
        // through its own equals.
        return additionalInfo == other.additionalInfo &&
            amountDescription == other.amountDescription &&
            description == other.description &&
            infoList == other.infoList &&
            label == other.label &&
            link == other.link &&
            text == other.text
    }

    /**
     * Hashes the seven fields that equals compares, so equal objects get equal hash codes.
     */
    override fun hashCode(): Int =
        Objects.hash(additionalInfo, amountDescription, description, infoList, label, link, text)

    override fun toString(): String =
        "SummaryItemData(additionalInfo=$additionalInfo, amountDescription=$amountDescription, " +
            "description=$description, infoList=$infoList, label=$label, link=$link, text=$text)"
}
