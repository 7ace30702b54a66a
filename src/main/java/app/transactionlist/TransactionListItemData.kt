/*
 * Content shown in one transaction list item; every field is nullable in the type, but the data
 * builder refuses to build without amount and title.
 */
package app.transactionlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkData

interface TransactionListItemData {
    val actionLink: ActionLinkData?
    val amount: TransactionListItemAmount?
    val customContent: (@Composable () -> Unit)?
    val additionalText: AnnotatedString?
    val icon: FlameImage?
    val label: AnnotatedString?
    val caption: AnnotatedString?
    val subtitle: AnnotatedString?
    val tag: AnnotatedString?
    val title: AnnotatedString?
}
