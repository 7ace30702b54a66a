/*
 * Renders a scrollable confirmation screen for a company transfer. From top to bottom it shows a
 * summary list, a divider, a legal disclaimer, the amount in large figures, and one full-width
 * primary button. PelbeDexConfirmationView takes every displayed value ready-made as a parameter
 * and passes all but onClick unchanged to buildSummaryItems. That function returns the seven
 * summary rows in a fixed order. The view keeps no state of its own apart from the remembered
 * scroll position. Its only output is the onClick callback wired to the button.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.confirmation

import amounts.figuresFormat
import amounts.toAmountText
import amounts.toFiguresData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.pl.ui.extension.buildNonBreakingText
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import figures.FlameFigures
import app.ui.wrapper.FlameImage
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.figures.SummaryItem
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

/**
 * Stateless screen composable: every value comes from the caller and is shown as given, with no
 * validation or formatting beyond the helpers it calls. isRecipientTrusted only decides whether a
 * tag appears in the ZUS row, and amount feeds both the amount row and the large figures.
 */
@Composable
fun PelbeDexConfirmationView(
    recipientName: String?,
    recipientIban: String?,
    accountNameVat: String?,
    ibanVat: String?,
    isRecipientTrusted: Boolean,
    zusAccountName: String?,
    zusIban: String?,
    amount: AmountModel?,
    titleTransfer: String?,
    repaymentDate: String?,
    onClick: () -> Unit
) {
    // Modifier order matters here: background and padding come after verticalScroll, so the
    // surface colour and the 16dp inset belong to the scrolled content and move with it rather
    // than staying fixed around the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(color = MaterialTheme.colors.surface)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The arguments are passed by position, so they must stay in the same order as
        // buildSummaryItems declares them; swapping two String? parameters would still compile but
        // show values under the wrong labels.
        FlameSummaryList(
            summaryList = buildSummaryItems(
                recipientName,
                recipientIban,
                accountNameVat,
                ibanVat,
                isRecipientTrusted,
                zusAccountName,
                zusIban,
                amount,
                titleTransfer,
                repaymentDate
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )

        Spacer(modifier = Modifier.weight(1f))

        // Padding is applied before height, so the 16dp gap sits outside the line and stays
        // uncoloured, while the drawn line itself is 1dp thick. Divider is fully qualified here
        // rather than imported.
        androidx.compose.material.Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(1.dp),
            color = colorResource(id = R.color.divider)
        )

        // copy keeps every field of the body2 style and overrides only the colour, so size and
        // weight still follow the theme.
        Text(
            text = StringLoader.getString(R.string.feature_send_money_sme_transfer_operation_legal_disclaimer),
            modifier = Modifier
                .padding(top = 16.dp),
            style = FlameConfigState.config.text.body2(true).copy(
                color = FlameConfigState.config.colors.secondaryTextColor
            )
        )

        // invisibleToUser hides these large figures from screen readers, so the amount is
        // announced once, through the amount row in the summary list, not twice. The size XLARGEB
        // appears both in setCharactersSizeStyle and inside the characters-style lambda; the two
        // must be changed together or the glyph style will not match the declared size. The lambda
        // receives the theme and boxed flag from the component when it draws.
        FlameFigures(
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics { invisibleToUser() },
            content = amount.toFiguresData(),
            decoration = FiguresDecorationBuilder()
                .setFormat(figuresFormat())
                .setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                .setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                .setCharactersStyle { flameTheme, isBoxed ->
                    CharactersStyle
                        .getPredefinedCharactersStyle(
                            size = FiguresDecoration.CharactersSizeStyle.XLARGEB,
                            flameTheme = flameTheme,
                            isBoxed = isBoxed
                        )
                }
                .build()
        )

        // The close label is converted with toString because PelmeTorData takes a plain title;
        // onClick is passed straight through, so the screen performs no action of its own on tap.
        FlamePelmeTor(
            modifier = Modifier.padding(top = 26.dp, bottom = 16.dp),
            data = PelmeTorData(
                title = StringLoader.getString(R.string.send_money_transfer_result_generic_close_button).toString()
            ),
            pelmeTorDecoration = ButtonDecoration(
                layout = ButtonLayout.Large(
                    isFullWidth = true,
                ),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(
                onClick = onClick
            )
        )
    }
}

/**
 * Builds the rows in a fixed order: recipient, VAT account, ZUS account with an optional trusted
 * tag, amount, title, transfer type and repayment date. The type row uses a constant string
 * resource and takes no parameter. Each generateSummaryItem lambda is composed later by the list,
 * so the string lookups inside run at render time, not when the list is built. Only the first two
 * rows carry an icon info list, and every row gets a default AccessibilityBuilder result.
 */
fun buildSummaryItems(
    recipientName: String?,
    recipientIban: String?,
    accountNameVat: String?,
    ibanVat: String?,
    isRecipientTrusted: Boolean,
    zusAccountName: String?,
    zusIban: String?,
    amount: AmountModel?,
    titleTransfer: String?,
    repaymentDate: String?
) = listOf(
    SummaryItemBuilder().generateSummaryItem { modifier ->
        FlameSummaryItem(
            modifier = modifier,
            summaryData = SummaryDataBuilder()
                .setLabel(StringLoader.getString(R.string.feature_send_money_title_sme_transfer_recipients))
                .setText(recipientName.buildNonBreakingText())
                .setAdditionalInfo(recipientIban.buildNonBreakingText())
                .setInfoList(listOf(SummaryItem.ImageItem(FlameImage.Resource(id = R.drawable.icon_general), StringLoader.getString(R.string.acc_icon_alt_general).toString())))
                .build(),
            accessibilityData = AccessibilityBuilder().build()
        )
    }.build(),
    SummaryItemBuilder().generateSummaryItem { modifier ->
        FlameSummaryItem(
            modifier = modifier,
            summaryData = SummaryDataBuilder()
                .setLabel(StringLoader.getString(R.string.feature_send_money_title_account_info_vat_account))
                .setText(accountNameVat.buildNonBreakingText())
                .setAdditionalInfo(ibanVat.buildNonBreakingText())
                .setInfoList(listOf(SummaryItem.ImageItem(FlameImage.Resource(id = R.drawable.icon_general), StringLoader.getString(R.string.acc_icon_alt_general).toString())))
                .build(),
            accessibilityData = AccessibilityBuilder().build()
        )
    }.build(),
    SummaryItemBuilder().generateSummaryItem { modifier ->
        Column(modifier = modifier) {
            // Unlike the first two rows, this one has no icon list; it is wrapped in a Column so
            // the optional tag can sit below the account name and IBAN.
            FlameSummaryItem(
                modifier = modifier,
                summaryData = SummaryDataBuilder()
                    .setLabel(StringLoader.getString(R.string.feature_send_money_information_sme_transfer_account_zus_label))
                    .setText(zusAccountName.buildNonBreakingText())
                    .setAdditionalInfo(zusIban.buildNonBreakingText())
                    .build(),
                accessibilityData = AccessibilityBuilder().build()
            )

            // When isRecipientTrusted is false, the row shows only the ZUS account details; this
            // flag affects nothing else on the screen.
            if (isRecipientTrusted) {
                // Uses a fresh Modifier rather than the row modifier, so the 8dp start and top
                // offsets apply only to the tag.
                Box(modifier = Modifier.padding(start = 8.dp, top = 8.dp)) {
                    // The same resource supplies both the visible text and the content
                    // description, and the tag is marked important for accessibility, so a screen
                    // reader announces exactly what is displayed; font scaling lets it grow with
                    // the user's text size.
                    FlameTag(
                        tagData = TagDataBuilder()
                            .setText(StringLoader.getString(R.string.fb_sme_trusted_tag))
                            .build(),
                        tagDecoration = TagDecorationBuilder()
                            .setType(TagType.Primary)
                            .build(),
                        tagAccessibilityData = TagAccessibilityBuilder()
                            .setImportantForAccessibility(true)
                            .setFontScaling(true)
                            .setContentDescription(StringLoader.getString(R.string.fb_sme_trusted_tag).toString())
                            .build()
                    )
                }
            }
        }
    }.build(),
    SummaryItemBuilder().generateSummaryItem { modifier ->
        FlameSummaryItem(
            modifier = modifier,
            summaryData = SummaryDataBuilder()
                .setLabel(StringLoader.getString(R.string.feature_send_money_information_sme_transfer_amount_label))
                .setText(amount.toAmountText(TypeFormat.DEFAULT).toString().buildNonBreakingText())
                .build(),
            accessibilityData = AccessibilityBuilder().build()
        )
    }.build(),
    SummaryItemBuilder().generateSummaryItem { modifier ->
        FlameSummaryItem(
            modifier = modifier,
            summaryData = SummaryDataBuilder()
                .setLabel(StringLoader.getString(R.string.feature_send_money_information_sme_transfer_title_label))
                .setText((titleTransfer).buildNonBreakingText())
                .build(),
            accessibilityData = AccessibilityBuilder().build()
        )
    }.build(),
    SummaryItemBuilder().generateSummaryItem { modifier ->
        FlameSummaryItem(
            modifier = modifier,
            summaryData = SummaryDataBuilder()
                .setLabel(StringLoader.getString(R.string.feature_send_money_information_sme_transfer_type_label))
                .setText(StringLoader.getString(R.string.feature_send_money_information_sme_transfer_type_value).toString().buildNonBreakingText())
                .build(),
            accessibilityData = AccessibilityBuilder().build()
        )
    }.build(),
    SummaryItemBuilder().generateSummaryItem { modifier ->
        FlameSummaryItem(
            modifier = modifier,
            summaryData = SummaryDataBuilder()
                .setLabel(StringLoader.getString(R.string.feature_send_money_information_sme_transfer_schedule_repayment))
                .setText(repaymentDate.buildNonBreakingText())
                .build(),
            accessibilityData = AccessibilityBuilder().build()
        )
    }.build()
)
