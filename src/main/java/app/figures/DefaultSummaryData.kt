/*
 * Fallback content for SummaryDataBuilder: every part, including the link and item list, is null,
 * so a builder without a source starts empty.
 */
package app.figures

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresData

object DefaultSummaryData : SummaryData {
    override val additionalInfo: AnnotatedString? = null

    override val infoList: List<SummaryItem>? = null

    override val amountDescription: FiguresData? = null

    override val description: AnnotatedString? = null

    override val label: AnnotatedString? = null

    override val link: LinkConfig? = null

    override val text: AnnotatedString? = null
}
