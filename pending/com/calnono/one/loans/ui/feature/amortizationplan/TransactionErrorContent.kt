/*
 * Renders the transaction list's error state as a column with two parts. The first is a section
 * header titled with the transaction list label. The second is a centered alert whose tap triggers
 * a reload. The header title comes from the fragment's stringResolver, while the alert's title and
 * description come from Compose stringResource, so both lookups must resolve their keys. The error
 * path depends on the fragment only for that resolver and for the reloadTransactions call.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.s
import accessibility.asAnnotatedString
import accessibility.toAnnotatedString
import app.common.view.reloadTransactions
import app.resources5.ResourceIds2
import app.activity.result.DrawableIds
import app.transaction.header.TransactionSectionHeaderAccessibilityBuilder
import app.transaction.header.TransactionSectionHeaderDataBuilder
import app.transaction.header.TransactionSectionHeaderDecorationBuilder
import app.alert.AlertComponent
import app.ui.wrapper.FlameImage
import theme.FlameTheme
import com.calnono.flame.components.view.v2.resource.FlameTransactionSectionHeader

@Composable
internal fun LazyItemScope.renderErrorContent(theme: FlameTheme, fragment: AmortizationPlanFragment) {
    // The theme spacing supplies the alert box's horizontal and bottom padding below.
    val spacing = theme.spacing
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val componentData =
            TransactionSectionHeaderDataBuilder().apply {
                title = fragment.stringResolver.getString(ResourceIds2.featureLoans_label_transactionListTitle)
                    .toAnnotatedString().s()
            }.build()

        // Only label font scaling is switched on here, and the header decoration further down
        // keeps the builder defaults.
        val componentAccessibility =
            TransactionSectionHeaderAccessibilityBuilder().apply {
                isLabelFontScaling = true
            }.build()

        FlameTransactionSectionHeader(
            modifier = Modifier,
            data = componentData,
            decoration = TransactionSectionHeaderDecorationBuilder().build(),
            accessibility = componentAccessibility,
            testTag = "transactionSectionHeader_installments"
        )

        // The box fills the width after its padding is applied, so the alert can be centered
        // inside it with equal side insets.
        Box(
            modifier = Modifier
                .padding(
                    start = spacing.contentHorizontal,
                    end = spacing.contentHorizontal,
                    bottom = spacing.contentBottom
                )
                .fillMaxWidth()
        ) {
            val flameIcon =
                FlameImage.Resource(DrawableIds.ic_alert_default)

            // Tapping the alert passes the fragment to reloadTransactions. The alert itself does
            // not change this composable's state.
            AlertComponent(
                modifier = Modifier.align(Alignment.Center),
                title = stringResource(ResourceIds2.featureLoans_warning_alertTitle),
                isDescriptionFontScaling = true,
                description = stringResource(ResourceIds2.featureLoans_text_alertTextLine2)
                    .asAnnotatedString(),
                icon = flameIcon,
                backgroundColor = theme.color.alertBackground,
                testTag = "alert_transactionListNoLoaded",
                onClick = { reloadTransactions(fragment) }
            )
        }
    }
}
