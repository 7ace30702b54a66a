/*
 * Renders one tappable link in a lazy list item that opens an informational bottom sheet about
 * future installments. Four builders each set up one concern: colors and enabled state, visible
 * text, accessibility and click handling. Their built results go together into FlameActionLink.
 * Every string is resolved through the fragment's stringResolver. The sheet is shown on the
 * fragment's childFragmentManager, so the fragment must still be attached when the link is
 * clicked.
 */
package com.calnono.one.loans.ui.feature.amortizationplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecoration
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDecorationBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import app.resources5.ResourceIds2

@Composable
internal fun LazyItemScope.renderActionLink(modifier: Modifier, fragment: AmortizationPlanFragment) {
    val componentDecoration =
        ActionLinkDecorationBuilder().apply {
            // Primary colors are used and the link is enabled without any condition, so it is
            // always clickable.
            type = ActionLinkDecoration.DecorationColors.PrimaryDecorationColors
            isEnabled = true
        }.build()

    val componentData =
        ActionLinkDataBuilder().apply {
            text = fragment.stringResolver.getString(ResourceIds2.featureLoans_link_futureInstallment).toAnnotatedString()
        }.build()

    val componentAccessibility =
        ActionLinkAccessibilityBuilder().apply {
            // The content description reuses the visible link text's resource, converted to a
            // plain String instead of an AnnotatedString.
            contentDescription =
                fragment.stringResolver.getString(ResourceIds2.featureLoans_link_futureInstallment).toString()
            isFontScaling = true
        }.build()

    val componentInteraction =
        ActionLinkInteractionBuilder().apply {
            // Each click creates a new VerificationSheet and model and resolves the title and
            // description at that moment, not during composition. The title is passed as a String,
            // while the description stays an AnnotatedString.
            onClick = {
                showVerificationSheet(
                    VerificationSheet(),
                    fragment.childFragmentManager,
                    VerificationModel(
                        title = fragment.stringResolver
                            .getString(ResourceIds2.featureLoans_title_futureInstallmentInfo).toString(),
                        description = fragment.stringResolver
                            .getString(ResourceIds2.featureLoans_text_futureInstallmentInfo).toAnnotatedString()
                    )
                )
            }
        }.build()

    // The testTag is a fixed string, so UI lookups that use it will break if it is renamed.
    FlameActionLink(
        data = componentData,
        decoration = componentDecoration,
        interaction = componentInteraction,
        accessibility = componentAccessibility,
        modifier = modifier,
        testTag = "loansMortgages_label_futureInstallmentCalculated"
    )
}
