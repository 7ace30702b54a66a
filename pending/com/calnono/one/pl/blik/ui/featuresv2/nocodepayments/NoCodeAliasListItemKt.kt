/*
 * Draws one Compose list row for a no-code alias: an optional circular icon, a one-line title with
 * optional subtext, optional caller-supplied bottom content and an optional 1 dp divider above or
 * below. The public overload unpacks its data, accessibility, decoration and interaction objects
 * into the internal overload, which lays out the row and delegates to IconContent and
 * TransactionDescriptionContent. Clicks pass through a throttle that reads and writes the shared
 * ClickThrottleState, so every instance of this row shares one last-click time. Colours, spacing
 * and typography all come from the FlameTheme passed in.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.utils.ClickThrottleState
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerBottomStyle
import com.calnono.flame.components.view.v2.resource.transactionlistitem.common.FlameTransactionDividerMode
import app.ui.wrapper.FlameImage
import modifiers.clearChildSemantics
import modifiers.invisibleToAccessibility
import modifiers.testId
import theme.FlameTheme

/**
 * Internal layout: an optional top divider, then the padded and possibly clickable content column,
 * then an optional bottom divider, all stacked in one outer Column.
 */
@Composable
internal fun NoCodeAliasListItem(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    colors: ErrorHandler,
    icon: FlameImage? = null,
    description: TransactionDescriptionContentData,
    bottomContent: (@Composable () -> Unit)? = null,
    mode: FlameTransactionDividerMode = FlameTransactionDividerMode.HIDDEN,
    contentDescription: String? = null,
    increaseFontSize: Boolean,
    hideBadgeIfNoIncrement: Boolean,
    headerDescriptionId: String?,
    theme: FlameTheme,
    dividerBottomStyle: FlameTransactionDividerBottomStyle = FlameTransactionDividerBottomStyle.DASHED,
) {
    // True for null, empty or whitespace-only text; passed down so the text column clears its
    // child semantics only when a non-blank description is given.
    val isContentDescriptionMissing = contentDescription.isNullOrBlank()
    Column {
        // Only TOP draws here; the default HIDDEN draws no divider at all, and BOTTOM is handled
        // after the content.
        if (mode == FlameTransactionDividerMode.TOP) {
            // The dash pattern is 10 px drawn then 5 px skipped from phase 0; the line spans the
            // canvas width with a stroke as thick as the 1 dp canvas height.
            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
            Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
                drawLine(
                    color = theme.color.divider,
                    start = Offset.Zero,
                    end = Offset(size.width, 0f),
                    strokeWidth = size.height,
                    pathEffect = pathEffect
                )
            }
        }

        Column(
            modifier = modifier
                .run {
                    // With no onClick the row gets no clickable, so it has no button role or
                    // ripple; because clickable comes before padding, the whole padded area reacts
                    // to taps.
                    if (onClick != null) {
                        then(
                            Modifier.clickable(role = Role.Button) {
                                // Ignores clicks that follow the previous one too closely
                                val elapsed = SystemClock.elapsedRealtime() - ClickThrottleState.lastClickTime
                                // Example with the 450 ms fallback: last tap at 1000 ms and a new
                                // tap at 1300 ms gives 300, which is not above 450, so the tap is
                                // ignored; a tap at 1800 ms gives 500 and fires.
                                if (elapsed > (ClickThrottleState.throttleInterval ?: 450L)) {
                                    onClick()
                                }
                                // Stored on every tap, ignored ones included, so steady rapid
                                // tapping keeps pushing the next allowed click further out.
                                ClickThrottleState.lastClickTime = SystemClock.elapsedRealtime()
                            }
                        )
                    } else this
                }
                .run { if (!hideBadgeIfNoIncrement) then(Modifier.clearChildSemantics()) else this }
                .padding(
                    horizontal = theme.spacing.horizontalPadding,
                    vertical = theme.spacing.verticalPadding
                )
                .semantics(mergeDescendants = true) {
                    // A blank but non-null description is still set here, while
                    // isContentDescriptionMissing treats it as missing; with null, the merged node
                    // carries only what its children report.
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                },
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // With no icon the text column starts at the row's start edge, offset only by its
                // own start padding.
                icon?.let {
                    IconContent(
                        icon = icon,
                        colors = colors,
                        theme = theme
                    )
                }

                Column(verticalArrangement = Arrangement.Center) {
                    TransactionDescriptionContent(
                        description = description,
                        headerDescriptionId = headerDescriptionId,
                        theme = theme,
                        fontScaleByUser = increaseFontSize,
                        hideBadgeIfNoIncrement = isContentDescriptionMissing
                    )
                }
            }

            // Bottom content sits inside the padded, clickable and merged area, so its semantics
            // merge into the row.
            bottomContent?.invoke()
        }

        if (mode == FlameTransactionDividerMode.BOTTOM) {
            // SOLID uses the Material 3 divider; DASHED, the default, repeats the top divider's
            // canvas drawing.
            when (dividerBottomStyle) {
                FlameTransactionDividerBottomStyle.SOLID -> HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = theme.color.divider
                )

                FlameTransactionDividerBottomStyle.DASHED -> {
                    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 5f), 0f)
                    Canvas(modifier = Modifier.fillMaxWidth().height(1.dp)) {
                        drawLine(
                            color = theme.color.divider,
                            start = Offset.Zero,
                            end = Offset(size.width, 0f),
                            strokeWidth = size.height,
                            pathEffect = pathEffect
                        )
                    }
                }
            }
        }
    }
}

/**
 * Public entry point; accessibility.showBadge feeds hideBadgeIfNoIncrement, which decides whether
 * the content column clears child semantics, and the default headerDescriptionId becomes the
 * subtext's test id.
 */
@Composable
public fun NoCodeAliasListItem(
    data: NoCodeAliasListItemData,
    modifier: Modifier = Modifier,
    accessibility: NoCodeAliasListItemAccessibility = NoCodeAliasListItemAccessibility(),
    decoration: NoCodeAliasListItemDecoration = NoCodeAliasListItemDecoration(),
    interactionHolder: QuavaVio2 = QuavaVio2(),
    headerDescriptionId: String? = "transactionListItem",
    theme: FlameTheme = FlameConfigState.getConfig(),
) {
    NoCodeAliasListItem(
        modifier = modifier,
        contentDescription = accessibility.contentDescription,
        onClick = interactionHolder.onClick,
        icon = data.icon,
        colors = decoration.colors,
        description = TransactionDescriptionContentData(
            title = data.title,
            descriptionSubText = data.subtext
        ),
        bottomContent = data.bottomContent,
        increaseFontSize = accessibility.fontScaling,
        hideBadgeIfNoIncrement = accessibility.showBadge,
        mode = decoration.dividerMode,
        headerDescriptionId = headerDescriptionId,
        theme = theme,
        dividerBottomStyle = decoration.dividerBottomStyle,
    )
}

/**
 * Draws the icon inside a bordered, filled circle hidden from accessibility; the image itself also
 * has no content description.
 */
@Composable
fun IconContent(
    icon: FlameImage,
    colors: ErrorHandler = ErrorHandler(),
    theme: FlameTheme = FlameConfigState.getConfig()
) {
    // Padding comes before size, so the footprint is iconContainerSize plus itemSpacing on every
    // side, while border and fill cover only the sized circle.
    Box(
        modifier = Modifier
            .padding(theme.spacing.itemSpacing)
            .size(theme.spacing.iconContainerSize)
            .border(theme.border.width, colors.borderColor(theme.color), CircleShape)
            .invisibleToAccessibility(true)
            .background(colors.backgroundColor, CircleShape)
    ) {
        // Tinted only when colors.iconTint is non-null; otherwise the painter's own colours show.
        Image(
            painter = icon.painter(),
            contentDescription = null,
            modifier = Modifier
                .size(theme.spacing.iconSize)
                .align(Alignment.Center),
            colorFilter = colors.iconTint?.let { ColorFilter.tint(it) }
        )
    }
}

/**
 * Stacks the title and optional subtext; fontScaleByUser picks the typography variant for both
 * texts.
 */
@Composable
fun TransactionDescriptionContent(
    description: TransactionDescriptionContentData,
    headerDescriptionId: String?,
    theme: FlameTheme,
    fontScaleByUser: Boolean = true,
    hideBadgeIfNoIncrement: Boolean = true
) {
    // End padding uses endSpacing rather than itemSpacing; spacedBy adds a gap only between items,
    // so a title alone gets none.
    Column(
        modifier = Modifier
            .padding(
                start = theme.spacing.itemSpacing,
                end = theme.spacing.endSpacing,
            )
            .run { if (!hideBadgeIfNoIncrement) then(Modifier.clearChildSemantics()) else this },
        verticalArrangement = Arrangement.spacedBy(theme.spacing.itemSpacing)
    ) {
        // A long title is cut to one line with an ellipsis.
        Text(
            text = description.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = theme.typography.title(fontScaleByUser)
        )

        // Subtext appears only when present and wraps to at most two lines; it alone carries the
        // headerDescriptionId test id.
        description.descriptionSubText?.let { subText ->
            Text(
                text = subText,
                modifier = Modifier.testId(headerDescriptionId),
                color = theme.color.textSecondary,
                maxLines = 2,
                style = theme.typography.subtitle(fontScaleByUser)
            )
        }
    }
}
