/*
 * Draws a one-row pager control with a previous arrow, a centred "page X of N" style label and a
 * next arrow. The caller passes a zero-based page index, which is turned into a one-based number
 * for both the label and the first/last checks. At the first or last page the matching arrow is
 * tinted with the disabled icon colour and marked disabled for accessibility services. The arrows'
 * clicks simply forward to the caller's callbacks.
 */
package com.calnono.one.pl.whatsnew.ui.feature.campaign.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import ui.resources2.DrawableIds
import resources.ResourceIds
import uiextensions.textStyleWithColor

@Composable
fun CampaignAccessibilityNavigationView(
    currentPageIndex: Int,
    pagesCount: Int,
    onBeforeClicked: () -> Unit,
    onNextClicked: () -> Unit,
) {
    // The one-based number drives both the label and the edge checks, e.g. index 0 of 3 pages
    // shows 1 and 3 and counts as the first page.
    val currentPage = currentPageIndex + 1
    // The two replacements are passed in order, current page first and total second, so the title
    // resource must place them that way.
    val pageNumberText = StringLoader.getString(
        ResourceIds.whats_new_2_0_actionbar_title,
        arrayOf(StringReplacement.value().withInt(currentPage),
        StringReplacement.value().withInt(pagesCount))
    )

    // The clickable modifier is attached at every page; the edge state only changes the tint and
    // the reported semantics.
    val onClickPreviousContent = {
        onBeforeClicked.invoke()
    }
    val onClickNextContent = {
        onNextClicked.invoke()
    }

    // With pagesCount of 1, both isFirstPage and isLastPage are true, so both arrows show as
    // disabled.
    val isFirstPage = currentPage == 1
    val isLastPage = currentPage == pagesCount

    val onSemanticsPreviousContent: SemanticsPropertyReceiver.() -> Unit = {
        if (isFirstPage) {
            // Screen readers announce the previous arrow as disabled on the first page.
            disabled()
        }
    }

    val onSemanticsNextContent: SemanticsPropertyReceiver.() -> Unit = {
        if (isLastPage) {
            // Same as the previous arrow, but applied on the last page, e.g. page 3 of 3.
            disabled()
        }
    }

    Row(modifier = Modifier.fillMaxWidth()) {
        Image(
            painter = painterResource(DrawableIds.ic_previous),
            contentDescription = StringLoader.getString(ResourceIds.back_label).toString(),
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onClickPreviousContent)
                .semantics(properties = onSemanticsPreviousContent),
            colorFilter = ColorFilter.tint(
                if (isFirstPage) {
                    // The tint mirrors the semantics flag, so sighted users see the same disabled
                    // state that screen readers announce.
                    FlameConfigState.getConfig().colors.iconDisabled
                } else {
                    FlameConfigState.getConfig().colors.iconEnabled
                }
            )
        )
        // weight(1f) takes all width left between the two 24dp arrows, and the text is centred
        // inside it.
        Text(
            text = pageNumberText,
            modifier = Modifier
                .weight(1f)
                .padding(start = FlameConfigState.getConfig().spacing.regular),
            textAlign = TextAlign.Center,
            style = textStyleWithColor(
                FlameConfigState.getConfig().typography.bodyStyle(true),
                FlameConfigState.getConfig().colors.textPrimary
            ),
        )
        Image(
            painter = painterResource(DrawableIds.ic_next),
            contentDescription = StringLoader.getString(ResourceIds.next_label).toString(),
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = onClickNextContent)
                .semantics(properties = onSemanticsNextContent),
            colorFilter = ColorFilter.tint(
                if (isLastPage) {
                    FlameConfigState.getConfig().colors.iconDisabled
                } else {
                    FlameConfigState.getConfig().colors.iconEnabled
                }
            )
        )
    }
}
