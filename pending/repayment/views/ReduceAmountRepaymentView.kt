/*
 * Same delegation as ForwardRepaymentView: it takes the forward model and passes it to
 * RepaymentView with the title as test tag.
 */
package repayment.views

import androidx.compose.runtime.Composable
import theme.FlameTheme

@Composable
fun ReduceAmountRepaymentView(
    model: ForwardRepaymentViewDataModel,
    title: String,
    theme: FlameTheme
) = RepaymentView(
    data = model,
    testTag = title,
    theme = theme
)
