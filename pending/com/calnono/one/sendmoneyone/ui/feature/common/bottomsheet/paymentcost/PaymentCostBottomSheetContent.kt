/*
 * Renders a bottom sheet with a title and three vertical selectors, one for each
 * TransferOneNoSepaPaymentType option: BY_THE_PAYER, SHARED and BY_YOUR_SIDE. Each selector's
 * check state is computed from the `type` argument. A tap on a selector goes through a small
 * private helper that passes that selector's fixed value to onPaymentTypeSelected. The composable
 * keeps no selection state of its own, so the caller owns the chosen value. All visible and
 * accessibility texts are read through StringLoader.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.paymentcost

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.resources.ResourceIds
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOneNoSepaPaymentType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.selector.AnnotatedAccessibilityBuilder
import flame.selector.CheckStyle
import flame.selector.FlameSelectorDecorationBuilder
import flame.selector.FlameSelectorInteractionBuilder
import flame.selector.FlameSelectorVertical
import flame.selector.SelectorMode
import theme.FlameTheme
import accessibility.toAnnotatedString

/**
 * The check mark moves only when the caller recomposes this with a new `type`. For example, if
 * `type` is BY_THE_PAYER and the user taps the second selector, onPaymentTypeSelected receives
 * SHARED. The first selector stays checked until `type` is passed back as SHARED.
 */
@Composable
fun SendMoneyPaymentCostBottomSheetComposable(
    type: TransferOneNoSepaPaymentType,
    onPaymentTypeSelected: (TransferOneNoSepaPaymentType) -> Unit,
    theme: FlameTheme
) {
    // Padding is horizontal only, because the vertical gaps come from the medium spacers placed
    // above, between and below the items.
    Column(
        modifier = Modifier
            .background(color = theme.decisionColors.background())
            .padding(horizontal = theme.spacing.medium, vertical = 0.dp)
            // Lets the sheet's scrolling cooperate with the hosting View
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        Text(
            text = StringLoader.getString(ResourceIds.paymentCostTitle),
            style = theme.decisionTypography.title(true)
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        FlameSelectorVertical(
            accessibility = AnnotatedAccessibilityBuilder().apply {
                // The title becomes the selector's annotated accessible label, and the description
                // string is set as its default state description.
                title(StringLoader.getString(ResourceIds.paymentCostByThePayerTitle).toAnnotatedString())
                defaultStateDescription(StringLoader.getString(ResourceIds.paymentCostByThePayerDescription).toString())
            }.build(),
            decoration = FlameSelectorDecorationBuilder().apply {
                // This is true only when `type` is BY_THE_PAYER. Each selector compares against a
                // different value, so at most one of the three is checked at a time.
                checkStyle(CheckStyle.Check(type == TransferOneNoSepaPaymentType.BY_THE_PAYER))
            }.build(),
            interaction = FlameSelectorInteractionBuilder().apply {
                // The lambda's `it` is the SelectorMode carried by the click, and it is handed to
                // the helper together with the callback.
                onClick { selectByThePayer(onPaymentTypeSelected, it) }
            }.build()
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        FlameSelectorVertical(
            accessibility = AnnotatedAccessibilityBuilder().apply {
                title(StringLoader.getString(ResourceIds.paymentCostSharedTitle).toAnnotatedString())
                defaultStateDescription(StringLoader.getString(ResourceIds.paymentCostSharedDescription).toString())
            }.build(),
            decoration = FlameSelectorDecorationBuilder().apply {
                checkStyle(CheckStyle.Check(type == TransferOneNoSepaPaymentType.SHARED))
            }.build(),
            interaction = FlameSelectorInteractionBuilder().apply {
                onClick { selectShared(onPaymentTypeSelected, it) }
            }.build()
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium))
        FlameSelectorVertical(
            accessibility = AnnotatedAccessibilityBuilder().apply {
                title(StringLoader.getString(ResourceIds.paymentCostByYourSideTitle).toAnnotatedString())
                defaultStateDescription(StringLoader.getString(ResourceIds.paymentCostByYourSideDescription).toString())
            }.build(),
            decoration = FlameSelectorDecorationBuilder().apply {
                checkStyle(CheckStyle.Check(type == TransferOneNoSepaPaymentType.BY_YOUR_SIDE))
            }.build(),
            interaction = FlameSelectorInteractionBuilder().apply {
                onClick { selectByYourSide(onPaymentTypeSelected, it) }
            }.build()
        )
        Spacer(modifier = Modifier.height(theme.spacing.medium))
    }
}

/**
 * Reports BY_YOUR_SIDE whatever SelectorMode the click carries, so the callback only ever learns
 * which option was tapped.
 */
private fun selectByYourSide(onPaymentTypeSelected: (TransferOneNoSepaPaymentType) -> Unit, ignored: SelectorMode) {
    onPaymentTypeSelected(TransferOneNoSepaPaymentType.BY_YOUR_SIDE)
}

/**
 * Same pattern as the other helpers: the constant BY_THE_PAYER goes to the callback and the mode
 * is not consulted.
 */
private fun selectByThePayer(onPaymentTypeSelected: (TransferOneNoSepaPaymentType) -> Unit, ignored: SelectorMode) {
    onPaymentTypeSelected(TransferOneNoSepaPaymentType.BY_THE_PAYER)
}

private fun selectShared(onPaymentTypeSelected: (TransferOneNoSepaPaymentType) -> Unit, ignored: SelectorMode) {
    onPaymentTypeSelected(TransferOneNoSepaPaymentType.SHARED)
}
