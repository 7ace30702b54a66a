/*
 * Draws a stateless bottom-sheet list of periodic days: a centred title, one clickable row per
 * entry of days in list order, and a closing spacer. The row equal to selectedDay gets a rounded
 * highlight, the selected text style, a check icon and the selected semantics flag. A tap only
 * reports the day through onDaySelected, so the caller must supply a new selectedDay to move the
 * highlight.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.view.input

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ids3.IconKeys
import app.resources.ResourceIds
import app.ui.wrapper.FlameImage
import com.calnono.one.sendmoney.domain.model.PeriodicDayType
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOnePeriodicDayType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import theme.FlameTheme

/**
 * A row counts as selected by equality with selectedDay. If selectedDay is absent from days, no
 * row is highlighted, and duplicate entries equal to it are all highlighted. An empty list shows
 * only the title and the spacer.
 */
@Composable
internal fun PeriodicDaySelectionBottomSheetComposable(
    theme: FlameTheme,
    selectedDay: PeriodicDayType,
    days: List<PeriodicDayType>,
    onDaySelected: (PeriodicDayType) -> Unit,
) {
    // Wiring nested scrolling to the interop connection lets drags inside this Compose content
    // reach a View-based scrolling parent that hosts the sheet.
    Column(
        modifier = Modifier
            .background(theme.decisionColors.surface())
            .padding(horizontal = theme.spacing.xmedium)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = StringLoader.getString(ResourceIds.periodicDayTitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = theme.spacing.xmedium),
            textAlign = TextAlign.Center,
            style = theme.decisionTypography.titleStyle(true),
        )

        // The list returned by map is discarded; the loop only emits rows, and all of them are
        // composed at once because nothing is lazy.
        days.map { day ->
            val isSelected = day == selectedDay
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .then(
                        if (isSelected) {
                            // The highlight is applied before clickable and the inner padding, so
                            // both the coloured area and the touch area include the padding.
                            Modifier.background(
                                color = theme.decisionColors.selectedBackground(),
                                shape = RoundedCornerShape(4.dp),
                            )
                        } else {
                            Modifier
                        }
                    )
                    .clickable(role = Role.Button) { onDaySelected(day) }
                    .semantics {
                        // Lets accessibility services announce which row is currently chosen.
                        selected = isSelected
                    }
                    .padding(theme.spacing.xmedium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label comes from mapping the day through TransferOnePeriodicDayType.from,
                // loading that resource value and turning it into a String. weight(1f) lets the
                // text fill the free width, which pushes any icon to the row's end.
                Text(
                    text = StringLoader.getString(
                        TransferOnePeriodicDayType.from(day).value,
                    ).toString(),
                    modifier = Modifier.weight(1f),
                    style = if (isSelected) {
                        theme.decisionTypography.selectedStyle(true)
                    } else {
                        theme.decisionTypography.unselectedStyle(true)
                    },
                )
                // The 24 dp check is drawn only on the selected row, which makes it a second
                // visual cue alongside the highlight.
                if (isSelected) {
                    Icon(
                        painter = FlameImage.Resource(IconKeys.selectedCheck).painter,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = theme.decisionColors.iconColor,
                    )
                }
            }
        }

        // Leaves a gap below the last row so it does not touch the sheet's bottom edge.
        Spacer(modifier = Modifier.height(theme.spacing.xmedium))
    }
}
