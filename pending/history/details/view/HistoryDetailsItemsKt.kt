/*
 * Composables for the rows of a history detail screen: a status row with a badge, a plain label
 * and value row, a category row with an icon, a card row with an optional image, and an account
 * row with an optional address link. Each row reads the theme from FlameConfigState.config and
 * takes a showDivider flag. The flag is passed to contentPadding to set the row's padding. The
 * status, category and card rows draw ItemsDivider themselves, while the simple and account rows
 * pass the flag to the ListItemHighlight decoration builder.
 */
package history.details.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.history.ui.BadgeData
import app.activity.result.DrawableIds
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.AccessibilityUtils
import com.calnono.flame.components.view.v2.button.actionlink.ActionLinkIconBuilder
import com.calnono.flame.components.view.v2.button.actionlink.IconPosition
import com.calnono.one.pl.globalhistory.ui.main.view.GlobalHistoryItemBadgeView
import com.calnono.one.pl.ui.extension.forAccessibility
import com.calnono.one.pl.ui.extension.joinItems
import com.calnono.one.pl.ui.extension.protectNumberPrefix
import com.calnono.one.pl.ui.extension.toDisplayText
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import designsystem.DesignSystemDrawables
import app.torladex.compose.IconSource
import listitem.highlight.HighlightAccessibilityBuilder
import listitem.highlight.ItemHighlightDecorationBuilder
import listitem.highlight.ItemHighlightInteractionBuilder
import listitem.highlight.ListItemHighlight
import listitem.highlight.ListItemHighlightContentBuilder
import app.resources5.ResourceIds2
import textformat.sansSerifText

/**
 * Puts the label on the left and the badge on the right, using SpaceBetween across the full width;
 * the spoken text joins a fixed prefix string with the badge's own text resource.
 */
@Composable
fun HistoryDetailsStatusItem(item: BadgeData, showDivider: Boolean = true) {
    val theme = FlameConfigState.config

    val baseAccessibilityText = StringLoader.getString(ResourceIds2.statusAccessibilityPrefix)
    val detailedStatusText = StringLoader.getString(item.textRes)

    // Built before the layout so the single Row can carry it; clearAndSetSemantics below drops the
    // label's and badge's own semantics, leaving this string as the only thing a screen reader
    // announces for the row.
    val accessibilityDescription =
        AccessibilityUtils.joinSentences(baseAccessibilityText, detailedStatusText)

    Column(modifier = Modifier.padding(contentPadding(showDivider))) {
        // The whole row is read as one combined description
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .clearAndSetSemantics { contentDescription = accessibilityDescription },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = StringLoader.getString(ResourceIds2.statusLabel),
                style = theme.decisionTypography.label(true).copy(color = theme.textColor.secondary)
            )
            GlobalHistoryItemBadgeView(
                badge = item
            )
        }
        // With showDivider true, contentPadding gave a zero bottom and ItemsDivider adds a large
        // top gap, so the space under the content matches the no-divider case, plus the line.
        if (showDivider) {
            ItemsDivider()
        }
    }
}

/**
 * Layout is delegated to ListItemHighlight, and the divider goes through the decoration builder
 * instead of ItemsDivider; padding still comes from contentPadding.
 */
@Composable
fun HistoryDetailsSimpleItem(labelRes: Int, value: String, showDivider: Boolean = true) {
    ListItemHighlight(
        modifier = Modifier
            .padding(contentPadding(showDivider)),
        item = ListItemHighlightContentBuilder().apply {
            // Only the label is resolved through StringLoader; value is shown exactly as passed
            // in.
            setLabel(StringLoader.getString(labelRes).text)
            setDescription(value)
        }.build(),
        decoration = ItemHighlightDecorationBuilder().apply {
            setShowDivider(showDivider)
        }.build()
    )
}

/**
 * The heading sits above an icon and label pair; the heading and the label are focusable
 * separately, so focus moves from one to the other.
 */
@Composable
fun HistoryDetailsCategoryItem(label: String, iconRes: Int, showDivider: Boolean = true) {
    val theme = FlameConfigState.config
    Column(modifier = Modifier.padding(contentPadding(showDivider))) {
        Text(
            text = StringLoader.getString(ResourceIds2.categoryLabel),
            modifier = Modifier
                .padding(bottom = theme.spacing.small)
                .focusable(),
            style = theme.decisionTypography.label(true).copy(color = theme.textColor.secondary)
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon has a null description, so screen readers skip it and the label text
            // carries the meaning.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp),
                tint = theme.color.iconColor
            )
            Text(
                text = label.sansSerifText(),
                modifier = Modifier.focusable(),
                style = theme.decisionTypography.value(true)
            )
        }
        if (showDivider) ItemsDivider()
    }
}

/**
 * Shows a heading, then name and value stacked on the left, with an optional card image on the
 * right.
 */
@Composable
fun HistoryDetailsCardItem(
    label: String, value: String,
    simplifiedImageUrl: String?,
    showDivider: Boolean = true
) {
    val theme = FlameConfigState.config
    Column(modifier = Modifier.padding(contentPadding(showDivider))) {
        Text(
            text = StringLoader.getString(ResourceIds2.cardLabel),
            modifier = Modifier
                .padding(bottom = theme.spacing.small)
                .focusable(),
            style = theme.decisionTypography.label(true).copy(color = theme.textColor.secondary)
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Text(
                    text = label.sansSerifText(),
                    modifier = Modifier.focusable(),
                    style = theme.decisionTypography.value(true)
                )
                // The value passes through protectNumberPrefix before display and uses the smaller
                // secondary label style.
                Text(
                    text = value.protectNumberPrefix(),
                    modifier = Modifier
                        .padding(top = theme.spacing.small)
                        .focusable(),
                    style = theme.decisionTypography.label(true).copy(color = theme.textColor.secondary)
                )
            }
            // With a null URL no image slot is composed and the text column has the row to itself;
            // otherwise the image gets a fixed 56 by 35 dp box, with cardPlaceholder passed as its
            // fallback drawable.
            if (simplifiedImageUrl != null) {
                ImageLoader.LoadImage(
                    Modifier.width(56.dp).height(35.dp),
                    simplifiedImageUrl,
                    DesignSystemDrawables.cardPlaceholder,
                    ImageManager.ResType.URL_RELATIVE
                )
            }
        }

        if (showDivider) ItemsDivider()
    }
}

/**
 * Shows an optional bank logo over a ListItemHighlight whose address link appears only when
 * account.nameAddress is present.
 */
@Composable
fun HistoryDetailsAccountItem(
    account: HistoryDetailsAccountData,
    onLinkClick: () -> Unit,
    showDivider: Boolean = true
) {
    Box(
        modifier = Modifier
            .padding(contentPadding(showDivider)),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws its children in order, so the logo pinned TopEnd lies under the list item
        // drawn after it; only its height is fixed, at 12 dp.
        if (account.showBankLogo) {
            Image(
                painter = painterResource(
                    id = DrawableIds.bankLogo
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .height(12.dp)
            )
        }
        // With nameAddress null, both the action text and the action icon are set to null, so no
        // link shows.
        val showAddress = account.nameAddress != null
        val content = ListItemHighlightContentBuilder().apply {
            setLabel(StringLoader.getString(account.labelRes).text)
            setDescription(account.accountNumber)
            // listOfNotNull drops the missing parts: a name alone gives one item for joinItems, a
            // name plus an address gives two, and both null give an empty list.
            setSecondaryDescription(listOfNotNull(account.name, account.nameAddress).joinItems().toDisplayText())
            val linkText = StringLoader.getString(ResourceIds2.addressLinkText).text
            setActionText(if (showAddress) linkText else null)
            val linkIcon = ActionLinkIconBuilder().apply {
                setIcon(IconSource.Resource(DesignSystemDrawables.addressLinkIcon))
                setPosition(IconPosition.LEFT)
            }.build()
            setActionIcon(if (showAddress) linkIcon else null)
        }.build()
        val decoration = ItemHighlightDecorationBuilder().apply {
            setShowDivider(showDivider)
        }.build()
        // onLinkClick is attached to the whole item whatever the value of showAddress.
        val interaction = ItemHighlightInteractionBuilder().apply {
            setOnClick(onLinkClick)
        }.build()
        val accessibility = HighlightAccessibilityBuilder().apply {
            // The content description joins the name with the accessibility form of the address,
            // and the hint comes from account.accessibilityRes.
            setContentDescription(
                AccessibilityUtils.joinSentences(account.name, account.nameAddress?.forAccessibility())
            )
            setHint(StringLoader.getString(account.accessibilityRes).text)
        }.build()
        ListItemHighlight(
            item = content,
            decoration = decoration,
            interaction = interaction,
            accessibility = accessibility
        )
    }
}

/**
 * Draws a themed divider line with large top spacing, which pairs with the zero bottom padding
 * from contentPadding.
 */
@Composable
private fun ItemsDivider() {
    val theme = FlameConfigState.config
    Divider(
        modifier = Modifier.padding(top = theme.spacing.large),
        color = theme.color.dividerColor
    )
}

// No bottom padding when a divider follows, the divider brings its own spacing
private fun contentPadding(withDivider: Boolean): PaddingValues {
    // Every row gets medium top padding; showDivider true gives a bottom of 0 dp, and false gives
    // the large spacing value.
    val config = FlameConfigState.config
    return PaddingValues(
        top = config.spacing.medium,
        bottom = if (withDivider) 0.dp else config.spacing.large
    )
}
