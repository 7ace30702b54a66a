/*
 * Draws a footer column with an optional title above a list of tappable rows, each with an
 * optional icon and a text, and a one-pixel-thick divider between rows. Colours, spacing and the
 * title style come from the theme through FooterOperativeDefaults unless the caller passes them. A
 * row tap reaches onItemClick with its zero-based index only after passing a time throttle whose
 * last-click timestamp lives in ClickThrottleState. Automation tags for the title, rows, icons,
 * texts and dividers are all built from the base tag plus a one-based row number.
 */
package app.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.utils.ClickThrottleState
import android.os.SystemClock
import accessibility.LocalTalkBackEnabled as LocalTalkBack
import accessibility.automationSemantics
import accessibility.automationTag
import theme.FlameTheme
import kotlin.collections.emptyList

/**
 * The defaults for backgroundColor, dividerColor and textStyle read the theme parameter, so a
 * custom theme changes them unless they are also passed. enabled only feeds the default title
 * style. iconWidth and iconHeight apply only to items that have no size of their own.
 */
@Composable
fun FooterOperative(
    modifier: Modifier = Modifier,
    items: List<FooterOperativeListItem> = emptyList(),
    enabled: Boolean = false,
    clickEnabled : Boolean = true,
    theme: FlameTheme = FooterOperativeDefaults.defaultTheme,
    backgroundColor: Color = FooterOperativeDefaults.getContentColor(theme),
    dividerColor: Color = FooterOperativeDefaults.getSecondaryColor(theme),
    text: AnnotatedString? = null,
    textStyle: TextStyle = FooterOperativeDefaults.getTitleTextStyle(enabled, theme),
    tag: String = "footerOperative",
    resourceId: String? = null,
    onItemClick: ((Int) -> Unit)? = null,
    iconWidth: Dp = FooterOperativeDefaults.iconSize,
    iconHeight: Dp =  FooterOperativeDefaults.labelSize,
    titleResourceId: String? = null,
    ) {
    // Read once per composition and used only to decide whether the title gets
    // automationSemantics.
    val talkBack = LocalTalkBack.current

    // Padding runs start, top, end, bottom. The bottom is edgePadding when there are no items and
    // contentPadding when rows follow, since each row already ends with its own contentPadding
    // spacer.
    val footerModifier =
        modifier
            .background(color = backgroundColor)
            .padding(theme.spacing().contentPadding(), theme.spacing().edgePadding(),
                theme.spacing().contentPadding(),
                if (items.isEmpty()) theme.spacing().edgePadding()
        else  theme.spacing().contentPadding())
            .automationTag(
                tag = tag,
                resourceId = resourceId,
            )

    Column(modifier = footerModifier, horizontalAlignment = Alignment.Start) {
        // The title is drawn only when text is not null. Its bottom gap is titlePadding only when
        // items follow, otherwise 0.dp.
        text?.let {
            Text(
                modifier = Modifier
                    .padding(bottom = if (items.isNotEmpty()) theme.spacing().titlePadding() else 0.dp)
                    .automationTag(
                        tag = "${tag}_title",
                        resourceId = titleResourceId ?: null,
                    )
                    .semantics {
                        // The title is hidden from accessibility services. automationSemantics is
                        // still added when TalkBack is off, or when the footer's own resourceId
                        // (not titleResourceId) is set.
                        invisibleToUser()
                    }.then(if (!talkBack || resourceId != null) Modifier.automationSemantics() else Modifier),
                text = it,
                style = textStyle
            )
        }

        // Each row is a full-width clickable with Role.Button. Row tags are one-based, so index 0
        // with the default tag gives footerOperative_item1.
        items.forEachIndexed { index, item ->

                Column(
                    modifier = Modifier
                        .automationTag(
                            tag = "${tag}_item${index + 1}",
                        )
                        .fillMaxWidth()
                        .clickable(
                            enabled = clickEnabled,
                            onClickLabel = item.clickActionDescription ?: null,
                            role = Role.Button,
                            onClick = {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                // Ignore clicks that arrive within the throttle interval of the previous one
                                if (elapsedRealtime - ClickThrottleState.lastTime >
                                    (ClickThrottleState.lastInterval ?: 450L)
                                ) {
                                    // With lastInterval null the gap is 450 ms. A tap at 1300
                                    // after one at 1000 gives 300, which is not above 450, so it
                                    // is dropped. lastTime is updated even for dropped taps, so
                                    // taps kept closer together than the interval stay ignored.
                                    onItemClick?.let { it(index) }
                                }
                                ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                            }
                        )
                ) {
                    // This spacer and the one after the Row pad the row vertically inside the
                    // clickable area, so the padding is tappable too.
                    Spacer(modifier = Modifier.height(theme.spacing().contentPadding()))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Per-item width and height override the footer-wide sizes, and a tint
                        // applies only when iconColor is set. With item.tags null, the tag suffix
                        // becomes the text null.
                        item.icon?.let {
                            Image(
                                painter = it.painter(),
                                modifier = Modifier
                                    .padding(end = theme.spacing().iconPadding())
                                    .automationTag(
                                        tag = "${tag}_item${index + 1}_${item.tags?.iconTag}",
                                    )
                                    .width(item.iconWidth ?: iconWidth)
                                    .height(item.iconHeight ?: iconHeight),
                                colorFilter = item.iconColor?.let { ColorFilter.tint(it) },
                                contentDescription = null
                            )
                        }

                        // Row text uses the item's own textStyle(), not the footer's title style.
                        Text(
                            modifier = Modifier
                                .automationTag(
                                    tag = "${tag}_item${index + 1}_${item.tags?.textTag}",
                                ),
                            text = item.text,
                            style = item.textStyle()
                        )
                    }
                    Spacer(modifier = Modifier.height(theme.spacing().contentPadding()))
                }
           // Dividers go only between rows, so three items give dividers after index 0 and 1 but
           // none after the last.
           if (items.count() - 1 != index) {
                Divider(
                    modifier = Modifier
                        .automationTag(
                            tag = "${tag}_item${index + 1}_divider",
                        ),
                    color = dividerColor,
                    thickness = 1.dp,

                )
            }
           }
           }
}
