/*
 * Emits a title text, a small gap and a body text as siblings, so the caller's layout decides how
 * they stack; both texts are styled from the Flame theme's decision typography.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.common.view.isFontScalingEnabledComposable
import app.resources5.ResourceIds2
import com.calnono.flame.components.theme.config.FlameConfigState

/** What [GpYourMoneyBottomSheet] shows: the "your money" title and its explanation. */
@Composable
fun GpYourMoneyBottomSheetContent() {
    val theme = FlameConfigState.config
    // Read once and passed to both styles, so the title and the body follow the same font-scaling
    // setting.
    val fontScaling = isFontScalingEnabledComposable()
    Text(
        text = stringResource(ResourceIds2.gpYourMoneyTitle),
        style = theme.decisionTypography.title(fontScaling)
    )
    // Top padding only, so the gap between the two texts is the theme's small spacing.
    Spacer(modifier = Modifier.padding(top = theme.spacing.small))
    Text(
        text = stringResource(ResourceIds2.gpYourMoneyDescription),
        style = theme.decisionTypography.body(fontScaling)
    )
}
