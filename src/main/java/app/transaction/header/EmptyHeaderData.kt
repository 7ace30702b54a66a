/*
 * Default header data for the data builder: neither a title nor an action is set, so both are
 * null.
 */
package app.transaction.header

import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.view.v2.resource.SectionAction

internal object EmptyHeaderData : TransactionSectionHeaderData {
    override val action: SectionAction? = null
    override val title: AnnotatedString? = null
}
