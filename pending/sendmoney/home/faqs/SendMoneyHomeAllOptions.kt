/*
 * Renders the send-money home's section of send types: a padded column holding a section title and
 * an option list built from the option items in the home state. The option list's accessibility
 * and decoration settings are assembled with builders before they are passed to flameOptionList,
 * and taps on options go through the interaction source the caller supplies.
 */
package sendmoney.home.faqs

import accessibility.withTestTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.option.item.OptionItemAccessibilityBuilder
import app.option.item.OptionItemDecorationBuilder
import app.option.item.OptionItemDecorationBuilder2
import app.option.item.OptionItemInteractionSource
import app.resources5.ResourceIds2
import com.calnono.one.sendmoneyone.ui.feature.home.view.SendMoneyHomeViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import flame.optionlist.flameOptionList
import theme.FlameTheme

@Composable
fun SendMoneyHomeAllOptionsView(
    state: SendMoneyHomeViewModel.HomeState,
    interactionSource: OptionItemInteractionSource,
    theme: FlameTheme = FlameTheme()
) {
    // Standard spacing is applied to start, end and bottom only; the title's vertical padding
    // supplies the space above.
    Column(
        modifier = Modifier.padding(
            start = theme.spacing.standard(),
            end = theme.spacing.standard(),
            bottom = theme.spacing.standard()
        ),
        verticalArrangement = Arrangement.a.h(),
        horizontalAlignment = Alignment.a.k()
    ) {
        // The test tag lets UI tests find the title independently of its localized text.
        Text(
            text = StringLoader.getString(ResourceIds2.sendTypesTitle),
            modifier = Modifier.padding(vertical = theme.spacing.standard()).withTestTag(testTag = "sendTypesTitleLabel"),
            style = theme.decisionTypography.sectionTitle().invoke(true)
        )

        // Items are taken directly from state.homeOptionsList, so what the list shows and in what
        // order comes entirely from the view model's state.
        flameOptionList(
            state.homeOptionsList,
            accessibilityModifier = OptionItemAccessibilityBuilder().apply {
                // The list items are marked important for accessibility and allowed to scale with
                // the user's font size.
                setImportantForAccessibility(true)
                setFontScaling(true)
            }.build(),
            decoration = OptionItemDecorationBuilder2().apply {
                // The inner decoration, with icons shown and items selectable, is built first and
                // then wrapped as the type of the outer decoration.
                setType(OptionItemDecorationBuilder().apply { setShowIcon(true) }.apply {
                    setSelectable(true)
                }.build())
            }.build(),
            testTag = "sendMoney_optionList",
            interactionSource = interactionSource
        )
    }
}
