/*
 * Renders the expense-budget screen in Compose: a sidebar header, a section title and description,
 * a slider bound to the view model's UiState, and a save button. Data flows one way. The slider
 * reports value changes and validation results through onNewBudgetChange and onNewBudgetValidate,
 * the caller supplies a new uiState, and recomposition redraws the slider from currentBudget. The
 * save button hands back uiState.newBudget. Focus moves to the header through a shared
 * FocusRequester when the header's onAppear fires.
 */
package personalarea.expensebudget

import amountformat.sliderMaxValue
import amountformat.sliderMinValue
import amountformat.sliderStep
import amountformat.toFormattedAmount
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import accessibility.automationTag
import com.calnono.flame.components.view.v2.button.ending.PelmeTorDecoration
import com.calnono.flame.components.view.v2.button.ending.PelmeTorVariant
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDataBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.slider.FlameSlider
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.personalarea.ui.feature.expensebudget.ExpenseBudgetViewModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteractionData
import java.math.BigDecimal
import modifiers.onAppear
import palette.FlameColors
import res.ResourceIds
import sidebar.header.HeaderAccessibilityBuilder
import sidebar.header.HeaderDataBuilder
import sidebar.header.HeaderDecorationBuilder
import sidebar.header.HeaderInteractionBuilder
import sidebar.header.SidebarNavigationHeader
import sliderbuilders.FlameSliderAccessibilityBuilder
import sliderbuilders.FlameSliderConfigBuilder
import sliderbuilders.FlameSliderDataBuilder
import sliderbuilders.FlameSliderHeaderBuilder
import app.slider2.FlameSliderInteractionBuilder
import slidertokens.sliderEndToken
import slidertokens.sliderStartToken
import theme.FlameTheme

@Composable
fun ExpenseBudgetView(
    flameTheme: FlameTheme,
    uiState: ExpenseBudgetViewModel.UiState?,
    onNewBudgetChange: (BigDecimal) -> Unit,
    onNewBudgetValidate: (Boolean) -> Unit,
    onSaveButtonClick: (AmountModel?) -> Unit,
    onBackButtonClick: () -> Unit,
) {
    // remember keeps one requester across recompositions. The same instance is given to the header
    // as firstInitializeFocusRequester and is triggered from the header's onAppear modifier, so
    // both refer to the same target.
    val focusRequester = remember { FocusRequester() }

    // The order of the modifiers matters. The first background sits before verticalScroll and
    // paints the screen colour behind the whole area. The second comes after it, so it paints the
    // sheet colour with rounded top corners on the scrolled content, and the corners scroll with
    // the sheet.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(FlameColors.screenBackground)
                .verticalScroll(rememberScrollState())
                .background(
                    flameTheme.colors.sheetBackground,
                    RoundedCornerShape(
                        topStart = flameTheme.corners.sheetRadius,
                        topEnd = flameTheme.corners.sheetRadius,
                    ),
                ),
    ) {
        // The header takes four separately built selections (data, decoration, accessibility,
        // interaction), and each is assembled with a builder's apply block and then built.
        SidebarNavigationHeader(
            dataSelection =
                HeaderDataBuilder().apply {
                    navigationBarData =
                        NavigationBarDataBuilder()
                            .apply {
                                title = StringLoader.getString(ResourceIds.expense_budget_title)
                                startIconLabel = StringLoader.getString(ResourceIds.navigation_bar_back)
                                endIconLabel = StringLoader.getString(ResourceIds.navigation_bar_close)
                            }.build()
                }.build(),
            decorationSelection =
                HeaderDecorationBuilder().apply {
                    navigationBarType = NavigationBarDecoration.TitleClose
                    isLabelVisible = true
                }.build(),
            accessibilitySelection =
                HeaderAccessibilityBuilder().apply {
                    isFontScaling = true
                    navigationBarAccessibility =
                        NavigationBarAccessibilityBuilder()
                            .apply {
                                isHeading = true
                                // The same back and close strings go into the accessibility
                                // descriptions, converted with toString. The data builder above
                                // takes them without conversion.
                                startIconDescription = StringLoader.getString(ResourceIds.navigation_bar_back).toString()
                                endIconDescription = StringLoader.getString(ResourceIds.navigation_bar_close).toString()
                            }.build()
                }.build(),
            interactionSelection =
                HeaderInteractionBuilder().apply {
                    navigationBarInteraction =
                        NavigationBarInteractionBuilder()
                            .apply {
                                // The back icon and the close icon both call onBackButtonClick, so
                                // closing the screen and going back take the same path.
                                startIconOnClick = onBackButtonClick
                                firstEndIconOnClick = onBackButtonClick
                            }.build()
                }.build(),
            firstInitializeFocusRequester = focusRequester,
            modifier = Modifier.statusBarsPadding().onAppear(0) { focusRequester.requestFocus() },
            testTag = "sidebarNavigationHeader_generalBudget",
        )

        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(flameTheme.spacing.medium)
                    .weight(1f),
            verticalArrangement = Arrangement.spacedBy(flameTheme.spacing.medium),
        ) {
            Text(
                text = StringLoader.getString(ResourceIds.expense_budget_section_title),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .semantics { heading() }
                        .automationTag("pg_customize_section_title"),
                style = flameTheme.typography.sectionTitle(true),
            )

            Text(
                text = StringLoader.getString(ResourceIds.expense_budget_section_description),
                modifier = Modifier.fillMaxWidth().automationTag("pg_customize_section_title"),
                style = flameTheme.typography.sectionBody(true),
            )

            // While uiState is null, no slider is drawn at all. The title and description above
            // still show.
            uiState?.let {
                FlameSlider(
                    style = flameTheme,
                    data =
                        FlameSliderDataBuilder().apply {
                            // The slider position, the header amount and formattedValue all come
                            // from currentBudget. A new currentBudget in uiState therefore moves
                            // all three together on the next recomposition.
                            value = it.currentBudget.value
                            header =
                                FlameSliderHeaderBuilder()
                                    .apply {
                                        title = it.title
                                        subtitle = it.subtitle
                                        amount = it.currentBudget.toFormattedAmount()
                                        description = it.description
                                    }.build()
                            minLabel = StringLoader.getString(ResourceIds.expense_budget_slider_min_label).text
                            maxLabel = StringLoader.getString(ResourceIds.expense_budget_slider_max_label).text
                            formattedValue = it.currentBudget.toFormattedAmount()
                            helperText = it.helperText
                            inputLabel = StringLoader.getString(ResourceIds.expense_budget_slider_input_label).text
                            inputHint = StringLoader.getString(ResourceIds.expense_budget_slider_input_hint).text
                            startToken = sliderStartToken().value
                            endToken = sliderEndToken().value
                        }.build(),
                    configuration =
                        FlameSliderConfigBuilder().apply {
                            // showLimits and showInput turn on the limit labels and the
                            // typed-input field configured above. allowDecimals is false for this
                            // budget slider.
                            showLimits = true
                            showInput = true
                            allowDecimals = false
                            // The range is derived from the current budget through sliderMinValue
                            // and sliderMaxValue. sliderStep takes no budget argument.
                            minValue = it.currentBudget.sliderMinValue()
                            maxValue = it.currentBudget.sliderMaxValue()
                            step = sliderStep()
                        }.build(),
                    accessibility =
                        FlameSliderAccessibilityBuilder().apply {
                            cleanOnFocus = true
                            previousBudgetLabel =
                                StringLoader.getString(ResourceIds.expense_budget_slider_previous_budget).text
                            newBudgetLabel = StringLoader.getString(ResourceIds.expense_budget_slider_new_budget).text
                            maxBudgetLabel = StringLoader.getString(ResourceIds.expense_budget_slider_max_budget).text
                        }.build(),
                    interaction =
                        FlameSliderInteractionBuilder().apply {
                            // Inside this lambda, it is the slider's BigDecimal value and shadows
                            // the UiState it of the enclosing let. The value is forwarded
                            // unchanged to onNewBudgetChange.
                            onValueChange = {
                                onNewBudgetChange(it)
                            }
                            // Here, it is the Boolean validation result from the slider, passed
                            // straight to onNewBudgetValidate.
                            onValidate = {
                                onNewBudgetValidate(it)
                            }
                        }.build(),
                    testTag = "slider_budget",
                )
            }
        }

        // The save button sits outside the inner column, directly in the outer scrolling column,
        // below the slider section.
        FlamePelmeTor(
            modifier =
                Modifier.padding(
                    horizontal = flameTheme.spacing.medium,
                    vertical = flameTheme.spacing.small,
                ),
            data = PelmeTorData(StringLoader.getString(ResourceIds.expense_budget_save).toString()),
            accessibility = PelmeTorAccessibility(true),
            decoration = PelmeTorDecoration(variant = PelmeTorVariant.Default(true)),
            interaction =
                PelmeTorInteractionData(
                    {
                        // uiState is read when the click happens. If it is null, the click does
                        // nothing. newBudget may itself be null, which onSaveButtonClick accepts
                        // because it takes an AmountModel?.
                        uiState?.let { onSaveButtonClick(it.newBudget) }
                    },
                ),
            testTag = "pg_customize_save_btn",
        )
    }
}
