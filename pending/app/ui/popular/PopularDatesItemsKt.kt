/*
 * Fills a LazyListScope with the rows of a popular-dates selector. popularDatesSelectorItems picks
 * one mode per call: an error alert with a retry action, a placeholder row for an empty list, or
 * one card per FrequentDatesItem. Each card shows the item's name and two date ranges, along with
 * a spoken description built from the range descriptions. Clicks report the item's position in the
 * list. The loading row is added through a separate extension.
 */
package app.ui.popular

import accessibility.plainToAnnotatedString
import app.alert.AlertComponent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ButtonColorScheme
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.button.IconType
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import drawables.BotonesR
import app.ui.wrapper.FlameImage
import strings.PopularDatesR
import app.torladex.tags.TorlaDexDateComparisonConfigTags

/**
 * The click callback receives the card's index, not the item, so the caller must resolve it
 * against the same list it passed in.
 */
@Composable
private fun ButtonCardIcon(
    item: FrequentDatesItem,
    onClick: (Int) -> Unit,
    index: Int
) {
    // Fully qualified to reach the library component rather than this same-named private wrapper.
    com.calnono.flame.components.view.button.ButtonCardIcon(
        modifier = Modifier.padding(bottom = FlameConfigState.theme.spacing.itemGap),
        icon = item.icon,
        iconType = IconType.ICON_RIGHT,
        title = item.name.plainToAnnotatedString(),
        label = item.firstDateRange.plainToAnnotatedString(),
        description = item.secondDateRange.plainToAnnotatedString(),
        descriptionStyle = FlameConfigState.theme.typography.descriptionStyle.invoke(true),
        onClick = { onClick(index) },
        iconSize = 56.dp,
        iconTint = null,
        contentDescription = item.getPopularDateCardContentDescription(),
        testTag = TorlaDexDateComparisonConfigTags().dateSelectorHeader + "_" + item.testTag
    )
}

@Composable
private fun FrequentDatesItem.getPopularDateCardContentDescription(): String {
    val date = with(StringLoader) { PopularDatesR.string.portfolioinvestments_popular_dates_date.load() }
    // Puts a period after the name, giving text like "Holidays. <first range> <loaded date string>
    // <second range>".
    return "$name. $firstDateRangeContentDescription $date $secondDateRangeContentDescription"
}

@Composable
fun popularDateItem(
    item: FrequentDatesItem,
    onClick: (Int) -> Unit,
    index: Int
) {
    ButtonCardIcon(item, onClick, index)
}

/**
 * This row is added only when there are no items and no error.
 */
fun LazyListScope.addPlaceholderItem() {
    item(
        content = PopularDatesItems.lambda2
    )
}

fun LazyListScope.popularDatesErrorItem(
    onClickTryAgain: () -> Unit
) {
    item {
        with(StringLoader) {
            AlertComponent(
                title = PopularDatesR.string.loyalty_client_not_participant_title.load().toString(),
                description = PopularDatesR.string.portfolioinvestments_frecuent_dates_error.load(),
                image = FlameImage.Resource(
                    resource = BotonesR.drawable.ic_51_02_ui_sad_face
                ),
                isBackgroundTransparent = true,
                tag = TorlaDexDateComparisonConfigTags().errorAlert,
                secondaryAction = onClickTryAgain,
                variant = ButtonColorScheme().buttonColor
            )
        }
    }
}

fun LazyListScope.addLoadingItem() {
    item(
        content = PopularDatesItems.lambda1
    )
}

fun LazyListScope.popularDatesSelectorItems(
    popularDateItems: List<FrequentDatesItem>,
    onClick: (Int) -> Unit,
    onClickTryAgain: () -> Unit,
    isError: Boolean
) {
    // Error is checked first, so the alert replaces the cards even when items are present; an
    // empty list without an error gets the placeholder.
    when {
        isError -> popularDatesErrorItem(onClickTryAgain)
        popularDateItems.isEmpty() -> addPlaceholderItem()
        else -> popularDateItems.forEachIndexed { index, item ->
            item { popularDateItem(item, onClick, index) }
        }
    }
}
