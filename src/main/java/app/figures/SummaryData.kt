/*
 * Read-only contract for a summary item's content: text parts, an amount, extra items and a link,
 * any of which may be absent.
 */
package app.figures

import androidx.compose.ui.text.AnnotatedString
import figures.FiguresData

interface SummaryData {
    val additionalInfo: AnnotatedString?
    val infoList: List<SummaryItem>?
    val amountDescription: FiguresData?
    val description: AnnotatedString?
    val label: AnnotatedString?
    val link: LinkConfig?
    val text: AnnotatedString?
}
