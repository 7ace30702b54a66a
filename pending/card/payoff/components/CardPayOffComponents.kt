/*
 * Builds a read-only summary of a card pay-off as one Compose list with four items: origin
 * account, amount, send date and deposit account. Before any layout, the composable resolves the
 * accessibility strings it needs from StringLoader. It then builds each item with
 * SummaryItemBuilder, whose content lambdas read the nullable model, the IBAN and the flags when
 * they compose. One optional FocusRequester is shared by the title texts of the origin and deposit
 * items. The optional callbacks decide whether the action link and the amount link carry
 * behaviour. Nothing is kept between recompositions, so every value is recomputed from the
 * parameters.
 */
package card.payoff.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkConfigBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.list.summarylist.FlameSummaryList
import com.calnono.flame.components.view.v2.list.summarylist.SummaryItemBuilder
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.one.cards.ui.feature.operative.payoff.CardPayOffComposeModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.ui.compose.extension.formatDate
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import app.activity.result.DrawableIds
import accessibility.toAnnotatedString as asAnnotatedString
import accessibility.automationTag
import accessibility.toAnnotatedString
import formatting.toAmountText
import icons.IconIds
import app.ui.wrapper.FlameImage
import strings.StringIds
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.LinkConfigBuilder
import app.figures.SummaryDataBuilder
import app.figures.SummaryItemDecorationBuilder
import java.util.Calendar

/**
 * Renders the summary list for a pay-off. A null model does not stop rendering: the origin alias
 * goes through StringLoader with an empty string, the beneficiary shows empty text and the send
 * date falls back to the current date. The showActionLink flag alone controls whether the origin
 * link is drawn, while onActionClick only supplies its behaviour. A null onAmountLinkClick removes
 * the amount link entirely.
 */
@Composable
fun CardPayOffListSummaryView(
    modifier: Modifier = Modifier,
    model: CardPayOffComposeModel?,
    iban: String,
    timeManager: TimeManager,
    showBeneficiary: Boolean,
    requester: FocusRequester? = null,
    showActionLink: Boolean = false,
    onActionClick: (() -> Unit)? = null,
    onAmountLinkClick: (() -> Unit)? = null
) {
    // The result is turned into a plain String because the contentDescription semantics property
    // takes a String. It is resolved here so the origin title can use ready text.
    val titleAccount = StringLoader.getString(StringIds.originAccountDescription).toString()
    // The IBAN is placed into the originIbanDescription text through a StringReplacement. The
    // third origin Text then announces this sentence in place of the raw IBAN characters it draws.
    val subtitleAccount = StringLoader.getString(
        StringIds.originIbanDescription,
        arrayOf(StringReplacement.value().setValue(iban.asAnnotatedString()))
    ).toString()
    // Plain String for the same reason as titleAccount; it becomes the spoken description of the
    // deposit title.
    val titleBeneficiary = StringLoader.getString(StringIds.depositAccountDescription).toString()
    val replacement = StringReplacement.value()
    // The deposit account is only read here; the replacement gets no value
    model?.depositAccount
    val subtitleBeneficiary = StringLoader.getString(
        StringIds.depositIbanDescription,
        arrayOf(replacement.withValue(null))
    ).toString()
    // Extends the caller's modifier. fillMaxWidth comes before padding, so the horizontal inset of
    // size l is taken inside the full available width.
    val summaryListModifier = modifier.fillMaxWidth()
        .padding(horizontal = FlameConfigState.current.dimensions.l)

    // Origin item: a Column indented by dimension m that stacks the title, alias, IBAN, an
    // optional action link, the logo and a closing spacer, in that order.
    val originItem = SummaryItemBuilder().apply {
        setTag("summaryList_origin")
        setContent {
            Column(modifier = Modifier.padding(start = FlameConfigState.current.dimensions.m)) {
                // When a requester is given, the chain starts with focusRequester, so requesting
                // focus lands on this title; otherwise it starts from a plain Modifier. The
                // semantics block replaces the spoken text with titleAccount.
                Text(
                    text = StringLoader.getString(StringIds.originAccountTitle),
                    modifier = (if (requester != null) Modifier.then(Modifier.focusRequester(requester)) else Modifier)
                        .semantics { contentDescription = titleAccount }
                        .padding(bottom = FlameConfigState.current.dimensions.xs)
                        .automationTag("summaryList_origin_account"),
                    color = FlameConfigState.current.colors.textPrimary,
                    fontSize = FlameConfigState.current.fontSizes.primary.sp
                )
                // The alias is resolved through StringLoader.getString, with an empty string
                // passed when the model, its origin account or the alias is null.
                Text(
                    text = StringLoader.getString(model?.originAccount?.alias ?: ""),
                    modifier = Modifier.padding(bottom = FlameConfigState.current.dimensions.s)
                        .automationTag("summaryList_origin_alias"),
                    color = FlameConfigState.current.colors.textSecondary,
                    fontSize = FlameConfigState.current.fontSizes.secondary.sp
                )
                Text(
                    text = iban.asAnnotatedString(),
                    modifier = Modifier.semantics { contentDescription = subtitleAccount }
                        .padding(bottom = FlameConfigState.current.dimensions.s)
                        .automationTag("summaryList_origin_iban"),
                    color = FlameConfigState.current.colors.textPrimary,
                    fontSize = FlameConfigState.current.fontSizes.primary.sp
                )
                // The link exists only while showActionLink is true. The listener calls
                // onActionClick with a safe call, so a null callback still draws the link, but
                // tapping it does nothing.
                if (showActionLink) {
                    val linkModifier = Modifier.padding(bottom = FlameConfigState.current.dimensions.s)
                    val interaction = ActionLinkInteractionBuilder().apply {
                        listener = { onActionClick?.invoke() }
                    }.build()
                    val data = ActionLinkDataBuilder().apply {
                        icon = ActionLinkIconBuilder().apply {
                            image = FlameImage.Resource(IconIds.actionLink)
                            position = IconPosition.LEFT
                        }.build()
                        title = StringLoader.getString(StringIds.originLinkText)
                    }.build()
                    FlameActionLink(
                        data = data,
                        modifier = linkModifier,
                        interaction = interaction,
                        config = ActionLinkConfigBuilder().apply {
                            // The link is always built enabled; no parameter can disable it.
                            enabled = true
                        }.build(),
                        testTag = "summaryList_origin_link"
                    )
                }
                // The logo has a fixed 64 by 12 dp size and is described by the text of
                // logoDescription for screen readers.
                Image(
                    painter = FlameImage.Resource(DrawableIds.logo).painter(),
                    contentDescription = StringLoader.getString(StringIds.logoDescription).text,
                    modifier = Modifier.automationTag("summaryList_origin_santander_logo")
                        .width(64.dp)
                        .height(12.dp)
                )
                // A trailing space of height l separates the origin block from the next item in
                // the list.
                Spacer(Modifier.height(FlameConfigState.current.dimensions.l))
            }
        }
    }.build()

    // Amount item: the builder supplies itemModifier to the content lambda, and it is passed on
    // unchanged to FlameSummaryItem.
    val amountItem = SummaryItemBuilder().apply {
        setTag("summaryList_amount")
        setContent { itemModifier ->
            val accessibility = AccessibilityBuilder().apply {
                // The amount title text is reused as the accessibility description of the whole
                // item.
                setDescription(StringLoader.getString(StringIds.amountTitle).text)
            }.build()
            val decoration = SummaryItemDecorationBuilder().apply {
                setDigitSeparators(FiguresDecoration.DigitSeparators.NONE_FOR_THOUSANDS_AND_POINT_FOR_DECIMALS)
            }.build()
            val data = SummaryDataBuilder().apply {
                setTitle(StringLoader.getString(StringIds.amountTitle))
                setValue(buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(model?.amount?.toAmountText())
                    }
                })
                // A link config is built only when onAmountLinkClick is non-null. Passing null to
                // setLink gives an amount row with no link at all.
                setLink(
                    if (onAmountLinkClick == null) {
                        null
                    } else {
                        LinkConfigBuilder().apply {
                            setTitle(StringLoader.getString(StringIds.amountLinkText))
                            setOnClickLink(onAmountLinkClick)
                            setDescription(StringLoader.getString(StringIds.amountLinkDescription))
                        }.build()
                    }
                )
            }.build()
            FlameSummaryItem(
                data = data,
                modifier = itemModifier,
                accessibility = accessibility,
                decoration = decoration,
                tag = "summaryList_amount"
            )
        }
    }.build()

    val sendDateItem = SummaryItemBuilder().apply {
        setTag("summaryList_sendDate")
        setContent { itemModifier ->
            val accessibility = AccessibilityBuilder().build()
            // The value is the first non-null of sendDate and operationDate. For example, if
            // sendDate is null and operationDate is set, operationDate is shown. The current time
            // is formatted through timeManager as DD_MMM_YYYY only when both are null or the model
            // is null.
            val data = SummaryDataBuilder().apply {
                setTitle(StringLoader.getString(StringIds.sendDateTitle))
                // Falls back to today's date when the model has none
                val sendDate = model?.sendDate ?: model?.operationDate
                    ?: formatDate(timeManager, Calendar.getInstance().time, TimeManager.TimeFormat.DD_MMM_YYYY)
                setValue(sendDate.toAnnotatedString())
            }.build()
            FlameSummaryItem(
                data = data,
                modifier = itemModifier,
                accessibility = accessibility,
                tag = "summaryList_sendDate"
            )
        }
    }.build()

    // Deposit item: it mirrors the origin column, stacking the title, an optional beneficiary, an
    // alias line and an IBAN line under the same start indent.
    val depositItem = SummaryItemBuilder().apply {
        setTag("summaryList_deposit")
        setContent {
            Column(modifier = Modifier.padding(start = FlameConfigState.current.dimensions.m)) {
                // Uses the same requester as the origin title, so when one is given both title
                // texts are attached to it. titleBeneficiary supplies the spoken text.
                Text(
                    text = StringLoader.getString(StringIds.depositAccountTitle),
                    modifier = (if (requester != null) Modifier.then(Modifier.focusRequester(requester)) else Modifier)
                        .semantics { contentDescription = titleBeneficiary }
                        .padding(bottom = FlameConfigState.current.dimensions.xs)
                        .automationTag("summaryList_deposit_account"),
                    color = FlameConfigState.current.colors.textPrimary,
                    fontSize = FlameConfigState.current.fontSizes.primary.sp
                )
                // The beneficiary line is drawn only when showBeneficiary is true. It shows empty
                // text when the model or its depositData has no beneficiary.
                if (showBeneficiary) {
                    Text(
                        text = (model?.depositData?.beneficiary ?: "").asAnnotatedString(),
                        modifier = Modifier.padding(bottom = FlameConfigState.current.dimensions.s)
                            .automationTag("summaryList_deposit_beneficiary"),
                        color = FlameConfigState.current.colors.textSecondary,
                        fontSize = FlameConfigState.current.fontSizes.secondary.sp
                    )
                }
                // The deposit account is only read here; the alias shown stays empty
                model?.depositAccount
                Text(
                    text = "".asAnnotatedString(),
                    modifier = Modifier.padding(bottom = FlameConfigState.current.dimensions.s)
                        .automationTag("summaryList_deposit_alias"),
                    color = FlameConfigState.current.colors.textSecondary,
                    fontSize = FlameConfigState.current.fontSizes.secondary.sp
                )
                model?.depositAccount
                Text(
                    text = ("*" + null).asAnnotatedString(),
                    modifier = Modifier.semantics { contentDescription = subtitleBeneficiary }
                        .padding(bottom = FlameConfigState.current.dimensions.s)
                        .automationTag("summaryList_deposit_iban"),
                    color = FlameConfigState.current.colors.textPrimary,
                    fontSize = FlameConfigState.current.fontSizes.primary.sp
                )
            }
        }
    }.build()

    // The items appear in the order listed: origin, amount, send date, deposit. The list gets the
    // full-width, horizontally padded modifier and the given string identifier as its third
    // argument.
    FlameSummaryList(
        listOf(originItem, amountItem, sendDateItem, depositItem),
        summaryListModifier,
        "depositCardBtnConfirmationList"
    )
}
