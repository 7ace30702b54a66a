/*
 * Holds two prebuilt composable lambdas that draw the share and info icons. Each one pairs a
 * drawable with a localized content description, a fixed size and a test id used by automated UI
 * tests. Because they live in an object, each lambda is created once and reused on every call site
 * instead of being rebuilt.
 */
package loan.detail.compose

import accessibility.automaticTestId
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.activity.result.DrawableIds
import app.resources.ResourceIds
import com.calnono.one.loans.ui.automatictest.AutomaticTestIds
import res.painterResource
import res.stringResource
import unit.dp

internal object LoanMainInfoComposableSingletons {
    val shareIcon: @Composable () -> Unit = {
        Icon(
            painterResource(DrawableIds.icnShareV2),
            stringResource(ResourceIds.loanshareMaskText1),
            Modifier.size(24.dp)
                .automaticTestId(AutomaticTestIds.InteractiveListItemIds.LoansShareButton.id),
            Color.g
        )
    }

    val infoIcon: @Composable () -> Unit = {
        Icon(
            painterResource(DrawableIds.icnAyudaV2),
            stringResource(ResourceIds.infoIconDescription),
            Modifier.size(20.dp)
                .automaticTestId(AutomaticTestIds.InteractiveListItemIds.InfoIcon.id),
            Color.g
        )
    }
}
