/*
 * Renders a scrollable list of BLIK shortcut buttons grouped by category, and reports the tapped
 * setting type to the caller. BlikShortcutsView measures the LazyColumn into a shared size state.
 * buildCategories then emits, for each key of state.options, a title item followed by a
 * three-column grid of buttons. Each button takes its title and icon from the type-to-resource
 * mappings, sizes itself from the measured width, and forwards clicks through a debouncer whose
 * last-click time lives in TimestampHolder.
 */
package com.calnono.one.pl.blik.ui.features.shortcuts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonCompose as flameShortcutRoundedButtonCompose
import com.calnono.flame.components.view.v2.shortcut.RoundedButtonDecorationBuilder
import com.calnono.flame.components.view.v2.shortcut.ButtonTransitionSpecBuilder
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutRoundedButtonDataBuilder
import com.calnono.flame.components.view.v2.shortcut.InfoTagDataBuilder
import com.calnono.flame.components.view.v2.shortcut.ShortcutConfigBuilder
import com.calnono.one.components.extension.renderCategoryItems
import com.calnono.one.pl.blik.domain.usecase.BlikSettingType
import com.calnono.one.pl.blik.domain.usecase.BlikMenuOption
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import app.common.view.isAccessibilityEnabledComposable
import app.hyperlink.OneTextStyle
import app.resources10.DrawableIds
import strings.StringIds
import app.theme2.AppColorPalette
import app.theme2.FontFamilies
import app.ui.wrapper.FlameImage
import accessibility.plainToAnnotatedString
import app.util.android.TimestampHolder

@Composable
fun BlikShortcutsView(
    state: BlikShortcutsViewState,
    onClick: (BlikSettingType) -> Unit
) {
    // Holds the list's measured size. It starts at IntSize.Zero, so the first composition gives
    // buttons zero width until onGloballyPositioned writes the real size and the state change
    // recomposes the items that read it.
    val sizeState = remember { mutableStateOf(IntSize.Zero) }
    // Read here so the category grids can switch layout with accessibility; renderItem reads it
    // again to choose each button's width.
    val isAccessible = isAccessibilityEnabledComposable()

    LazyColumn(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            writeSize(sizeState, coordinates.size)
        },
        contentPadding = PaddingValues(
            start = 12.dp,
            top = 12.dp,
            end = 12.dp,
            bottom = 2.dp
        )
    ) {
        buildCategories(
            state = state,
            isAccessible = isAccessible,
            sizeState = sizeState,
            onClick = onClick
        )
    }
}

/**
 * Assigning the state value is what makes readers of sizeState.value in renderItem recompose with
 * the new width.
 */
private fun writeSize(sizeState: MutableState<IntSize>, size: IntSize) {
    sizeState.value = size
}

/**
 * For each category, in the map's key iteration order, emits one title item and then that
 * category's buttons; categoryIndex counts positions in that order.
 */
private fun LazyListScope.buildCategories(
    state: BlikShortcutsViewState,
    isAccessible: Boolean,
    sizeState: MutableState<IntSize>,
    onClick: (BlikSettingType) -> Unit
) {
    state.options.keys.forEachIndexed { categoryIndex, category ->
        item {
            ShortcutCategoryContent(category).render()
        }
        // Keys come from the same map, so the fallback only applies if a key maps to null; the
        // category then shows its title with no buttons.
        val items = state.options[category] ?: emptyList()
        // Grid keys combine item and category index, so the third button of the second category
        // gets "2,1" and equal positions in different categories differ. The three columns match
        // the one-third width each button takes without accessibility.
        renderCategoryItems(
            isAccessibilityEnabled = isAccessible,
            items = items,
            numberOfColumns = 3,
            modifier = Modifier.padding(vertical = FlameConfigState.getConfig().spacing().medium),
            keySelector = { itemIndex: Int -> "$itemIndex,$categoryIndex" },
            spacedBy = Arrangement.spacedBy(FlameConfigState.getConfig().spacing().medium)
        ) { index, item: BlikSettingType ->
            ShortcutItemContent(
                items = items,
                sizeState = sizeState,
                onClick = onClick
            ).renderItem(
                index = index,
                item = item
            )
        }
    }
}

/**
 * Draws a centered 20 sp title in the title colour; isBold chooses the text style through
 * OneTextStyle and defaults to bold.
 */
@Composable
private fun sectionTitle(
    title: String,
    modifier: Modifier,
    isBold: Boolean = true
) {
    val style = OneTextStyle.style(isBold)
    Text(
        text = title,
        color = AppColorPalette.titleTextColor,
        fontSize = 20.sp,
        fontFamily = FontFamilies.regularFontFamily,
        textAlign = TextAlign.Center,
        style = style
    )
}

/**
 * Maps each menu option to its localized heading; Settings uses the same string as the
 * BlikSettings shortcut title.
 */
@Composable
private fun getCategoryTitle(
    category: BlikMenuOption
): String = when (category) {
    BlikMenuOption.MoreOptions -> StringLoader.getString(StringIds.resourceIdMoreOptions).text
    BlikMenuOption.Settings -> StringLoader.getString(StringIds.resourceIdBlikSettings).text
}

/**
 * Because this is a when expression, a new BlikSettingType needs a branch here; OtherSettings and
 * BlikSettings share the same settings icon.
 */
private fun getShortcutIconRes(type: BlikSettingType): Int = when (type) {
    BlikSettingType.Cheque -> DrawableIds.drawableCheque
    BlikSettingType.WithoutCode -> DrawableIds.drawableWithoutCode
    BlikSettingType.PhoneTransfer -> DrawableIds.drawablePhoneTransfer
    BlikSettingType.DailyLimits -> DrawableIds.drawableDailyLimits
    BlikSettingType.ContactlessPayments -> DrawableIds.drawableContactless
    BlikSettingType.OtherSettings -> DrawableIds.drawableSettings
    BlikSettingType.BlikSettings -> DrawableIds.drawableSettings
}

/**
 * Called with the same items[index] as getShortcutIconRes, so each button's title and icon always
 * come from one type.
 */
@Composable
private fun getShortcutTitle(type: BlikSettingType): String = when (type) {
    BlikSettingType.Cheque -> StringLoader.getString(StringIds.resourceIdCheque).text
    BlikSettingType.WithoutCode -> StringLoader.getString(StringIds.resourceIdWithoutCode).text
    BlikSettingType.PhoneTransfer -> StringLoader.getString(StringIds.resourceIdPhoneTransfer).text
    BlikSettingType.DailyLimits -> StringLoader.getString(StringIds.resourceIdDailyLimits).text
    BlikSettingType.ContactlessPayments -> StringLoader.getString(StringIds.resourceIdContactless).text
    BlikSettingType.OtherSettings -> StringLoader.getString(StringIds.resourceIdOtherSettings).text
    BlikSettingType.BlikSettings -> StringLoader.getString(StringIds.resourceIdBlikSettings).text
}

/**
 * Wraps a category so its heading renders as one lazy item with 16 dp above and 12 dp below.
 */
private class ShortcutCategoryContent(
    private val category: BlikMenuOption
) {
    @Composable
    fun render() {
        sectionTitle(
            title = getCategoryTitle(category),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = 12.dp)
        )
    }
}

/**
 * Carries what each button of a category needs; renderItem's index points into items, and the
 * chosen type is passed to onClick.
 */
private class ShortcutItemContent(
    private val items: List<BlikSettingType>,
    private val sizeState: MutableState<IntSize>,
    private val onClick: (BlikSettingType) -> Unit
) {
    // Ignores clicks that arrive within intervalMillis of the last accepted one.
    private class DebouncedClickAction(
        private val intervalMillis: Long,
        private val onClick: (BlikSettingType) -> Unit,
        private val items: List<BlikSettingType>,
        private val index: Int
    ) : () -> Unit {
        override fun invoke() {
            performClick()
        }

        private fun performClick() {
            val now = android.os.SystemClock.elapsedRealtime()
            // The last accepted time is kept in TimestampHolder, not in this instance, so an
            // accepted tap on one shortcut also blocks taps on the others for the interval. With
            // 450 ms and a tap accepted at 1000, a tap at 1400 gives 400 and is ignored, while a
            // tap at 1451 gives 451 and is accepted and stored. Because the comparison is strict,
            // a tap exactly 450 ms later is still ignored.
            if (now - TimestampHolder.timestamp > intervalMillis) {
                TimestampHolder.timestamp = android.os.SystemClock.elapsedRealtime()
                onClick(items[index])
            }
        }
    }

    @Composable
    fun renderItem(
        index: Int,
        item: BlikSettingType
    ) {
        // Title and icon are looked up from items[index], so index must be a valid position in
        // items.
        val title = getShortcutTitle(items[index])
        val iconRes = FlameImage.Resource(getShortcutIconRes(items[index]))
        val isAccessible = isAccessibilityEnabledComposable()

        // The same title serves as button text, info tag text and both content descriptions, so
        // screen readers announce the label shown on screen.
        flameShortcutRoundedButtonCompose(
            data = FlameShortcutRoundedButtonDataBuilder().apply {
                this.text = title
                tagData = InfoTagDataBuilder().apply {
                    text = title.plainToAnnotatedString()
                    this.contentDescription = title
                }.build()
                icon = iconRes
                this.contentDescription = title
            }.build(),
            modifier = Modifier
                .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp)
                .then(
                    // Without accessibility, each button takes a third of the list width.
                    if (!isAccessible) {
                        Modifier.width(sizeState.value.width.dp / 3)
                    } else {
                        Modifier.fillMaxWidth()
                    }
                ),
            decoration = RoundedButtonDecorationBuilder().apply {
                iconColor = null
                type = FlameShortcutButtonType.VERTICAL
            }.build(),
            onFinish = ButtonTransitionSpecBuilder().apply {
                // The debounced action runs when the button's transition finishes. A new instance
                // is built on each composition, but timing stays continuous because it is read
                // from and written to TimestampHolder.
                onFinish = DebouncedClickAction(
                    intervalMillis = 450,
                    onClick = onClick,
                    items = items,
                    index = index
                )
            }.build(),
            config = ShortcutConfigBuilder().apply {
                isEnabled = true
            }.build()
        )

    }
}
