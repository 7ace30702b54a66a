/*
 * Renders the top-up agreements block: a heading, a description, a terms link, a consent checkbox,
 * the statement text and a link that expands or collapses that statement. The view keeps no state
 * of its own. The caller passes whether the statement is expanded (highlighted) and the
 * agreement's value and error, and each tap becomes a TopUpFormAction sent through onAction. The
 * caller must feed updated inputs back for anything on screen to change.
 */
package app.topup.selectedaccount

import accessibility.talkBackFocusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.logging3.Logger2 as Logger
import app.resources5.ResourceIds
import app.validation.Validatable
import app.ui.wrapper.FlameImage
import app.checkbox.CheckBoxAccessibilityBuilder
import app.checkbox.CheckBoxDataBuilder
import app.checkbox.CheckBoxInteractionBuilder
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.selectable.checkbox.FlameCheckBox as flameCheckBox
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * highlighted selects the expanded form of the statement, agreement.value drives the checkbox
 * tick, and a non-null agreement.error turns on its error state.
 */
@Composable
internal fun Agreements(highlighted: Boolean, agreement: Validatable<Boolean, Boolean>, onAction: (TopUpFormAction) -> Unit) {
    // Read once and reused for the title and body typography and for the checkbox's bottom
    // spacing.
    val config = FlameConfigState.getConfig()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The link label, its icon and the statement's line limit all switch on the same flag, so
        // they change together in one recomposition.
        val linkText = if (highlighted) {
            StringLoader.getString(ResourceIds.top_up_agreements_statement_link_expanded)
        } else {
            StringLoader.getString(ResourceIds.top_up_agreements_statement_link_collapsed)
        }
        val iconRes = if (highlighted) {
            R.drawable.ico_jfd_arrow_right
        } else {
            R.drawable.ic_jfd_external_link_it
        }
        // With highlighted false the statement is cut to 4 lines with an ellipsis; true allows up
        // to 25 lines, and text longer than that is still ellipsized.
        val maxLines = if (highlighted) {
            25
        } else {
            4
        }

        Text(
            text = StringLoader.getString(ResourceIds.top_up_agreements_title),
            modifier = Modifier.semantics(mergeDescendants = false) {
                // Marks the title as a heading for screen-reader navigation without merging child
                // semantics into it.
                heading()
            },
            style = config.typography().title(true)
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = StringLoader.getString(ResourceIds.top_up_agreements_description),
            style = config.typography().body(true)
        )

        // Only reports AgreementLinkClicked; whatever handles the action decides what opening the
        // terms means.
        FlameActionLink(
            data = ActionLinkDataBuilder()
                .setText(StringLoader.getString(ResourceIds.top_up_agreements_terms_link))
                .build(),
            interaction = ActionLinkInteractionBuilder()
                .setOnClick {
                    onTermsClick(onAction)
                }
                .build(),
            accessibility = ActionLinkAccessibilityBuilder()
                .setFontScaling(true)
                .build()
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The error message is always supplied but shown only while agreement.error is non-null;
        // the tick is not held locally, so it changes only after the caller passes back a new
        // agreement.value.
        flameCheckBox(
            modifier = Modifier.padding(bottom = config.spacing().medium),
            data = CheckBoxDataBuilder()
                .setText(StringLoader.getString(ResourceIds.top_up_agreements_statement_checkbox))
                .setChecked(agreement.value)
                .setShowError(agreement.error != null)
                .setErrorMessage(StringLoader.getString(ResourceIds.top_up_agreements_statement_error).text)
                .build(),
            interaction = CheckBoxInteractionBuilder()
                .setOnChecked {
                    onStatementChecked(onAction, it)
                }
                .build(),
            accessibility = CheckBoxAccessibilityBuilder()
                .setContentDescription(
                    StringLoader.getString(ResourceIds.top_up_agreements_statement_checkbox).text + " " + StringLoader.getString(
                        if (highlighted) {
                            // The spoken description is the checkbox label, a space, then either
                            // the full statement when expanded or a shorter collapsed description.
                            ResourceIds.top_up_agreements_statement
                        } else {
                            ResourceIds.top_up_agreements_statement_collapsed_description
                        }
                    ).text
                )
                .setFontScaling(true).build()
        )

        Spacer(modifier = Modifier.height(4.dp))

        // Made focusable for TalkBack so the statement can be reached as its own item.
        Text(
            text = StringLoader.getString(ResourceIds.top_up_agreements_statement),
            modifier = Modifier.talkBackFocusable(),
            style = config.typography().body(true),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Asks the caller to flip the expanded state; the icon sits to the right of the label.
        FlameActionLink(
            data = ActionLinkDataBuilder()
                .setIcon(
                    ActionLinkIconBuilder()
                        .setIcon(FlameImage.Resource(iconRes))
                        .setPosition(IconPosition.RIGHT).build()
                )
                .setText(linkText)
                .build(),
            interaction = ActionLinkInteractionBuilder()
                .setOnClick {
                    onStatementClick(onAction)
                }
                .build(),
            accessibility = ActionLinkAccessibilityBuilder()
                .setFontScaling(true)
                .build()
        )
    }
}

/**
 * Forwards the new checked state unchanged; validating and storing it happen wherever onAction is
 * handled.
 */
private fun onStatementChecked(onAction: (TopUpFormAction) -> Unit, checked: Boolean) {
    onAction(TopUpFormAction.AgreementCheckChange(checked))
}

/**
 * Logs an info line tagged for top-up, then requests the toggle; the new state only arrives back
 * through highlighted.
 */
private fun onStatementClick(onAction: (TopUpFormAction) -> Unit) {
    Logger.logInfo("[TOP_UP] Statement checkbox")
    onAction(TopUpFormAction.ToggleAgreement)
}

private fun onTermsClick(onAction: (TopUpFormAction) -> Unit) {
    onAction(TopUpFormAction.AgreementLinkClicked)
}
