/*
 * Placeholder item data whose optional fields are all null; the data builder reads these fields as
 * fallbacks when a source gives no value.
 */
package app.transactionlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData

object EmptyTransactionListItemData : TransactionListItemData {
    override val actionLink: ActionLinkData? = null
    // Required property: it has no empty value
    override val amount: TransactionListItemAmount?
        get() = throw IllegalStateException("Hidden.")
    override val customContent: (@Composable () -> Unit)? = null
    override val additionalText: AnnotatedString? = null
    override val icon: FlameImage? = null
    override val label: AnnotatedString? = null
    override val caption: AnnotatedString? = null
    override val subtitle: AnnotatedString? = null
    override val tag: AnnotatedString? = null
    /**
     * Reading title throws, as reading amount does, so this object cannot go anywhere either is
     * read, including as the data builder's source.
     */
    override val title: AnnotatedString?
        get() = throw IllegalStateException("Hidden.")
}
