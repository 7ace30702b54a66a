/*
 * Lays out one scheduled transfer row that receives all its data already formatted as Strings and
 * does no formatting itself. The row puts a date caption on top. Below it sits a full-width row
 * with a 32dp circular avatar holding the initials, a column with the account name and iban plus
 * an optional info icon, and the amount at the end.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.unit.dp
import ui.resources2.DrawableIds
import app.theme2.AppColorPalette
import resources.ResourceIds
import app.hyperlink.OneTextStyle

@Composable
fun MelmeRenListItem(
    date: String,
    initials: String,
    backgroundColor: Color,
    accountName: String,
    iban: String,
    amount: String,
    hasIcon: Boolean,
) {
    Column {
        // The 14dp bottom padding separates the date caption from the account row below it.
        Text(
            modifier = Modifier.padding(bottom = 14.dp),
            text = date,
            style = OneTextStyle.bodyStyle().copy(color = AppColorPalette.color08)
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // The background is clipped to CircleShape at a fixed 32dp, so longer initials strings
            // are drawn inside the same circle rather than enlarging it.
            Box(
                modifier = Modifier
                    .size(size = 32.dp)
                    .background(backgroundColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Initials are decorative, so they are hidden from accessibility services
                Text(
                    modifier = Modifier.clearAndSetSemantics { },
                    text = initials,
                    style = OneTextStyle.bodyStyle().copy(color = AppColorPalette.color06)
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) makes this column take only the width left after the unweighted
                // amount text is measured. Long account names therefore cannot push the amount off
                // the row. The 7dp horizontal padding keeps the column apart from both the avatar
                // and the amount.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 7.dp)
                        .weight(1f)
                ) {
                    Text(text = accountName, style = OneTextStyle.titleStyle())
                    Row(
                        modifier = Modifier.padding(bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = iban, style = OneTextStyle.bodyStyle().copy(color = AppColorPalette.color08))
                        if (hasIcon) {
                            // The icon has a real content description taken from the
                            // scheduled_transfers_tooltip string, so screen readers announce it,
                            // unlike the initials. Its height is fixed at 10dp to match the small
                            // body text next to it.
                            Image(
                                painter = painterResource(id = DrawableIds.ic_info),
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .height(10.dp),
                                contentDescription = stringResource(id = ResourceIds.scheduled_transfers_tooltip)
                            )
                        }
                    }
                }
                Text(text = amount, style = OneTextStyle.captionStyle())
            }
        }
    }
}
