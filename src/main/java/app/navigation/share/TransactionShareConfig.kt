/*
 * Groups a set of boolean switches with the text used when sharing a transaction, and binds a
 * default implementation in which every switch returns true. formatShareText writes one "label
 * value" line per field of the TelbeRexItem, reading labels from LocalizedStrings, then adds any
 * shareable detail lines; the line writer is a StringBuilder extension declared on the interface
 * itself.
 */
package app.navigation.share

import app.cards.transactiondetail.TelbeRexItem
import app.common.view.formatAmountText
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import share.ShareableItem
import com.squareup.anvil.annotations.ContributesBinding

interface TransactionShareConfig {

    fun isFlagA(): Boolean

    fun isFlagB(): Boolean

    fun isFlagC(): Boolean

    fun isFlagD(): Boolean

    fun isFlagE(): Boolean

    fun isFlagF(): Boolean

    fun isFlagG(): Boolean

    fun isFlagH(): Boolean

    fun formatShareText(item: TelbeRexItem, detail: List<ShareableItem>?): String

    fun isFlagI(): Boolean

    fun isFlagK(): Boolean

    fun isFlagL(): Boolean

    fun isFlagM(): Boolean

    fun isFlagN(): Boolean

    fun isFlagO(): Boolean

    fun isFlagP(): Boolean

    fun isFlagQ(): Boolean

    fun isFlagR(): Boolean

    fun isFlagS(): Boolean

    fun isFlagT(): Boolean

    /**
     * Anvil's ContributesBinding makes this class the binding for TransactionShareConfig in
     * AppScope.
     */
    @ContributesBinding(AppScope::class)
    class TransactionShareConfigImpl constructor(
        private val stringLoader: LocalizedStrings,
    ) : TransactionShareConfig {
        override fun isFlagA(): Boolean = true

        override fun isFlagB(): Boolean = true

        override fun isFlagC(): Boolean = true

        override fun isFlagD(): Boolean = true

        override fun isFlagE(): Boolean = true

        override fun isFlagF(): Boolean = true

        override fun isFlagG(): Boolean = true

        override fun isFlagH(): Boolean = true

        override fun formatShareText(
            item: TelbeRexItem,
            detail: List<ShareableItem>?
        ): String = buildString {
            // With two arguments this resolves to the interface's appendLine extension, not the
            // standard library's one-argument appendLine.
            appendLine(stringLoader.getString(ResourceIds2.conceptLabel), item.concept)
            appendLine(
                stringLoader.getString(ResourceIds2.cardAliasLabel), item.card.alias ?: ""
            )
            appendLine(
                stringLoader.getString(ResourceIds2.amountLabel),
                item.amount.formatAmountText(),
            )
            // Dates are optional: a null operationDate or bookingDate drops that line entirely
            // rather than printing an empty value.
            item.operationDate?.let {
                appendLine(stringLoader.getString(ResourceIds2.operationDateLabel), it)
            }
            item.bookingDate?.let {
                appendLine(stringLoader.getString(ResourceIds2.bookingDateLabel), it)
            }

            // A null detail list adds nothing, and entries whose shareableText is null or empty
            // are skipped. For detail texts "A", "" and "B", the output ends with "A\nB\n".
            detail?.forEach {
                val shouldAppend = if (it.shareableText.isNullOrEmpty()) {
                    false
                } else {
                    true
                }
                if (shouldAppend) {
                    append(it.shareableText)
                    append('\n')
                }
            }
        }

        override fun isFlagI(): Boolean = true

        override fun isFlagK(): Boolean = true

        override fun isFlagL(): Boolean = true

        override fun isFlagM(): Boolean = true

        override fun isFlagN(): Boolean = true

        override fun isFlagO(): Boolean = true

        override fun isFlagP(): Boolean = true

        override fun isFlagQ(): Boolean = true

        override fun isFlagR(): Boolean = true

        override fun isFlagS(): Boolean = true

        override fun isFlagT(): Boolean = true
    }

    // Appends "label value" followed by a line break.
    fun StringBuilder.appendLine(
        label: CharSequence,
        value: CharSequence,
    ): StringBuilder = apply {
        append(label)
        append(" ")
        append(value)
        append('\n')
    }

}
