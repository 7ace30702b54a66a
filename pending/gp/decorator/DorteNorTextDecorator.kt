package gp.decorator

import accessibility.toPlainAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import app.amount.format.AmountFormatter

interface DorteNorTextDecorator : ResourceTextProvider {
    // Only the last four characters of the number are shown
    fun getMaskedNumber(id: String): String {
        return AmountFormatter.format(id.takeLast(4))
    }

    /**
     * Puts an asterisk before the last four characters, e.g. "12345678" gives "*5678". An id
     * shorter than four characters is shown whole after the asterisk.
     */
    fun getMaskedStyledText(id: String): AnnotatedString {
        return "*${id.takeLast(4)}".toPlainAnnotatedString()
    }
}
