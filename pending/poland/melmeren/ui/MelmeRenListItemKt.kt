/*
 * Renders one list entry in Compose as a title line above a row that holds a 32 dp circular badge,
 * a text column and a trailing value. The column stacks a date over a description, and each can be
 * followed by an icon that the two flags switch on. Accessibility is changed in two places: the
 * badge text has its semantics cleared, and the description's spoken content is replaced by a
 * transformed copy. Colours and text styles come from shared theme objects, so callers pass only
 * strings, the badge colour and the flags.
 */
package poland.melmeren.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import icons.ListItemIcons
import drawables.ListItemDrawables
import strings.ListItemStrings
import app.theme2.AppColorPalette
import typography.AppTextStyle
import com.calnono.one.pl.ui.extension.insertZeroWidthSpaces

/**
 * An empty string still produces its Text node, so the padding and line height of that slot remain
 * in the layout.
 */
@Composable
private fun MelmeRenListItem(
    title: String,
    subtitle: String,
    backgroundColor: Color,
    date: String,
    description: String,
    value: String,
    showIcon1: Boolean,
    showIcon2: Boolean
) {
    // The 24 dp top and 12 dp bottom padding space this entry from its neighbours; no horizontal
    // padding is applied, so any side inset comes from the surrounding layout.
    Column(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = AppTextStyle.labelStyle().copy(
                color = AppColorPalette.color08
            ),
            modifier = Modifier.padding(bottom = 14.dp)
        )

        // Top alignment keeps the badge level with the first text line, even when a wrapping
        // description makes the column taller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The badge size is fixed at 32 dp whatever the subtitle length, and the circle shape
            // is applied to the background colour.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(backgroundColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Hidden from accessibility services
                Text(
                    text = subtitle,
                    style = AppTextStyle.labelStyle().copy(
                        color = AppColorPalette.color06
                    ),
                    modifier = Modifier.clearAndSetSemantics {}
                )
            }

            // This row has a weighted child, so it takes all width left after the badge, which
            // puts the value at the far end.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 7 dp horizontal padding separates the text from both the badge and the
                // value.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 7.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                    ) {
                        Text(
                            text = date,
                            style = AppTextStyle.dateStyle()
                        )

                        // The icon's 8 dp padding on every side can make this row taller than the
                        // date text alone.
                        if (showIcon1) {
                            Image(
                                painter = painterResource(ListItemIcons.dateIcon),
                                modifier = Modifier
                                    .padding(8.dp),
                                contentDescription = stringResource(
                                    ListItemStrings.dateIconDescription
                                )
                            )
                        }
                    }

                    Row(
                        modifier = Modifier
                            .padding(bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Screen readers get the output of insertZeroWidthSpaces as the content
                        // description, while the visible text stays the unchanged description.
                        Text(
                            text = description,
                            style = AppTextStyle.labelStyle().copy(
                                color = AppColorPalette.color08
                            ),
                            modifier = Modifier.semantics {
                                contentDescription = description.insertZeroWidthSpaces()
                            }
                        )

                        if (showIcon2) {
                            // The icon is fixed at 10 dp high, and it has only start padding, so
                            // it adds little height to the description row.
                            Image(
                                painter = painterResource(ListItemDrawables.descriptionIcon),
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .height(10.dp),
                                contentDescription = stringResource(
                                    ListItemStrings.descriptionIconDescription
                                )
                            )
                        }
                    }
                }

                // Unweighted children are measured before weighted ones, so the value keeps its
                // natural width and a long description wraps instead.
                Text(
                    text = value,
                    style = AppTextStyle.valueStyle()
                )
            }
        }
    }
}
