/*
 * Renders the personal-area home screen as a vertical list of tappable cards, each of which may
 * carry an outlined secondary button. PersonalAreaItems walks the model list and hands each
 * HomeCard to PersonalAreaItem. PersonalAreaItem lays out an icon, a title, an optional
 * description and a chevron, then the optional button row. The card and its button send their
 * navigation actions through one callback and share the timestamp in TimestampHolder, so a tap on
 * either one blocks taps on both for 450 ms.
 */
package personalarea.home.compose

import accessibility.tag
import accessibility.tagWithResource
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import app.theme2.FontFamilies
import app.util.android.TimestampHolder
import com.calnono.one.personalarea.ui.feature.home.PersonalAreaHomeModels
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.isLargeFontScale
import app.resources.R

/**
 * Every list entry is followed by a 1 dp divider, so three entries give three dividers.
 */
@Composable
fun PersonalAreaItems(
    modifier: Modifier = Modifier,
    item: List<PersonalAreaHomeModels>,
    sectionName: (@Composable (Any) -> Unit)? = null,
    onNavigationAction: (PersonalAreaHomeModels.NavigationAction) -> Unit
) {
    Column(
        modifier = modifier
            .background(AppColorPalette.color40)
            .fillMaxSize()
    ) {
        for (currentItem in item) {
            // Only HomeCard has a branch, so entries of any other model type draw no card but
            // still get the divider below.
            when (currentItem) {
                is PersonalAreaHomeModels.HomeCard -> PersonalAreaItem(
                    item = currentItem,
                    onNavigationAction = onNavigationAction
                )
            }

            Divider(
                color = AppColorPalette.color20,
                thickness = 1.dp
            )
        }

        // Leaves 1 dp of the column background under the final divider.
        Spacer(modifier = Modifier.height(1.dp))
    }
}

/**
 * The minimum height is 96 dp for a plain card and 138 dp when a secondary button row is present,
 * because that row adds height.
 */
@Composable
private fun PersonalAreaItem(
    modifier: Modifier = Modifier,
    item: PersonalAreaHomeModels.HomeCard,
    onNavigationAction: (PersonalAreaHomeModels.NavigationAction) -> Unit,
) {
    // Ignores clicks that follow the previous one within 450 ms
    val itemClick = {
        if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
            // The time is stored before navigating, so repeated taps during navigation are
            // dropped. For example, with a stored time of 1,000 ms, a tap at 1,300 ms gives 300
            // and is ignored, while a tap at 1,451 ms gives 451 and passes. A gap of exactly 450
            // ms is also ignored.
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            onNavigationAction(item.homeAction)
        }
    }

    // The whole column, including the secondary button area, is the card's click target. Taps
    // inside the button's own clickable bounds go to the button instead.
    Column(
        modifier = modifier
            .clickable(role = Role.Button, onClick = itemClick)
            .heightIn(min = if (item.secondaryButton == null) 96.dp else 138.dp)
            .background(AppColorPalette.color40)
            .tag(item.accessibilityId),
        verticalArrangement = Arrangement.Center,
    ) {
        // Both chevrons use this resource. Each chevron is tagged together with its owner's
        // accessibilityId, while the other images are tagged by resource alone.
        val chevron = R.drawable.ic_chevron_right

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null description keeps the icon silent for screen readers.
            Image(
                modifier = Modifier.tagWithResource(item.icon),
                painter = painterResource(item.icon),
                contentDescription = null
            )

            // The weight makes this column fill the space between the icon and the chevron, so a
            // long title wraps instead of pushing the chevron out.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
            ) {
                Column {
                    Text(
                        modifier = Modifier.tagWithResource(item.title),
                        text = StringLoader.getString(item.title),
                        fontFamily = FontFamilies.regularFontFamily,
                        style = OneTextStyle.titleStyle()
                    )

                    // When description is null, only the title is shown.
                    item.description?.let { t ->
                        Text(
                            modifier = Modifier.tagWithResource(t),
                            text = StringLoader.getString(t),
                            fontFamily = FontFamilies.regularFontFamily,
                            fontSize = 14.sp,
                            style = OneTextStyle.descriptionStyle()
                        )
                    }
                }
            }

            Image(
                modifier = Modifier.tagWithResource(chevron, item.accessibilityId),
                painter = painterResource(chevron),
                contentDescription = ""
            )
        }

        // The button row exists only when secondaryButton is non-null. Its debounce checks the
        // same shared timestamp as the card but sends btnData.homeAction.
        item.secondaryButton?.let { btnData ->
            val secondaryButtonClick = {
                if (SystemClock.elapsedRealtime() - TimestampHolder.getTimestamp() > 450L) {
                    TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
                    onNavigationAction(btnData.homeAction)
                }
            }
            // Padding comes before border and clickable in the chain, so the outline and the touch
            // area are both inset by that padding.
            Row(
                modifier = Modifier
                    .padding(start = 65.dp, end = 8.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .heightIn(min = 36.dp)
                    .border(
                        width = 1.dp,
                        color = AppColorPalette.color20,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .clickable(role = Role.Button, onClick = secondaryButtonClick)
                    .tag(btnData.accessibilityId),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp)
                        .background(AppColorPalette.color40)
                ) {
                    // Under a large font scale, the icon is pushed down 8 dp to line up better
                    // with the taller text.
                    Image(
                        modifier = Modifier
                            .padding(top = if (isLargeFontScale()) 8.dp else 0.dp)
                            .tagWithResource(btnData.icon),
                        painter = painterResource(btnData.icon),
                        contentDescription = null
                    )

                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .tagWithResource(btnData.title),
                        text = StringLoader.getString(btnData.title),
                        color = AppColorPalette.color10,
                        fontFamily = FontFamilies.regularFontFamily,
                        fontSize = 14.sp,
                        style = OneTextStyle.buttonStyle()
                    )
                }

                // The chevron sits outside the weighted inner row, so SpaceBetween pins it to the
                // end of the button.
                Image(
                    modifier = Modifier
                        .height(8.dp)
                        .padding(end = 12.dp)
                        .tagWithResource(chevron, btnData.accessibilityId),
                    painter = painterResource(chevron),
                    contentDescription = null
                )
            }
        }
    }
}
