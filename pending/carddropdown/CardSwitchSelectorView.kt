/*
 * Draws a two-way card switch: a rounded, padded row split into two equal-width halves, one per
 * card. CardSwitchSelector reads a CardsSwitchItem and passes each card's pair and its selected
 * flag to CardSwitch. CardSwitch wraps the selected half in an elevated Surface and leaves the
 * other half plain. InsideCardSwitch then draws the card image from the pair's first string and
 * the label from its second. A tap only reports the chosen side through onClickCard, so the
 * highlight moves only when the caller supplies a new item.
 */
package carddropdown

import accessibility.applyAutomationTag
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.hyperlink.OneTextStyle
import app.theme2.AppColorPalette
import com.calnono.one.presentation.manager.image.ImageLoader
import com.calnono.one.presentation.manager.image.ImageManager

@Composable
fun CardSwitchSelector(
    modifier: Modifier = Modifier,
    cardsSwitchItem: CardsSwitchItem,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize()
            .clip(RoundedCornerShape(5.dp))
            .background(color = AppColorPalette.color16)
            .padding(5.dp)
            .applyAutomationTag("CardSwitchSelector"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The left half reports true and the right half reports false. Each lambda is remembered
        // with the item as its key, so a new lambda is built only when the item is no longer equal
        // to the previous one.
        CardSwitch(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    role = Role.Button,
                    onClick = remember(cardsSwitchItem) {
                        { cardsSwitchItem.onClickCard(true) }
                    }
                )
                .applyAutomationTag("cardSwitchSelector-left"),
            isFirstCardChecked = cardsSwitchItem.isFirstCardChecked,
            pair = cardsSwitchItem.firstCardSwitch,
            placeholderImage = cardsSwitchItem.placeholderImage
        )
        // The right half gets the negated flag, so exactly one half is highlighted. For example,
        // isFirstCardChecked = false makes the right half the checked one.
        CardSwitch(
            modifier = Modifier
                .weight(1f)
                .clickable(
                    role = Role.Button,
                    onClick = remember(cardsSwitchItem) {
                        { cardsSwitchItem.onClickCard(false) }
                    }
                )
                .applyAutomationTag("cardSwitchSelector-right"),
            isFirstCardChecked = !cardsSwitchItem.isFirstCardChecked,
            pair = cardsSwitchItem.secondCardSwitch,
            placeholderImage = cardsSwitchItem.placeholderImage
        )
    }
}

@Composable
private fun CardSwitch(
    modifier: Modifier = Modifier,
    isFirstCardChecked: Boolean,
    pair: Pair<String, String>,
    placeholderImage: Int
) {

    // On the selected side, the caller's modifier (weight, click and tag) sits on the Surface, so
    // the elevation and the tap area cover the whole half.
    if (isFirstCardChecked) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(5.dp),
            color = AppColorPalette.color06,
            elevation = 4.dp,
        ) {
            // The inner row keeps its default modifier because the outer modifier is already
            // applied to the Surface.
            InsideCardSwitch(
                isChecked = isFirstCardChecked,
                pair = pair,
                placeholderImage = placeholderImage
            )

        }
    } else {
        // The unselected side has no Surface, so the modifier goes straight to the row and the
        // half keeps the parent row's background.
        InsideCardSwitch(
            modifier = modifier,
            isChecked = isFirstCardChecked,
            pair = pair,
            placeholderImage = placeholderImage
        )

    }


}

@Composable
private fun InsideCardSwitch(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    pair: Pair<String, String>,
    placeholderImage: Int
) {

    // The row has no end padding because the label adds its own 20dp end padding.
    Row(
        modifier = modifier.padding(
            start = 8.dp,
            top = 10.dp,
            bottom = 10.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The first string of the pair is loaded as an absolute URL, with placeholderImage passed
        // as the placeholder resource id.
        ImageLoader.composeImage(
            Modifier
                .applyAutomationTag("cardSwitchSelectorIcon")
                .width(28.dp)
                .height(44.dp)
                .padding(0.5.dp)
                .clip(RoundedCornerShape(2.dp)),
            imageUrl = pair.first,
            placeholderResourceId = placeholderImage,
            ImageManager.ResType.URL_ABSOLUTE
        )
        // The alias is cut off with an ellipsis after two lines, and its style switches between
        // the selected and unselected label styles.
        Text(
            text = pair.second,
            modifier = Modifier
                .padding(start = 10.dp, end = 20.dp)
                .applyAutomationTag("cardSwitchSelectorAlias"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = if (isChecked) OneTextStyle.selectedLabelStyle() else OneTextStyle.unselectedLabelStyle()
        )
    }

}
