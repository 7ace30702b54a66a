package app.transaction.header

import androidx.compose.ui.text.TextStyle

/**
 * Creates a [TransactionSectionHeaderDecoration]
 *
 * Accepts an existing [TransactionSectionHeaderDecoration] to be used instead of the default
 * When no [TransactionSectionHeaderDecoration] is given, the default one will be used
 */
class TransactionSectionHeaderDecorationBuilder(
    from: TransactionSectionHeaderDecoration? = null,
) {
    /**
     * Provides the title style of the section. Defaults to [FlameComposeTextStyle.h5Bold]
     */
    var titleTextStyle: TextStyle? = from?.titleTextStyle ?: EmptyDecoration.titleTextStyle

    /**
     * Retrieves the TransactionSectionHeaderDecoration using the data from the Builder
     */
    fun build(): TransactionSectionHeaderDecoration =
        DecorationValues(titleTextStyle = titleTextStyle)
}
