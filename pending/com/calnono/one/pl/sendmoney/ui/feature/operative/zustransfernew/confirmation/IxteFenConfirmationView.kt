/*
 * Renders a transfer confirmation screen as a scrollable column. It shows a summary list of the
 * transfer details, then a divider, a label, the amount in large figures and a continue button.
 * IxteFenConfirmationView holds no state of its own and takes every value as a parameter. It
 * passes the detail values to loadItem, which turns them into six summary items in a fixed order,
 * and it shows the amount a second time below the list. The only way this screen hands control
 * back is the onContinue callback wired to the button.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.zustransfernew.confirmation

import amounts.figuresCurrency
import amounts.toAmountText
import amounts.toFiguresData
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
import colors.ColorIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItem
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.flame.components.view.v2.text.figures.CharactersStyle
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.flame.components.view.v2.text.tag.FlameTag
import com.calnono.flame.components.view.v2.text.tag.TagType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.ui.extension.toAnnotatedString
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.activity.result.DrawableIds
import figures.FlameFigures
import app.ui.image.ImageSource
import resources.ResourceIds
import app.figures.FlameSummaryItem
import app.figures.SummaryDataBuilder
import app.figures.SummaryItemDecorationBuilder
import summary.SummaryItemIcon
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder

/**
 * All inputs except amount arrive as ready-to-show strings, and nothing here formats account
 * numbers or dates. The amount is used twice: once as text inside the summary list and once as the
 * large figures below it, so both read from the same AmountModel. onContinue is passed straight to
 * the button and is not called anywhere else in this file.
 */
@Composable
fun IxteFenConfirmationView(
    recipientName: String,
    recipientAccount: String,
    isRecipientTrusted: Boolean,
    zusAccountName: String,
    bankName: String,
    amount: AmountModel,
    transferTitle: String,
    repaymentDate: String,
    onContinue: () -> Unit
) {
    // verticalScroll lets the content grow past the screen height. Because padding comes after
    // background in the modifier chain, the background covers the whole area and only the children
    // are inset by 16dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 1. Summary List
        FlameSummaryList(
            items = loadItem(recipientName, recipientAccount, isRecipientTrusted, zusAccountName, bankName, amount, transferTitle, repaymentDate),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )

        // 2. Spacer
        Spacer(modifier = Modifier.weight(1f, false))

        // 3. Divider
        Divider(
            color = colorResource(ColorIds.divider),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(1.dp)
        )

        // 4. Text Label
        Text(
            text = StringLoader.getString(ResourceIds.confirmation_title),
            style = FlameConfigState.getConfig().typography.body(true)
                .copy(color = FlameConfigState.getConfig().colors.labelText),
            modifier = Modifier.padding(top = 16.dp)
        )

        // 5. Amount
        val amountFigures = amount.toFiguresData()
        // The heading semantics mark the amount as a heading for accessibility services, so screen
        // reader users can move straight to it.
        FlameFigures(
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics { heading() },
            content = amountFigures,
            decoration = FiguresDecorationBuilder().apply {
                // The currency is shown as its ISO code after the number. The characters style
                // lambda passes the same XLARGEB size that charactersSizeStyle sets, so keep the
                // two in step when changing the size.
                currency(figuresCurrency())
                currencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                charactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                charactersStyle { flameTheme, enabled ->
                    CharactersStyle.getCharactersStyleForXLarge(FiguresDecoration.CharactersSizeStyle.XLARGEB,
                        flameTheme,
                        enabled
                    )
                }
            }.build()
        )

        // 6. Continue Button
        FlamePelmeTor(
            data = PelmeTorData(
                label = StringLoader.getString(ResourceIds.continueButton).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(true),
                style = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(
                onClick = onContinue
            ),
            modifier = Modifier
                .padding(top = 26.dp, bottom = 16.dp)
        )
    }
}

/**
 * Builds the six rows of the summary list in display order: sender, receiver, amount, title,
 * transfer type and payment date. It is not composable itself. It runs again on each recomposition
 * of the caller and returns fresh builders each time.
 */
fun loadItem(
    recipientName: String,
    recipientAccount: String,
    isRecipientTrusted: Boolean,
    zusAccountName: String,
    bankName: String,
    amount: AmountModel,
    titleTransfer: String,
    repaymentDate: String
): List<SummaryItem> {
    val items = listOf(
        SummaryItemBuilder().apply {
            // Each content lambda receives the modifier supplied by the summary list and builds
            // its data only when invoked, so string resources are loaded when the row is drawn
            // rather than when loadItem runs. This row shows recipientName as the value and
            // recipientAccount as the description, with one fixed icon that has a description for
            // accessibility.
            content { modifier ->
                val decoration = SummaryItemDecorationBuilder().build()
                val data = SummaryDataBuilder().apply {
                    title(StringLoader.getString(ResourceIds.summary_sender))
                    value(recipientName.toAnnotatedString())
                    description(recipientAccount.toAnnotatedString())
                    icons(
                        listOf(
                            SummaryItemIcon.Image(
                                ImageSource.Resource(DrawableIds.summary_icon),
                                StringLoader.getString(ResourceIds.summary_icon_description).toString()
                            )
                        )
                    )
                }.build()
                FlameSummaryItem(data, modifier, decoration)
            }
        }.build(),
        SummaryItemBuilder().apply {
            // The receiver row wraps the item in a Column so the optional trust tag can sit
            // underneath it. When isRecipientTrusted is false, the Column holds only the summary
            // item.
            content { modifier ->
                Column(modifier = modifier) {
                    val decoration = SummaryItemDecorationBuilder().build()
                    val data = SummaryDataBuilder().apply {
                        title(StringLoader.getString(ResourceIds.summary_receiver))
                        value(zusAccountName.toAnnotatedString())
                        description(bankName.toAnnotatedString())
                    }.build()
                    FlameSummaryItem(data, modifier, decoration)
                    // Trusted recipients get an extra tag below the item
                    if (isRecipientTrusted) {
                        // The Box starts from a fresh Modifier rather than the row's modifier, so
                        // the tag gets only its own 8dp start and top offset.
                        Box(modifier = Modifier.padding(start = 8.dp, top = 8.dp)) {
                            val tagData = TagDataBuilder().apply {
                                text(StringLoader.getString(ResourceIds.trusted_recipient_tag))
                            }.build()
                            val tagDecoration = TagDecorationBuilder().apply {
                                type(TagType.Success)
                            }.build()
                            // The accessibility settings merge the tag's children into one node
                            // and read out the same string resource the tag displays, so the
                            // spoken and visible text match.
                            val tagAccessibility = TagAccessibilityBuilder().apply {
                                accessibilityEnabled(true)
                                mergeDescendants(true)
                                contentDescription(StringLoader.getString(ResourceIds.trusted_recipient_tag).toString())
                            }.build()
                            FlameTag(
                                data = tagData,
                                decoration = tagDecoration,
                                accessibility = tagAccessibility
                            )
                        }
                    }
                }
            }
        }.build(),
        SummaryItemBuilder().apply {
            content { modifier ->
                val decoration = SummaryItemDecorationBuilder().build()
                val data = SummaryDataBuilder().apply {
                    title(StringLoader.getString(ResourceIds.summary_amount))
                    // The amount is formatted with TypeFormat.DEFAULT and turned into an annotated
                    // string. The figures below the list instead get their currency and style from
                    // FiguresDecorationBuilder.
                    value(amount.toAmountText(TypeFormat.DEFAULT).toString().toAnnotatedString())
                }.build()
                FlameSummaryItem(data, modifier, decoration)
            }
        }.build(),
        SummaryItemBuilder().apply {
            content { modifier ->
                val decoration = SummaryItemDecorationBuilder().build()
                val data = SummaryDataBuilder().apply {
                    // This row shows titleTransfer, which the view fills from its transferTitle
                    // parameter.
                    title(StringLoader.getString(ResourceIds.title))
                    value(titleTransfer.toAnnotatedString())
                }.build()
                FlameSummaryItem(data, modifier, decoration)
            }
        }.build(),
        SummaryItemBuilder().apply {
            content { modifier ->
                val decoration = SummaryItemDecorationBuilder().build()
                val data = SummaryDataBuilder().apply {
                    title(StringLoader.getString(ResourceIds.summary_transfer_type))
                    // The transfer type value comes from a string resource rather than from the
                    // parameters, so this row reads the same for every transfer shown here.
                    value(StringLoader.getString(ResourceIds.summary_transfer_type_value))
                }.build()
                FlameSummaryItem(data, modifier, decoration)
            }
        }.build(),
        SummaryItemBuilder().apply {
            content { modifier ->
                val decoration = SummaryItemDecorationBuilder().build()
                val data = SummaryDataBuilder().apply {
                    title(StringLoader.getString(ResourceIds.summary_pay_date))
                    // repaymentDate is shown exactly as given, so any date formatting must happen
                    // before it reaches this function.
                    value(repaymentDate.toAnnotatedString())
                }.build()
                FlameSummaryItem(data, modifier, decoration)
            }
        }.build()
    )
    // The list never varies in length: all six rows are always present, and only the tag inside
    // the receiver row depends on the input.
    return items
}
