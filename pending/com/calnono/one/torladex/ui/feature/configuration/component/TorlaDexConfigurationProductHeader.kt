/*
 * Draws the header of one product-type section on a configuration screen: a heading title above a
 * row that switches every product of that type on or off at once. The header stacks the title and
 * the toggle row in a column spaced by the theme's item spacing. Both helpers choose their strings
 * and test tags from the product type with exhaustive when expressions, so adding a product type
 * forces every branch here to be extended. The toggle keeps no state of its own: it shows the flag
 * passed in and only reports the requested value, so the caller must feed the new flag back before
 * the switch moves.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import app.torladex.tags.TorlaDexConfigurationTags
import resources.ResourceIds
import accessibility.clearAndSetDefaultSemantics
import accessibility.testTagWithIdentifier
import theme.FlameTheme
import toggleswitch.FlameToggleSwitch
import toggleswitch.ToggleAccessibilityBuilder
import toggleswitch.ToggleSwitchInteractionHolder
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.selectable.toggleswitch.ToggleSwitchData
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.NO_SANTANDER_ACCOUNT
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.NO_SANTANDER_CREDIT_CARD
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.SANTANDER_ACCOUNT
import com.calnono.one.torladex.ui.feature.configuration.items.TorlaDexProductType.SANTANDER_CREDIT_CARD
import com.calnono.one.ui.compose.text.stringloader.StringLoader

/**
 * areAllProductsActivated is owned by the caller; onActivationAllToggleClick receives the value
 * the user asked for, not the current one.
 */
@Composable
fun TorlaDexConfigurationProductHeader(
    theme: FlameTheme,
    type: TorlaDexProductType,
    areAllProductsActivated: Boolean,
    modifier: Modifier = Modifier,
    onActivationAllToggleClick: (Boolean) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            type = type,
            modifier = Modifier
                .fillMaxWidth()
                .testTagWithIdentifier(
                    when (type) {
                        // Each branch builds a fresh tags object only to read one identifier; with
                        // all four types covered no else branch is needed.
                        SANTANDER_ACCOUNT -> TorlaDexConfigurationTags().productHeaderTitle
                        SANTANDER_CREDIT_CARD -> TorlaDexConfigurationTags().cardHeaderTitle
                        NO_SANTANDER_ACCOUNT -> TorlaDexConfigurationTags().otherAccountHeaderTitle
                        NO_SANTANDER_CREDIT_CARD -> TorlaDexConfigurationTags().otherCardsHeaderTitle
                    }
                )
                .semantics {
                    // Marking the title as a heading lets screen-reader users jump between the
                    // product sections.
                    heading()
                },
            theme = theme
        )
        // The same checked flag drives both the drawn switch state and the spoken description.
        ActivateAllToggle(
            checked = areAllProductsActivated,
            type = type,
            theme = theme,
            onCheckedChange = onActivationAllToggleClick
        )
    }
}

@Composable
fun TitleText(
    type: TorlaDexProductType,
    modifier: Modifier = Modifier,
    theme: FlameTheme
) {
    // The title string depends only on the type, so each of the four sections gets its own title.
    val text = when (type) {
        SANTANDER_ACCOUNT ->
            StringLoader.getString(ResourceIds.accountsTitle)
        SANTANDER_CREDIT_CARD ->
            StringLoader.getString(ResourceIds.cardsTitle)
        NO_SANTANDER_ACCOUNT ->
            StringLoader.getString(ResourceIds.otherAccountsTitle)
        NO_SANTANDER_CREDIT_CARD ->
            StringLoader.getString(ResourceIds.otherCardsTitle)
    }
    Text(
        modifier = modifier,
        text = text,
        style = theme.decisionTypography.titleStyle(true),
    )
}

/**
 * Same shape as TitleText but with the label style; the caller's modifier is applied unchanged.
 */
@Composable
fun ToggleLabelText(
    text: String,
    theme: FlameTheme,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier,
        text = text,
        style = theme.decisionTypography.labelStyle(true),
    )
}

@Composable
fun ActivateAllToggle(
    checked: Boolean,
    type: TorlaDexProductType,
    theme: FlameTheme,
    onCheckedChange: ((Boolean) -> Unit)
) {
    // The base test tag for this section; the switch inside the row appends "_toggleSwitch" to it.
    val testId = when (type) {
        SANTANDER_ACCOUNT -> TorlaDexConfigurationTags().productHeaderActivateAllAccounts
        SANTANDER_CREDIT_CARD -> TorlaDexConfigurationTags().productHeaderActivateAllCards
        NO_SANTANDER_ACCOUNT -> TorlaDexConfigurationTags().otherAccountHeaderActivateAll
        NO_SANTANDER_CREDIT_CARD -> TorlaDexConfigurationTags().otherCardsHeaderActivateAll
    }
    // The two account types share one label and the two card types share another, so only the test
    // tag tells those sections apart.
    val labelText = when (type) {
        SANTANDER_ACCOUNT ->
            StringLoader.getString(ResourceIds.activateAllAccounts)
        SANTANDER_CREDIT_CARD ->
            StringLoader.getString(ResourceIds.activateAllCards)
        NO_SANTANDER_ACCOUNT ->
            StringLoader.getString(ResourceIds.activateAllAccounts)
        NO_SANTANDER_CREDIT_CARD ->
            StringLoader.getString(ResourceIds.activateAllCards)
    }
    // The description is the label sentence followed by the state sentence, for example label then
    // the switch-on text when checked is true; it is rebuilt on every recomposition because
    // checked is a parameter.
    val contentDescription = if (checked) {
        AccessibilityUtils.joinAllSentences(
        labelText,
        StringLoader.getString(ResourceIds.switchOnDescription).text
        )
    }else {
        AccessibilityUtils.joinAllSentences(
        labelText,
        StringLoader.getString(ResourceIds.switchOffDescription).text
        )
    }

    // The whole row acts as the switch; its description joins the label and the current state.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Switch,
                onValueChange = { onCheckedChange(it) }
            )
            .semantics {
                // This sets the row's spoken description, while the toggleable above supplies
                // Role.Switch and the on/off state; toggleable calls onValueChange with the
                // negated value, so a tap while checked is false invokes the callback with true.
                this.contentDescription = contentDescription
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all remaining width, pushing the switch to the end of the
        // row.
        ToggleLabelText(
            modifier = Modifier
                .weight(1f)
                .clearAndSetDefaultSemantics(),
            text = labelText.text,
            theme = theme
        )
        // The switch's on state is derived from checked, so it changes only after the caller
        // passes a new value; the tag is the section's tag plus "_toggleSwitch".
        FlameToggleSwitch(
            modifier = Modifier
                .padding(start = theme.spacing.itemSpacing)
                .clearAndSetDefaultSemantics(),
            interaction = ToggleAccessibilityBuilder()
                .build(),
            on = if (checked) ToggleSwitchData.ON else ToggleSwitchData.OFF,
            onClick = ToggleSwitchInteractionHolder().createInteraction(),
            theme = theme,
            testTag = testId + "_toggleSwitch"
        )
    }
}
