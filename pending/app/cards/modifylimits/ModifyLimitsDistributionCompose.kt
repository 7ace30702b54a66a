/*
 * Draws the card-limits screen with Jetpack Compose: a bank-card image, a centred heading and a
 * selectable two-entry option list. The accessibility and decoration settings are built here and
 * passed to FlameOptionList with the item data. When an entry is picked, its index goes straight
 * to onLimitChange, so the caller decides what happens next. The screen keeps no state of its own
 * beyond the scroll position.
 */
package app.cards.modifylimits

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import accessibility.tag as automationId

import app.resources.StringIds

import app.ids3.IconKeys

import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemAppearanceBuilder
import app.option.item.OptionItemDataBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemInteractionBuilder

import app.strings.StringKeys

import app.ui.wrapper.FlameImage

import com.calnono.flame.components.theme.config.FlameConfigState

import com.calnono.one.ui.compose.text.stringloader.StringLoader

import flame.optionlist.FlameOptionList

import theme.FlameTheme

@Composable
fun ModifyCreditLimitsCompose(
    theme: FlameTheme,
    onLimitChange: (Int) -> Unit
) {
    // Accessibility settings apply to the whole list rather than to each item.
    val accessibility = OptionItemAccessibilityBuilder().apply {
        setImportantForAccessibility(true)
        setFontScaling(true)
    }.build()
    val decoration = OptionItemAppearanceBuilder().apply {
        setType(
            OptionItemDecorationBuilder().apply {
                setShowIcon(true)
                setSelectable(true)
            }.build()
        )
    }.build()
    // The index sent through onLimitChange is the position FlameOptionList reports, so callers
    // depend on this order: credit limit first, daily ATM limit second. Reordering or inserting
    // items changes what they receive.
    val limitItems = listOf(
        OptionItemDataBuilder().apply {
            setIcon(FlameImage.Resource(IconKeys.creditLimit))
            setTitle(StringLoader.getString(StringKeys.creditLimitTitle))
            setSelected(false)
            // The suffixes differ per item, so each option gets its own test tag.
            setItemTestTagSuffix("_creditLimit")
        }.build(),
        OptionItemDataBuilder().apply {
            setIcon(FlameImage.Resource(IconKeys.dailyLimitAtms))
            setTitle(StringLoader.getString(StringKeys.dailyLimitAtmsTitle))
            setSelected(false)
            setItemTestTagSuffix("_dailyLimitAtms")
        }.build()
    )

    // Vertical scrolling keeps the list reachable when the larger text allowed by setFontScaling
    // pushes content below the screen.
    Column(
        modifier = Modifier
            .background(color = theme.colors.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so screen readers skip it and
        // the heading below carries the meaning.
        Image(
            modifier = Modifier
                .padding(
                    top = theme.spacing.large,
                    bottom = theme.spacing.medium
                )
                .automationId("imgBankCard"),
            painter = painterResource(StringIds.bankCard),
            contentDescription = null
        )
        Text(
            text = StringLoader.getString(StringKeys.configureLimitsPaymentsLabel),
            textAlign = TextAlign.Center,
            style = FlameConfigState.config.typography.headline(true),
            modifier = Modifier
                .automationId("limitsModifyCard_label_configureLimitsPayments")
                .padding(horizontal = theme.spacing.medium)
        )
        FlameOptionList(
            options = limitItems,
            modifier = Modifier.padding(
                start = theme.spacing.small,
                top = theme.spacing.large,
                end = theme.spacing.small
            ),
            accessibility = accessibility,
            decoration = decoration,
            interaction = OptionItemInteractionBuilder().apply {
                // The second callback argument is ignored, and only the index leaves this
                // composable.
                setOnSelected { index, _ -> onLimitChange(index) }
            }.build()
        )
    }
}
