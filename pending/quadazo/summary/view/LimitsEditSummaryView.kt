/*
 * Renders a scrollable summary of edited spending limits above a bottom bar holding two full-width
 * buttons. LimitsEditSummaryView reads up to three optional items from the model and draws a
 * LimitSection for each non-null one. Each section stacks a header, the daily limit amount, the
 * remaining amount and an optional divider. Both amount rows format through the shared
 * numberFormat and a builder seeded from FIGURES_DECORATION, recoloured per theme. The scroll
 * state is hoisted so the bottom bar can show a shadow only while content remains below it, and
 * every callback is passed straight to a button or the agreement row.
 */
package quadazo.summary.view

import amount.AmountModelBuilder
import amount.AmountText
import figures.CharactersStyleBuilder
import androidx.annotation.StringRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.view.button.ActionButton
import com.calnono.flame.components.view.button.ButtonLayout
import com.calnono.flame.components.view.button.ButtonType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import currency.localCurrency
import extensions.topShadow
import extensions.withColor
import format.currencyFormat
import format.defaultDigitSeparators
import limit.edit.LimitEditSummaryItem
import limit.edit.LimitsEditSummaryModel
import resources.R
import theme.FlameTheme
import java.math.BigDecimal
import icons.R as IconsR

/**
 * Built once when the file is loaded, from the local currency at that moment, and reused by both
 * amount composables on every recomposition.
 */
private val numberFormat = currencyFormat(localCurrency())

/**
 * Shared template for amount text; each amount composable passes it to a new
 * FiguresDecorationBuilder and then sets color and digit separators on that builder.
 */
private val FIGURES_DECORATION = FiguresDecorationBuilder().apply {
    digitSeparators = defaultDigitSeparators()
    charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.CUSTOM
    // Takes the theme and enabled flag at render time and gives the symbol, integer, decimal, ISO
    // and sign parts the same figures style, so no part of an amount is sized differently from the
    // rest.
    charactersStyle = { theme: FlameTheme, enabled: Boolean ->
        CharactersStyleBuilder()
            .apply {
                symbolTextStyle = theme.decisionTypography.figures(enabled)
                integerPartTextStyle = theme.decisionTypography.figures(enabled)
                decimalPartTextStyle = theme.decisionTypography.figures(enabled)
                iSOPartTextStyle = theme.decisionTypography.figures(enabled)
                signTextStyle = theme.decisionTypography.figures(enabled)
            }
            .build()
    }
    // Places the ISO currency code after the number rather than before it.
    currencyStyle = FiguresDecoration.CurrencyStyle.ISO_AT_THE_END
}.build()

@Composable
fun LimitsEditSummaryView(
    theme: FlameTheme,
    model: LimitsEditSummaryModel,
    onMobileApp: () -> Unit,
    onOnlineBanking: () -> Unit,
    onTrustedRecipients: () -> Unit
) {
    // One instance serves two readers: the content's verticalScroll and the bottom bar's
    // canScrollForward check. Both must use the same state, or the shadow would not follow the
    // real scroll position.
    val scrollState = rememberScrollState()

    // The paddingValues passed to content include the bottom bar's height, so the last section can
    // scroll clear of the buttons instead of ending underneath them.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    // Lift the button bar while there is still content below it
                    .then(
                        if (scrollState.canScrollForward) Modifier.topShadow(theme.elevations.medium)
                        else Modifier
                    )
                    .background(
                        color = theme.decisionColors.background(),
                        shape = RoundedCornerShape(
                            topStart = theme.radii.large,
                            topEnd = theme.radii.large,
                            bottomEnd = theme.radii.small,
                            bottomStart = theme.radii.small
                        )
                    )
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp
                    )
            ) {
                // Primary button invokes onOnlineBanking and the secondary one invokes
                // onTrustedRecipients; both are always enabled, whatever the model holds.
                ActionButton(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    type = ButtonType.Primary,
                    layout = ButtonLayout.Regular(),
                    text = StringLoader.getString(R.string.limit_details_intro_button_text),
                    enabled = true,
                    onClick = onOnlineBanking
                )
                ActionButton(
                    modifier = Modifier.fillMaxWidth(),
                    type = ButtonType.Secondary,
                    layout = ButtonLayout.Regular(),
                    text = StringLoader.getString(R.string.limit_details_privacy_button_text),
                    enabled = true,
                    onClick = onTrustedRecipients
                )
            }
        },
        backgroundColor = theme.decisionColors.background(),
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp, bottom = 16.dp)
            ) {
                // Sections appear in the fixed order online banking, trusted recipients, mobile
                // app. Online banking draws a divider only when another section follows; for
                // example, a model with only onlineBanking set shows one section and no line. The
                // other two keep the default addSeparator of true.
                if (model.onlineBanking != null)
                    LimitSection(
                        theme,
                        title = R.string.limit_details_details_agreement_title,
                        description = R.string.limit_details_details_agreement_text,
                        item = model.onlineBanking,
                        addSeparator = model.mobileApp != null || model.trustedRecipients != null,
                    )


                if (model.trustedRecipients != null)
                    LimitSection(
                        theme,
                        title = R.string.limit_details_trusted_recipients_agreement_title,
                        description = R.string.limit_details_trusted_recipients_new_agreement_text,
                        item = model.trustedRecipients,
                    )

                if (model.mobileApp != null) {
                    LimitSection(
                        theme,
                        title = R.string.limit_details_app_agreement_title,
                        description = R.string.limit_details_app_agreement_text,
                        item = model.mobileApp,
                    )
                }
                // With only online banking present the agreement link is omitted. When shown,
                // tapping it calls onMobileApp.
                if (model.mobileApp != null || model.trustedRecipients != null) {
                    AgreementSection(theme, onMobileApp)
                }
            }
        }
    )
}

/**
 * Emits straight into the caller's Column, so the vertical order is: header, 8dp gap, daily limit
 * block, 16dp gap, remaining block, then the divider if requested.
 */
@Composable
private fun LimitSection(
    theme: FlameTheme,
    @StringRes title: Int,
    @StringRes description: Int,
    item: LimitEditSummaryItem,
    addSeparator: Boolean = true
) {
    LimitSectionHeader(theme, title)
    Spacer(modifier = Modifier.height(8.dp))
    LimitAmount(theme, description, item.dailyLimitsAmount)
    Spacer(modifier = Modifier.height(16.dp))
    LimitLeftToSpend(theme, item.remainingAmount)

    if (addSeparator) Separator(theme = theme)
}

@Composable
private fun LimitSectionHeader(
    theme: FlameTheme,
    @StringRes titleRes: Int
) {
    Text(
        text = StringLoader.getString(titleRes),
        modifier = Modifier.semantics {
            // Marks the heading as disabled in the semantics tree, so accessibility services
            // report it as not interactive.
            disabled()
        },
        style = theme.decisionTypography.heading(true)
    )
}

/**
 * Label in the secondary text colour, a 4dp gap, then the remaining amount in the primary colour,
 * formatted with the shared numberFormat.
 */
@Composable
private fun LimitLeftToSpend(theme: FlameTheme, remainingAmount: BigDecimal) {
    Text(
        text = StringLoader.getString(R.string.limit_details_label_left_to_spend),
        color = theme.decisionColors.textSecondary,
        style = theme.decisionTypography.label(true),
    )
    Spacer(modifier = Modifier.height(4.dp))
    AmountText(
        amount = AmountModelBuilder().apply {
            amount = remainingAmount
            format = numberFormat
        }.build(),
        figures = FiguresDecorationBuilder(FIGURES_DECORATION).apply {
            color = theme.decisionColors.textPrimary
            digitSeparators = defaultDigitSeparators()
        }.build()
    )
}

/**
 * Same layout as LimitLeftToSpend, but the label text comes from the caller's descriptionRes and
 * the value is the daily limit.
 */
@Composable
private fun LimitAmount(
    theme: FlameTheme,
    @StringRes descriptionRes: Int,
    dailyLimitsAmount: BigDecimal
) {
    Text(
        text = StringLoader.getString(descriptionRes),
        color = theme.decisionColors.textSecondary,
        style = theme.decisionTypography.label(true),
    )
    Spacer(modifier = Modifier.height(4.dp))
    AmountText(
        amount = AmountModelBuilder().apply {
            amount = dailyLimitsAmount
            format = numberFormat
        }.build(),
        figures = FiguresDecorationBuilder(FIGURES_DECORATION).apply {
            color = theme.decisionColors.textPrimary
            digitSeparators = defaultDigitSeparators()
        }.build()
    )
}

@Composable
private fun AgreementSection(
    theme: FlameTheme,
    onAgreement: () -> Unit
) {
    Text(
        text = StringLoader.getString(R.string.limit_details_summary_agreement_title),
        modifier = Modifier.semantics { disabled() },
        style = theme.decisionTypography.heading(true)
    )
    // The clickable modifier sits on the whole row, so tapping the icon, the 10dp gap or the text
    // all trigger onAgreement.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(top = 16.dp)
            .clickable(
                onClick = onAgreement
            )
    ) {
        // Decorative icon with a null contentDescription, tinted with the same accent colour as
        // the text beside it.
        Icon(
            imageVector = ImageVector.vectorResource(IconsR.drawable.ic_agreement),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = theme.decisionColors.accent,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = StringLoader.getString(R.string.limit_details_summary_agreement_text),
            modifier = Modifier.semantics { disabled() },
            style = theme.decisionTypography.body(true).withColor(theme.decisionColors.accent)
        )
    }
}

@Composable
private fun Separator(theme: FlameTheme) {
    // The canvas takes a 1dp-high full-width band with 16dp of padding above and below, so one
    // divider adds 33dp of height between sections.
    Canvas(
        modifier = Modifier
            .padding(vertical = 16.dp)
            .fillMaxWidth()
            .height(1.dp)
    ) {
        // Draws a horizontal line across the full canvas width with a stroke as thick as the
        // canvas height in pixels, for example 3px at a density of 3.
        drawLine(
            color = theme.decisionColors.divider,
            start = Offset.Zero,
            end = Offset(
                x = size.width,
                y = 0f
            ),
            strokeWidth = size.height,
            pathEffect = null
        )
    }
}
