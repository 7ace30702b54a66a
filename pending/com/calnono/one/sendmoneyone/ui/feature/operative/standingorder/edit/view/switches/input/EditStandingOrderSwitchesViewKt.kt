/*
 * Renders the standing-order edit screen as one vertically scrolling column: an origin and
 * destination card, the amount and concept inputs, the scheduling section and a save button. Every
 * displayed value is read from the single UiState passed in. User input leaves only through the
 * amount and when action delegates and the onSave callback, so the view keeps no state of its own
 * beyond the scroll position. FromToSection draws both halves of the card with the same layout,
 * fed different state fields.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.switches.input

import accessibility.AmountDescription
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import com.calnono.flame.components.utils.SegmentedControlHelper
import com.calnono.flame.components.view.v2.button.ending.PelmeTor
import com.calnono.flame.components.view.v2.button.ending.PelmeTorConfig
import com.calnono.flame.components.view.v2.button.ending.PelmeTorSize
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.Tag
import com.calnono.flame.components.view.v2.text.tag.TagType2 as TagType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.AmountConceptSection
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.RegularDateParams
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.WhenSection
import com.calnono.one.sendmoneyone.ui.feature.operative.standingorder.edit.view.common.view.WhenSectionParams
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import designsystem.AppTheme
import pelmetor.PelmeTorAccessibility
import pelmetor.PelmeTorActions
import pelmetor.PelmeTorContent
import extensions.oneTestTag
import accessibility.toAnnotatedString
import figures.Figures
import figures.FiguresAccessibilityBuilder
import formatters.toDisplayIban
import formatters.toFiguresValue
import resources.Strings
import tag.TagAccessibilityBuilder
import tag.TagContentBuilder
import tag.TagStyleBuilder

/**
 * Switches section for standing-order edit flow.
 */
@Composable
fun EditStandingOrderSwitchesView(
    state: EditStandingOrderSwitchesInputViewModel.UiState,
    theme: AppTheme,
    amountActions: EditStandingOrderSwitchesActionsDelegate.AmountActions,
    whenActions: EditStandingOrderSwitchesActionsDelegate.WhenActions,
    onSave: () -> Unit,
) {
    // Padding is applied before verticalScroll, so the insets stay fixed around the scrolling
    // viewport instead of scrolling away with the content. The bottom inset is large while the
    // other three sides use medium spacing.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.colors.background)
            .padding(
                start = theme.spacings.medium,
                top = theme.spacings.medium,
                end = theme.spacings.medium,
                bottom = theme.spacings.large
            )
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // FROM/TO card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = theme.colors.cardBackground,
                    shape = RoundedCornerShape(theme.borders.cornerRadius)
                )
                .border(
                    border = BorderStroke(theme.borders.width, theme.colors.divider),
                    shape = RoundedCornerShape(theme.borders.cornerRadius)
                )
        ) {
            // The origin half of the card. The same state.isMainAccount flag is passed here and to
            // the destination call below, so whenever it is true both halves show the main-account
            // tag.
            FromToSection(
                theme = theme,
                title = StringLoader.getString(Strings.originTitle),
                ibanLabel = state.originAlias,
                iban = state.originIban,
                amount = state.originAmount,
                isMainAccount = state.isMainAccount
            )

            // Separates the two halves inside the shared rounded, bordered card background.
            Divider(color = theme.colors.divider)

            FromToSection(
                theme = theme,
                title = StringLoader.getString(Strings.destinationTitle),
                ibanLabel = state.destinationAlias,
                iban = state.destinationIban,
                amount = state.destinationAmount,
                isMainAccount = state.isMainAccount
            )
        }

        // A spacer with only top padding and no size of its own, giving a vertical gap equal to
        // the medium spacing.
        Spacer(modifier = Modifier.padding(top = theme.spacings.medium))

        // Arguments are positional: amount, currency, the trimmed concept, actions, config, theme.
        // With maxLength 10, a 20-character concept such as "Monthly rent payment" arrives as
        // "Monthly re". A null concept stays null.
        AmountConceptSection(
            state.amount,
            state.currency,
            state.concept?.let { concept ->
                // A non-positive max length leaves the concept untrimmed
                concept.take(state.conceptConfig.maxLength.takeIf { it > 0 } ?: concept.length)
            },
            amountActions,
            state.conceptConfig,
            theme
        )

        Spacer(modifier = Modifier.padding(top = theme.spacings.medium))

        // When the order is indefinite the end date is sent as null, so a stored end date is not
        // shown. The min and max end-date bounds are still passed through unchanged. The third
        // argument is always null here.
        WhenSection(
            WhenSectionParams(
                state.isIndefinite,
                state.periodicity,
                state.endDateMode,
                state.isStartDateEnabled,
                state.isEndDateEnabled,
                state.isPeriodicityEnabled,
                state.workingDayOption
            ),
            RegularDateParams(
                state.startDate,
                state.minStartDate,
                state.maxStartDate,
                if (state.isIndefinite) null else state.endDate,
                state.minEndDate,
                state.maxEndDate
            ),
            null,
            whenActions,
            theme
        )

        // The save label is loaded twice, once as the accessibility description and once as the
        // visible text. The button is disabled whenever isSaveEnabled is false, and its last
        // argument is the test tag.
        PelmeTor(
            Modifier.padding(top = theme.spacings.large),
            PelmeTorAccessibility(contentDescription = StringLoader.getString(Strings.saveButton).text),
            PelmeTorContent(StringLoader.getString(Strings.saveButton).text),
            PelmeTorConfig(
                type = PelmeTorType.Filled(true),
                size = PelmeTorSize.Large,
                state = if (state.isSaveEnabled) PelmeTorState.ENABLED else PelmeTorState.DISABLED
            ),
            PelmeTorActions(onClick = onSave),
            "pelmeTor_save"
        )
    }
}

/**
 * Draws one account block in two rows: the title with alias and the formatted IBAN, then the
 * amount and the optional main-account tag.
 */
@Composable
private fun FromToSection(
    theme: AppTheme,
    title: AnnotatedString,
    ibanLabel: String,
    iban: IbanModel?,
    amount: AmountModel?,
    isMainAccount: Boolean,
) {
    Column(
        modifier = Modifier
            .padding(theme.spacings.medium)
            // Read the whole section as a single accessibility element
            .semantics(mergeDescendants = true) {}
    ) {
        SegmentedControlHelper(
            {},
            Modifier.fillMaxWidth(),
            Arrangement.SpaceBetween
        ) {
            // The title and alias are joined as AnnotatedStrings with a single space, so a title
            // "From" and alias "Savings" render as "From Savings".
            Text(
                text = title + " $ibanLabel".toAnnotatedString(),
                modifier = Modifier.oneTestTag("label_from"),
                style = theme.typography.titleStyle(true)
            )
            // Last four IBAN characters, spaced out so screen readers spell them
            val lastDigits = iban
                ?.let { "${it.countryCode}${it.checkDigits}${it.codBban ?: ""}" }
                ?.takeLast(4)
                ?.chunked(1)
                ?.joinToString(" ")
            // The visible text is the display-formatted IBAN, or empty when iban is null. The
            // spaced digits are built by concatenating countryCode, checkDigits and codBban, with
            // a null BBAN treated as empty, then keeping the last four characters. For example
            // "XX" + "00" + "12345678" gives "5 6 7 8". These digits are substituted into the
            // ibanLastDigitsDescription string handed to oneTestTag. When iban is null, lastDigits
            // is null as well.
            Text(
                text = iban?.toDisplayIban() ?: "",
                modifier = Modifier
                    .oneTestTag(
                        "label_from_iban_last_digits",
                        StringLoader.getString(
                            Strings.ibanLastDigitsDescription,
                            arrayOf(StringReplacement.value().setValue(lastDigits))
                        ).text
                    )
                    .padding(start = theme.spacings.extraSmall),
                style = theme.typography.detailStyle(true)
            )
        }

        // The second row holds the amount figures and the tag, spaced to opposite ends of the row.
        SegmentedControlHelper(
            {},
            Modifier,
            Arrangement.SpaceBetween,
            Arrangement.Top
        ) {
            // With no amount, nothing is drawn on the left, but the tag can still appear.
            if (amount != null) {
                // Screen readers get a description built from the AmountModel itself rather than
                // the formatted digit string.
                val accessibility = FiguresAccessibilityBuilder().apply {
                    setContentDescription(AmountDescription.describe(amount))
                }.build()
                val value = amount.toFiguresValue()
                val decoration = FiguresDecorationBuilder().apply {
                    // The format uses spaces between thousands and a comma before decimals, with
                    // the ISO currency code placed after the number.
                    setDigitSeparators(FiguresDecoration.DigitSeparators.SPACE_FOR_THOUSANDS_AND_COMMA_FOR_DECIMALS)
                    setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.MEDIUMB)
                    setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                }.build()
                // This test tag is the same for both the origin and destination calls.
                Figures(
                    value = value,
                    decoration = decoration,
                    accessibility = accessibility,
                    testTag = "origin_account_whole_number"
                )
            }
            if (isMainAccount) {
                // The tag is centered vertically in the row instead of following the Top
                // arrangement passed above. Small start padding keeps it apart from the amount.
                val tagModifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = theme.spacings.small)
                val style = TagStyleBuilder().apply {
                    setType(TagType.Primary)
                }.build()
                val content = TagContentBuilder().apply {
                    // The tag text comes from stringResource, while the other labels in this file
                    // are loaded through StringLoader.
                    setText(stringResource(Strings.mainAccountTag).toAnnotatedString())
                }.build()
                // The tag is marked accessible. Because the parent column merges its descendants,
                // it is read together with the rest of the section.
                Tag(
                    content,
                    tagModifier,
                    style,
                    TagAccessibilityBuilder().apply { setAccessible(true) }.build(),
                    testTag = "account_tag_main"
                )
            }
        }
    }
}
