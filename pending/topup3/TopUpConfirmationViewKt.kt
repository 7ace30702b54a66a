/*
 * Renders a scrollable top-up confirmation screen: a summary list of sender, recipient, amount and
 * two more fixed items, then a divider, the amount in large figures and a primary button.
 * TopUpConfirmationView hands its inputs unchanged to loadItem, which wraps each row in a
 * SummaryItem whose content lambda FlameSummaryList draws later. Pressing the button logs one info
 * line and then passes ConfirmationAction.OnConfirmClicked to the caller's onConfirm. The screen
 * keeps no state of its own beyond its remembered scroll position.
 */
package topup3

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
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import pelmetor.PelmeTorData
import pelmetor.PelmeTorInteraction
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
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.pl.topup.ui.featurenew.confirmation.ConfirmationAction
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection.formatAmount
import com.calnono.one.pl.ui.extension.toAccessibleText
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import ui.resources2.StringIds
import app.activity.result.DrawableIds
import figures.FiguresData2
import figures.FlameFigures
import images.ImageSource
import app.logging3.Logger2
import palette.figuresColor
import app.resources5.ResourceIds2
import app.figures.AccessibilityBuilder
import app.figures.FlameSummaryItem
import app.figures.SummaryData
import app.figures.SummaryDataBuilder
import tag.TagAccessibilityBuilder
import tag.TagDataBuilder
import tag.TagDecorationBuilder
import textvalue.toTextValue
import topup.ValueModel

/**
 * Shows the confirmation screen from plain values supplied by the caller. A null amount is
 * allowed: the headline figures then get an empty string, and the amount row in the list gets no
 * text.
 */
@Composable
fun TopUpConfirmationView(
    senderName: String,
    senderAccount: String,
    isRecipientTrusted: Boolean,
    receiverName: String?,
    recipientPhone: String,
    amount: ValueModel?,
    onConfirm: (ConfirmationAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colors.background)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FlameSummaryList(
            loadItem(
                senderName,
                senderAccount,
                isRecipientTrusted,
                receiverName,
                recipientPhone,
                amount,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        )
        Spacer(Modifier.weight(1f))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(1.dp),
            color = colorResource(StringIds.dividerColor),
        )
        Text(
            text = StringLoader.getString(ResourceIds2.amountTitle),
            modifier = Modifier.padding(top = 16.dp),
            style = FlameConfigState.getConfig().typography().textStyle().invoke(true)
                .copy(color = FlameConfigState.getConfig().colors().textColor())
        )
        // The four flags passed to formatAmount differ from the single flag used for the amount
        // row in loadItem, so the headline and the list row may format the same ValueModel
        // differently. The elvis operator turns a null amount into an empty string so that
        // FiguresData2.of always receives a String.
        val tmpStr = amount?.let { it.formatAmount(true, false, false, true) } ?: ""
        FlameFigures(
            modifier = Modifier
                .padding(top = 4.dp)
                .semantics {
                    // Hides the large figures from accessibility services through the helper
                    // below, so screen readers skip this headline.
                    clearSemantics(semantics = this)
                },
            content = FiguresData2.of(tmpStr),
            decoration = FiguresDecorationBuilder().apply {
                // The same XLARGEB size style is set here and also passed to
                // getPredefinedCharactersStyle below, so the size setting and the character style
                // agree. The currency is placed as an ISO code after the number.
                setColor(figuresColor())
                setCurrencyStyle(FiguresDecoration.CurrencyStyle.ISO_AT_THE_END)
                setCharactersSizeStyle(FiguresDecoration.CharactersSizeStyle.XLARGEB)
                setCharactersStyle { theme, enabled ->
                    CharactersStyle.Companion.getPredefinedCharactersStyle(
                        FiguresDecoration.CharactersSizeStyle.XLARGEB, theme, enabled
                    )
                }
            }.build(),
        )

        // The StringLoader result is converted with toString because PelmeTorData takes a plain
        // String title. The click is routed through onTopUpClick rather than calling onConfirm
        // directly, so the log line comes first.
        FlamePelmeTor(
            modifier = Modifier
                .padding(top = 26.dp, bottom = 16.dp),
            data = PelmeTorData(
                title = StringLoader.getString(resId = ResourceIds2.topUpButton).toString()
            ),
            decoration = ButtonDecoration(
                layout = ButtonLayout.Large(link = true),
                type = PelmeTorType.Primary
            ),
            interaction = PelmeTorInteraction(onClick = {
                onTopUpClick(onConfirm = onConfirm)
            })
        )
    }
}

/**
 * Named wrapper around hideFromAccessibility, used as the body of the figures' semantics block.
 */
private fun clearSemantics(semantics: SemanticsPropertyReceiver) {
    semantics.hideFromAccessibility()
}

/**
 * Logs before invoking the callback, so the log line is written even if onConfirm throws.
 */
private fun onTopUpClick(onConfirm: (ConfirmationAction) -> Unit) {
    Logger2.logInfo("[TOP_UP] Top-up button")
    onConfirm.invoke(ConfirmationAction.OnConfirmClicked)
}

// Formats a 9-digit number as "+48 XXX XXX XXX"; any other length gives an empty string.
fun String.formatPhoneNumber(): String = if (length == 9) {
    "+48 " + chunked(3).joinToString(" ")
} else {
    ""
}

/**
 * Builds five summary rows in a fixed order: sender, recipient, amount, then two rows from
 * TopUpConfirmationComposables that use none of this function's arguments. Each content lambda
 * receives the modifier chosen by the list and runs during composition, so string lookups happen
 * when the row is drawn, not when the list is built.
 */
fun loadItem(
    senderName: String,
    senderAccount: String,
    isRecipientTrusted: Boolean,
    receiverName: String?,
    recipientPhone: String,
    amount: ValueModel?,
): List<SummaryItem> {
    return listOf(
        SummaryItemBuilder().apply {
            setContent { modifier ->
                val accessibility = AccessibilityBuilder().build()
                val data = SummaryDataBuilder().apply {
                    setDescription(StringLoader.getString(resId = ResourceIds2.senderTitle))
                    // Sender name and account both pass through toAccessibleText, while the
                    // recipient name below uses toTextValue.
                    setText(toAccessibleText(senderName))
                    setLabel(toAccessibleText(senderAccount))
                    // Holds exactly one image, the summary icon, with a loaded content description
                    // so the icon is announced.
                    setInfoList(
                        listOf(
                            SummaryData.ImageItem(
                                image = ImageSource.Drawable(DrawableIds.summaryIcon),
                                contentDescription = StringLoader.getString(resId = ResourceIds2.senderIconDescription).toString(),
                            )
                        )
                    )
                }.build()
                FlameSummaryItem(data, modifier, accessibility)
            }
        }.build(),
        SummaryItemBuilder().apply {
            setContent { modifier ->
                Column(modifier) {
                    val accessibility = AccessibilityBuilder().build()
                    val data = SummaryDataBuilder().apply {
                        setDescription(StringLoader.getString(resId = ResourceIds2.recipientTitle))
                        // takeIf maps an empty name to null as well, so null and "" both end up in
                        // setText(null) and the row shows no name text.
                        val tmp = receiverName?.takeIf { it.isNotEmpty() }
                        setText(tmp?.let { toTextValue(it) })
                        // For example, "501234567" becomes "+48 501 234 567". Any input that is
                        // not exactly nine characters, such as "+48501234567", yields an empty
                        // label.
                        setLabel(toAccessibleText(recipientPhone.formatPhoneNumber()))
                    }.build()
                    FlameSummaryItem(data, modifier, accessibility)
                    // The tag is added only for trusted recipients and is inset 8dp from the start
                    // and top, below the summary data.
                    if (isRecipientTrusted) {
                        Box(Modifier.padding(start = 8.dp, top = 8.dp)) {
                            val tagData = TagDataBuilder().apply {
                                setText(StringLoader.getString(resId = ResourceIds2.trustedRecipientTag))
                            }.build()
                            val tagDecoration = TagDecorationBuilder().apply {
                                setType(TagType2.Informative)
                            }.build()
                            // Merging descendants and setting the content description to the
                            // visible tag text makes the tag read as one element with the same
                            // words shown on screen.
                            val tagAccessibility = TagAccessibilityBuilder().apply {
                                setImportantForAccessibility(true)
                                setMergeDescendants(true)
                                setContentDescription(
                                    StringLoader.getString(resId = ResourceIds2.trustedRecipientTag).toString()
                                )
                            }.build()
                            FlameTag(
                                tagData,
                                decoration = tagDecoration,
                                accessibility = tagAccessibility,
                            )
                        }
                    }
                }
            }
        }.build(),
        SummaryItemBuilder().apply {
            setContent { modifier ->
                val accessibility = AccessibilityBuilder().build()
                val data = SummaryDataBuilder().apply {
                    setDescription(StringLoader.getString(resId = ResourceIds2.amountItemTitle))
                    // formatAmount gets only one flag here, unlike the headline. A null amount
                    // short-circuits both let calls, so setText receives null and the row has no
                    // value text.
                    setText(
                        amount?.let { it.formatAmount(true) }?.let {
                            toTextValue(it) })
                }.build()
                FlameSummaryItem(data, modifier, accessibility)
            }
        }.build(),
        SummaryItemBuilder().apply {
            // Content comes from lambdas already held by the TopUpConfirmationComposables
            // singleton, so these two rows look the same whatever arguments loadItem receives.
            setContent(TopUpConfirmationComposables.INSTANCE.getLambda1())
        }.build(),
        SummaryItemBuilder().apply {
            setContent(TopUpConfirmationComposables.INSTANCE.getLambda2())
        }.build(),
    )
}
