/*
 * Shows the merchant section of a transaction detail inside a column padded horizontally by the
 * theme's screen padding. When the data flags an error, it shows a title and a warning alert.
 * Otherwise, if a purchase map model exists with a status other than UNKNOWN, it shows the title
 * and the merchant map. In every other case the column stays empty.
 */
package accounts.transactiondetail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import app.resources5.ResourceIds
import app.theme.text.flagLocal
import app.util.isTrue
import com.calnono.flame.components.view.v2.alert.AlertDataBuilder
import com.calnono.flame.components.view.v2.alert.AlertDecoration
import com.calnono.flame.components.view.v2.alert.FlameAlert
import com.calnono.one.accounts.ui.feature.transactiondetail.AccountTransactionDetailViewModel
import com.calnono.one.domain.model.common.TransactionStatus
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

@Composable
fun MerchantDetails(
    theme: FlameTheme = FlameTheme(),
    merchantData: AccountTransactionDetailViewModel.MerchantData?,
    onMapClick: () -> Unit
) = Column(
    modifier = Modifier.padding(horizontal = theme.spacing.screenPadding())
) {
    // The error branch is checked first, so an error hides the map even when purchaseMapModel is
    // present.
    if (merchantData?.isShowError.isTrue) {
        Text(
            text = StringLoader.getString(ResourceIds.merchantDetailsTitle),
            modifier = Modifier.padding(bottom = theme.spacing.itemSpacing)
        )
        FlameAlert(
            data = AlertDataBuilder().apply { text = StringLoader.getString(ResourceIds.merchantDetailsError) }.build(),
            decoration = AlertDecoration.Warning
        )
    } else if(merchantData?.purchaseMapModel != null) {
        // A map model with UNKNOWN status renders nothing, not even the title.
        if (merchantData.purchaseMapModel?.status != TransactionStatus.UNKNOWN) {
            // flagLocal is set to true only for the title and map here; the error branch renders
            // without it.
            CompositionLocalProvider(flagLocal provides true) {
                Text(
                    text = StringLoader.getString(ResourceIds.merchantDetailsTitle),
                    modifier = Modifier.padding(bottom = theme.spacing.itemSpacing)
                )
                MerchantMapInfo(merchantData.purchaseMapModel) { onMapClick() }
            }
        }
    }
}
