/*
 * Holds the bills six-months header as a stored composable lambda that draws it.
 */
package bills.sixmonths

import androidx.compose.runtime.Composable

object BillsSixMonthsHeaderSingletons {

    val headerContent: @Composable () -> Unit = {
        BillsSixMonthsHeaderContent.renderHeader()
    }
}
