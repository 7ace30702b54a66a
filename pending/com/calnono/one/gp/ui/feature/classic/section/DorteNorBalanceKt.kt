/*
 * Draws a balance header in Jetpack Compose. It shows a greeting title, which can open a profile
 * chevron or an offer, a link to show or hide the balance, an optional what's-new icon, and a row
 * with the balance and financing amounts. DorteNorBalance lays the header out in a FlowRow and the
 * amounts in an AdaptiveRow. The AdaptiveRow reports whether its children wrapped, and that flag
 * goes back into remembered state to change height and alignment on the next composition.
 * MyBalanceInfo and MyFinancingInfo each draw a label and pass the figure to AmountView, which
 * builds content, decoration and accessibility for FlameFigures. The title, chevron and help click
 * handlers share ClickThrottle.lastClickTime, so a tap on one of them blocks taps on the others
 * for 450 ms.
 */
package com.calnono.one.gp.ui.feature.classic.section

import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import accessibility.automationTag
import dortenor.DorteNorBalanceState
import click.ClickThrottle
import com.calnono.flame.components.utils.AdaptiveRow
import com.calnono.flame.components.utils.FlameArrangement
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkAccessibilityBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkDataBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkInteractionBuilder
import com.calnono.flame.components.view.v2.button.actionlink.FlameActionLink
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.flame.components.view.v2.text.figures.DefaultFiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecoration
import com.calnono.flame.components.view.v2.text.figures.FiguresDecorationBuilder
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import drawables.DrawableIds
import extensions.defaultDigitSeparators
import app.common.view.isFontScalingEnabledComposable
import extensions.toCurrencyStyle
import extensions.toFiguresContent
import figures.FiguresAccessibilityBuilder
import figures.FiguresContentFactory
import figures.FlameFigures
import app.amount.format.AmountFormatter
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import strings.ResourceIds
import theme.FlameTheme

@Composable
private fun AmountView(
    theme: FlameTheme,
    showValue: Boolean,
    model: AmountModel?,
    labelResId: Int,
    tag: String
) {
    // The same hint serves two purposes: it is the visible text when there is no amount, and the
    // fallback spoken description.
    val unknownHint = StringLoader.getString(ResourceIds.amountUnavailable)
    // A null model shows the unavailable hint as plain text figures instead of a formatted amount.
    val content = model?.toFiguresContent() ?: FiguresContentFactory.text(unknownHint)
    val decoration = FiguresDecorationBuilder().apply {
        // The decoration is enabled only when showValue is true; the same flag also chooses the
        // content description below.
        enabled = showValue
        digitSeparators = defaultDigitSeparators()
        charactersSizeStyle = FiguresDecoration.CharactersSizeStyle.LARGEB
        // The model's currency drives the currency style; a null model or a null currency falls
        // back to the library default style.
        currencyStyle = model?.currency?.toCurrencyStyle()
            ?: DefaultFiguresDecoration.defaultCurrencyStyle()
    }.build()
    val accessibility = FiguresAccessibilityBuilder().apply {
        importantForAccessibility = true
        // When showValue is true, the description is the label string from labelResId, such as
        // hiddenBalanceDescription. Otherwise it is the formatted amount, or the unavailable hint
        // when model is null.
        contentDescription =
            if (showValue) StringLoader.getString(labelResId).text else model?.let {
                AmountFormatter.format(model)
            } ?: unknownHint.toString()
    }.build()
    FlameFigures(
        content = content,
        decoration = decoration,
        accessibility = accessibility,
        tagPrefix = tag,
        theme = theme
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DorteNorBalance(
    theme: FlameTheme,
    state: DorteNorBalanceState,
    isCollapsed: Boolean,
    offer: Offer?,
    onShowBalance: (Boolean) -> Unit,
    onNavigateToProfile: () -> Unit,
    onMyBalanceHelpClick: () -> Unit,
    onMyFinancingAmountClick: () -> Unit,
    onOfferButtonClicked: (Offer, GartaZaLocation) -> Unit
) {
    // The AdaptiveRow callback writes this flag, and the amounts row reads it. A change triggers
    // recomposition, so layout may settle over two passes.
    var isWrapped by remember { mutableStateOf(false) }
    // With font scaling on, both FlowRow and AdaptiveRow are limited to one item per line, which
    // stacks their children. Otherwise Int.MAX_VALUE places no limit.
    val closeLines = if (isFontScalingEnabledComposable()) 1 else Int.MAX_VALUE
    // Having an offer switches to the title variant for offers; that title also becomes tappable
    // below.
    val titleLabel = if (offer == null) ResourceIds.welcomeTitle else ResourceIds.welcomeTitleWithOffer
    Column(
        modifier = Modifier
            .padding(horizontal = theme.spacing.screenPadding)
            .padding(bottom = theme.spacing.screenPadding),
        verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)
    ) {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = FlameArrangement.spaced(theme.spacing.itemSpacing),
            maxItemsInEachRow = closeLines
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The user alias is substituted into the title string through a single replacement
                // value.
                val titleText = StringLoader.getString(
                    titleLabel,
                    arrayOf(StringReplacement.value().setValue(state.userAlias))
                )
                val titleStyle = theme.typography.titleStyle(true)
                // weight with fill set to false lets the title shrink to the space left next to
                // the chevron without forcing it to fill that space.
                val titleModifier = Modifier.weight(1f, false)
                Text(
                    text = titleText,
                    modifier = (if (offer != null) {
                        // Only with an offer is the title clickable; without one, it is plain text
                        // that keeps the same weight and tag.
                        titleModifier.then(
                            Modifier.clickable(role = Role.Button) {
                                // Shared 450 ms throttle against repeated taps
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Example of the shared throttle: if the last accepted tap was at
                                // 1000 ms, a tap at 1400 gives 400, which is not above 450, so it
                                // is ignored; a tap at 1451 passes and resets the time.
                                if (elapsedRealtime - ClickThrottle.lastClickTime > 450L) {
                                    ClickThrottle.lastClickTime = SystemClock.elapsedRealtime()
                                    // The offer tap always reports Location.PG.HAPPY_BIRTHDAY as
                                    // its location, whichever offer is passed.
                                    onOfferButtonClicked(offer, Location.PG.HAPPY_BIRTHDAY)
                                }
                            }
                        )
                    } else {
                        titleModifier
                    }).automationTag("pg_title_welcome"),
                    style = titleStyle
                )
                // The chevron has a null contentDescription; its spoken text comes only through
                // the automation tag with chevronDescription.
                if (state.showUserChevron) {
                    Image(
                        painter = painterResource(DrawableIds.icChevron),
                        contentDescription = null,
                        modifier = Modifier
                            .clickable(role = Role.Button) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                if (elapsedRealtime - ClickThrottle.lastClickTime > 450L) {
                                    ClickThrottle.lastClickTime = SystemClock.elapsedRealtime()
                                    onNavigateToProfile()
                                }
                            }
                            .automationTag(
                                "pg_ic_chevron",
                                StringLoader.getString(ResourceIds.chevronDescription).text
                            )
                    )
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                val accessibility = ActionLinkAccessibilityBuilder().apply {
                    // A collapsed state shows the "show" description, link text, tag and ic_less
                    // icon; an expanded state shows the "hide" set and ic_more.
                    contentDescription = if (isCollapsed) {
                        StringLoader.getString(ResourceIds.showBalanceDescription).text
                    } else {
                        StringLoader.getString(ResourceIds.hideBalanceDescription).text
                    }
                    importantForAccessibility = true
                }.build()
                val data = ActionLinkDataBuilder().apply {
                    icon = ActionLinkIconBuilder().apply {
                        image = FlameImage.Icon(if (isCollapsed) IconKeys.ic_less else IconKeys.ic_more)
                        position = IconPosition.TOP
                    }.build()
                    text = if (isCollapsed) {
                        StringLoader.getString(ResourceIds.showBalanceLink)
                    } else {
                        StringLoader.getString(ResourceIds.hideBalanceLink)
                    }
                }.build()
                val linkTag = if (isCollapsed) "generic_link_show" else "generic_link_hide"
                val interaction = ActionLinkInteractionBuilder().apply {
                    // The callback receives the negation of the current flag, so isCollapsed true
                    // sends false. The parent must feed the new value back as isCollapsed for the
                    // link to flip.
                    onClick = { onShowBalance(!isCollapsed) }
                }.build()
                FlameActionLink(
                    data = data,
                    interaction = interaction,
                    accessibility = accessibility,
                    automationTag = linkTag
                )
                // The what's-new icon appears only when enabled in state; hasNewTransactions then
                // picks both the icon variant and its automation tag.
                if (state.enableWhatsNew) {
                    val iconRes = if (state.hasNewTransactions) DrawableIds.icWhatsNewNews else DrawableIds.icWhatsNew
                    val iconTag = if (state.hasNewTransactions) "oneIcnWhatsNewPGNews" else "oneIcnWhatsNewPG"
                    // Unlike the title, chevron and help handlers, this click goes straight to
                    // onMyFinancingAmountClick without the shared throttle.
                    val iconModifier = Modifier
                        .padding(start = theme.spacing.itemSpacing)
                        .size(theme.spacing.iconSize)
                        .clickable(role = Role.Button, onClick = onMyFinancingAmountClick)
                    val iconDescription = if (state.hasNewTransactions) {
                        StringLoader.getString(ResourceIds.whatsNewWithNewsDescription).text
                    } else {
                        StringLoader.getString(ResourceIds.whatsNewDescription).text
                    }
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = iconModifier.automationTag(iconTag, iconDescription)
                    )
                }
            }
        }
        // Rows share the intrinsic height only while the content is not wrapped
        val scheduleMaxHeight = Modifier.fillMaxWidth().let {
            // IntrinsicSize.Min lets the fillMaxHeight boxes in both info columns stretch to the
            // taller column, so the amounts line up side by side.
            if (!isWrapped) it.then(Modifier.height(IntrinsicSize.Min)) else it
        }
        // The first lambda stores the wrapped flag that AdaptiveRow reports. The same closeLines
        // limit as the header applies here.
        AdaptiveRow(
            { isWrapped = it },
            scheduleMaxHeight,
            FlameArrangement.spaced(theme.spacing.itemSpacing),
            FlameArrangement.spaced(theme.spacing.itemSpacing),
            closeLines
        ) {
            // Content is aligned to the start when the row wrapped or when only one item fits per
            // line. For example, with font scaling on, closeLines is 1, so alignStart is true even
            // before any wrap is reported.
            val alignStart = isWrapped || closeLines == 1
            if (state.balanceInfo.showBalance) {
                MyBalanceInfo(
                    theme = theme,
                    showValue = isCollapsed,
                    onHelpClick = onMyBalanceHelpClick,
                    model = state.balanceInfo.balance,
                    align = alignStart
                )
            } else {
                // An empty Box keeps the AdaptiveRow at two children whether or not the balance is
                // shown.
                Box {}
            }
            // Both columns receive isCollapsed as showValue, so they switch together with the
            // show/hide link.
            if (state.balanceInfo.showFinancing) {
                MyFinancingInfo(
                    theme = theme,
                    showValue = isCollapsed,
                    model = state.balanceInfo.financing,
                    align = alignStart
                )
            } else {
                // This placeholder plays the same role as the one above, standing in for the
                // financing column when it is hidden.
                Box {}
            }
        }
    }
}

@Composable
private fun MyBalanceInfo(
    theme: FlameTheme,
    showValue: Boolean,
    onHelpClick: () -> Unit,
    model: AmountModel?,
    align: Boolean
) {
    // semantics with mergeDescendants set to true merges the label, help icon and amount into one
    // accessibility node.
    Column(
        modifier = Modifier.semantics(true) { }
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(theme.spacing.labelSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val labelStyle = theme.typography.labelStyle(true)
            val labelColor = theme.colors.labelColor
            Text(
                text = stringResource(ResourceIds.totalMoneyLabel),
                modifier = Modifier.automationTag("pg_label_totMoney"),
                color = labelColor,
                style = labelStyle
            )
            // The help icon's spoken text is set through the automation tag, not through
            // contentDescription, which is null.
            Image(
                painter = painterResource(IconKeys.ic_help),
                contentDescription = null,
                modifier = Modifier
                    .size(theme.spacing.smallIconSize)
                    .clickable(role = Role.Button) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        if (elapsedRealtime - ClickThrottle.lastClickTime > 450L) {
                            ClickThrottle.lastClickTime = SystemClock.elapsedRealtime()
                            onHelpClick()
                        }
                    }
                    .automationTag("pg_icon_help_circle", stringResource(ResourceIds.balanceHelpDescription))
            )
        }
        // When side by side, the box fills the intrinsic row height so the amount is centered
        // against the other column; when stacked, it wraps its content.
        Box(
            modifier = if (!align) Modifier.fillMaxHeight() else Modifier,
            contentAlignment = Alignment.CenterStart
        ) {
            // hiddenBalanceDescription becomes the spoken label whenever showValue is true.
            AmountView(theme, showValue, model, ResourceIds.hiddenBalanceDescription, "gp_labelBalanceAmount")
        }
    }
}

@Composable
private fun MyFinancingInfo(
    theme: FlameTheme,
    showValue: Boolean,
    model: AmountModel?,
    align: Boolean
) {
    Column(
        modifier = Modifier.semantics(true) { },
        horizontalAlignment = if (align) Alignment.Start else Alignment.End
    ) {
        // The minimum height equals the help icon size, so this label takes up at least as much
        // height as the balance label row with its icon.
        Box(
            modifier = Modifier.heightIn(min = theme.spacing.smallIconSize),
            contentAlignment = if (align) Alignment.CenterStart else Alignment.CenterEnd
        ) {
            val label = StringLoader.getString(ResourceIds.totalFinancingLabel)
            val labelColor = theme.colors.labelColor
            val labelStyle = theme.typography.labelStyle(true)
            Text(
                text = label,
                modifier = Modifier.automationTag("pg_label_totFinancing"),
                color = labelColor,
                style = labelStyle
            )
        }
        // The amount stays CenterEnd inside its box even when the column aligns to the start.
        Box(
            modifier = if (!align) Modifier.fillMaxHeight() else Modifier,
            contentAlignment = Alignment.CenterEnd
        ) {
            // The tag prefix and hiddenFinancingDescription separate this figure from the balance
            // figure for automation and accessibility.
            AmountView(theme, showValue, model, ResourceIds.hiddenFinancingDescription, "pg_label_FinanceAmount")
        }
    }
}
