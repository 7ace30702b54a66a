/*
 * A composable that takes two annotated text columns, an optional balance and an error handler,
 * yet emits no UI; a null balance skips the empty let block.
 */
package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString as c_2
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler

@Composable
internal fun TorlaDexSavingsDetailAssetsItem(
    firstColumn: c_2,
    secondColumn: c_2,
    balance: AmountModel?,
    errorHandler: ErrorHandler?
) {
    balance?.let {
        // Nothing is rendered for the balance.
    }
}
