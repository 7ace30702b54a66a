package torladex.owedetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.text.getFlagLocal
import torladex.model.AccountTransaction2

@Composable
public fun TorlaDexOweDetailAssetsItem(
    iconDescription: String,
    subtitle: String,
    accountTransaction: AccountTransaction2,
) {
    // Anything composed inside this block reads getFlagLocal() as true.
    CompositionLocalProvider(getFlagLocal() provides true) {

    }
}
