/*
 * Composable that hands its model and theme straight to RepaymentView, passing the title in as the
 * test tag.
 */
package repayment.views

import androidx.compose.runtime.Composable
import theme.FlameTheme

@Composable
fun ForwardRepaymentView(
    model: ForwardRepaymentViewDataModel,
    title: String,
    theme: FlameTheme
) = RepaymentView(
    data = model,
    testTag = title,
    theme = theme
)
