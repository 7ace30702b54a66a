/*
 * Composable extension that turns an integer count into a localized plural string.
 */
package app.basket.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.resources5.ResourceIds
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

@Composable
fun Int.getBasketTransactionCountString(): AnnotatedString {
    // The receiver picks the plural form and is also put into the text. For example, 3 selects the
    // plural form for 3 and shows "3".
    return StringLoader.getQuantityString(
        id = ResourceIds.transactionNumberPlurals,
        quantity = this,
        replacements = arrayOf(StringReplacement.number().withInt(this))
    )
}
