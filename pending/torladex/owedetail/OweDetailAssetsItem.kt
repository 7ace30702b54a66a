package torladex.owedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.text.flagLocal
import torladex.model.AccountTransaction2

@Composable
public fun TorlaDexOweDetailAssetsItem(
    iconDescription: String,
    subtitle: String,
    accountTransaction: AccountTransaction2,
) {
    // Anything composed inside this block reads flagLocal as true.
    CompositionLocalProvider(flagLocal provides true) {

    }
}
