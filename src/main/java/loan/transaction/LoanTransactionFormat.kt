/*
 * Renders a container item as plain text, one part per line. The lines are the capitalized alias,
 * the trimmed and capitalized description and the scaled amount, then each detail and recipient
 * row as its title and value.
 */
package loan.transaction

import app.common.view.capitalizeWithLocale as capitalizeFirst
import app.common.view.toComposeAmountText
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.extension.TypeScale

private fun StringBuilder.appendItem(item: LoanTransactionDetailItem?, stringLoader: LocalizedStrings) {
    // A null item, such as a missing second row in a pair, writes nothing, not even an empty line.
    item?.let {
        val value = "${it.title.resolve(stringLoader)} ${it.value}"
        append(value)
        appendLine()
    }
}

fun LoanTransactionContainerItem.buildText(stringLoader: LocalizedStrings): String {
    val sb = StringBuilder()
    sb.append(alias.capitalizeFirst())
    sb.appendLine()
    sb.append(description.trim().capitalizeFirst())
    sb.appendLine()
    sb.append(amount.toComposeAmountText(typeScale = TypeScale.THREE_QUARTERS_SCALED))
    sb.appendLine()

    // Each pair writes its first row and then its second, so a pair whose second row is null
    // yields only one line.
    detailList.forEach {
        sb.appendItem(it.first, stringLoader)
        sb.appendItem(it.second, stringLoader)
    }
    recipientList.forEach {
        sb.appendItem(it, stringLoader)
    }

    // The text always ends with a line break, because every part is followed by one.
    return sb.toString()
}
