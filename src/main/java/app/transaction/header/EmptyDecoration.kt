/*
 * Default decoration for its builder: no title style is set, so titleTextStyle is null.
 */
package app.transaction.header

import androidx.compose.ui.text.TextStyle

internal object EmptyDecoration : TransactionSectionHeaderDecoration {

    override val titleTextStyle: TextStyle? = null
}
